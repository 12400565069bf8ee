/*
 * Binds the activity to MediaPlaybackService. On connect it stores the service and the bound flag
 * on the activity, then syncs background playback. On disconnect it clears both.
 */
package app.torvozo.mpvrx.ui.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

class PlayerServiceConnection(
    private val activity: PlayerActivity
) : ServiceConnection {
    
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder type ends the callback here, leaving the activity's fields unchanged.
        val binder = service as? MediaPlaybackService.MediaPlaybackBinder ?: return
        
        activity.mediaPlaybackService = binder.getService()
        activity.serviceBound = true
        Log.d(TAG, "Service connected")
        
        // Runs after the service and flag are set, so the sync can see the bound service.
        activity.syncBackgroundPlaybackService(false)
    }
    
    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d(TAG, "Service disconnected")
        activity.mediaPlaybackService = null
        activity.serviceBound = false
    }
    
    companion object {
        private const val TAG = "mpvrx"
    }
}

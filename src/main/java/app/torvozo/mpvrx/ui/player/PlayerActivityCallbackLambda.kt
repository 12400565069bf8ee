/*
 * Handles two platform callbacks for PlayerActivity. A permission result decides whether
 * background playback starts and whether the task goes to the back. Window-inset changes drive
 * system-bar auto-hide and the OSD safe-area margins.
 */
package app.torvozo.mpvrx.ui.player

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.torvozo.mpvrx.R

class PlayerActivityCallbackLambda(private val activity: PlayerActivity) :
  ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
  override fun onActivityResult(result: Any?) {
    // Any result that is not a Boolean makes this cast throw.
    val granted = result as Boolean
    if (granted) {
      val started = activity.startBackgroundPlaybackInternal()
      // Only a pending manual request sends the task to the back; granted with playback started
      // and nothing pending falls through unchanged.
      if (activity.pendingManualBackgroundFinish && started) {
        activity.pendingManualBackgroundFinish = false
        activity.restoreSystemUI()
        activity.disableVideoForBackground()
        activity.moveTaskToBack(true)
        return
      }
      if (!started) {
        activity.pendingManualBackgroundFinish = false
        activity.isManualBackgroundPlayback = false
        return
      }
    } else {
      activity.pendingManualBackgroundFinish = false
      activity.isManualBackgroundPlayback = false
      Toast.makeText(activity, activity.getString(R.string.notification_permission_denied), Toast.LENGTH_LONG).show()
      // Settings open only on API 33+ when no rationale would be shown.
      if (Build.VERSION.SDK_INT >= 33 &&
        !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
      ) {
        activity.openNotificationSettings()
      }
    }
  }

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Keep system bars visible for a while, then auto-hide them again
    if (!insets.isVisible(WindowInsetsCompat.Type.statusBars()) &&
      !insets.isVisible(WindowInsetsCompat.Type.navigationBars())
    ) {
      activity.cancelSystemBarsAutoHide()
    } else {
      activity.scheduleSystemBarsAutoHide(1500L)
    }
    // Insets are passed on unconsumed after the OSD margins use them.
    activity.binding.player.applyOsdSafeAreaMargins(insets)
    return insets
  }
}

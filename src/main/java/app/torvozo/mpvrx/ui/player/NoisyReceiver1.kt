/*
 * Reacts to broadcasts in one of two ways chosen by classId. Mode 0 pauses playback on a
 * noisy-audio intent and lets the screen turn off. Mode 1 records on screen-off whether playback
 * should restart after unlock, and on user-present asks the activity to do so.
 */
package app.torvozo.mpvrx.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.WindowManager

/**
 * Receiver selected by [classId]: 0 pauses when audio becomes noisy,
 * 1 handles screen-off and user-present for resuming after unlock.
 */
class `PlayerActivity$noisyReceiver$1`(
    val activity: PlayerActivity,
    val classId: Int,
) : BroadcastReceiver() {
    override fun onReceive(
        ctx: Context,
        intent: Intent?,
    ) {
        when (classId) {
            0 ->
                if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                    // Clearing the keep-on flag lets the screen turn off while playback stays
                    // paused.
                    activity.viewModel.pause()
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

            else ->
                when (intent?.action) {
                    Intent.ACTION_USER_PRESENT -> {
                        activity.resumePlaybackAfterScreenUnlockIfNeeded()
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        // True only when autoplay after unlock is on, playback was running (before
                        // pause or now, with a null paused value counting as not playing), and
                        // none of manual or automatic background play, picture-in-picture or
                        // finishing applies.
                        activity.screenUnlockPlaybackController.unsubscribeFlag =
                            activity.playerPreferences.autoplayAfterScreenUnlock.get() &&
                            (activity.wasPlayingBeforePause || activity.viewModel.paused == false) &&
                            !activity.isManualBackgroundPlayback &&
                            !activity.audioPreferences.automaticBackgroundPlayback.get() &&
                            !activity.isInPictureInPictureMode &&
                            !activity.isUserFinishing &&
                            !activity.isFinishing
                    }
                }
        }
    }
}

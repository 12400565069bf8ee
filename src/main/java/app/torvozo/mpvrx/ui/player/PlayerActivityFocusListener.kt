/*
 * Routes audio focus changes to one of two targets, chosen by classId: a PlayerActivity when it is
 * 0, a media3 AudioFocusManager for any other value. For the activity, a loss pauses playback and
 * a duckable loss halves mpv volume, and each stores in restoreAudioFocus a closure that undoes
 * its step; a later gain runs that closure once and then clears it. For AudioFocusManager, each
 * change updates its focus state. When a player control is attached, gain, loss and transient loss
 * also post message 33 to its handler, with arg1 set to 1, -1 or 0.
 */
package app.torvozo.mpvrx.ui.player

import android.media.AudioManager
import android.util.Log
import androidx.media3.common.audio.AudioFocusManager
import androidx.media3.common.util.SystemHandlerWrapper
import `is`.xyz.mpv.MPVLib

/**
 * The target is cast without a check according to classId, so pairing classId 0 with anything but
 * a PlayerActivity throws ClassCastException on the first callback.
 */
class PlayerActivityFocusListener(private val classId: Int, private val target: Any) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (classId) {
            0 -> {
                val playerActivity = target as PlayerActivity
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS,
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                    -> {
                        // The previous restore action is captured before it is replaced, so the
                        // new PlayerPermissionLambda receives it along with the activity.
                        val restoreRealAudioFocus = playerActivity.restoreAudioFocus
                        // Paused is read before pause() so that wasPaused reflects the state
                        // before this loss; a null paused value counts as playing.
                        val wasPaused = playerActivity.viewModel.paused ?: false
                        playerActivity.viewModel.pause()
                        playerActivity.restoreAudioFocus = PlayerPermissionLambda(restoreRealAudioFocus, wasPaused, playerActivity)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // ducking audio
                        val mpvLib = MPVLib
                        // Volume is multiplied rather than set, so the restore below undoes it
                        // exactly: 80 becomes 40, then 80 again. This assignment replaces any
                        // restore action still pending from an earlier loss.
                        mpvLib.command("multiply", "volume", "0.5")

                        playerActivity.restoreAudioFocus = {
                            mpvLib.command("multiply", "volume", "2.0")
                        }
                    }
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        // The stored action is run and then reset to a no-op, so a second gain
                        // does not repeat it, for example doubling the volume twice.
                        playerActivity.restoreAudioFocus()
                        playerActivity.restoreAudioFocus = { }
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        Log.d("mpvrx", "Audio focus request failed")
                    }
                }
            }

            else -> {
                val t = target as AudioFocusManager
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        // The focus state is updated before the handler message is posted.
                        t.setAudioFocusState(2)
                        val playerControlInternal = t.playerControl
                        if (playerControlInternal != null) {
                            val handler = playerControlInternal.handler
                            val msg = SystemHandlerWrapper.obtainSystemMessage()
                            // The message carries what=33, arg1=1 and arg2=0, and it is wrapped in
                            // a system message before being sent to its target.
                            msg.message = handler.handler.obtainMessage(33, 1, 0)
                            msg.sendToTarget()
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        val playerControlInternal2 = t.playerControl
                        if (playerControlInternal2 != null) {
                            val handler2 = playerControlInternal2.handler
                            val msg2 = SystemHandlerWrapper.obtainSystemMessage()
                            msg2.message = handler2.handler.obtainMessage(33, -1, 0)
                            msg2.sendToTarget()
                        }
                        // On a permanent loss, the message is posted first, and only then is focus
                        // abandoned and the state set.
                        t.abandonAudioFocusIfHeld()
                        t.setAudioFocusState(1)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        val playerControlInternal3 = t.playerControl
                        if (playerControlInternal3 != null) {
                            val handler3 = playerControlInternal3.handler
                            val msg3 = SystemHandlerWrapper.obtainSystemMessage()
                            msg3.message = handler3.handler.obtainMessage(33, 0, 0)
                            msg3.sendToTarget()
                        }
                        t.setAudioFocusState(3)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // A duckable loss only changes the state; no handler message is posted.
                        t.setAudioFocusState(4)
                    }
                    else -> {
                        Log.w("AudioFocusManager", "Unknown focus change type: $focusChange")
                    }
                }
            }
        }
    }
}

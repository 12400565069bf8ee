package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.R

/**
 * What a tap or media key does; Custom hands the key to mpv's input bindings.
 */
enum class SingleActionGesture(
  val titleRes: Int,
) {
  None(R.string.pref_gesture_action_none),
  Seek(R.string.pref_gesture_action_seek),
  PlayPause(R.string.pref_gesture_action_play_pause),
  Custom(R.string.pref_gesture_action_custom),
}

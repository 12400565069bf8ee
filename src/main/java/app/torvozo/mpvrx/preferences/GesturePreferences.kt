package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum
import app.torvozo.mpvrx.ui.player.SingleActionGesture

class GesturePreferences(
  preferenceStore: PreferenceStore,
) {
  val doubleTapToSeekDuration = preferenceStore.getInt("double_tap_to_seek_duration", 10)
  @JvmField val tapThumbnailToSelect = preferenceStore.getBoolean("tap_thumbnail_to_select", false)
  // What a double tap on the player's left, middle and right third does.
  val leftSingleActionGesture = preferenceStore.getEnum("left_double_tap_gesture", SingleActionGesture.Seek)
  val centerSingleActionGesture = preferenceStore.getEnum("center_double_tap_gesture", SingleActionGesture.PlayPause)
  val rightSingleActionGesture = preferenceStore.getEnum("right_double_tap_gesture", SingleActionGesture.Seek)
  // The left and right double-tap areas, each in percent of the screen width.
  val doubleTapSeekAreaWidth = preferenceStore.getInt("double_tap_seek_area_width", 33)
  val brightnessGesture = preferenceStore.getBoolean("gestures_brightness", true)
  val volumeGesture = preferenceStore.getBoolean("gestures_volume", true)
  // A hold in the middle third, then a vertical drag, moves the subtitles.
  val centerVerticalSubtitlePositionGesture = preferenceStore.getBoolean("gestures_center_vertical_subtitle_position", true)
  val horizontalSwipeToSeek = preferenceStore.getBoolean("horizontal_swipe_to_seek", true)
  // Two fingers drawn apart or together zoom the video.
  val pinchToZoom = preferenceStore.getBoolean("pinch_to_zoom", true)
  // While held at the faster speed, a horizontal swipe changes that speed, which is shown.
  val showDynamicSpeedOverlay = preferenceStore.getBoolean("show_dynamic_speed_overlay", true)
}

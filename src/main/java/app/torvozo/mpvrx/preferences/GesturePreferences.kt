package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore

class GesturePreferences(
  preferenceStore: PreferenceStore,
) {
  val doubleTapToSeekDuration = preferenceStore.getInt("double_tap_to_seek_duration", 10)
  // Vertical swipes on the player's sides: brightness on the left, volume on the right.
  val brightnessGesture = preferenceStore.getBoolean("gestures_brightness", true)
  val volumeGesture = preferenceStore.getBoolean("gestures_volume", true)
  @JvmField val tapThumbnailToSelect = preferenceStore.getBoolean("tap_thumbnail_to_select", false)
}

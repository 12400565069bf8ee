package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore

class AudioPreferences(
  preferenceStore: PreferenceStore,
) {
  val volumeBoostCap = preferenceStore.getInt("volume_boost_cap", 30)
  val automaticBackgroundPlayback = preferenceStore.getBoolean("automatic_background_playback", false)
  val defaultAudioDelay = preferenceStore.getInt("default_audio_delay", 0)
}

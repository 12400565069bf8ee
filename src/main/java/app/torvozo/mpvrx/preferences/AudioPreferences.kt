/*
 * Holds the audio playback settings as preference-store entries, each built once from its key and
 * default. The channel choice is an AudioChannels entry, whose value field is the option string
 * handed to mpv.
 */
package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum

class AudioPreferences(
  preferenceStore: PreferenceStore,
) {
  val volumeBoostCap = preferenceStore.getInt("volume_boost_cap", 30)
  val automaticBackgroundPlayback = preferenceStore.getBoolean("automatic_background_playback", false)
  val defaultAudioDelay = preferenceStore.getInt("default_audio_delay", 0)
  // mpv alang: preferred audio languages, comma-separated.
  @JvmField val preferredLanguages = preferenceStore.getString("audio_preferred_languages", "")
  @JvmField val audioPitchCorrection = preferenceStore.getBoolean("audio_pitch_correction", true)
  @JvmField val volumeNormalization = preferenceStore.getBoolean("audio_volume_normalization", false)
  /**
   * Defaults to AutoSafe, whose value is auto-safe.
   */
  @JvmField val defaultChannels = preferenceStore.getEnum("audio_default_channels", AudioChannels.AutoSafe)
}

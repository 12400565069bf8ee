package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.R

/** mpv's audio-channels choice; [value] is the option value handed to mpv. */
enum class AudioChannels(val title: Int, val value: String) {
  AutoSafe(R.string.pref_audio_channels_auto_safe, "auto-safe"),
  Auto(R.string.pref_audio_channels_auto, "auto"),
  Stereo(R.string.pref_audio_channels_stereo, "stereo"),
  Mono(R.string.pref_audio_channels_mono, "mono"),
  ;

  val label: Int get() = title
}

package app.torvozo.mpvrx.ui.player

/**
 * Hardware decoding choices; value is what mpv's hwdec option takes.
 */
enum class Decoder(
  val title: String,
  val value: String,
) {
  Auto("Auto", "auto"),
  SW("Software", "no"),
  HW("Hardware", "mediacodec-copy"),
  HWPlus("Hardware+", "mediacodec"),
  ;

  /** The label the decoder lists show. */
  fun nameRes(): String = title

  companion object {
    /** The decoder whose hwdec value mpv reports; an unknown value counts as Auto. */
    fun getDecoderFromValue(value: String?): Decoder = entries.firstOrNull { it.value == value } ?: Auto
  }
}

package app.torvozo.mpvrx.ui.player

/**
 * The look of the playback notification. Media is the only style every Android version supports.
 */
enum class NotificationStyle(
  val displayName: String,
  private val maxSdk: Int,
) {
  Media("Media controls", Int.MAX_VALUE),
  Simple("Simple", 32),
  ;

  fun isSupportedOn(sdk: Int): Boolean = sdk <= maxSdk
}

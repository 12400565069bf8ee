package app.torvozo.mpvrx.repository.subtitle

/**
 * Which subtitle sites an online search asks: Wyzie, the app's own subtitle hub, or both at once.
 */
enum class OnlineSubtitleSearchMode(
  val displayName: String,
) {
  HYBRID("Hybrid (Wyzie + Subtitle Hub)"),
  WYZIE("Wyzie"),
  SUBHUB("Subtitle Hub"),
}

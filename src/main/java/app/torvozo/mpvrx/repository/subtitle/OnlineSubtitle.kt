package app.torvozo.mpvrx.repository.subtitle

/** The site a subtitle was found on. */
enum class SubtitleProvider(
  val displayName: String,
) {
  WYZIE("Wyzie"),
  MPVRX_SUBTITLE_HUB("Subtitle Hub"),
}

/**
 * A subtitle found online. url is where it downloads from; metadata holds what the site told about
 * it (season, episode, source and what a later download needs).
 */
data class OnlineSubtitle(
  val id: String,
  val url: String,
  val provider: SubtitleProvider,
  val displayName: String,
  val language: String,
  val fileName: String? = null,
  val release: String? = null,
  val media: String? = null,
  val format: String? = null,
  val isHashMatch: Boolean = false,
  val metadata: Map<String, String> = emptyMap(),
) {
  /** The list title: the language code and the release name. */
  val displayTitle: String
    get() = if (language.isBlank()) displayName else "[${language.uppercase()}] $displayName"
}

/** What to search subtitles for; every field is optional. */
data class OnlineSubtitleSearchRequest(
  val tmdbId: Int? = null,
  val imdbId: String? = null,
  val season: Int? = null,
  val episode: Int? = null,
  val mediaTitle: String? = null,
  val mediaYear: String? = null,
  val videoHash: String? = null,
) {
  /** The text a site's own search box gets: the title, with the year when there is one. */
  val query: String
    get() = mediaTitle?.trim().orEmpty()
}

/** A subtitle site: searches it and downloads a chosen subtitle to a local file. */
interface OnlineSubtitleProvider {
  suspend fun search(request: OnlineSubtitleSearchRequest): Result<List<OnlineSubtitle>>

  suspend fun download(
    subtitle: OnlineSubtitle,
    fileNameHint: String,
  ): Result<java.io.File>
}

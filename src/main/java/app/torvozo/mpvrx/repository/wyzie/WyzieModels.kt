package app.torvozo.mpvrx.repository.wyzie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A movie or series found on TMDB; mediaType is "movie" or "tv". */
@Serializable
data class WyzieTmdbResult(
  val id: Int,
  val mediaType: String,
  val title: String,
  val releaseYear: String? = null,
  val posterPath: String? = null,
)

@Serializable
data class WyzieSeason(
  val season_number: Int,
  val name: String? = null,
  val episode_count: Int? = null,
)

@Serializable
data class WyzieEpisode(
  val episode_number: Int,
  val season_number: Int,
  val name: String? = null,
)

/** A series with the seasons it has. */
@Serializable
data class WyzieTvShowDetails(
  val id: Int,
  val name: String,
  val seasons: List<WyzieSeason> = emptyList(),
)

/** One subtitle source Wyzie can search; available is false while the source is down. */
@Serializable
data class WyzieSourceItem(
  val key: String,
  val name: String = key,
  val available: Boolean = true,
  val tags: List<String> = emptyList(),
)

@Serializable
data class WyzieSourcesResponse(
  val sources: List<WyzieSourceItem> = emptyList(),
)

/** One entry of a TMDB trending list. */
@Serializable
data class VideasyTmdbTrendingItem(
  val id: Int,
  val title: String? = null,
  val name: String? = null,
  @SerialName("media_type") val mediaType: String? = null,
  @SerialName("poster_path") val posterPath: String? = null,
)

/** A subtitle as Wyzie's search lists it. */
@Serializable
internal data class WyzieSubtitleDto(
  val id: String,
  val url: String,
  val format: String? = null,
  val encoding: String? = null,
  val display: String? = null,
  val language: String? = null,
  val media: String? = null,
  val isHearingImpaired: Boolean = false,
  val source: String? = null,
  val release: String? = null,
  val fileName: String? = null,
)

@Serializable
internal data class TmdbSearchResponse(
  val results: List<TmdbSearchItem> = emptyList(),
)

@Serializable
internal data class TmdbSearchItem(
  val id: Int,
  @SerialName("media_type") val mediaType: String? = null,
  val title: String? = null,
  val name: String? = null,
  @SerialName("release_date") val releaseDate: String? = null,
  @SerialName("first_air_date") val firstAirDate: String? = null,
  @SerialName("poster_path") val posterPath: String? = null,
)

@Serializable
internal data class TmdbSeasonResponse(
  val episodes: List<WyzieEpisode> = emptyList(),
)

/** The subtitle languages Wyzie can filter by, code to name. */
object WyzieLanguages {
  val ALL: Map<String, String> =
    linkedMapOf(
      "en" to "English", "es" to "Spanish", "fr" to "French", "de" to "German", "it" to "Italian",
      "pt" to "Portuguese", "pt-br" to "Portuguese (Brazil)", "nl" to "Dutch", "pl" to "Polish",
      "ru" to "Russian", "uk" to "Ukrainian", "tr" to "Turkish", "ar" to "Arabic", "he" to "Hebrew",
      "fa" to "Persian", "hi" to "Hindi", "bn" to "Bengali", "id" to "Indonesian", "ms" to "Malay",
      "th" to "Thai", "vi" to "Vietnamese", "zh" to "Chinese", "ja" to "Japanese", "ko" to "Korean",
      "sv" to "Swedish", "no" to "Norwegian", "da" to "Danish", "fi" to "Finnish", "cs" to "Czech",
      "hu" to "Hungarian", "ro" to "Romanian", "el" to "Greek", "bg" to "Bulgarian", "hr" to "Croatian",
      "sr" to "Serbian",
    )
}

/** The subtitle file formats Wyzie can filter by. */
object WyzieFormats {
  val ALL: Map<String, String> =
    linkedMapOf("srt" to "SubRip (SRT)", "ass" to "Advanced SubStation (ASS)", "ssa" to "SubStation (SSA)", "vtt" to "WebVTT", "sub" to "MicroDVD (SUB)", "txt" to "Text")
}

/** The text encodings Wyzie can filter by. */
object WyzieEncodings {
  val ALL: Map<String, String> =
    linkedMapOf("utf-8" to "UTF-8", "windows-1252" to "Windows-1252", "windows-1251" to "Windows-1251", "windows-1256" to "Windows-1256", "iso-8859-1" to "ISO-8859-1", "gb18030" to "GB18030", "big5" to "Big5", "shift_jis" to "Shift JIS")
}

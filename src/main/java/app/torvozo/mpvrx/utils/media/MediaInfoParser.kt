package app.torvozo.mpvrx.utils.media

import java.util.Locale
import java.util.regex.Pattern

/** What a video's file name tells: the clean title, the year, and the season and episode of a series. */
data class ParsedMediaInfo(
  val title: String,
  val year: String? = null,
  val season: Int? = null,
  val episode: Int? = null,
)

/**
 * Reads titles out of release-style file names ("Show.Name.S01E02.1080p.WEB-DL.x264-GRP.mkv" gives
 * "Show Name", season 1, episode 2). Everything from the first episode mark, year or release tag
 * on is dropped, and so are bracketed groups and the known tag words below.
 */
object MediaInfoParser {
  val VIDEO_CODECS = listOf("x264", "x265", "h264", "h.264", "h265", "h.265", "hevc", "avc", "av1", "vp9", "xvid", "divx", "10bit", "8bit", "hi10p")
  val AUDIO_CODECS = listOf("aac", "ac3", "eac3", "dts", "dts-hd", "truehd", "atmos", "flac", "mp3", "opus", "dd5.1", "ddp5.1", "5.1", "7.1", "2.0")
  val SOURCE_TAGS = listOf("web-dl", "webdl", "webrip", "web", "bluray", "blu-ray", "bdrip", "brrip", "hdrip", "dvdrip", "dvd", "hdtv", "remux", "amzn", "nf", "dsnp", "hmax", "atvp")
  val RESOLUTION_TAGS = listOf("2160p", "1080p", "1080i", "720p", "576p", "480p", "4k", "uhd", "hdr", "hdr10", "dv", "sdr")
  val SCENE_TAGS = listOf("proper", "repack", "internal", "limited", "extended", "unrated", "remastered", "directors cut", "dc", "complete")
  val LANGUAGE_TAGS = listOf("multi", "dual audio", "dubbed", "subbed", "vostfr", "ita", "eng", "hindi")
  val MISC_NOISE = listOf("sample", "rarbg", "yts", "yify")
  val FILE_EXTENSIONS = listOf("mkv", "mp4", "avi", "mov", "wmv", "webm", "m4v", "ts", "m2ts", "flv", "mpg", "mpeg")
  val RELEASE_GROUPS = listOf("sparks", "geckos", "ntb", "flux", "ethel", "tgx", "evo", "erai-raws", "subsplease", "horriblesubs")

  val ALL_NOISE: List<String> by lazy {
    VIDEO_CODECS + AUDIO_CODECS + SOURCE_TAGS + RESOLUTION_TAGS + SCENE_TAGS + LANGUAGE_TAGS + MISC_NOISE + FILE_EXTENSIONS
  }

  private val noisePatterns: List<Regex> by lazy {
    ALL_NOISE.map { Regex("\\b" + Pattern.quote(it) + "\\b", RegexOption.IGNORE_CASE) }
  }

  private val releaseGroupPatterns: List<Regex> by lazy {
    RELEASE_GROUPS.map { Regex("\\b" + Pattern.quote(it) + "\\b", RegexOption.IGNORE_CASE) }
  }

  private val seasonEpisode = Regex("""\b[Ss](\d{1,2})[ ._-]?[Ee](\d{1,4})\b""")
  private val crossEpisode = Regex("""\b(\d{1,2})x(\d{1,3})\b""")
  private val wordedEpisode = Regex("""\bseason[ ._-]*(\d{1,2})[ ._-]*episode[ ._-]*(\d{1,4})\b""", RegexOption.IGNORE_CASE)
  private val seasonOnly = Regex("""\b[Ss](\d{1,2})\b""")
  private val animeEpisode = Regex("""\s-\s(?:[Ee]pisode )?(\d{1,4})(?:v\d)?\b""")
  private val year = Regex("""[(\[]?\b(19\d{2}|20\d{2})\b[)\]]?""")

  fun parse(fileName: String): ParsedMediaInfo {
    var name = fileName.trim()
    val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    if (extension in FILE_EXTENSIONS) name = name.substringBeforeLast('.')
    // Bracketed groups are release groups, hashes or tags ("[SubGroup] Show - 01 [1080p]").
    name = name.replace(Regex("""\[[^\]]*]"""), " ")
    val spaced = name.replace(Regex("[._]+"), " ").replace(Regex("\\s+"), " ").trim()

    var season: Int? = null
    var episode: Int? = null
    var cut = spaced.length
    val episodeMatch = seasonEpisode.find(spaced) ?: wordedEpisode.find(spaced) ?: crossEpisode.find(spaced)
    if (episodeMatch != null) {
      season = episodeMatch.groupValues[1].toIntOrNull()
      episode = episodeMatch.groupValues[2].toIntOrNull()
      cut = minOf(cut, episodeMatch.range.first)
    } else {
      animeEpisode.find(spaced)?.let {
        episode = it.groupValues[1].toIntOrNull()
        cut = minOf(cut, it.range.first)
      }
      seasonOnly.find(spaced)?.let {
        season = it.groupValues[1].toIntOrNull()
        cut = minOf(cut, it.range.first)
      }
    }
    // The year is the last one in the name, so titles like "2001 A Space Odyssey 1968" keep
    // their leading number.
    val yearMatch = year.findAll(spaced).lastOrNull { it.range.first > 0 }
    val foundYear = yearMatch?.groupValues?.get(1)
    if (yearMatch != null) cut = minOf(cut, yearMatch.range.first)
    for (pattern in noisePatterns + releaseGroupPatterns) {
      pattern.find(spaced)?.let { if (it.range.first > 0) cut = minOf(cut, it.range.first) }
    }
    val title =
      spaced.substring(0, cut)
        .replace(Regex("""[(\[{]\s*$"""), "")
        .trim(' ', '-', '–', ',')
        .ifBlank { spaced }
    return ParsedMediaInfo(title = title, year = foundYear, season = season, episode = episode)
  }
}

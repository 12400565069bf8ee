/*
 * Talks to two HTTP services: TMDB, for finding titles, seasons and episodes, and Wyzie, for
 * subtitle search and download. All requests go through one blocking get helper on a shared OkHttp
 * client, and each suspend call runs on Dispatchers.IO inside runCatching, so errors come back as
 * a failed Result. search needs a media id; when the request has none, resolveTmdbId finds one
 * through searchMedia. The subtitle settings are read during each search, so changes apply to the
 * next request. Downloads are written into the app's subtitles folder, and deleteSubtitle removes
 * such files or documents.
 */
package app.torvozo.mpvrx.repository.wyzie

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.ServiceUrls
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleProvider
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest
import app.torvozo.mpvrx.repository.subtitle.SubtitleProvider
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Searches subtitles on Wyzie and titles on TMDB (for picking the right series episode), and
 * downloads the chosen subtitle. The subtitle filters (languages, formats, sources, encodings,
 * hearing impaired, AI subtitles, API key) come from the subtitle settings.
 */
class WyzieSearchRepository(
  private val context: Context,
  val preferences: SubtitlesPreferences,
) : OnlineSubtitleProvider {
  /**
   * ignoreUnknownKeys lets the data classes declare only the fields they use, so other JSON fields
   * are skipped instead of failing decoding.
   */
  val json = Json { ignoreUnknownKeys = true }
  val client: OkHttpClient =
    OkHttpClient.Builder()
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .build()

  /**
   * Read from ServiceUrls on every access, not stored.
   */
  val baseUrl: String
    get() = ServiceUrls.wyzie

  private val tmdbUrl: String
    get() = ServiceUrls.tmdb

  /** The last source list fetched or restored from the settings. */
  var cachedSourcesResponse: WyzieSourcesResponse? = null

  /**
   * A non-2xx status throws IOException that names only the encoded path, so query parameters such
   * as the API key stay out of the message.
   */
  private fun get(url: String): String {
    val request = Request.Builder().url(url).header("User-Agent", USER_AGENT).build()
    client.newCall(request).execute().use { response ->
      if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url.encodedPath}")
      return response.body!!.string()
    }
  }

  /** Movies and series whose title matches the query, best match first. */
  suspend fun searchMedia(query: String): Result<List<WyzieTmdbResult>> =
    withContext(Dispatchers.IO) {
      runCatching {
        // The query is trimmed and encoded, and adult titles are excluded. Only movie and tv
        // entries are kept, in the service's order. The title falls back to name, then to empty,
        // and the year is the first four characters of the release or first-air date, or null when
        // shorter.
        val url = "$tmdbUrl/search/multi?query=${URLEncoder.encode(query.trim(), "UTF-8")}&include_adult=false"
        json.decodeFromString<TmdbSearchResponse>(get(url)).results
          .filter { it.mediaType == "movie" || it.mediaType == "tv" }
          .map { item ->
            WyzieTmdbResult(
              id = item.id,
              mediaType = item.mediaType ?: "movie",
              title = item.title ?: item.name ?: "",
              releaseYear = (item.releaseDate ?: item.firstAirDate)?.take(4)?.takeIf { it.length == 4 },
              posterPath = item.posterPath,
            )
          }
      }
    }

  /**
   * The season list of a series, decoded from TMDB's tv details.
   */
  suspend fun getTvShowDetails(tvShowId: Int): Result<WyzieTvShowDetails> =
    withContext(Dispatchers.IO) { runCatching { json.decodeFromString<WyzieTvShowDetails>(get("$tmdbUrl/tv/$tvShowId")) } }

  suspend fun getSeasonEpisodes(
    tvShowId: Int,
    seasonNumber: Int,
  ): Result<List<WyzieEpisode>> =
    withContext(Dispatchers.IO) {
      runCatching {
        // Episodes reporting season 0 are relabeled with the requested season unless season 0
        // itself was requested, so callers can rely on season_number.
        json.decodeFromString<TmdbSeasonResponse>(get("$tmdbUrl/tv/$tvShowId/season/$seasonNumber")).episodes
          .map { if (it.season_number == 0 && seasonNumber != 0) it.copy(season_number = seasonNumber) else it }
      }
    }

  /** Searches Wyzie by TMDB or IMDb id; Wyzie knows nothing by title alone. */
  override suspend fun search(request: OnlineSubtitleSearchRequest): Result<List<OnlineSubtitle>> =
    withContext(Dispatchers.IO) {
      runCatching {
        // The id is taken in this order: tmdbId, then imdbId, then a TMDB lookup by title. With
        // none, the search fails with a message asking to pick the media first.
        val id = request.tmdbId?.toString() ?: request.imdbId ?: resolveTmdbId(request)
          ?: throw IllegalStateException("Pick the movie or series first")
        // HttpUrl encodes each query value. Format, source and encoding are sent comma-joined and
        // are left out when empty or containing "all". Languages instead only drop blank entries,
        // and are sent unless nothing remains.
        val url =
          "$baseUrl/search".toHttpUrl().newBuilder().apply {
            addQueryParameter("id", id)
            request.season?.let { addQueryParameter("season", it.toString()) }
            request.episode?.let { addQueryParameter("episode", it.toString()) }
            preferences.subtitleSearchLanguages.get().filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.let {
              addQueryParameter("language", it.joinToString(","))
            }
            preferences.wyzieFormats.get().takeIf { it.isNotEmpty() && "all" !in it }?.let { addQueryParameter("format", it.joinToString(",")) }
            preferences.wyzieSources.get().takeIf { it.isNotEmpty() && "all" !in it }?.let { addQueryParameter("source", it.joinToString(",")) }
            preferences.wyzieEncodings.get().takeIf { it.isNotEmpty() && "all" !in it }?.let { addQueryParameter("encoding", it.joinToString(",")) }
            // hi is sent only when the setting is on; when it is off, nothing is sent.
            if (preferences.wyzieHearingImpaired.get()) addQueryParameter("hi", "true")
            preferences.wyzieApiKey.get().trim().takeIf { it.isNotEmpty() }?.let { addQueryParameter("key", it) }
          }.build().toString()
        // "exclude" drops results whose source contains "ai" in any case, "only" keeps just those,
        // and any other value keeps all.
        val aiSubtitles = preferences.wyzieAiSubtitles.get()
        // The body is a JSON array of subtitles. The display name falls back from release to
        // fileName to media to id.
        json.decodeFromString<List<WyzieSubtitleDto>>(get(url))
          .filter { dto ->
            val isAi = dto.source?.contains("ai", ignoreCase = true) == true
            when (aiSubtitles) {
              "exclude" -> !isAi
              "only" -> isAi
              else -> true
            }
          }.map { dto ->
            OnlineSubtitle(
              id = dto.id,
              url = dto.url,
              provider = SubtitleProvider.WYZIE,
              displayName = dto.release?.takeIf { it.isNotBlank() } ?: dto.fileName ?: dto.media ?: dto.id,
              language = dto.language ?: "",
              fileName = dto.fileName,
              release = dto.release,
              media = dto.media,
              format = dto.format,
              metadata =
                buildMap {
                  // Absent values add no key; season and episode come from the request, not from
                  // Wyzie.
                  dto.source?.let { put("source", it) }
                  dto.encoding?.let { put("encoding", it) }
                  request.season?.let { put("season", it.toString()) }
                  request.episode?.let { put("episode", it.toString()) }
                  if (dto.isHearingImpaired) put("hearingImpaired", "true")
                },
            )
          }
      }
    }

  /** Without an id, the first TMDB match of the title (and year) is used. */
  private suspend fun resolveTmdbId(request: OnlineSubtitleSearchRequest): String? {
    // A blank title gives null, which search turns into its pick-first error; a failed TMDB lookup
    // here yields an empty list.
    val title = request.mediaTitle?.takeIf { it.isNotBlank() } ?: return null
    val results = searchMedia(title).getOrNull().orEmpty()
    // A season or episode limits the preferred pick to tv entries, and a given year must equal
    // releaseYear exactly. If nothing passes, the first result of any type or year is used, so a
    // 2005 request whose only hit is dated 2004 still gets that hit.
    val wantedType = if (request.season != null || request.episode != null) "tv" else null
    return results.firstOrNull { (wantedType == null || it.mediaType == wantedType) && (request.mediaYear == null || it.releaseYear == request.mediaYear) }?.id?.toString()
      ?: results.firstOrNull()?.id?.toString()
  }

  /** Downloads a subtitle into the app's subtitle folder, named after the playing file and the subtitle. */
  override suspend fun download(
    subtitle: OnlineSubtitle,
    fileNameHint: String,
  ): Result<File> =
    withContext(Dispatchers.IO) {
      runCatching {
        // The url is fetched as given, with no Referer or API key, and the whole body is held in
        // memory.
        val request = Request.Builder().url(subtitle.url).header("User-Agent", USER_AGENT).build()
        val bytes =
          client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            response.body!!.bytes()
          }
        // The format is used when non-blank, lowercased. Otherwise the file name's last extension
        // is used as it stands (srt when there is no dot), and srt is used when there is no file
        // name either.
        val extension = subtitle.format?.lowercase()?.takeIf { it.isNotBlank() } ?: subtitle.fileName?.substringAfterLast('.', "srt") ?: "srt"
        // The hint's last extension is dropped and characters not allowed in file names become
        // "_"; a blank result becomes "subtitle".
        val base = fileNameHint.substringBeforeLast('.').ifBlank { "subtitle" }.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        // External app storage is preferred, with internal storage as the fallback; the folder is
        // created if it is missing.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "subtitles").apply { mkdirs() }
        // The subtitle's id keeps two downloads in one language apart.
        File(dir, "$base.${subtitle.language.ifBlank { "und" }}.${subtitle.provider.name.lowercase()}.${Integer.toHexString(subtitle.id.hashCode())}.$extension").apply { writeBytes(bytes) }
      }
    }

  /** Deletes a downloaded subtitle file; true when it is gone. */
  fun deleteSubtitle(uri: Uri): Boolean =
    runCatching {
      // Content URIs go through DocumentsContract. Anything else is treated as a file path, using
      // the whole URI string when there is no path. A file that is already missing counts as
      // deleted, and any exception is logged and gives false.
      when (uri.scheme) {
        "content" -> DocumentsContract.deleteDocument(context.contentResolver, uri)
        else -> File(uri.path ?: uri.toString()).let { !it.exists() || it.delete() }
      }
    }.onFailure { Log.w(TAG, "Could not delete $uri", it) }.getOrDefault(false)

  private companion object {
    const val TAG = "WyzieSearchRepository"
    // Every request of this class sends this User-Agent.
    const val USER_AGENT = "Mozilla/5.0 (Linux; Android 14)"
  }
}

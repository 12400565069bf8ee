/*
 * Fetches skippable segment times for a video from one of several web services, chosen by the
 * request's provider. For IntroDB and TheIntroDB it first resolves an IMDb id: given directly,
 * looked up from a given TMDB id, or found by a TMDB title search. It then fetches and decodes the
 * segments and drops any whose end is not after its start. Every other provider goes to AniSkip,
 * using a Jikan title search to find a MyAnimeList id. All network work runs on Dispatchers.IO
 * through get(), and any exception becomes an Error outcome.
 */
package app.torvozo.mpvrx.repository

import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/** One skippable range of an episode or film, in seconds; type is intro, recap, outro or preview. */
@Serializable
data class IntroDbSegmentDto(
  val type: String,
  @SerialName("start") val startSeconds: Double,
  @SerialName("end") val endSeconds: Double,
)

/**
 * Looks up intro, recap and outro markers. IntroDB and TheIntroDB are asked by IMDb id, which is
 * taken from the request or found through TMDB; AniSkip is asked by MyAnimeList id, found by
 * searching the title.
 */
class IntroDbRepository(
  private val client: OkHttpClient =
    OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build(),
) {
  /**
   * ignoreUnknownKeys lets the services send extra fields without breaking the decoding of the
   * fields read here.
   */
  private val json = Json { ignoreUnknownKeys = true }

  /** Asks the request's provider; HYBRID is asked provider by provider by the player (lookupIntroSegments). */
  suspend fun lookup(request: IntroDbLookupRequest): IntroDbLookupOutcome =
    withContext(Dispatchers.IO) {
      val provider = request.provider
      // The catch covers network, HTTP and JSON failures alike; only the message, or "unknown"
      // when there is none, reaches the caller.
      try {
        when (provider) {
          IntroSegmentProvider.INTRO_DB -> lookupByImdb(request, provider) { imdb -> introDbSegments(imdb, request) }
          IntroSegmentProvider.THE_INTRO_DB -> lookupByImdb(request, provider) { imdb -> theIntroDbSegments(imdb, request) }
          else -> lookupAniSkip(request)
        }
      } catch (e: Exception) {
        IntroDbLookupOutcome.Error(e.message ?: "unknown", provider)
      }
    }

  /**
   * Returns null only for a 404, which callers turn into Unresolved, NoSegments or an empty list.
   * Other unsuccessful codes throw IOException. use closes the response on every path.
   */
  private fun get(url: String): String? {
    client.newCall(Request.Builder().url(url).header("Accept", "application/json").build()).execute().use { response ->
      if (response.code == 404) return null
      if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
      return response.body!!.string()
    }
  }

  private inline fun lookupByImdb(
    request: IntroDbLookupRequest,
    provider: IntroSegmentProvider,
    fetch: (String) -> List<IntroDbSegmentDto>,
  ): IntroDbLookupOutcome {
    // Without an IMDb id the outcome is Unresolved, carrying the canonical title, or the media
    // title when there is none.
    val (imdbId, source) = resolveImdbId(request) ?: return IntroDbLookupOutcome.Unresolved(request.canonicalTitle ?: request.mediaTitle, provider)
    // Segments whose end is not after their start are dropped, for example start 90 and end 90; if
    // nothing is left, the outcome is NoSegments rather than Loaded.
    val segments = fetch(imdbId).filter { it.endSeconds > it.startSeconds }
    return if (segments.isEmpty()) IntroDbLookupOutcome.NoSegments(imdbId, source, provider) else IntroDbLookupOutcome.Loaded(imdbId, segments, source, provider)
  }

  /** The IMDb id: given, through the given TMDB id, or through a TMDB title search. */
  private fun resolveImdbId(request: IntroDbLookupRequest): Pair<String, IntroDbResolutionSource>? {
    // Only ids that start with "tt" count as IMDb ids; anything else falls through to the TMDB
    // routes.
    request.imdbId?.takeIf { it.startsWith("tt") }?.let { return it to IntroDbResolutionSource.DIRECT_IMDB }
    // Without an explicit media type, a season or episode makes it "tv", and otherwise it is
    // "movie"; for example, episode 3 with no season still gives "tv".
    val type = request.mediaType ?: if (request.season != null || request.episode != null) "tv" else "movie"
    // A TMDB id that yields no IMDb id does not end the search; the title search below runs next.
    request.tmdbId?.let { id -> externalImdbId(type, id)?.let { return it to IntroDbResolutionSource.EXPLICIT_TMDB } }
    // Takes the first non-null of canonicalTitle, lookupHint and mediaTitle. If that one is blank
    // after trimming, the lookup stops without trying the others.
    val title = (request.canonicalTitle ?: request.lookupHint ?: request.mediaTitle).trim().ifEmpty { return null }
    val body = get("${ServiceUrls.tmdb}/search/$type?query=${URLEncoder.encode(title, "UTF-8")}") ?: return null
    // Only the first search result is used; a missing results array, an empty list or a missing id
    // all end in null.
    val id = json.parseToJsonElement(body).jsonObject["results"]?.jsonArray?.firstOrNull()?.jsonObject?.get("id")?.jsonPrimitive?.int ?: return null
    return externalImdbId(type, id)?.let { it to IntroDbResolutionSource.TMDB_SEARCH }
  }

  private fun externalImdbId(
    type: String,
    tmdbId: Int,
  ): String? {
    val body = get("${ServiceUrls.tmdb}/$type/$tmdbId/external_ids") ?: return null
    // An external_ids answer whose imdb_id is null or lacks the "tt" prefix counts as no id.
    return json.decodeFromString<IntroDbExternalIdsResponse>(body).imdbId?.takeIf { it.startsWith("tt") }
  }

  /**
   * Builds "&season=S&episode=E", leaving out any part that is null; for example, season 2 alone
   * gives "&season=2", and both null give an empty string.
   */
  private fun episodeQuery(request: IntroDbLookupRequest) =
    buildString {
      request.season?.let { append("&season=").append(it) }
      request.episode?.let { append("&episode=").append(it) }
    }

  private fun introDbSegments(
    imdbId: String,
    request: IntroDbLookupRequest,
  ): List<IntroDbSegmentDto> {
    val body = get("${ServiceUrls.introDb}/segments?imdb_id=$imdbId${episodeQuery(request)}") ?: return emptyList()
    return decodeSegments(body)
  }

  private fun theIntroDbSegments(
    imdbId: String,
    request: IntroDbLookupRequest,
  ): List<IntroDbSegmentDto> {
    // The episode fields are the first query parameters here, so the leading "&" is dropped; with
    // neither field set, the URL ends in "?".
    val body = get("${ServiceUrls.theIntroDb}/media/$imdbId?${episodeQuery(request).removePrefix("&")}") ?: return emptyList()
    return decodeSegments(body)
  }

  /** Either a plain list of segments or an object holding them under "segments". */
  private fun decodeSegments(body: String): List<IntroDbSegmentDto> {
    // An object without a "segments" array, or any other JSON value, yields an empty list, which
    // lookupByImdb turns into NoSegments.
    val element = json.parseToJsonElement(body)
    val array =
      when (element) {
        is JsonArray -> element
        is JsonObject -> element["segments"]?.jsonArray ?: return emptyList()
        else -> return emptyList()
      }
    return json.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(IntroDbSegmentDto.serializer()), array)
  }

  /** AniSkip knows anime by MyAnimeList id and episode; the id comes from a title search. */
  private fun lookupAniSkip(request: IntroDbLookupRequest): IntroDbLookupOutcome {
    val provider = IntroSegmentProvider.ANI_SKIP
    val title = (request.canonicalTitle ?: request.mediaTitle).trim()
    // A request without an episode number asks AniSkip for episode 1.
    val episode = request.episode ?: 1
    // limit=1 keeps only the top match. A 404, or a first result without mal_id, makes the outcome
    // Unresolved with the trimmed title.
    val searchBody = get("${ServiceUrls.jikan}/anime?q=${URLEncoder.encode(title, "UTF-8")}&limit=1") ?: return IntroDbLookupOutcome.Unresolved(title, provider)
    val malId =
      json.parseToJsonElement(searchBody).jsonObject["data"]?.jsonArray?.firstOrNull()?.jsonObject?.get("mal_id")?.jsonPrimitive?.int
        ?: return IntroDbLookupOutcome.Unresolved(title, provider)
    // The "mal:" prefix puts the MyAnimeList id into the same outcome field that holds the IMDb id
    // on the other routes.
    val key = "mal:$malId"
    // Only op, ed and recap times are requested. A 404 here comes after the anime was found, so
    // the outcome is NoSegments, not Unresolved.
    val body = get("${ServiceUrls.aniSkip}/skip-times/$malId/$episode?types=op&types=ed&types=recap&episodeLength=0")
      ?: return IntroDbLookupOutcome.NoSegments(key, IntroDbResolutionSource.MAL_SEARCH, provider)
    val response = json.decodeFromString<AniSkipLookupResponse>(body)
    val segments =
      response.results.mapNotNull { result ->
        val start = result.interval?.startTime ?: return@mapNotNull null
        val end = result.interval.endTime ?: return@mapNotNull null
        val type =
          when (result.skipType) {
            "op", "mixed-op" -> "intro"
            "ed", "mixed-ed" -> "outro"
            "recap" -> "recap"
            else -> return@mapNotNull null
          }
        IntroDbSegmentDto(type, start, end)
      }
    // found set to false yields NoSegments even when results were listed. Unlike the IMDb route,
    // ranges whose end is not after their start are kept.
    return if (!response.found || segments.isEmpty()) {
      IntroDbLookupOutcome.NoSegments(key, IntroDbResolutionSource.MAL_SEARCH, provider)
    } else {
      IntroDbLookupOutcome.Loaded(key, segments, IntroDbResolutionSource.MAL_SEARCH, provider)
    }
  }
}

/*
 * Searches up to three subtitle websites at once and downloads a chosen result into the app's
 * subtitle folder. search runs one scraper per enabled site on the IO dispatcher, each wrapped in
 * runCatching so one failing site does not sink the others, then merges and deduplicates their
 * lists. The scrapers share fetch and fetchText over one OkHttp client, and hubSubtitle builds a
 * result and tags its metadata with the site's source id. download later reads that metadata: a
 * "requiresResolution" entry adds an extra page fetch, "detailsUrl" becomes the Referer, and zip
 * archives are unpacked before the file is written.
 */
package app.torvozo.mpvrx.repository.subtitlehub

import android.content.Context
import android.util.Log
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.ServiceUrls
import app.torvozo.mpvrx.repository.ai.AiServiceExternalSyntheticLambda0
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleProvider
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest
import app.torvozo.mpvrx.repository.subtitle.SubtitleProvider
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * The app's own subtitle search over subtitle websites (My Subs, SubDL and MovieSubtitles.org), read from their pages.
 * Results are limited to the languages chosen in the settings; the sites to ask come from the
 * subtitle hub sources setting ("all" asks every one).
 */
class MpvRxSubtitleHubRepository(
  private val context: Context,
  private val preferences: SubtitlesPreferences,
) : OnlineSubtitleProvider {
  /**
   * One client serves every page, API call and file download of this class, and it follows
   * redirects to the final page.
   */
  private val client =
    OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).followRedirects(true).build()
  private val json = Json { ignoreUnknownKeys = true }

  /**
   * Blocking GET that returns the page parsed with the request URL as its base URI, so absUrl on
   * its elements resolves relative links. configure runs after User-Agent and Referer are set, so
   * it can change anything on the builder. A non-2xx status throws IOException, and use closes the
   * response before returning.
   */
  private fun fetch(
    url: String,
    referer: String? = null,
    configure: (Request.Builder) -> Unit = { AiServiceExternalSyntheticLambda0(21).invoke(it) },
  ): Document {
    val builder = Request.Builder().url(url).header("User-Agent", USER_AGENT)
    referer?.let { builder.header("Referer", it) }
    configure(builder)
    client.newCall(builder.build()).execute().use { response ->
      if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
      return Jsoup.parse(response.body!!.string(), url)
    }
  }

  /**
   * Same request and status check as fetch, but the raw body text is returned unparsed; SubDL's
   * JSON endpoint is read this way.
   */
  private fun fetchText(url: String): String {
    client.newCall(Request.Builder().url(url).header("User-Agent", USER_AGENT).build()).execute().use { response ->
      if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
      return response.body!!.string()
    }
  }

  /**
   * An empty sources setting counts the same as "all", so every site is searched. Otherwise a site
   * is searched only when its id, one of the keys of MpvRxSubtitleHubSources.ALL, is stored.
   */
  private fun sourceEnabled(id: String): Boolean {
    val sources = preferences.subtitleHubSources.get()
    return sources.isEmpty() || "all" in sources || id in sources
  }

  /**
   * Each enabled site runs as its own async job inside coroutineScope, so the sites are fetched
   * concurrently and search returns only after every job has finished.
   */
  override suspend fun search(request: OnlineSubtitleSearchRequest): Result<List<OnlineSubtitle>> =
    withContext(Dispatchers.IO) {
      // query is only the trimmed mediaTitle, so a request that carries only ids, season or
      // episode fails here.
      if (request.query.isBlank()) return@withContext Result.failure(IllegalArgumentException("Enter a title to search"))
      // The language set is read once and shared by every job, so all sites filter by the same
      // choice.
      val languages = preferences.subtitleSearchLanguages.get()
      coroutineScope {
        val jobs =
          buildList {
            // runCatching inside each async turns a site's exception into a failed Result, so it
            // neither cancels the sibling jobs nor escapes coroutineScope.
            if (sourceEnabled("my_subs_co")) add(async { runCatching { searchMySubs(request, languages) } })
            if (sourceEnabled("subdl")) add(async { runCatching { searchSubdl(request, languages) } })
            if (sourceEnabled("moviesubtitles_org")) add(async { runCatching { searchMovieSubtitlesOrg(request, languages) } })
          }
        // Reached only when the sources setting names none of the three ids, for example a set
        // that holds only unknown ids.
        if (jobs.isEmpty()) return@coroutineScope Result.failure(IllegalStateException("No subtitle hub sources are selected"))
        val results = jobs.map { it.await() }
        // Lists are concatenated in job order and deduplicated by a key; the first occurrence is
        // kept.
        val found = results.flatMap { it.getOrNull().orEmpty() }.distinctBy { AiServiceExternalSyntheticLambda0(13).invoke(it) }
        // Success when anything was found, or when at least one site answered, even with zero
        // hits. For example, SubDL returning nothing while the other two throw still gives success
        // with an empty list. Only when every job failed is the first job's exception returned.
        if (found.isNotEmpty() || results.any { it.isSuccess }) {
          Result.success(found)
        } else {
          Result.failure(results.first().exceptionOrNull() ?: IOException("Search failed"))
        }
      }
    }

  /** A subtitle of this hub, or null for a link without a usable address. */
  fun hubSubtitle(
    sourceId: String,
    sourceName: String,
    url: String,
    displayName: String?,
    release: String?,
    language: String?,
    metadata: Map<String, String>,
  ): OnlineSubtitle? {
    // A blank url gives null, so callers using mapNotNull drop the link.
    if (url.isBlank()) return null
    // The id joins source and url, so the same file found twice on one site collapses in search,
    // and download derives the file name from its hash. The title falls back from displayName to
    // release to the url's last path segment, then the site name is appended; for example,
    // ".../abc.zip" with no names gives "abc.zip · SubDL". "source" is added last, so it replaces
    // any caller value.
    return OnlineSubtitle(
      id = "$sourceId:$url",
      url = url,
      provider = SubtitleProvider.MPVRX_SUBTITLE_HUB,
      displayName = "${displayName?.takeIf { it.isNotBlank() } ?: release ?: url.substringAfterLast('/')} · $sourceName",
      language = language ?: "",
      release = release,
      metadata = metadata + ("source" to sourceId),
    )
  }

  // ---------------------------------------------------------------- My Subs

  private fun searchMySubs(
    request: OnlineSubtitleSearchRequest,
    languages: Set<String>,
  ): List<OnlineSubtitle> {
    // A season or an episode in the request marks a series search, which changes the form variant
    // sent, the link filters used and how the details page is read.
    val isSeries = request.season != null || request.episode != null
    // Series and films have separate search forms: "q" finds series, "qs" finds films.
    val searchUrl = "${ServiceUrls.mySubs}/search.php"
    // The search form is sent through fetch's configure hook, with a different variant for series
    // and for films.
    val document =
      fetch(searchUrl) { builder ->
        MpvRxSubtitleHubRepositorySearchFunction(request, if (isSeries) 1 else 3).invoke(builder)
      }
    // A series is a show page's link (element to pair, "tvshow-" filter, dedup: 14, 15, 17); a film
    // any named link (18, 19, 20); both then by title.
    val ids = if (isSeries) listOf(14, 15, 17) else listOf(18, 19, 20)
    // Every link on the results page becomes a (title, url) pair. The pairs are filtered,
    // deduplicated, matched against the request and sorted so the best candidate comes first, and
    // only that candidate's page is followed.
    val hits =
      document.select("a[href]")
        .map { AiServiceExternalSyntheticLambda0(ids[0]).invoke(it) as Pair<String, String> }
        .filter { AiServiceExternalSyntheticLambda0(ids[1]).invoke(it) as Boolean }
        .distinctBy { AiServiceExternalSyntheticLambda0(ids[2]).invoke(it) }
        .filter { MpvRxSubtitleHubRepositorySearchFunction(request, if (isSeries) 0 else 2).invoke(it) as Boolean }
        .sortedWith(MpvRxSubtitleHubRepositorySearchMySubsComparator(request, 0))
    // No matching show or film gives an empty list, which search counts as a successful answer.
    val (title, detailsUrl) = hits.firstOrNull() ?: return emptyList()
    // The search page is sent as the Referer for the details page.
    val details = fetch(detailsUrl, searchUrl)
    return if (isSeries) {
      // For a series, each table row can expand into several subtitles, and the per-row sequences
      // are flattened. For a film, each download link gives at most one subtitle, and null results
      // are dropped.
      details.select("tr")
        .asSequence()
        .flatMap { row ->
          @Suppress("UNCHECKED_CAST")
          MpvRxSubtitleHubRepositoryMySubsFunction(request, this, languages, title, detailsUrl).invoke(row) as Sequence<OnlineSubtitle>
        }.toList()
    } else {
      details.select("a[href*=download]").mapNotNull { link ->
        MpvRxSubtitleHubRepositoryMySubsFunction(this, languages, title, detailsUrl, request).invoke(link) as OnlineSubtitle?
      }
    }
  }

  /** The subtitles of one episode page, one per download link in a wanted language. */
  fun buildMySubsEpisodeReleases(
    link: Element,
    languages: Set<String>,
    fallbackVersion: String,
    season: Int,
    episode: Int,
    qualityInfo: String?,
    detailsUrl: String,
  ): List<OnlineSubtitle> {
    // A link without a resolvable href, or an episode page that fails to load, gives an empty list
    // instead of failing the whole series search.
    val episodeUrl = link.absUrl("href").takeIf { it.isNotBlank() } ?: return emptyList()
    val page = runCatching { fetch(episodeUrl, detailsUrl) }.getOrElse { return emptyList() }
    // This request carries only season and episode, so the per-link builder sees no title or ids
    // from the original search.
    val request = OnlineSubtitleSearchRequest(season = season, episode = episode)
    // qualityInfo, when given, replaces fallbackVersion as the version label passed to each link.
    val version = qualityInfo ?: fallbackVersion
    return page.select("a[href*=download]").mapNotNull { download ->
      MpvRxSubtitleHubRepositoryMySubsFunction(this, languages, version, episodeUrl, request).invoke(download) as OnlineSubtitle?
    }
  }

  /** My Subs links go to a page that holds the real file link; it is read from there. */
  private fun resolveMySubsDownload(subtitle: OnlineSubtitle): MpvRxSubtitleHubRepositoryResolvedDownload {
    // The subtitle's detailsUrl, when present, is the Referer for the intermediate page.
    val referer = subtitle.metadata["detailsUrl"]
    val page = fetch(subtitle.url, referer)
    // The first link that looks like a subtitle file or a download button wins. A link back to the
    // same page is ignored, and when none is found the page url itself is downloaded.
    val fileLink =
      page.selectFirst("a[href*=.srt], a[href*=.zip], a[href*=.ass], a#download, a.download, a[href*=/download/]")?.absUrl("href")
        ?.takeIf { it.isNotBlank() && it != subtitle.url }
    // The intermediate page becomes the Referer of the final file request.
    return MpvRxSubtitleHubRepositoryResolvedDownload(fileLink ?: subtitle.url, subtitle.url)
  }

  // ---------------------------------------------------------------- SubDL

  private fun searchSubdl(
    request: OnlineSubtitleSearchRequest,
    languages: Set<String>,
  ): List<OnlineSubtitle> {
    // The query is form-URL-encoded, with spaces as "+", for SubDL's JSON endpoint.
    val body = fetchText("${ServiceUrls.subdl}/api/auto?query=${URLEncoder.encode(request.query, "UTF-8")}")
    // Entries without a name or sd_id are skipped; a missing type counts as "movie" and a missing
    // slug as empty. A name must score at least 35, so the query "the dark knight" (words "dark"
    // and "knight") accepts "Knight Rider", since 1 * 70 / 2 = 35. The year is compared only when
    // both sides have one.
    val items =
      json.parseToJsonElement(body).jsonObject["results"]?.jsonArray.orEmpty().mapNotNull { element ->
        val obj = element.jsonObject
        MpvRxSubtitleHubRepositorySubdlSearchItem(
          mediaType = obj["type"]?.jsonPrimitive?.contentOrNull ?: "movie",
          name = obj["name"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
          year = obj["year"]?.jsonPrimitive?.intOrNull,
          sdId = obj["sd_id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
          slug = obj["slug"]?.jsonPrimitive?.contentOrNull ?: "",
        )
      }.filter { SubtitleHubSearchMatcher.matchesQueryTitle(request.query, it.name) }
        .filter { request.mediaYear == null || it.year == null || it.year.toString() == request.mediaYear }
        .sortedWith(MpvRxSubtitleHubRepositorySearchMySubsComparator(request, 1))
    val item = items.firstOrNull() ?: return emptyList()
    // A tv entry with a season gets a season path. For example, sd_id "123", slug "dark" and
    // season 2 give "/subtitle/123/dark/season-2".
    val pageUrl =
      buildString {
        append("${ServiceUrls.subdl}/subtitle/${item.sdId}/${item.slug}")
        if (item.mediaType == "tv" && request.season != null) append("/season-${request.season}")
      }
    val page = fetch(pageUrl)
    // Each zip or /dl/ link is one candidate. Its language and release are read from the nearest
    // ancestor that carries data-language or the class "subtitle", falling back to the link
    // itself.
    return page.select("a[href*=.zip], a[href*=/dl/]").mapNotNull { link ->
      val url = link.absUrl("href")
      val row = link.parents().firstOrNull { it.hasAttr("data-language") || it.hasClass("subtitle") } ?: link
      // The language comes from the row's own attribute, else from its first descendant that has
      // one, and is lowercased. A null language is kept only when every language is wanted.
      val language = (row.attr("data-language").ifBlank { null } ?: row.selectFirst("[data-language]")?.attr("data-language"))?.lowercase(Locale.ROOT)
      if (!matchesSelectedLanguage(language, languages)) return@mapNotNull null
      val release = row.selectFirst("h4, .release, .title")?.text()?.trim()?.ifBlank { null } ?: link.text().trim().ifBlank { null }
      // With an episode requested, a release naming another episode is dropped; a link with no
      // readable release text is kept.
      if (request.episode != null && release != null && !releaseMatchesEpisode(release, request.season, request.episode)) return@mapNotNull null
      // The release text serves as both the display name and the release.
      hubSubtitle(
        "subdl",
        "SubDL",
        url,
        release,
        release,
        language,
        buildMap {
          put("detailsUrl", pageUrl)
          request.season?.let { put("season", it.toString()) }
          request.episode?.let { put("episode", it.toString()) }
        },
      )
    }
  }

  private fun releaseMatchesEpisode(
    release: String,
    season: Int?,
    episode: Int,
  ): Boolean {
    // An SxxEyy tag decides when present: "Show.S02E05" matches episode 5 of season 2, or of any
    // season when the season is null. Without a tag, the first number range that the helper turns
    // into an IntRange decides, so "01-12" keeps episode 7. With neither, the release is kept.
    val match = Regex("""[Ss](\d{1,2})[Ee](\d{1,4})""").find(release)
    // A release of an episode range, such as "01-12", holds the episodes of that range.
    val range = Regex("""(\d{1,4})\s*-\s*(\d{1,4})""").findAll(release).firstNotNullOfOrNull { AiServiceExternalSyntheticLambda0(16).invoke(it) as IntRange? }
    if (match == null) return range == null || episode in range
    return match.groupValues[2].toInt() == episode && (season == null || match.groupValues[1].toInt() == season)
  }

  // ---------------------------------------------------------------- MovieSubtitles.org

  /** The film whose title matches the query best; its page lists one subtitle a block, each read by its link. */
  private fun searchMovieSubtitlesOrg(
    request: OnlineSubtitleSearchRequest,
    languages: Set<String>,
  ): List<OnlineSubtitle> {
    // The query text goes through a helper before it is appended to the search URL.
    val searchUrl = "${ServiceUrls.movieSubtitles}/search.php?q=${AiServiceExternalSyntheticLambda0(25).invoke(request.query)}"
    // Same pipeline as My Subs: links become (title, url) pairs that are filtered, deduplicated,
    // matched and sorted, and only the first film is read. No candidate gives an empty list.
    val (title, movieUrl) =
      fetch(searchUrl).select("a[href]")
        .map { AiServiceExternalSyntheticLambda0(10).invoke(it) as Pair<String, String> }
        .filter { AiServiceExternalSyntheticLambda0(11).invoke(it) as Boolean }
        .distinctBy { AiServiceExternalSyntheticLambda0(12).invoke(it) }
        .filter { MpvRxSubtitleHubRepositorySearchFunction(request, 4).invoke(it) as Boolean }
        .sortedWith(MpvRxSubtitleHubRepositorySearchMySubsComparator(request, 2))
        .firstOrNull() ?: return emptyList()
    // The search page is the Referer for the film page. Each "/subtitle-" link there becomes a
    // subtitle or null.
    return fetch(movieUrl, searchUrl).select("a[href*=/subtitle-]").mapNotNull { link ->
      `MainScreen$$ExternalSyntheticLambda10`(this, languages, title, movieUrl, 8).invoke(link) as OnlineSubtitle?
    }
  }

  // ---------------------------------------------------------------- download

  override suspend fun download(
    subtitle: OnlineSubtitle,
    fileNameHint: String,
  ): Result<File> =
    withContext(Dispatchers.IO) {
      // Any failure, whether in resolution, HTTP, unzipping or writing the file, becomes a failed
      // Result and is logged.
      runCatching {
        val resolved =
          if (subtitle.metadata["requiresResolution"] == "my_subs_co") {
            resolveMySubsDownload(subtitle)
          } else {
            MpvRxSubtitleHubRepositoryResolvedDownload(subtitle.url, subtitle.metadata["detailsUrl"])
          }
        val builder = Request.Builder().url(resolved.url).header("User-Agent", USER_AGENT)
        resolved.referer?.let { builder.header("Referer", it) }
        val bytes =
          client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            // The whole body is held in memory because the zip check and extraction work on the
            // bytes.
            response.body!!.bytes()
          }
        // Only the extension of the returned name is used.
        val (name, content) = extractSubtitle(bytes, resolved.url)
        // The hint's last extension is dropped and characters not allowed in file names become
        // "_", so "Movie: Part 1.mkv" gives "Movie_ Part 1"; a blank result becomes "subtitle".
        val base = fileNameHint.substringBeforeLast('.').ifBlank { "subtitle" }.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        // The extension comes from the extracted name, not the URL, and falls back to srt when
        // that name has no dot.
        val extension = name.substringAfterLast('.', "srt").lowercase(Locale.ROOT)
        // External app storage is preferred, with internal storage used when it is unavailable;
        // the folder is created if it is missing.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "subtitles").apply { mkdirs() }
        // The name joins the base, the language ("und" when blank), "hub" and the hex hash of the
        // id, so subtitles in one language get separate files, while downloading the same subtitle
        // again overwrites its earlier file.
        File(dir, "$base.${subtitle.language.ifBlank { "und" }}.hub.${Integer.toHexString(subtitle.id.hashCode())}.$extension").apply { writeBytes(content) }
      }.onFailure { Log.w(TAG, "Subtitle hub download failed", it) }
    }

  /** A zip archive gives its first subtitle file; anything else is the subtitle itself. */
  private fun extractSubtitle(
    bytes: ByteArray,
    url: String,
  ): Pair<String, ByteArray> {
    // A zip is recognized only by a size over four bytes and a first pair of bytes "PK"; the URL
    // and content type are not consulted. A non-zip keeps its bytes and takes the URL's last
    // segment without its query as the name, so ".../file.ass?x=1" gives "file.ass".
    val isZip = bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()
    if (!isZip) return url.substringAfterLast('/').substringBefore('?') to bytes
    ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
      while (true) {
        // Entries are scanned in archive order. The first non-directory entry with a listed
        // extension is returned with its folder path stripped, and readBytes reads only that
        // entry.
        val entry = zip.nextEntry ?: break
        val extension = entry.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (!entry.isDirectory && extension in SUBTITLE_EXTENSIONS) return entry.name.substringAfterLast('/') to zip.readBytes()
      }
    }
    // Reached when no entry has a listed extension, which fails the download.
    throw IOException("The archive has no subtitle file")
  }

  companion object {
    private const val TAG = "SubtitleHub"
    private const val USER_AGENT = "Mozilla/5.0 (Linux; Android 14)"
    /**
     * Archive entries are compared against this set after their extension is lowercased.
     */
    private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "ssa", "vtt", "sub", "smi")

    /**
     * True when the language is one of the chosen ones; with no choice, or "all", every language is
     * wanted. A regional variant matches its base language ("pt-br" matches "pt").
     */
    fun matchesSelectedLanguage(
      language: String?,
      selected: Set<String>,
    ): Boolean {
      // Matching ignores case and works in both directions on the part before "-": wanted "pt"
      // accepts "pt-br", and wanted "pt-br" accepts "pt". A null language is rejected unless every
      // language is wanted.
      if (selected.isEmpty() || "all" in selected) return true
      val code = language?.lowercase(Locale.ROOT) ?: return false
      return selected.any { wanted ->
        val w = wanted.lowercase(Locale.ROOT)
        w == code || w == code.substringBefore('-') || code == w.substringBefore('-')
      }
    }
  }
}

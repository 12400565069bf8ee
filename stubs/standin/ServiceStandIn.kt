package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stand-in for the web services the app calls, which can't be reached here (no internet): one
 * HTTP server on 127.0.0.1 that the phone starts and points the app's service settings at. It
 * answers the request shapes the app sends, each answer computed from the request and from the
 * data folder [data]:
 * - `subtitles/`: subtitle files named `Title[ (Year)][ SxxEyy].lang.ext`; TMDB's search, series and
 *   season lookups (`/tmdb`) list their titles, Wyzie's search (`/wyzie/search`) lists the files of
 *   a title (its season and episode, languages and formats) and serves them (`/wyzie/file/NAME`),
 *   under its one source, `stand-in`, the sources list (`/wyzie/sources`);
 *   MovieSubtitles.org's pages (`/moviesubtitles`) list the films among those titles (`search.php?q=`),
 *   a film's files (`movie-ID.html`) and serve each zipped (`download-N.html`); My Subs' pages (`/mysubs`)
 *   find series (form field `q`) or films (`qs`) by title (`search.php`), list a series' episodes
 *   (`tvshow-ID.html`), an episode's or a film's files with their language (`episode-ID-S-E.html`,
 *   `film-ID.html`), a file's link (`download-N.html`) and serve it (`file-N/NAME`); SubDL (`/subdl`)
 *   finds titles (`api/auto?query=`), lists a title's or season's files (`subtitle/ID/SLUG[/season-S]`)
 *   and serves each zipped (`dl/N.zip`);
 * - `markers.txt`: intro markers, one a line, `type start end Title[ SxxEyy]` (seconds; type intro,
 *   recap, outro or preview), answered as IntroDB (`/introdb/segments`) and TheIntroDB
 *   (`/theintrodb/media/ID`) by the IMDb id TMDB gives the title, and as AniSkip
 *   (`/aniskip/skip-times/ID/EPISODE`) by the id Jikan's search (`/jikan/anime`) gives it;
 * - `models/`: local AI model files, served at their download path (`/hf/REPO/resolve/main/FILE`);
 * - `releases/`: release files (`mpvrx-1.2.0.apk`), listed newest first as a releases API
 *   (`/releases`) and served (`/releases/NAME`);
 * - `models.txt`: the AI models, one id a line, listed by the OpenAI-compatible `/ai/models` and
 *   Gemini's `/gemini/models`. A chat (`/ai/chat/completions`, `/gemini/models/M:generateContent`)
 *   answers with the prompt's own lines, dots and underscores turned into spaces, so an answer
 *   keeps the line count of its input; a transcription (`/ai/audio/transcriptions`) has one
 *   segment per second of the sent audio or video. A request without a key is refused.
 */
class ServiceStandIn(private val data: File) : AutoCloseable {
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

  val url: String get() = "http://127.0.0.1:${server.address.port}"

  init {
    server.executor = Executors.newCachedThreadPool { Thread(it, "service-stand-in").apply { isDaemon = true } }
    server.createContext("/") { exchange -> exchange.use { answer(it) } }
    server.start()
  }

  override fun close() = server.stop(0)

  /** One subtitle file: the title it is named by, its year, season and episode, language and format. */
  private class Subtitle(val file: File) {
    val format = file.extension.lowercase()
    val language = file.nameWithoutExtension.substringAfterLast('.', "und")
    private val name = file.nameWithoutExtension.substringBeforeLast('.')
    private val episode = Regex("(?i)[ ._-]*S(\\d+)E(\\d+)$").find(name)
    val season = episode?.groupValues?.get(1)?.toInt()
    val number = episode?.groupValues?.get(2)?.toInt()
    private val named = episode?.let { name.substring(0, it.range.first) } ?: name
    val year = Regex("\\((\\d{4})\\)$").find(named.trim())?.groupValues?.get(1)
    val title = named.replace(Regex("\\(\\d{4}\\)$"), "").trim()
  }

  /** One line of the markers file: `type start end Title[ SxxEyy]`, times in seconds. */
  private class Marker(line: String) {
    private val parts = line.trim().split(Regex("\\s+"), limit = 4)
    val type = parts[0].lowercase()
    val start = parts[1].toDouble()
    val end = parts[2].toDouble()
    private val episode = Regex("(?i)\\s+S(\\d+)E(\\d+)$").find(parts[3])
    val season = episode?.groupValues?.get(1)?.toInt()
    val number = episode?.groupValues?.get(2)?.toInt()
    val title = episode?.let { parts[3].substring(0, it.range.first) } ?: parts[3]
  }

  private fun markers(): List<Marker> =
    data.resolve("markers.txt").takeIf { it.isFile }?.readLines().orEmpty().filter { it.isNotBlank() }.map(::Marker)

  private fun subtitles(): List<Subtitle> =
    data.resolve("subtitles").listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.map(::Subtitle)

  /** The titles of the subtitle files, then of the markers; a title's id is its place in this list, from 1. */
  private fun titles(): List<String> = (subtitles().map { it.title } + markers().map { it.title }).distinct()

  private fun normalized(text: String) = text.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()

  private fun answer(exchange: HttpExchange) {
    val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
    val query =
      exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val body = exchange.requestBody.readBytes()
    val base = "http://" + exchange.requestHeaders.getFirst("Host")
    val keyed = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").isNotBlank() ||
      !exchange.requestHeaders.getFirst("x-goog-api-key").isNullOrBlank()
    val reply: Any? =
      when (path.firstOrNull()) {
        "tmdb" -> tmdb(path.drop(1), query)
        "wyzie" ->
          when (path.getOrNull(1)) {
            "file" -> file("subtitles", path.getOrNull(2))
            "sources" -> buildJsonObject { put("sources", buildJsonArray { add(buildJsonObject { put("key", "stand-in") }) }) }
            else -> wyzie(query, base)
          }
        "moviesubtitles" -> movieSubtitles(path.getOrNull(1).orEmpty(), query, "$base/moviesubtitles")
        "mysubs" -> mySubs(path.drop(1), form(body), "$base/mysubs")
        "subdl" -> subdl(path.drop(1), query, "$base/subdl")
        "introdb", "theintrodb" -> segments(query["imdb_id"] ?: path.getOrNull(2), query)
        "jikan" -> jikan(query["q"].orEmpty())
        "aniskip" -> aniSkip(path.getOrNull(2)?.toIntOrNull(), path.getOrNull(3)?.toIntOrNull())
        "releases" -> if (path.size > 1) file("releases", path[1]) else releases(base)
        "hf" -> if (path.getOrNull(path.size - 3) == "resolve") file("models", path.last()) else null
        "ai", "gemini" -> if (!keyed) 401 to error("Missing API key") else ai(path, body, exchange.requestHeaders.getFirst("Content-Type").orEmpty())
        else -> null
      }
    val (status, content) =
      when (reply) {
        null -> 404 to error("Not found: ${exchange.requestURI.path}").toString().toByteArray()
        is ByteArray -> 200 to reply
        is Pair<*, *> -> reply.first as Int to reply.second.toString().toByteArray()
        else -> 200 to reply.toString().toByteArray()
      }
    exchange.responseHeaders.add("Content-Type", if (reply is ByteArray) "application/octet-stream" else "application/json")
    exchange.sendResponseHeaders(status, content.size.toLong())
    exchange.responseBody.write(content)
  }

  private fun error(message: String) = buildJsonObject { put("error", buildJsonObject { put("message", message) }) }

  private fun file(folder: String, name: String?): ByteArray? =
    data.resolve(folder).listFiles().orEmpty().firstOrNull { it.name == name && it.isFile }?.readBytes()

  // ---------------------------------------------------------------- TMDB and Wyzie

  private fun tmdb(path: List<String>, query: Map<String, String>): JsonElement? {
    val titles = titles()
    val all = subtitles()
    val isSeries = { title: String -> all.any { it.title == title && it.season != null } || markers().any { it.title == title && it.season != null } }
    fun item(title: String) =
      buildJsonObject {
        val year = all.firstNotNullOfOrNull { it.year.takeIf { _ -> it.title == title } }
        put("id", titles.indexOf(title) + 1)
        put("media_type", if (isSeries(title)) "tv" else "movie")
        put(if (isSeries(title)) "name" else "title", title)
        year?.let { put(if (isSeries(title)) "first_air_date" else "release_date", "$it-01-01") }
      }
    val title = path.getOrNull(1)?.toIntOrNull()?.let { titles.getOrNull(it - 1) }
    val files = all.filter { it.title == title }
    return when {
      path.firstOrNull() == "search" -> {
        val wanted = normalized(query["query"].orEmpty())
        val kind = path.getOrNull(1)?.takeIf { it != "multi" }
        val found =
          titles.filter { matches(it, wanted) }
            .filter { kind == null || (kind == "tv") == isSeries(it) }
        buildJsonObject { put("results", JsonArray(found.map(::item))) }
      }
      title == null -> null
      path.getOrNull(2) == "external_ids" -> buildJsonObject { put("imdb_id", "tt%07d".format(titles.indexOf(title) + 1)) }
      path.getOrNull(2) == "season" -> {
        val season = path.getOrNull(3)?.toIntOrNull()
        val episodes = files.filter { it.season == season }.mapNotNull { it.number }.distinct().sorted()
        buildJsonObject {
          put("episodes", JsonArray(episodes.map { buildJsonObject { put("episode_number", it); put("season_number", season); put("name", "Episode $it") } }))
        }
      }
      else ->
        buildJsonObject {
          put("id", titles.indexOf(title) + 1)
          put("name", title)
          val seasons = files.mapNotNull { it.season }.distinct().sorted()
          put(
            "seasons",
            JsonArray(seasons.map { season -> buildJsonObject { put("season_number", season); put("name", "Season $season"); put("episode_count", files.count { it.season == season }) } }),
          )
        }
    }
  }

  /** MovieSubtitles.org's pages: a film's id is its title's, a file's its place among the subtitle files, from 1. */
  private fun movieSubtitles(page: String, query: Map<String, String>, base: String): Any? {
    val titles = titles()
    val all = subtitles()
    val id = page.substringAfter('-').substringBefore('.').toIntOrNull()
    return when {
      page == "search.php" -> {
        val films = titles.filter { title -> matches(title, normalized(query["q"].orEmpty())) && all.any { it.title == title && it.season == null } }
        films.joinToString("\n", "<html><body>", "</body></html>") { "<a href=\"$base/movie-${titles.indexOf(it) + 1}.html\">$it</a>" }
      }
      page.startsWith("movie-") ->
        all.withIndex().filter { it.value.title == titles.getOrNull((id ?: 0) - 1) && it.value.season == null }.joinToString("\n", "<html><body>", "</body></html>") {
          "<div style=\"margin-bottom:0.5em\"><img src=\"/images/flags/${it.value.language}.gif\"><a href=\"$base/subtitle-${it.index + 1}.html\"><b>${it.value.file.name}</b></a></div>"
        }
      page.startsWith("download-") -> all.getOrNull((id ?: 0) - 1)?.file?.let(::zipped)
      else -> null
    }
  }

  private fun zipped(file: File): ByteArray =
    java.io.ByteArrayOutputStream().also { bytes ->
      java.util.zip.ZipOutputStream(bytes).use { zip -> zip.putNextEntry(java.util.zip.ZipEntry(file.name)); zip.write(file.readBytes()) }
    }.toByteArray()

  private fun form(body: ByteArray): Map<String, String> =
    body.decodeToString().split('&').filter { '=' in it }
      .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

  private fun html(items: List<String>) = items.joinToString("\n", "<html><body>", "</body></html>")

  /** My Subs' pages: a title's id is its place among the titles, a file's among the subtitle files, from 1. */
  private fun mySubs(path: List<String>, form: Map<String, String>, base: String): Any? {
    val titles = titles()
    val all = subtitles().withIndex()
    val page = path.firstOrNull().orEmpty()
    val ids = page.substringAfter('-').substringBefore('.').split('-').map { it.toIntOrNull() }
    val title = ids.firstOrNull()?.let { titles.getOrNull(it - 1) }
    // An episode's or a film's files, each in a block with its version and language, as the app reads them.
    val files = { found: List<IndexedValue<Subtitle>> ->
      html(found.map { "<div class=\"row\"><h4>Version: ${it.value.file.name}</h4><div class=\"row\">Language: <span class=\"flag-icon flag-icon-${it.value.language}\"></span> <a href=\"$base/download-${it.index + 1}.html\">Download</a></div></div>" })
    }
    return when {
      page == "search.php" -> {
        val series = "q" in form
        val wanted = normalized(form["q"] ?: form["qs"].orEmpty())
        html(
          titles.filter { t -> matches(t, wanted) && all.any { it.value.title == t && (it.value.season != null) == series } }
            .map { "<a href=\"$base/${if (series) "tvshow" else "film"}-${titles.indexOf(it) + 1}.html\">$it</a>" },
        )
      }
      page.startsWith("tvshow-") ->
        html(
          all.map { it.value }.filter { it.title == title && it.season != null }.map { it.season to it.number }.distinct().map { (season, episode) ->
            "<table><tr><td>${season}x${"%02d".format(episode)}</td><td><a href=\"$base/episode-${ids[0]}-$season-$episode.html\"><b>$title</b></a></td></tr></table>"
          },
        )
      page.startsWith("episode-") -> files(all.filter { it.value.title == title && it.value.season == ids.getOrNull(1) && it.value.number == ids.getOrNull(2) })
      page.startsWith("film-") -> files(all.filter { it.value.title == title && it.value.season == null })
      page.startsWith("download-") ->
        all.firstOrNull { it.index + 1 == ids.firstOrNull() }?.let {
          html(listOf("<a id=\"download\" href=\"$base/file-${it.index + 1}/${URLEncoder.encode(it.value.file.name, "UTF-8").replace("+", "%20")}\">Download</a>"))
        }
      page.startsWith("file-") -> all.firstOrNull { it.index + 1 == ids.firstOrNull() }?.value?.file?.readBytes()
      else -> null
    }
  }

  /** SubDL: a title's id is its place among the titles, a file's among the subtitle files, from 1. */
  private fun subdl(path: List<String>, query: Map<String, String>, base: String): Any? {
    val titles = titles()
    val all = subtitles().withIndex()
    return when {
      path == listOf("api", "auto") ->
        buildJsonObject {
          val wanted = normalized(query["query"].orEmpty())
          put(
            "results",
            JsonArray(
              titles.filter { t -> matches(t, wanted) && all.any { it.value.title == t } }.map { t ->
                buildJsonObject {
                  put("type", if (all.any { it.value.title == t && it.value.season != null }) "tv" else "movie")
                  put("name", t)
                  all.firstNotNullOfOrNull { it.value.year?.takeIf { _ -> it.value.title == t } }?.let { put("year", it.toInt()) }
                  put("sd_id", (titles.indexOf(t) + 1).toString())
                  put("slug", normalized(t).replace(' ', '-'))
                }
              },
            ),
          )
        }
      path.firstOrNull() == "subtitle" -> {
        val title = path.getOrNull(1)?.toIntOrNull()?.let { titles.getOrNull(it - 1) }
        val season = path.getOrNull(3)?.removePrefix("season-")?.toIntOrNull()
        html(
          all.filter { it.value.title == title && (season == null || it.value.season == season) }.map {
            "<div class=\"subtitle\" data-language=\"${it.value.language}\"><h4>${it.value.file.name}</h4><a href=\"$base/dl/${it.index + 1}.zip\">Download</a></div>"
          },
        )
      }
      path.firstOrNull() == "dl" -> all.firstOrNull { it.index + 1 == path.getOrNull(1)?.removeSuffix(".zip")?.toIntOrNull() }?.value?.file?.let(::zipped)
      else -> null
    }
  }

  private fun matches(title: String, wanted: String) = normalized(title).let { name -> name.isNotEmpty() && (name in wanted || wanted in name) }

  // ---------------------------------------------------------------- intro markers

  /** The markers of the title with this id whose season and episode, where they have one, match. */
  private fun markersOf(id: Int?, season: Int?, episode: Int?): List<Marker> {
    val title = id?.let { titles().getOrNull(it - 1) } ?: return emptyList()
    return markers().filter { it.title == title && (it.season == null || season == null || it.season == season) && (it.number == null || it.number == episode) }
  }

  private fun segments(imdbId: String?, query: Map<String, String>): JsonElement {
    val id = imdbId?.removePrefix("tt")?.trimStart('0')?.toIntOrNull()
    val found = markersOf(id, query["season"]?.toIntOrNull(), query["episode"]?.toIntOrNull())
    return buildJsonObject {
      put("segments", JsonArray(found.map { buildJsonObject { put("type", it.type); put("start", it.start); put("end", it.end) } }))
    }
  }

  private fun jikan(query: String): JsonElement {
    val titles = titles()
    val found = titles.filter { title -> markers().any { it.title == title } && matches(title, normalized(query)) }
    return buildJsonObject { put("data", JsonArray(found.map { buildJsonObject { put("mal_id", titles.indexOf(it) + 1); put("title", it) } })) }
  }

  /** AniSkip's skip times (an intro as op, an outro as ed) of an episode, which has no season here. */
  private fun aniSkip(id: Int?, episode: Int?): JsonElement {
    val kinds = mapOf("intro" to "op", "outro" to "ed", "recap" to "recap")
    val found = markersOf(id, null, episode).filter { it.type in kinds }
    return buildJsonObject {
      put("found", found.isNotEmpty())
      put("results", JsonArray(found.map { buildJsonObject { put("skip_type", kinds[it.type]); put("interval", buildJsonObject { put("start_time", it.start); put("end_time", it.end) }) } }))
    }
  }

  private fun wyzie(query: Map<String, String>, base: String): JsonElement {
    val id = query["id"].orEmpty().removePrefix("tt").trimStart('0').toIntOrNull()
    val title = id?.let { titles().getOrNull(it - 1) }
    val list = { name: String -> query[name]?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() } }
    val languages = list("language")
    val formats = list("format")
    val found =
      subtitles().filter { it.title == title }
        .filter { query["season"] == null || it.season == query["season"]?.toIntOrNull() }
        .filter { query["episode"] == null || it.number == query["episode"]?.toIntOrNull() }
        .filter { languages == null || it.language.lowercase() in languages }
        .filter { formats == null || it.format in formats }
    return buildJsonArray {
      for (subtitle in found) {
        add(
          buildJsonObject {
            put("id", subtitle.file.name)
            put("url", "$base/wyzie/file/" + URLEncoder.encode(subtitle.file.name, "UTF-8").replace("+", "%20"))
            put("format", subtitle.format)
            put("encoding", "utf-8")
            put("language", subtitle.language)
            put("media", subtitle.title)
            put("source", "stand-in")
            put("release", subtitle.file.nameWithoutExtension)
            put("fileName", subtitle.file.name)
          },
        )
      }
    }
  }

  // ---------------------------------------------------------------- update check

  private fun releases(base: String): JsonElement {
    val version = { file: File -> Regex("\\d+(\\.\\d+)+").find(file.name)?.value }
    val files = data.resolve("releases").listFiles().orEmpty().filter { it.isFile && version(it) != null }
    val newest = files.sortedWith(compareByDescending<File> { version(it)!!.split('.').map(String::toInt).fold(0L) { a, b -> a * 1000 + b } })
    return JsonArray(
      newest.map { file ->
        buildJsonObject {
          put("tag_name", "v" + version(file))
          put("name", file.nameWithoutExtension)
          put("body", "Release ${version(file)}")
          put("prerelease", "beta" in file.name)
          put(
            "assets",
            buildJsonArray {
              add(
                buildJsonObject {
                  put("name", file.name)
                  put("browser_download_url", "$base/releases/" + URLEncoder.encode(file.name, "UTF-8"))
                  put("size", file.length())
                },
              )
            },
          )
        }
      },
    )
  }

  // ---------------------------------------------------------------- AI providers

  private fun models(): List<String> =
    data.resolve("models.txt").takeIf { it.isFile }?.readLines().orEmpty().map { it.trim() }.filter { it.isNotEmpty() }

  /** The answer to a prompt: its lines, each with dots and underscores turned into spaces. */
  private fun reply(prompt: String): String =
    prompt.lines().joinToString("\n") { it.replace(Regex("[._]+"), " ").trim() }

  private fun ai(path: List<String>, body: ByteArray, contentType: String): Any? {
    val models = models()
    val request = runCatching { Json.parseToJsonElement(String(body)).jsonObject }.getOrNull()
    return when {
      path.first() == "gemini" && path.size == 2 ->
        buildJsonObject {
          put("models", JsonArray(models.map { buildJsonObject { put("name", "models/$it"); put("displayName", it); put("supportedGenerationMethods", buildJsonArray { add(JsonPrimitive("generateContent")) }) } }))
        }
      path.first() == "gemini" -> {
        val model = path.getOrNull(2)?.substringBefore(':')
        if (model !in models) return 404 to error("Unknown model: $model")
        val prompt = request?.get("contents")?.jsonArray?.lastOrNull()?.jsonObject?.get("parts")?.jsonArray
          ?.joinToString("") { it.jsonObject["text"]?.jsonPrimitive?.contentOrNull.orEmpty() }.orEmpty()
        buildJsonObject {
          put("candidates", buildJsonArray { add(buildJsonObject { put("content", buildJsonObject { put("role", "model"); put("parts", buildJsonArray { add(buildJsonObject { put("text", reply(prompt)) }) }) }) }) })
        }
      }
      path.getOrNull(1) == "models" ->
        buildJsonObject { put("data", JsonArray(models.map { buildJsonObject { put("id", it); put("name", it); put("object", "model") } })) }
      path.getOrNull(1) == "chat" -> {
        val model = request?.get("model")?.jsonPrimitive?.contentOrNull
        if (model !in models) return 404 to error("Unknown model: $model")
        val prompt = (request?.get("messages") as? JsonArray)?.lastOrNull { it.jsonObject["role"]?.jsonPrimitive?.contentOrNull == "user" }
          ?.jsonObject?.get("content")?.jsonPrimitive?.contentOrNull.orEmpty()
        buildJsonObject {
          put("model", model)
          put("choices", buildJsonArray { add(buildJsonObject { put("index", 0); put("message", buildJsonObject { put("role", "assistant"); put("content", reply(prompt)) }); put("finish_reason", "stop") }) })
        }
      }
      path.getOrNull(1) == "audio" -> transcription(body, contentType)
      else -> null
    }
  }

  /** One segment a second of the audio or video in the multipart [body]'s file part. */
  private fun transcription(body: ByteArray, contentType: String): JsonObject {
    val boundary = ("--" + contentType.substringAfter("boundary=", "").trim('"')).toByteArray()
    val parts = split(body, boundary)
    val audio = parts.firstOrNull { String(it, 0, minOf(it.size, 400), Charsets.ISO_8859_1).contains("filename=") }
    val media = audio?.let { part -> part.copyOfRange(indexOf(part, "\r\n\r\n".toByteArray(), 0) + 4, part.size) }
    val seconds = media?.let(::mediaSeconds) ?: 0.0
    return buildJsonObject {
      put("text", (1..kotlin.math.ceil(seconds).toInt()).joinToString(" ") { "Second $it." })
      put("duration", seconds)
      put(
        "segments",
        JsonArray(
          (0 until kotlin.math.ceil(seconds).toInt()).map { second ->
            buildJsonObject { put("start", second.toDouble()); put("end", minOf(second + 1.0, seconds)); put("text", "Second ${second + 1}.") }
          },
        ),
      )
    }
  }

  /** The length of the sent audio or video, as Debian's ffprobe reads it. */
  private fun mediaSeconds(media: ByteArray): Double? {
    val file = File.createTempFile("transcription", null).apply { writeBytes(media) }
    try {
      val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).start()
      return probe.inputStream.bufferedReader().readText().trim().toDoubleOrNull()
    } finally {
      file.delete()
    }
  }

  private fun indexOf(bytes: ByteArray, pattern: ByteArray, from: Int): Int =
    (from..bytes.size - pattern.size).firstOrNull { i -> pattern.indices.all { bytes[i + it] == pattern[it] } } ?: -1

  private fun split(bytes: ByteArray, boundary: ByteArray): List<ByteArray> {
    val parts = mutableListOf<ByteArray>()
    var at = indexOf(bytes, boundary, 0)
    while (at >= 0) {
      val next = indexOf(bytes, boundary, at + boundary.size)
      if (next < 0) break
      parts.add(bytes.copyOfRange(at + boundary.size, next))
      at = next
    }
    return parts
  }
}

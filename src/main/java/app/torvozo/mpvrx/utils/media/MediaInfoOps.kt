/*
 * Collects stream, tag and size facts of one media file for display. The open path keeps
 * per-instance state: the platform extractor's track formats and the retriever's tags go into
 * formats and tags, and duration, width, height and fps are derived from them, each preferring one
 * source and falling back to the other. destroy empties formats, tags and uri. mpvMediaInfo
 * instead loads the file into a paused mpv instance and returns a MediaInfoData with per-kind
 * stream lists and chapters; it also overwrites width, height and fps with the first video track's
 * values. The companion's formatters build the display strings, and buildReport turns a
 * MediaInfoData into plain text.
 */
package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import `is`.xyz.mpv.MPVLib
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Reads the streams and tags of a media file: [open] it, read the properties, then [destroy].
 * Track formats come from the platform extractor, tags and duration from the metadata retriever;
 * the media info screen reads the file with mpv ([mpvMediaInfo]).
 */
class MediaInfoOps(private val context: Context) {
  /** Size and stream facts of a video, as cached for the browser's cards. */
  data class VideoMetadata(
    val size: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val fps: Float,
    val hasEmbeddedSubtitles: Boolean,
    val subtitleCodec: String,
  ) {
    /**
     * Returns duration unchanged; no unit conversion happens, so both names hold the same number.
     */
    val durationMs: Long get() = duration
  }

  /** One stream of the file: its kind's index, codec and the properties shown for it. */
  data class StreamInfo(
    val index: Int,
    val codec: String,
    val language: String?,
    val title: String?,
    val properties: List<Pair<String, String>>,
  )

  /** Everything the media info screen shows of one file. */
  data class MediaInfoData(
    val fileName: String,
    val filePath: String,
    val fileSize: Long,
    val durationMs: Long,
    val container: String?,
    val overallBitrate: Long,
    val title: String?,
    val width: Int,
    val height: Int,
    val fps: Float,
    val general: List<Pair<String, String>>,
    val videoStreams: List<StreamInfo>,
    val audioStreams: List<StreamInfo>,
    val subtitleStreams: List<StreamInfo>,
    val chapters: List<Pair<String, String>>,
  )

  /**
   * Set by open and cleared by destroy.
   */
  private var uri: Uri? = null
  /**
   * Holds one MediaFormat per extractor track, in track order. subtitleCodecs and the values
   * derived at the end of open read it.
   */
  private val formats = ArrayList<MediaFormat>()
  /**
   * Keyed by the MediaMetadataRetriever METADATA_KEY constants listed in RETRIEVER_KEYS; a key the
   * retriever gives null for is left out.
   */
  private val tags = HashMap<Int, String>()

  /** Duration in milliseconds; 0 when unknown. */
  var duration: Double = 0.0
    private set
  /**
   * width, height and fps are 0 when unknown. open sets them, and so does mpvMediaInfo from its
   * first video track.
   */
  var width: Int = 0
    private set
  var height: Int = 0
    private set
  var fps: Float = 0f
    private set
  /**
   * Lists every subtitle-kind track's display name in track order. It is empty when open has not
   * run or the extractor failed.
   */
  val subtitleCodecs: List<String>
    get() = formats.filter { kindOf(it) == Kind.SUBTITLE }.map { codecName(it.getString(MediaFormat.KEY_MIME)) }

  /** Reads [uriString] (a path, or a file/content uri); throws when neither reader can open it. */
  fun open(uriString: String) {
    // A leading slash marks a plain path, which becomes a file uri; any other string is parsed as
    // a uri.
    val parsed = if (uriString.startsWith("/")) Uri.fromFile(File(uriString)) else Uri.parse(uriString)
    uri = parsed
    // Cleared first so a second open on the same instance does not merge in the previous file's
    // tracks or tags.
    formats.clear()
    tags.clear()
    // Set when either reader succeeds. A file only the retriever can read still opens, with an
    // empty formats list, so the derived values fall back to tags.
    var opened = false
    var failure: Exception? = null
    val extractor = MediaExtractor()
    try {
      extractor.setDataSource(context, parsed, null)
      for (i in 0 until extractor.trackCount) formats.add(extractor.getTrackFormat(i))
      opened = true
    } catch (e: Exception) {
      // Keeps the extractor's exception; the retriever's is kept only when this one is null, so
      // the first failure is what gets rethrown.
      failure = e
    } finally {
      extractor.release()
    }
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(context, parsed)
      for (key in RETRIEVER_KEYS) retriever.extractMetadata(key)?.let { tags[key] = it }
      opened = true
    } catch (e: Exception) {
      if (failure == null) failure = e
    } finally {
      // A failing release is ignored here so it cannot replace a successful read or the recorded
      // failure.
      runCatching { retriever.release() }
    }
    if (!opened) throw failure ?: IllegalArgumentException("Cannot open $uriString")

    val video = formats.firstOrNull { kindOf(it) == Kind.VIDEO }
    // The retriever's duration tag is already in milliseconds. Otherwise the longest track's
    // KEY_DURATION, in microseconds, is divided by 1000; 5,000,000 µs gives 5000.0.
    duration = tags[MediaMetadataRetriever.METADATA_KEY_DURATION]?.toDoubleOrNull()
      ?: formats.maxOfOrNull { it.longOr(MediaFormat.KEY_DURATION) / 1000.0 } ?: 0.0
    // A non-positive track width counts as missing, so the retriever's tag is tried next, then 0;
    // height and fps below follow the same order.
    width = video?.intOr(MediaFormat.KEY_WIDTH)?.takeIf { it > 0 }
      ?: tags[MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH]?.toIntOrNull() ?: 0
    height = video?.intOr(MediaFormat.KEY_HEIGHT)?.takeIf { it > 0 }
      ?: tags[MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT]?.toIntOrNull() ?: 0
    fps = video?.let { frameRate(it) }?.takeIf { it > 0f }
      ?: tags[MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE]?.toFloatOrNull() ?: 0f
  }

  /**
   * Reads [uriString] as the player opens it, with mpv (paused, no output): its duration, container,
   * streams with their codecs, and chapters. mpv has one instance; this fails while the player holds it.
   */
  fun mpvMediaInfo(uriString: String): MediaInfoData {
    MPVLib.create(context)
    // Set before init so the file is never played, only demuxed.
    MPVLib.setOptionString("pause", "yes")
    MPVLib.init()
    try {
      val loaded = CountDownLatch(1)
      // Only file-loaded and end-file events matter. end-file also counts down, so a file mpv
      // cannot open releases the wait early instead of holding it for the whole timeout.
      MPVLib.addObserver(object : MPVLib.EventObserver {
        override fun eventProperty(property: String) {}
        override fun eventProperty(property: String, value: Long) {}
        override fun eventProperty(property: String, value: Boolean) {}
        override fun eventProperty(property: String, value: String) {}
        override fun eventProperty(property: String, value: Double) {}
        override fun event(eventId: Int) {
          if (eventId == MPVLib.MpvEvent.MPV_EVENT_FILE_LOADED || eventId == MPVLib.MpvEvent.MPV_EVENT_END_FILE) loaded.countDown()
        }
      })
      MPVLib.command(arrayOf("loadfile", uriString))
      // The wait ends after at most 30 seconds and its result is not checked; a zero track count
      // is what marks the file as unreadable.
      loaded.await(30, TimeUnit.SECONDS)
      val trackCount = MPVLib.getPropertyInt("track-list/count") ?: 0
      if (trackCount == 0) throw IllegalArgumentException("Cannot open $uriString")
      val source = if (uriString.startsWith("/")) Uri.fromFile(File(uriString)) else Uri.parse(uriString)
      val (name, size) = nameAndSize(source)
      val durationMs = ((MPVLib.getPropertyDouble("duration") ?: 0.0) * 1000).toLong()
      val container = MPVLib.getPropertyString("file-format")
      // Bits per second from size and duration: 150,000,000 bytes over 600,000 ms gives 2,000,000,
      // shown as "2.00 Mb/s".
      val bitrate = if (durationMs > 0 && size > 0) size * 8 * 1000 / durationMs else 0L
      val title = MPVLib.getPropertyString("metadata/by-key/title")?.takeIf { it.isNotBlank() }
      // Rows appear in this order, and a row whose value is unknown, zero or null is skipped; name
      // and path are always present.
      val general = ArrayList<Pair<String, String>>()
      general += "File name" to name
      if (size > 0) general += "File size" to formatSize(size)
      if (container != null) general += "Format" to container
      if (durationMs > 0) general += "Duration" to formatDuration(durationMs)
      if (bitrate > 0) general += "Overall bitrate" to formatBitrate(bitrate)
      if (title != null) general += "Title" to title
      general += "Path" to (source.path ?: uriString)

      val videos = ArrayList<StreamInfo>()
      val audios = ArrayList<StreamInfo>()
      val subtitles = ArrayList<StreamInfo>()
      for (i in 0 until trackCount) {
        fun prop(key: String) = MPVLib.getPropertyString("track-list/$i/$key")
        val codec = prop("codec")?.uppercase(Locale.US) ?: "Unknown"
        // mpv's "und" (undetermined) is treated like a missing language.
        val language = prop("lang")?.takeIf { it.isNotBlank() && it != "und" }
        val props = ArrayList<Pair<String, String>>()
        props += "Codec" to codec
        when (prop("type")) {
          "video" -> {
            val w = MPVLib.getPropertyInt("track-list/$i/demux-w") ?: 0
            val h = MPVLib.getPropertyInt("track-list/$i/demux-h") ?: 0
            if (w > 0 && h > 0) {
              props += "Resolution" to "${w}x$h"
              props += "Aspect ratio" to aspectRatio(w, h)
            }
            MPVLib.getPropertyDouble("track-list/$i/demux-fps")?.takeIf { it > 0 }
              ?.let { props += "Frame rate" to String.format(Locale.US, "%.3f fps", it) }
            if (language != null) props += "Language" to language
            // Only the first video track updates the instance's width, height and fps.
            if (videos.isEmpty()) {
              width = w
              height = h
              fps = MPVLib.getPropertyDouble("track-list/$i/demux-fps")?.toFloat() ?: 0f
            }
            // Indices count from 1 within each kind: the second audio track is Audio #2 wherever
            // it sits in mpv's track list. Tracks of any other type are skipped.
            videos += StreamInfo(videos.size + 1, codec, language, prop("title"), props)
          }
          "audio" -> {
            MPVLib.getPropertyInt("track-list/$i/demux-channel-count")?.let { props += "Channels" to channelLayout(it) }
            // The sample rate comes in Hz; 48000 gives "48.0 kHz".
            MPVLib.getPropertyInt("track-list/$i/demux-samplerate")?.let { props += "Sample rate" to "${it / 1000.0} kHz" }
            if (language != null) props += "Language" to language
            audios += StreamInfo(audios.size + 1, codec, language, prop("title"), props)
          }
          "sub" -> {
            if (language != null) props += "Language" to language
            subtitles += StreamInfo(subtitles.size + 1, codec, language, prop("title"), props)
          }
        }
      }
      // Each chapter becomes a (start time, title) pair; a chapter without a title is named
      // "Chapter n", counting from 1.
      val chapters = (0 until (MPVLib.getPropertyInt("chapter-list/count") ?: 0)).map {
        formatDuration(((MPVLib.getPropertyDouble("chapter-list/$it/time") ?: 0.0) * 1000).toLong()) to
          (MPVLib.getPropertyString("chapter-list/$it/title") ?: "Chapter ${it + 1}")
      }
      return MediaInfoData(name, source.path ?: uriString, size, durationMs, container, bitrate, title, width, height, fps,
        general, videos, audios, subtitles, chapters)
    } finally {
      // Runs on every exit from the try, including the zero-track throw, so the single mpv
      // instance is freed for the player.
      MPVLib.destroy()
    }
  }

  /**
   * Only clears open's inputs; duration, width, height and fps keep their last values.
   */
  fun destroy() {
    formats.clear()
    tags.clear()
    uri = null
  }

  /**
   * For a content uri, the provider's display name and size are used; a missing size column gives
   * 0. A failed query or a missing name falls through to the uri's path.
   */
  private fun nameAndSize(source: Uri): Pair<String, Long> {
    if (source.scheme == "content") {
      runCatching {
        context.contentResolver.query(source, null, null, null, null)?.use { cursor ->
          if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            val name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
            val size = if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0L
            // This return leaves nameAndSize directly, since runCatching and use are inline.
            if (name != null) return name to size
          }
        }
      }
    }
    val path = source.path
    if (path != null) {
      val file = File(path)
      // A path that does not exist still gives its name, with size 0.
      return file.name to (if (file.exists()) file.length() else 0L)
    }
    return (source.lastPathSegment ?: source.toString()) to 0L
  }

  private enum class Kind { VIDEO, AUDIO, SUBTITLE, OTHER }

  /**
   * Classifies by mime: a video/ or audio/ prefix, else subtitle by a text/ prefix or a known
   * substring. For example, "application/x-subrip" contains "subrip", so it is SUBTITLE.
   */
  private fun kindOf(format: MediaFormat): Kind {
    val mime = format.getString(MediaFormat.KEY_MIME) ?: return Kind.OTHER
    return when {
      mime.startsWith("video/") -> Kind.VIDEO
      mime.startsWith("audio/") -> Kind.AUDIO
      mime.startsWith("text/") || mime.contains("subrip") || mime.contains("x-ssa") ||
        mime.contains("ttml") || mime.contains("vtt") || mime.contains("pgs") || mime.contains("dvb") -> Kind.SUBTITLE
      else -> Kind.OTHER
    }
  }

  /**
   * The frame rate may be stored as an integer or a float, so the integer read is tried first and
   * the float read only if it throws. If both fail, the result is 0.
   */
  private fun frameRate(format: MediaFormat): Float =
    if (!format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
      0f
    } else {
      runCatching { format.getInteger(MediaFormat.KEY_FRAME_RATE).toFloat() }
        .recoverCatching { format.getFloat(MediaFormat.KEY_FRAME_RATE) }
        .getOrDefault(0f)
    }

  /**
   * Gives 0 when the key is absent or holds another type; longOr below does the same for longs.
   */
  private fun MediaFormat.intOr(key: String): Int =
    if (containsKey(key)) runCatching { getInteger(key) }.getOrDefault(0) else 0

  private fun MediaFormat.longOr(key: String): Long =
    if (containsKey(key)) runCatching { getLong(key) }.getOrDefault(0L) else 0L

  companion object {
    /**
     * These are the only tags open reads from the retriever.
     */
    private val RETRIEVER_KEYS = intArrayOf(
      MediaMetadataRetriever.METADATA_KEY_DURATION,
      MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
      MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
      MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE,
    )

    private val CODEC_NAMES = mapOf(
      "video/avc" to "H.264 / AVC",
      "video/hevc" to "H.265 / HEVC",
      "video/x-vnd.on2.vp8" to "VP8",
      "video/x-vnd.on2.vp9" to "VP9",
      "video/av01" to "AV1",
      "video/mp4v-es" to "MPEG-4 Part 2",
      "video/mpeg2" to "MPEG-2",
      "video/3gpp" to "H.263",
      "video/dolby-vision" to "Dolby Vision",
      "audio/mp4a-latm" to "AAC",
      "audio/mpeg" to "MP3",
      "audio/opus" to "Opus",
      "audio/vorbis" to "Vorbis",
      "audio/flac" to "FLAC",
      "audio/ac3" to "AC-3",
      "audio/eac3" to "E-AC-3",
      "audio/eac3-joc" to "E-AC-3 JOC",
      "audio/true-hd" to "TrueHD",
      "audio/vnd.dts" to "DTS",
      "audio/vnd.dts.hd" to "DTS-HD",
      "audio/raw" to "PCM",
      "audio/3gpp" to "AMR-NB",
      "audio/amr-wb" to "AMR-WB",
      "application/x-subrip" to "SubRip (SRT)",
      "text/x-ssa" to "SubStation Alpha (ASS)",
      "text/vtt" to "WebVTT",
      "application/ttml+xml" to "TTML",
      "application/pgs" to "PGS",
      "application/dvbsubs" to "DVB",
      "text/3gpp-tt" to "3GPP Timed Text",
    )

    /**
     * A mime without a table entry shows its subtype in upper case ("video/foo" gives "FOO"); a
     * null mime gives "Unknown".
     */
    fun codecName(mime: String?): String = mime?.let { CODEC_NAMES[it] ?: it.substringAfter('/').uppercase(Locale.US) } ?: "Unknown"

    /**
     * Uses binary units: 1,572,864 bytes gives "1.50 MB".
     */
    fun formatSize(bytes: Long): String = when {
      bytes >= 1L shl 30 -> String.format(Locale.US, "%.2f GB", bytes / (1L shl 30).toDouble())
      bytes >= 1L shl 20 -> String.format(Locale.US, "%.2f MB", bytes / (1L shl 20).toDouble())
      bytes >= 1L shl 10 -> String.format(Locale.US, "%.2f KB", bytes / (1L shl 10).toDouble())
      else -> "$bytes B"
    }

    /**
     * Uses decimal units, and kb/s uses whole-number division: 128,900 gives "128 kb/s".
     */
    fun formatBitrate(bitsPerSecond: Long): String = when {
      bitsPerSecond >= 1_000_000 -> String.format(Locale.US, "%.2f Mb/s", bitsPerSecond / 1_000_000.0)
      bitsPerSecond >= 1_000 -> String.format(Locale.US, "%d kb/s", bitsPerSecond / 1_000)
      else -> "$bitsPerSecond b/s"
    }

    /** 3,725,000 ms gives "1:02:05", 125,000 gives "2:05". */
    fun formatDuration(ms: Long): String {
      // Milliseconds are truncated to whole seconds, so 999 ms gives "0:00".
      val total = ms / 1000
      val h = total / 3600
      val m = (total % 3600) / 60
      val s = total % 60
      return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
    }

    /**
     * Reduces by the greatest common divisor: 1920x1080 has gcd 120, giving "16:9 (1.778)". The
     * caller only passes positive sizes.
     */
    private fun aspectRatio(w: Int, h: Int): String {
      tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
      val g = gcd(w, h)
      return "${w / g}:${h / g} (" + String.format(Locale.US, "%.3f", w.toDouble() / h) + ")"
    }

    /**
     * Known counts get a layout name; any other count is shown as a bare number.
     */
    private fun channelLayout(channels: Int): String = when (channels) {
      1 -> "1 (Mono)"
      2 -> "2 (Stereo)"
      6 -> "6 (5.1)"
      8 -> "8 (7.1)"
      else -> channels.toString()
    }

    /** A plain-text report of [data], one "Label: value" line per property, a blank line between sections. */
    fun buildReport(data: MediaInfoData): String = buildString {
      fun section(name: String, properties: List<Pair<String, String>>) {
        // A newline before every section but the first leaves one blank line between sections.
        if (isNotEmpty()) append("\n")
        append(name).append("\n")
        for ((label, value) in properties) append(label).append(": ").append(value).append("\n")
      }
      section("General", data.general)
      data.videoStreams.forEach { section("Video #${it.index}", it.properties) }
      data.audioStreams.forEach { section("Audio #${it.index}", it.properties) }
      data.subtitleStreams.forEach { section("Subtitle #${it.index}", it.properties) }
      // The Chapters section is left out when there are none; its rows read like "1:02:05: Chapter
      // 3".
      if (data.chapters.isNotEmpty()) section("Chapters", data.chapters)
    }
  }
}

package app.torvozo.mpvrx.repository

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.ui.preferences.loadVideoMetadataBatch
import app.torvozo.mpvrx.utils.media.MediaInfoOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.io.File
import java.net.URLConnection
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Finds the videos on the device's storage by walking the file system from the external storage
 * root. A video is a file whose extension is a known video extension or whose guessed mime type is
 * video/. A folder's bucket id is its absolute path.
 */
object MediaFileRepository {
  private val VIDEO_MIME_TYPES =
    mapOf(
      "mp4" to "video/mp4",
      "m4v" to "video/x-m4v",
      "mkv" to "video/x-matroska",
      "webm" to "video/webm",
      "avi" to "video/x-msvideo",
      "mov" to "video/quicktime",
      "wmv" to "video/x-ms-wmv",
      "flv" to "video/x-flv",
      "3gp" to "video/3gpp",
      "3g2" to "video/3gpp2",
      "ts" to "video/mp2t",
      "m2ts" to "video/mp2t",
      "mts" to "video/mp2t",
      "mpg" to "video/mpeg",
      "mpeg" to "video/mpeg",
      "vob" to "video/dvd",
      "ogv" to "video/ogg",
      "rmvb" to "application/vnd.rn-realmedia-vbr",
      "divx" to "video/divx",
    )

  fun isVideoFile(file: File): Boolean = file.isFile && videoMimeType(file.name) != null

  /** The mime type of a video file name, or null when the name is not a video's. */
  fun videoMimeType(name: String): String? {
    val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    VIDEO_MIME_TYPES[extension]?.let { return it }
    val guessed = URLConnection.guessContentTypeFromName(name)
    return guessed?.takeIf { it.startsWith("video/") }
  }

  /** Roots that are walked: the external storage directory. */
  fun storageRoots(): List<File> = listOfNotNull(Environment.getExternalStorageDirectory()?.takeIf { it.isDirectory })

  /**
   * Every folder under the storage roots that directly holds at least one video, with its count,
   * total size, total duration and newest modification time. Hidden folders (name starting with a
   * dot) are walked only when [includeHidden] is set; folders holding a .nomedia file only when the
   * folder settings include them.
   */
  suspend fun getAllVideoFolders(
    context: Context,
    includeHidden: Boolean,
  ): List<VideoFolder> =
    withContext(Dispatchers.IO) {
      val folders = ArrayList<VideoFolder>()
      for (root in storageRoots()) {
        walkDirectories(root, includeHidden) { dir ->
          val videos = videoFilesIn(dir)
          if (videos.isNotEmpty()) {
            folders.add(
              VideoFolder(
                bucketId = dir.absolutePath,
                name = folderName(dir),
                path = dir.absolutePath,
                videoCount = videos.size,
                totalSize = videos.sumOf { it.length() },
                totalDuration = withMetadata(videos.map { toVideo(context, it) }, GlobalContext.get().get()).sumOf { it.duration },
                lastModified = videos.maxOf { it.lastModified() } / 1000L,
              ),
            )
          }
        }
      }
      folders
    }

  /** The videos directly inside the folder of [bucketId] (a folder path). */
  suspend fun getVideosInFolder(
    context: Context,
    bucketId: String,
  ): List<Video> =
    withContext(Dispatchers.IO) {
      val dir = File(bucketId)
      videoFilesIn(dir).map { toVideo(context, it) }
    }

  /** The videos of every folder in [bucketIds], folder by folder. */
  suspend fun getVideosForBuckets(
    context: Context,
    bucketIds: Set<String>,
  ): List<Video> = bucketIds.flatMap { getVideosInFolder(context, it) }

  /** Every video under the storage roots, hidden folders left out. */
  suspend fun getAllVideos(context: Context): List<Video> =
    withContext(Dispatchers.IO) {
      val videos = ArrayList<Video>()
      for (root in storageRoots()) {
        walkDirectories(root, false) { dir -> videoFilesIn(dir).mapTo(videos) { toVideo(context, it) } }
      }
      videos
    }

  /** The video for one file path, or null when it is not an existing video file. */
  fun getVideoByPath(
    context: Context,
    path: String,
  ): Video? {
    val file = File(path)
    return if (isVideoFile(file)) toVideo(context, file) else null
  }

  fun toVideo(
    context: Context,
    file: File,
  ): Video {
    val dir = file.parentFile
    val size = file.length()
    return Video(
      id = videoId(file.absolutePath),
      title = file.nameWithoutExtension,
      displayName = file.name,
      path = file.absolutePath,
      uri = Uri.fromFile(file),
      duration = 0L,
      durationString = formatDuration(0L),
      size = size,
      sizeFormatted = Formatter.formatFileSize(context, size),
      dateModified = file.lastModified() / 1000L,
      dateAdded = file.lastModified() / 1000L,
      mimeType = videoMimeType(file.name) ?: "video/*",
      bucketId = dir?.absolutePath ?: "",
      bucketDisplayName = dir?.let { folderName(it) } ?: "",
      resolution = "--",
    )
  }

  /** [videos], each with the metadata the loader reads for it (through [cache]) where it reads any. */
  suspend fun withMetadata(
    videos: List<Video>,
    cache: VideoMetadataCacheRepository,
  ): List<Video> {
    val metadata = loadVideoMetadataBatch(videos.map { Triple(File(it.path), it.uri, it.durationString) }, cache)
    return videos.map { video -> metadata[video.path]?.let { withMetadata(video, it) } ?: video }
  }

  /** [video] with the duration, frame size and rate the metadata loader read ("--" for an unknown size). */
  fun withMetadata(
    video: Video,
    metadata: MediaInfoOps.VideoMetadata,
  ): Video =
    video.copy(
      duration = metadata.duration,
      durationString = formatDuration(metadata.duration),
      width = metadata.width,
      height = metadata.height,
      fps = metadata.fps,
      resolution =
        if (metadata.width > 0 && metadata.height > 0) {
          "${metadata.width}x${metadata.height}" + if (metadata.fps > 0f) "@${metadata.fps.roundToInt()}" else ""
        } else {
          "--"
        },
      hasEmbeddedSubtitles = metadata.hasEmbeddedSubtitles,
      subtitleCodec = metadata.subtitleCodec,
    )

  /** A stable id for a path: the same path always gives the same id. */
  fun videoId(path: String): Long {
    // 64-bit FNV-1a over the path's characters.
    var hash = -0x340d631b7bdddcdbL
    for (c in path) {
      hash = hash xor c.code.toLong()
      hash *= 0x100000001b3L
    }
    return hash and Long.MAX_VALUE
  }

  /** "1:02:05", "2:05" or "45s" for a duration in milliseconds; "0s" when it is not known. */
  fun formatDuration(durationMs: Long): String {
    if (durationMs <= 0L) return "0s"
    val totalSeconds = durationMs / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return when {
      hours > 0 -> String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
      minutes > 0 -> String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
      else -> "${seconds}s"
    }
  }

  private fun folderName(dir: File): String = dir.name

  private fun videoFilesIn(dir: File): List<File> =
    dir.listFiles()?.filter { isVideoFile(it) }?.sortedBy { it.name.lowercase(Locale.ROOT) } ?: emptyList()

  private inline fun walkDirectories(
    root: File,
    includeHidden: Boolean,
    visit: (File) -> Unit,
  ) {
    val includeNoMedia = GlobalContext.get().get<FoldersPreferences>().includeNoMediaFolders.get()
    val pending = ArrayDeque<File>()
    pending.add(root)
    while (pending.isNotEmpty()) {
      val dir = pending.removeFirst()
      if (!includeNoMedia && File(dir, ".nomedia").exists()) continue
      visit(dir)
      dir
        .listFiles()
        ?.filter { it.isDirectory && (includeHidden || !it.name.startsWith(".")) }
        ?.sortedBy { it.name.lowercase(Locale.ROOT) }
        ?.forEach { pending.add(it) }
    }
  }
}

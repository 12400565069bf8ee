package app.torvozo.mpvrx.domain.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.ThumbnailMode
import coil3.ImageLoader
import coil3.toBitmap as toSkiaBitmap
import coil3.PlatformContext
import coil3.disk.DiskCache
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okio.Path.Companion.toOkioPath
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Thumbnails of videos and folders. Bitmaps are kept in a memory cache keyed by video, size and
 * thumbnail mode, and as JPEGs in a disk cache under the app's cache folder. A finished thumbnail
 * is announced on [thumbnailReadyKeys] with its memory key.
 */
class ThumbnailRepository(
  @JvmField val context: Context,
  @JvmField val appearancePreferences: AppearancePreferences,
  @JvmField val browserPreferences: BrowserPreferences,
) {
  // A quarter of the heap, weighed in KiB.
  internal val memoryCache = ThumbnailMemoryCache((Runtime.getRuntime().maxMemory() / 1024 / 4).toInt(), 0)

  internal val ongoingOperations = ConcurrentHashMap<String, Deferred<Bitmap?>>()

  internal val networkThumbnailFailed = ConcurrentHashMap<String, Boolean>()

  @JvmField val _thumbnailReadyKeys = MutableSharedFlow<String>(extraBufferCapacity = 64)
  val thumbnailReadyKeys: SharedFlow<String> = _thumbnailReadyKeys

  // At most two frame extractions run at once.
  internal val generationSemaphore = Semaphore(2)

  // Pause between two thumbnails of a folder's background generation.
  internal val generationFrameDelayMs = 30L

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val folderJobs = ConcurrentHashMap<String, Job>()
  private val folderStates = ConcurrentHashMap<String, FolderState>()

  val imageLoader: ImageLoader by lazy {
    ImageLoader
      .Builder(PlatformContext.INSTANCE)
      .diskCache {
        DiskCache
          .Builder()
          .directory(File(context.cacheDir, "thumbnails").toOkioPath())
          .maxSizeBytes(256L * 1024 * 1024)
          .build()
      }.build()
  }

  /** Part of every key, so changing the thumbnail mode or frame position makes new thumbnails. */
  fun thumbnailModeKey(): String {
    val mode = browserPreferences.thumbnailMode.get()
    return if (mode == ThumbnailMode.FrameAtPosition) "${mode.name}@${browserPreferences.thumbnailFramePosition.get()}" else mode.name
  }

  fun thumbnailKey(
    video: Video,
    widthPx: Int,
    heightPx: Int,
  ): String = "${video.path}|${video.size}|${video.dateModified}|$widthPx|$heightPx|${thumbnailModeKey()}"

  internal fun diskKey(video: Video): String = "video-thumb|${video.path}|${video.size}|${video.dateModified}|${thumbnailModeKey()}"

  /** The thumbnail of [video] at the given size, made when it is not cached yet. */
  suspend fun getThumbnail(
    video: Video,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? = coroutineScope { loadThumbnail(this@ThumbnailRepository, video, widthPx, heightPx) }

  /** The thumbnail of [video] from memory only. */
  fun getThumbnailFromMemory(
    video: Video,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? {
    val key = thumbnailKey(video, widthPx, heightPx)
    return synchronized(memoryCache) { memoryCache[key] }
  }

  /** The thumbnail of [video] from memory or from the disk cache; nothing is made. */
  suspend fun getCachedThumbnail(
    video: Video,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? {
    getThumbnailFromMemory(video, widthPx, heightPx)?.let { return it }
    val bitmap = withContext(Dispatchers.IO) { readDisk(diskKey(video), widthPx, heightPx) } ?: return null
    synchronized(memoryCache) { memoryCache.put(thumbnailKey(video, widthPx, heightPx), bitmap) }
    return bitmap
  }

  /** A folder's thumbnail: the one of its first video that may show one. */
  suspend fun getFolderThumbnail(
    videos: List<Video>,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? = folderThumbnail(videos, widthPx, heightPx)

  /**
   * Makes the thumbnails of a folder's videos one after another in the background. Calling it again
   * for the same folder with the same videos goes on where it stopped; other videos start over.
   */
  fun startFolderThumbnailGeneration(
    folderId: String,
    videos: List<Video>,
    thumbWidth: Int,
    thumbHeight: Int,
  ) {
    val signature = "${videos.size}|${videos.firstOrNull()?.path}|${videos.lastOrNull()?.path}|$thumbWidth|$thumbHeight"
    val state =
      folderStates.compute(folderId) { _, current ->
        if (current != null && current.signature == signature) current else FolderState(signature)
      }!!
    folderJobs.remove(folderId)?.cancel()
    folderJobs[folderId] =
      scope.launch {
        generateFolderThumbnails(state, videos, this@ThumbnailRepository, thumbWidth, thumbHeight)
      }
  }

  /** The thumbnail of a file on a network share, or of a stream URL; null when it cannot be made. */
  suspend fun getThumbnailForNetworkPath(
    path: String,
    connection: NetworkConnection?,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? = app.torvozo.mpvrx.domain.thumbnail.getThumbnailForNetworkPath(this, path, connection, widthPx, heightPx)

  /** The thumbnail of a stream URL. */
  suspend fun getThumbnailForNetworkPath(
    url: String,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? = getThumbnailForNetworkPath(url, null, widthPx, heightPx)

  /**
   * A frame of a file on a share that is not addressed by an HTTP URL, read through the connection
   * from the streaming proxy's local address, which serves the length its folder's listing gives.
   */
  internal suspend fun getNonHttpNetworkThumbnail(
    path: String,
    connection: NetworkConnection,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? {
    val network = GlobalContext.get().get<NetworkRepository>()
    val file = network.listFiles(connection, path.substringBeforeLast('/').ifEmpty { "/" }).getOrNull()?.firstOrNull { it.path == path } ?: return null
    val url = network.streamUrl(connection, file)
    val strategy =
      browserPreferences.thumbnailMode.get().toThumbnailStrategy(browserPreferences.thumbnailFramePosition.get())
    return extractNetworkVideoFrame(url, strategy, widthPx, heightPx)
  }

  /** Empties the memory and disk caches. */
  fun clearCache() {
    synchronized(memoryCache) { memoryCache.evictAll() }
    imageLoader.diskCache?.clear()
    networkThumbnailFailed.clear()
    folderStates.clear()
  }

  /** A frame of a local video file, scaled to the size, or null when none can be read. */
  internal fun loadVideoFrame(
    context: Context,
    video: Video,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? {
    val key = diskKey(video)
    readDisk(key, widthPx, heightPx)?.let { return it }
    if (isNetworkUrl(video.path) || !File(video.path).exists()) return null
    val strategy =
      browserPreferences.thumbnailMode.get().toThumbnailStrategy(browserPreferences.thumbnailFramePosition.get())
    val frame =
      runCatching {
        val retriever = MediaMetadataRetriever()
        try {
          retriever.setDataSource(video.path)
          frameAt(retriever, strategy)
        } finally {
          retriever.release()
        }
      }.getOrNull() ?: return null
    writeDisk(key, frame)
    return scaleBitmap(frame, widthPx, heightPx)
  }

  /** The request the image loader is asked with when no frame could be read directly. */
  internal fun buildRequest(video: Video): ImageRequest = ImageRequest.Builder(PlatformContext.INSTANCE).data(video.path).build()

  /** A frame of a stream on an HTTP(S) server. */
  internal fun extractNetworkVideoFrame(
    url: String,
    strategy: ThumbnailStrategy,
    widthPx: Int?,
    heightPx: Int?,
  ): Bitmap? =
    runCatching {
      val retriever = MediaMetadataRetriever()
      try {
        retriever.setDataSource(url, HashMap())
        frameAt(retriever, strategy)?.let { if (widthPx != null && heightPx != null) scaleBitmap(it, widthPx, heightPx) else it }
      } finally {
        retriever.release()
      }
    }.getOrNull()

  internal fun getOrCreateNetworkVideoThumbnail(
    video: Video,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? {
    val failKey = video.path.hashCode().toString()
    if (networkThumbnailFailed.containsKey(failKey)) return null
    val strategy =
      browserPreferences.thumbnailMode.get().toThumbnailStrategy(browserPreferences.thumbnailFramePosition.get())
    val bitmap = extractNetworkVideoFrame(video.path, strategy, widthPx, heightPx)
    if (bitmap == null) networkThumbnailFailed[failKey] = true
    return bitmap
  }

  private fun frameAt(
    retriever: MediaMetadataRetriever,
    strategy: ThumbnailStrategy,
  ): Bitmap? {
    val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    return when (strategy) {
      ThumbnailStrategy.Fast ->
        retriever.embeddedPicture?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
          ?: retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
      ThumbnailStrategy.Accurate ->
        retriever.getFrameAtTime(durationMs * 1000L / 3, MediaMetadataRetriever.OPTION_CLOSEST)
      is ThumbnailStrategy.AtPosition ->
        retriever.getFrameAtTime((durationMs * 1000L * strategy.fraction).toLong(), MediaMetadataRetriever.OPTION_CLOSEST)
    }
  }

  private fun readDisk(
    key: String,
    widthPx: Int,
    heightPx: Int,
  ): Bitmap? =
    imageLoader.diskCache?.openSnapshot(key)?.use { snapshot ->
      FileInputStream(snapshot.data.toFile()).use { BitmapFactory.decodeStream(it) }?.let { scaleBitmap(it, widthPx, heightPx) }
    }

  private fun writeDisk(
    key: String,
    bitmap: Bitmap,
  ) {
    val editor = imageLoader.diskCache?.openEditor(key) ?: return
    try {
      FileOutputStream(editor.data.toFile()).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) }
      editor.commit()
    } catch (_: Exception) {
      runCatching { editor.abort() }
    }
  }

  companion object {
    fun isNetworkUrl(path: String): Boolean =
      path.startsWith("http://", ignoreCase = true) ||
        path.startsWith("https://", ignoreCase = true) ||
        path.startsWith("smb://", ignoreCase = true) ||
        path.startsWith("ftp://", ignoreCase = true) ||
        path.startsWith("webdav://", ignoreCase = true)

    /** Scales to fit inside the size, keeping the aspect ratio; a zero size keeps the bitmap. */
    fun scaleBitmap(
      bitmap: Bitmap,
      widthPx: Int,
      heightPx: Int,
    ): Bitmap {
      if (widthPx <= 0 || heightPx <= 0 || bitmap.width <= 0 || bitmap.height <= 0) return bitmap
      val scale = minOf(widthPx.toFloat() / bitmap.width, heightPx.toFloat() / bitmap.height)
      if (scale >= 1f) return bitmap
      return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }
  }
}

/** How a thumbnail frame is picked from a video. */
sealed class ThumbnailStrategy {
  object Fast : ThumbnailStrategy()

  object Accurate : ThumbnailStrategy()

  /** The frame at [fraction] (0 to 1) of the duration. */
  data class AtPosition(
    val fraction: Float,
  ) : ThumbnailStrategy()
}

/** The strategy of a mode; [framePosition] is the percentage FrameAtPosition uses. */
fun ThumbnailMode.toThumbnailStrategy(framePosition: Float): ThumbnailStrategy =
  when (this) {
    ThumbnailMode.Fast -> ThumbnailStrategy.Fast
    ThumbnailMode.Accurate -> ThumbnailStrategy.Accurate
    ThumbnailMode.FrameAtPosition -> ThumbnailStrategy.AtPosition((framePosition / 100f).coerceIn(0f, 1f))
  }

internal operator fun ThumbnailMemoryCache.set(
  key: String,
  value: Bitmap,
) {
  put(key, value)
}

internal fun scaleBitmap(
  bitmap: Bitmap,
  widthPx: Int,
  heightPx: Int,
): Bitmap = ThumbnailRepository.scaleBitmap(bitmap, widthPx, heightPx)

/** Makes one thumbnail for [loadThumbnail]; see [decodeThumbnail]. */
internal suspend fun thumbnailDeferred(
  repository: ThumbnailRepository,
  video: Video,
  widthPx: Int,
  heightPx: Int,
  cacheKey: String,
): Bitmap? = repository.decodeThumbnail(video, widthPx, heightPx, cacheKey)

/**
 * The image as an Android bitmap. The image loader hands out Skia bitmaps here, so the image goes
 * over as its PNG encoding; null when it cannot be encoded.
 */
internal fun coil3.Image.toBitmap(): Bitmap? {
  val skiaBitmap = toSkiaBitmap()
  val bytes =
    org.jetbrains.skia.Image
      .makeFromBitmap(skiaBitmap)
      .encodeToData(org.jetbrains.skia.EncodedImageFormat.PNG)
      ?.bytes ?: return null
  return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

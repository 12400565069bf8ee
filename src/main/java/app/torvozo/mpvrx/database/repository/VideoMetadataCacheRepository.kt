package app.torvozo.mpvrx.database.repository

import android.content.Context
import android.net.Uri
import app.torvozo.mpvrx.database.dao.VideoMetadataDao
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.utils.media.MediaInfoOps
import java.io.File
import java.util.concurrent.TimeUnit
import coil3.RealImageLoaderExecuteResult
import kotlinx.coroutines.coroutineScope

class VideoMetadataCacheRepository(
  val context: Context,
  val dao: VideoMetadataDao,
) {
  /**
   * Whether a cache entry that still matches its file's size and date should be read again: when
   * an earlier extraction found no duration or frame size, or the entry is over a month old.
   */
  fun shouldRefreshCachedMetadata(file: File, cached: VideoMetadataEntity): Boolean =
    cached.duration <= 0L ||
      cached.width <= 0 ||
      cached.height <= 0 ||
      System.currentTimeMillis() - cached.lastScanned > TimeUnit.DAYS.toMillis(30) ||
      !file.exists()

  /**
   * The metadata of each (file, uri, name) by the file's path, all read at once: from the cache
   * where it is still good, else from the file. Files that cannot be read are left out.
   */
  suspend fun getMetadataBatch(files: List<Triple<File, Uri, String>>): Map<String, MediaInfoOps.VideoMetadata> {
    if (files.isEmpty()) return emptyMap()
    val cached = dao.getMetadataByPaths(files.map { it.first.absolutePath })
    val results = LinkedHashMap<String, MediaInfoOps.VideoMetadata>()
    // The first commit's batch body (RealImageLoaderExecuteResult 11) reads each file at once in this scope.
    coroutineScope { RealImageLoaderExecuteResult(files, results, this@VideoMetadataCacheRepository, cached, null, 11).invoke(this) }
    return results
  }
}

/*
 * Handles one file of a batch against cachedEntries, the entries read for the whole batch
 * beforehand. A hit converts the entry without opening the file. A miss or stale entry opens the
 * file through MediaInfoOps, builds the metadata and writes a fresh entry back through the DAO.
 * The size and date written must use the same units as the ones compared, or stored entries would
 * never match.
 */
package app.torvozo.mpvrx.database.repository

import android.net.Uri
import android.util.Log
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.utils.media.MediaInfoOps
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The metadata of one file of a batch, as a (path, metadata) pair: the cached entry when it still
 * matches the file's date and size and needs no refresh, else read from the file and stored in the
 * cache. Null when the file cannot be read.
 */
class `VideoMetadataCacheRepository$getOrExtractMetadataBatch$2$1$1$batchResults$1$1`(
  private val file: File,
  private val repository: VideoMetadataCacheRepository,
  private val uri: Uri,
  private val name: String,
  private val cachedEntries: List<*>,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Pair<String, MediaInfoOps.VideoMetadata>? {
  override suspend fun invoke(scope: CoroutineScope): Pair<String, MediaInfoOps.VideoMetadata>? {
    val path = file.absolutePath
    val size = file.length()
    // lastModified is in milliseconds, and dividing by 1000 gives the seconds kept in
    // dateModified; e.g. 5432 ms gives 5.
    val dateModified = file.lastModified() / 1000
    // cachedEntries is an untyped list, so it is narrowed to entities before matching on the
    // absolute path; with no matching entry, the file is read.
    val cached = cachedEntries.filterIsInstance<VideoMetadataEntity>().firstOrNull { it.path == path }
    // Size and date must both equal the file's current values, and shouldRefreshCachedMetadata
    // must report no empty field, no age over 30 days and no missing file; any failed check falls
    // through to a fresh read.
    if (cached != null && cached.dateModified == dateModified && cached.size == size &&
      !repository.shouldRefreshCachedMetadata(file, cached)
    ) {
      return path to
        MediaInfoOps.VideoMetadata(
          size = cached.size,
          duration = cached.duration,
          width = cached.width,
          height = cached.height,
          fps = cached.fps,
          hasEmbeddedSubtitles = cached.hasEmbeddedSubtitles,
          subtitleCodec = cached.subtitleCodec,
        )
    }
    return try {
      // A new MediaInfoOps is created for each file and opened by the uri string rather than the
      // path.
      val mediaInfo = MediaInfoOps(repository.context)
      mediaInfo.open(uri.toString())
      val codecs = mediaInfo.subtitleCodecs
      // The subtitle codecs set both fields; e.g. codecs ["ass", "subrip"] give
      // hasEmbeddedSubtitles true and subtitleCodec "ass,subrip".
      val metadata =
        MediaInfoOps.VideoMetadata(
          size = size,
          duration = mediaInfo.duration.toLong(),
          width = mediaInfo.width,
          height = mediaInfo.height,
          fps = mediaInfo.fps,
          hasEmbeddedSubtitles = codecs.isNotEmpty(),
          subtitleCodec = codecs.joinToString(","),
        )
      mediaInfo.destroy()
      // The new entry gets lastScanned's default of the current time, which restarts the 30-day
      // age check, and its dateModified is in seconds to match the comparison above.
      repository.dao.insertAll(
        listOf(
          VideoMetadataEntity(
            path = path,
            dateModified = dateModified,
            size = size,
            duration = metadata.duration,
            width = metadata.width,
            height = metadata.height,
            fps = metadata.fps,
            hasEmbeddedSubtitles = metadata.hasEmbeddedSubtitles,
            subtitleCodec = metadata.subtitleCodec,
          ),
        ),
      )
      path to metadata
    } catch (e: Exception) {
      // Any exception from opening or reading is logged under the file's display name and turns
      // into null instead of propagating.
      Log.e("VideoMetadataCache", "Error extracting metadata for $name", e)
      null
    }
  }
}

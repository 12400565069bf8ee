package app.torvozo.mpvrx.database.repository

import android.content.Context
import app.torvozo.mpvrx.database.dao.VideoMetadataDao
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import java.io.File
import java.util.concurrent.TimeUnit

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
}

/*
 * Resolves metadata for a list of videos, keyed by absolute path. One database query fetches the
 * stored rows. A row is reused when its modification time and size still match and the repository
 * does not flag it for refresh. The remaining files are opened with MediaInfoOps, four at a time.
 * Freshly read values go into the same result map and are written to the cache in one insert after
 * all groups finish. Files that fail to read are logged and left out of both.
 */
package app.torvozo.mpvrx.ui.preferences

import android.util.Log
import app.torvozo.mpvrx.utils.media.MediaInfoOps
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Load video metadata for a batch of files efficiently
 * Checks cache in batch, then extracts metadata in parallel for cache misses
 */
suspend fun loadVideoMetadataBatch(
  files: List<Triple<File, android.net.Uri, String>>,
  repository: app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository,
): Map<String, MediaInfoOps.VideoMetadata> {
  if (files.isEmpty()) return emptyMap()

  // First, batch lookup cache
  val results = java.util.Collections.synchronizedMap(mutableMapOf<String, MediaInfoOps.VideoMetadata>())
  val filePaths = files.map { (file, _, _) -> file.absolutePath }
  val cachedEntitiesByPath =
    repository.dao.getMetadataByPaths(filePaths).associateBy { entity -> entity.path }

  val cacheHits = mutableListOf<Triple<String, File, app.torvozo.mpvrx.database.entities.VideoMetadataEntity>>()
  val cacheMisses = mutableListOf<Triple<File, android.net.Uri, String>>()

  files.forEach { (file, uri, duration) ->
    val path = file.absolutePath
    val size = file.length()
    // lastModified is in milliseconds, and dividing by 1000 gives the whole seconds compared
    // against the cached row. For example, 12345 ms becomes 12.
    val dateModified = file.lastModified() / 1000

    val cached = cachedEntitiesByPath[path]
    // A row is reused only when both the seconds value and the byte size are unchanged. A change
    // to either, or a refresh request from the repository, sends the file to extraction.
    if (cached != null && cached.dateModified == dateModified && cached.size == size &&
      !repository.shouldRefreshCachedMetadata(file, cached)
    ) {
      cacheHits.add(Triple(path, file, cached))
    } else {
      cacheMisses.add(Triple(file, uri, duration))
    }
  }

  Log.d("VideoMetadataCache", "Batch lookup: ${cacheHits.size} cached, ${cacheMisses.size} need extraction")

  // Add cache hits to results
  cacheHits.forEach { (path, _, metadata) ->
    results[path] = MediaInfoOps.VideoMetadata(
      size = metadata.size,
      duration = metadata.duration,
      width = metadata.width,
      height = metadata.height,
      fps = metadata.fps,
      hasEmbeddedSubtitles = metadata.hasEmbeddedSubtitles,
      subtitleCodec = metadata.subtitleCodec,
    )
  }

  // Extract metadata for cache misses in parallel (but limited concurrency)
  if (cacheMisses.isNotEmpty()) {
    val metadataToInsert = java.util.Collections.synchronizedList(mutableListOf<app.torvozo.mpvrx.database.entities.VideoMetadataEntity>())

    // Process cache misses in chunks of 4
    cacheMisses.chunked(4).forEach { chunk ->
      coroutineScope {
        chunk.map { (file, uri, durationString) ->
          async {
            val path = file.absolutePath
            var mediaInfo: MediaInfoOps? = null
            try {
              mediaInfo = MediaInfoOps(repository.context)
              mediaInfo.open(uri.toString())
              val size = file.length()
              val duration = mediaInfo.duration.toLong()
              val width = mediaInfo.width
              val height = mediaInfo.height
              val fps = mediaInfo.fps
              val embeddedSubtitleCodecs = mediaInfo.subtitleCodecs

              val metadata = MediaInfoOps.VideoMetadata(
                size = size,
                duration = duration,
                width = width,
                height = height,
                fps = fps,
                hasEmbeddedSubtitles = embeddedSubtitleCodecs.isNotEmpty(),
                subtitleCodec = embeddedSubtitleCodecs.joinToString(","),
              )

              results[path] = metadata
              android.util.Log.d("VideoMetadataCache", "Extracted metadata for: ${file.name} (${metadata.width}x${metadata.height})")

              // Prepare entity for batch insert
              val dateModified = file.lastModified() / 1000
              metadataToInsert.add(
                app.torvozo.mpvrx.database.entities.VideoMetadataEntity(
                  path = path,
                  dateModified = dateModified,
                  size = size,
                  duration = duration,
                  width = width,
                  height = height,
                  fps = fps,
                  hasEmbeddedSubtitles = embeddedSubtitleCodecs.isNotEmpty(),
                  subtitleCodec = embeddedSubtitleCodecs.joinToString(","),
                ),
              )
            } catch (e: Exception) {
              // Catching here keeps one unreadable file from failing the other tasks in its chunk.
              // That file is simply absent from the result and the cache.
              android.util.Log.e("VideoMetadataCache", "Error extracting metadata for ${file.name}", e)
            } finally {
              // destroy runs in finally, so the instance is released on both success and failure.
              // If the constructor itself threw, mediaInfo is still null and nothing is destroyed.
              mediaInfo?.destroy()
            }
          }
        }.forEach { it.await() }
      }
    }

    // Batch insert all metadata at once
    if (metadataToInsert.isNotEmpty()) {
      // Inserting only once, after every chunk, means nothing from this batch is cached if the
      // coroutine stops partway.
      repository.dao.insertAll(metadataToInsert)
      android.util.Log.d("VideoMetadataCache", "Batch inserted ${metadataToInsert.size} metadata entries to cache")
    }
  }

  return results
}

package app.torvozo.mpvrx.domain.media.model

/**
 * A folder holding videos. [bucketId] identifies the folder (its path for folders on storage),
 * [totalDuration] is in milliseconds and [lastModified] in seconds.
 */
data class VideoFolder(
  val bucketId: String,
  val name: String,
  val path: String,
  val videoCount: Int,
  val totalSize: Long,
  val totalDuration: Long,
  val lastModified: Long,
  val mediaCount: Int = videoCount,
  val watchedCount: Int = 0,
)

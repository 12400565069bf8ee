package app.torvozo.mpvrx.database.entities

/** Metadata read from a video file, valid while its size and dateModified match; table video_metadata_cache. */
data class VideoMetadataEntity(
  val path: String,
  val size: Long,
  val dateModified: Long,
  val duration: Long,
  val width: Int,
  val height: Int,
  val fps: Float,
  val hasEmbeddedSubtitles: Boolean,
  val subtitleCodec: String,
  val lastScanned: Long = System.currentTimeMillis(),
)

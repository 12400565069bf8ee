package app.torvozo.mpvrx.domain.media.model

import android.net.Uri

/**
 * One video file on the device. [bucketId] is the path of the folder holding it, so videos of one
 * folder share it; [duration] is in milliseconds, [dateModified] and [dateAdded] in seconds.
 */
data class Video(
  val id: Long,
  val title: String,
  val displayName: String,
  val path: String,
  val uri: Uri,
  val duration: Long,
  val durationString: String,
  val size: Long,
  val sizeFormatted: String,
  val dateModified: Long,
  val dateAdded: Long,
  val mimeType: String,
  val bucketId: String,
  val bucketDisplayName: String,
  val width: Int = 0,
  val height: Int = 0,
  val fps: Float = 0f,
  val resolution: String = "",
  val hasEmbeddedSubtitles: Boolean = false,
  val subtitleCodec: String = "",
)

/*
 * One thumbnail fetch, described by source, position, duration, bucket and request id.
 */
package app.torvozo.mpvrx.ui.player

internal data class SeekThumbnailRequest(
  val source: String,
  val positionSeconds: Float,
  val durationSeconds: Float,
  val bucket: Int,
  val requestId: Long,
)

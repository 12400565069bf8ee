/*
 * Seek preview snapshot with visibility, position, fraction, optional bitmap and loading flag.
 */
package app.torvozo.mpvrx.ui.player

import android.graphics.Bitmap

data class SeekThumbnailPreview(
  val visible: Boolean,
  val positionSeconds: Float,
  val fraction: Float,
  val bitmap: Bitmap?,
  val isLoading: Boolean,
)

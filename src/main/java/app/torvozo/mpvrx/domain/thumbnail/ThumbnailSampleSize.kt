package app.torvozo.mpvrx.domain.thumbnail

/** The longer side a cached thumbnail is decoded to at least. */
private const val THUMBNAIL_TARGET_PX = 512

/**
 * The power-of-two sample size that decodes an image of this size to no less than 512 px on its
 * longer side; 1 for small or unknown sizes.
 */
fun calculateThumbnailSampleSize(
  width: Int,
  height: Int,
): Int {
  val longer = maxOf(width, height)
  var sampleSize = 1
  while (longer / (sampleSize * 2) >= THUMBNAIL_TARGET_PX) sampleSize *= 2
  return sampleSize
}

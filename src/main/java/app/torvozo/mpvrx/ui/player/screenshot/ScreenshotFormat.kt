package app.torvozo.mpvrx.ui.player.screenshot

import android.graphics.Bitmap

/** Image formats a screenshot can be saved in; value is mpv's screenshot-format. */
enum class ScreenshotFormat(
  val displayName: String,
  val value: String,
  val extension: String,
  val mimeType: String,
  val compressFormat: Bitmap.CompressFormat,
) {
  PNG("PNG", "png", "png", "image/png", Bitmap.CompressFormat.PNG),
  JPG("JPEG", "jpg", "jpg", "image/jpeg", Bitmap.CompressFormat.JPEG),
  @Suppress("DEPRECATION")
  WEBP("WebP", "webp", "webp", "image/webp", Bitmap.CompressFormat.WEBP),
}

/** Where a screenshot was saved: its Uri and the file name it got. */
data class ScreenshotSaveResult(
  val uri: android.net.Uri,
  val fileName: String,
)

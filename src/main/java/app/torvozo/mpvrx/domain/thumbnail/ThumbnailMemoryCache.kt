package app.torvozo.mpvrx.domain.thumbnail

import android.graphics.Bitmap
import android.util.LruCache

// sizing 0 weighs entries by byte count in KiB, sizing 2 by allocation size in KiB (at least 1),
// any other value falls back to counting entries.
internal class ThumbnailMemoryCache(
  maxSize: Int,
  private val sizing: Int,
) : LruCache<String, Bitmap>(maxSize) {
  override fun sizeOf(
    key: String,
    value: Bitmap,
  ): Int =
    when (sizing) {
      0 -> value.byteCount / 1024
      // Clamped to 1 so bitmaps under 1 KiB still count. A 500-byte bitmap would otherwise weigh
      // 0.
      2 -> (value.allocationByteCount / 1024).coerceAtLeast(1)
      else -> super.sizeOf(key, value)
    }
}

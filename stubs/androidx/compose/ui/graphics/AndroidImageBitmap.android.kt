// Stand-in for Compose UI's Android-only `Bitmap.asImageBitmap()` (androidx.compose.ui.graphics),
// which is not served here: the Android bitmap's pixels, read with getPixels (ARGB), are copied into
// a Skia bitmap, which the desktop Compose renderer draws. Stand-in for Jetpack Compose's Android
// internals (AndroidImageBitmap), which no served package has: the ImageBitmap of an Android bitmap,
// which on this host is that Skia copy.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

typealias AndroidImageBitmap = ImageBitmap

fun AndroidImageBitmap(bitmap: Bitmap): AndroidImageBitmap = bitmap.asImageBitmap()

/** An [ImageBitmap] holding the bitmap's pixels as they are now; later changes to it are not seen. */
fun Bitmap.asImageBitmap(): ImageBitmap {
  val pixels = IntArray(width * height)
  getPixels(pixels, 0, width, 0, 0, width, height)
  // An ARGB int laid out little-endian is the byte sequence B, G, R, A.
  val bytes = ByteArray(pixels.size * 4)
  ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(pixels)
  val skiaBitmap = org.jetbrains.skia.Bitmap()
  skiaBitmap.allocPixels(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL))
  skiaBitmap.installPixels(bytes)
  skiaBitmap.setImmutable()
  return skiaBitmap.asComposeImageBitmap()
}

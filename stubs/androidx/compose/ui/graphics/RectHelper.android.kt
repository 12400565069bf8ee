// Stand-in for Jetpack Compose's Android internals (RectHelper_android: toAndroidRect, toComposeRect),
// which no served package has: rectangles converted between Compose and android.graphics.
package androidx.compose.ui.graphics

import androidx.compose.ui.unit.IntRect

fun IntRect.toAndroidRect(): android.graphics.Rect = android.graphics.Rect(left, top, right, bottom)

fun android.graphics.RectF.toComposeRect(): androidx.compose.ui.geometry.Rect =
  androidx.compose.ui.geometry.Rect(left, top, right, bottom)

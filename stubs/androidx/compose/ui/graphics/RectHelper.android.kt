// Stand-in for Jetpack Compose's Android internals (RectHelper_androidKt.toAndroidRect), which no
// served package has: a Compose rectangle as an android.graphics.Rect.
package androidx.compose.ui.graphics

import androidx.compose.ui.unit.IntRect

fun IntRect.toAndroidRect(): android.graphics.Rect = android.graphics.Rect(left, top, right, bottom)

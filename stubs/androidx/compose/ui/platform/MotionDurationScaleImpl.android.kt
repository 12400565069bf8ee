// Stand-in for Jetpack Compose's Android internals (MotionDurationScaleImpl), which no served package
// has: the animation duration scale of an Android window, with the coroutine scope the window's
// recomposer gives it. The scale stays 1 on this host.
package androidx.compose.ui.platform

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

class MotionDurationScaleImpl : MotionDurationScale {
  override var scaleFactor by mutableFloatStateOf(1f)
  var coroutineScope: CoroutineScope? = null
}

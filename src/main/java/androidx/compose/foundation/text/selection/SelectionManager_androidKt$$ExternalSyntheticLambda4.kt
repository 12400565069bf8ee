package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * A magnifier's size callback, R8 merged under this name (0 and 2): the size it reports, in dp,
 * is kept in pixels in the captured state.
 */
class `SelectionManager_androidKt$$ExternalSyntheticLambda4`(
  @JvmField val density: Density,
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val size = p1 as DpSize
    (state as MutableState<IntSize>).value =
      with(density) { IntSize(size.width.roundToPx(), size.height.roundToPx()) }
    return Unit
  }
}

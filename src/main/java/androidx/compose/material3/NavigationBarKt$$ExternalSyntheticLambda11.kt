package androidx.compose.material3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer blocks R8 merged under this name: 7, 14 and 15 fade a list's scroll bar with the
 * captured scroll fraction (its alpha is the fraction).
 */
class `NavigationBarKt$$ExternalSyntheticLambda11`(
  @JvmField val state: State<*>,
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    (p1 as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
    return Unit
  }
}

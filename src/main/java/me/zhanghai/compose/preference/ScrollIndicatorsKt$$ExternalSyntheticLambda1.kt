package me.zhanghai.compose.preference

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.torvozo.mpvrx.compat.col

/**
 * The vertical scroll indicators of a list, R8 merged under this name: after the content, a line
 * of the given thickness and colour along the top while the list can scroll back, and along the
 * bottom while it can scroll on (each edge only when its flag is set).
 */
class `ScrollIndicatorsKt$$ExternalSyntheticLambda1`(
  @JvmField val thickness: Float,
  @JvmField val top: Boolean,
  @JvmField val bottom: Boolean,
  @JvmField val state: LazyListState,
  @JvmField val color: Any?,
  @JvmField val drawContent: Boolean,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val scope = p1 as ContentDrawScope
    if (drawContent) scope.drawContent()
    val lineColor = col(color)
    if (top && state.canScrollBackward) {
      scope.drawRect(lineColor, Offset.Zero, Size(scope.size.width, thickness))
    }
    if (bottom && state.canScrollForward) {
      scope.drawRect(lineColor, Offset(0f, scope.size.height - thickness), Size(scope.size.width, thickness))
    }
    return Unit
  }
}

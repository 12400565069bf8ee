package androidx.compose.foundation.text.selection

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * A selection handle's drawing, R8 merged under this name: over the content, while [iconVisible]
 * says so, a circle in the handle colour with a square corner on the side that points at the text
 * (the right for a left handle).
 */
class `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(
  val handleColor: Color,
  @JvmField val iconVisible: kotlin.jvm.functions.Function0<*>,
  @JvmField val isLeft: Boolean,
) : Function1<CacheDrawScope, DrawResult> {
  override fun invoke(scope: CacheDrawScope): DrawResult {
    val radius = scope.size.width / 2f
    return scope.onDrawWithContent {
      drawContent()
      if (iconVisible() == true) {
        drawCircle(handleColor, radius, Offset(radius, radius))
        drawRect(handleColor, Offset(if (isLeft) radius else 0f, 0f), Size(radius, radius))
      }
    }
  }
}

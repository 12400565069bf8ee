// Stand-in for Jetpack Compose's Android internals (AndroidLegacyPlatformTextInputServiceAdapter and
// the request's screen mapping, `AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$request$1`),
// which no served package has: the legacy text input service of an Android view. It keeps the request
// of the running session and the flow that asks for stylus handwriting, which nothing emits on this
// host.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.graphics.Matrix
import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidLegacyPlatformTextInputServiceAdapter {
  var currentRequest: LegacyTextInputMethodRequest? = null
  val stylusHandwritingTrigger: MutableSharedFlow<Unit>? = null
}

/** Maps the text field's coordinates to the screen's, while the field is attached. */
internal class `AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$request$1`(
  private val node: LegacyAdaptingPlatformTextInputModifierNode,
) : (Matrix) -> Unit {
  override fun invoke(matrix: Matrix) {
    val coordinates = node.layoutCoordinates ?: return
    if (coordinates.isAttached) coordinates.transformToScreen(matrix)
  }
}

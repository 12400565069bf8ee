@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Where the selection magnifier sits, for the magnifier modifier: classId 17 for a SelectionManager,
 * 19 for a TextFieldSelectionManager. The magnifier's own size comes from the state that the size
 * callback writes.
 */
class `MainActivity$$ExternalSyntheticLambda7`(
  private val classId: Int,
  private val manager: Any?,
  private val magnifierSize: MutableState<*>,
) : Function0<Offset> {
  override fun invoke(): Offset =
    when (classId) {
      17 -> calculateSelectionMagnifierCenterAndroid(manager as SelectionManager, magnifierSize.value as IntSize)
      else -> calculateSelectionMagnifierCenterAndroid(manager as TextFieldSelectionManager, magnifierSize.value as IntSize)
    }
}

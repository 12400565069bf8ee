/*
 * A no-argument callback. classId 0 stores value into state. Any other id treats value as an
 * anchor-type name and may replace state's ExposedDropdownMenuAnchorType with the entry whose
 * toString equals it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.runtime.MutableState

class AiIntegrationScreenLambda25(
  private val value: String,
  private val state: MutableState<Any>,
  private val classId: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    when (classId) {
      0 -> {
        state.value = value
      }

      else -> {
        val state = state
        val name = (state.value as ExposedDropdownMenuAnchorType).toString()
        val anchor = value
        // A primary name always updates. "SecondaryEditable" updates only when the current entry
        // already prints as that name. Any other name leaves state unchanged.
        val shouldUpdate = if (anchor == "PrimaryNotEditable" || anchor == "PrimaryEditable") {
          true
        } else {
          anchor == "SecondaryEditable" && name == "SecondaryEditable"
        }
        if (shouldUpdate) {
          state.value = with(ExposedDropdownMenuAnchorType) { listOf(PrimaryNotEditable, PrimaryEditable, SecondaryEditable) }.first { it.toString() == anchor }
        }
      }
    }
  }
}

/*
 * Holds the arguments for one button slot card and, when invoked during composition, passes them
 * unchanged and in the same order to ButtonSlotCard.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composable

class ButtonSlotCardContent(
  private val label: String,
  private val button: CustomButton,
  private val showDescription: Boolean,
  private val cellHeight: Float,
  private val toolbarContent: @Composable () -> Unit,
  private val onAdd: (Any?) -> Unit,
  private val onRemove: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    ButtonSlotCard(
      label,
      button,
      showDescription,
      cellHeight,
      toolbarContent,
      onAdd,
      onRemove,
    )
  }
}

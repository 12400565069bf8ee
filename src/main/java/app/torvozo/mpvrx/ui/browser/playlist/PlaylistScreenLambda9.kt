/*
 * Runs one selection action, chosen by classId, against a SelectionManager and a shared
 * MutableState. That state holds a Boolean flag in most cases and the selected items in case 2.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

class PlaylistScreenLambda9(
  val classId: Int,
  val state: MutableState<Any?>,
  val manager: SelectionManager,
) : () -> Unit {
  /**
   * This constructor uses classId 4, which falls through to the back-press branch.
   */
  constructor(
      state: MutableState<Any?>,
      manager: SelectionManager,
  ) : this(4, state, manager)

  override fun invoke() {
      when (classId) {
          0 -> {
              // Cases 0 and 3 delete before clearing the flag, while case 1 clears it first.
              manager.deleteSelected()
              state.value = false
          }
          1 -> {
              state.value = false
              manager.deleteSelected()
          }
          2 -> {
              // This case stores the selection in the state itself, not a flag.
              state.value = manager.getSelectedItems()
          }
          3 -> {
              manager.deleteSelected()
              state.value = false
          }
          else -> {
              // Back press: close the open dialog first, otherwise leave selection mode.
              if (state.value as Boolean) {
                  state.value = false
              } else if (manager.isInSelectionMode()) {
                  manager.clear()
              }
          }
      }
  }
}

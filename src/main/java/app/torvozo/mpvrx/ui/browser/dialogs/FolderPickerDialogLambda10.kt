/*
 * Wraps a callback so that it receives a folder-picker string state only when that value is
 * usable. Which check applies depends on which public constructor built the instance, recorded in
 * mode.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.MutableState

class FolderPickerDialogLambda10 private constructor(
  private val state: MutableState<String?>,
  private val function: (String) -> Unit,
  private val mode: Int,
  ) : Function0<Unit> {
  constructor(state: MutableState<String?>, function: (String) -> Unit) : this(state, function, 0)
  constructor(function: (String) -> Unit, state: MutableState<String?>) : this(state, function, 1)
  override fun invoke() {
    when (mode) {
      // Mode 0 forwards the value unchanged and does nothing when it is null.
      0 -> {
        val value = state.value
        if (value != null) {
          function(value)
        }
      }
      else -> {
        // Mode 1 needs a non-null value; it skips blank text and forwards a trimmed copy, so "
        // /sd " arrives as "/sd".
        if (!(state.value as String).isBlank()) {
          function((state.value as String).trim())
        }
      }
    }
    
    return Unit
  }
}

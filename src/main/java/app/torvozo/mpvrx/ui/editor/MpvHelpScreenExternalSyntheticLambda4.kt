package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The screenshot name template row's click: the dialog's field starts from the stored template,
 * then the dialog opens.
 */
@Suppress("UNCHECKED_CAST")
class MpvHelpScreenExternalSyntheticLambda4(
  @JvmField val stored: State<*>,
  @JvmField val edited: MutableState<*>,
  @JvmField val dialogShown: MutableState<*>,
) : () -> Unit {
  override fun invoke() {
    (edited as MutableState<Any?>).value = stored.value
    (dialogShown as MutableState<Any?>).value = true
  }
}

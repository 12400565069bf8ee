package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState

/** Click callback over one captured flag; classId 12 (the dialog's button) lowers the flag, closing it. */
@Suppress("UNCHECKED_CAST")
class MpvHelpScreenExternalSyntheticLambda12(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    (state as MutableState<Any?>).value = false
    return Unit
  }
}

package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState

/**
 * Click callbacks over one captured dialog flag; classId picks the body. The video list's bottom bar
 * actions (6 compress, 7 rename, 8 delete, 9 add to playlist) raise the flag, opening their dialog;
 * the others (the dialogs' dismiss callbacks and buttons) lower it, closing the dialog.
 */
@Suppress("UNCHECKED_CAST")
class MpvHelpScreenExternalSyntheticLambda12(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : () -> Unit {
  override fun invoke() {
    (state as MutableState<Any?>).value =
      when (classId) {
        6, 7, 8, 9 -> true
        else -> false
      }
  }
}

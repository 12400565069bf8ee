package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState

/**
 * One-argument change callbacks over one captured state; every classId callers use stores the new
 * value in the state: the search query (6, 9, 11, 14), the text field's text (13, 21), the checked
 * flag (5, 15), and the measured size (22).
 */
@Suppress("UNCHECKED_CAST")
class MpvHelpScreenExternalSyntheticLambda10(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    (state as MutableState<Any?>).value = p1
  }
}

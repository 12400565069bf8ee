package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState

/**
 * The entry menu's actions on the entry at [expanded]'s index, which close the menu: 1 hands the
 * entry to [edit], any other id removes it from [entries].
 */
class `MpvHelpScreen$$ExternalSyntheticLambda3`(
  private val entries: List<*>,
  private val expanded: MutableState<Int?>,
  private val edit: MutableState<Any?>,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    val index = expanded.value ?: return
    expanded.value = null
    @Suppress("UNCHECKED_CAST")
    if (classId == 1) edit.value = entries[index] else (entries as MutableList<Any?>).removeAt(index)
  }
}

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.runtime.MutableState

/**
 * Flag setters shared by several screens, R8-merged under this name: classId 29 lowers the flag
 * (closes what it shows), the others (0, 11, 18, 19, 25 to 28) raise it.
 */
@Suppress("UNCHECKED_CAST")
class `FolderListScreen$$ExternalSyntheticLambda27`(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : () -> Unit {
  override fun invoke() {
    (state as MutableState<Boolean>).value = classId != 29
  }
}

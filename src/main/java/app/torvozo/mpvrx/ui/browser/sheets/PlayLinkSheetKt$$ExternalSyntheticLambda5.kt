package app.torvozo.mpvrx.ui.browser.sheets

import androidx.compose.runtime.MutableState

/** classId 8: the script name field's change, kept and marked as not saved yet. */
class `PlayLinkSheetKt$$ExternalSyntheticLambda5`(
  private val scriptName: MutableState<*>,
  private val unsavedChanges: MutableState<*>,
  private val classId: Int,
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    (scriptName as MutableState<Any?>).value = value
    (unsavedChanges as MutableState<Any?>).value = true
  }
}

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

/**
 * Clicks of the custom button screens (1: an unfolded card's Save, 3: the script editor's
 * navigation icon and Save): each hands the button as edited (id, title, tap, long-press and
 * startup code, on/off, script language) to the save callback.
 */
class CustomButtonScreenKtClickLambda(
  private val function: Function1<*, *>,
  private val id: String?,
  private val titleState: MutableState<*>,
  private val contentState: MutableState<*>,
  private val longPressState: MutableState<*>,
  private val startupState: MutableState<*>,
  private val iconState: MutableState<*>,
  private val languageState: MutableState<*>,
  private val visibleState: MutableState<*>,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    @Suppress("UNCHECKED_CAST")
    (function as (Any?) -> Any?)(
      CustomButton(
        id = id.orEmpty(),
        title = titleState.value.toString(),
        content = contentState.value.toString(),
        longPressContent = longPressState.value.toString(),
        onStartup = startupState.value.toString(),
        enabled = iconState.value as Boolean,
        scriptLanguage = languageState.value as CustomButtonScriptLanguage,
      ),
    )
  }
}

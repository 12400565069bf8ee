package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

/**
 * Clicks of the custom button screens, selected by classId. 3: the editor's navigation icon hands
 * the button as edited (id, title, tap, long-press and startup code, script language) to the save
 * callback.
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
        scriptLanguage = languageState.value as CustomButtonScriptLanguage,
      ),
    )
  }
}

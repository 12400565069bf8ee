/*
 * Binds one script language to a selection callback, so that invoking it reports that language.
 */
package app.torvozo.mpvrx.ui.preferences

class CustomButtonLanguageAction(
    val onLanguageSelected: (CustomButtonScriptLanguage) -> Unit,
    val language: CustomButtonScriptLanguage,
) : () -> Unit {
  override fun invoke() {
    onLanguageSelected(language)
  }
}

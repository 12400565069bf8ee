/*
 * Draws a custom button's expanded view. It reads the current description, icon, font, keybind,
 * visibility and language values and passes them to ButtonExpandedContent together with remembered
 * callbacks. Three edit callbacks each wrap a single state. The save callback captures all of
 * those states plus the dialog state, and two more callbacks wrap the dialog and editor states.
 * Because the values are read through .value here, any change to those states recomposes this
 * call.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CustomButtonScreenLambda13(
  private val title: String,
  private val buttonKey: String,
  private val showDescription: Boolean,
  private val descriptionState: MutableState<String>,
  private val visibleState: MutableState<Boolean>,
  private val languageState: MutableState<CustomButtonScriptLanguage>,
  private val onSave: (Any?) -> Unit,
  private val iconState: MutableState<String>,
  private val fontState: MutableState<String>,
  private val keybindState: MutableState<String>,
  private val dialogState: MutableState<*>,
  private val editorState: MutableState<*>,
) {
  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    ButtonExpandedContent(
      title,
      buttonKey,
      showDescription,
      descriptionState.value,
      iconState.value,
      fontState.value,
      keybindState.value,
      visibleState.value,
      languageState.value,
      remember(descriptionState) { `CustomButtonScreen$$ExternalSyntheticLambda5`(descriptionState, 7) },
      remember(visibleState) { `CustomButtonScreen$$ExternalSyntheticLambda5`(visibleState, 8) },
      remember(languageState) { `CustomButtonScreen$$ExternalSyntheticLambda5`(languageState, 9) },
      remember(
        onSave,
        buttonKey,
        descriptionState,
        iconState,
        fontState,
        keybindState,
        visibleState,
        languageState,
      ) {
        // Rebuilt only when one of the listed keys changes; dialogState is captured but is not a
        // key, so a new dialog state object alone keeps the earlier instance.
        CustomButtonScreenKtClickLambda(
          onSave,
          buttonKey,
          descriptionState,
          iconState,
          fontState,
          keybindState,
          visibleState,
          languageState,
          dialogState,
          1,
        )
      },
      remember { AiIntegrationScreenExternalSyntheticLambda58(dialogState as MutableState<Any?>, 20) },
      remember { `CustomButtonScreen$$ExternalSyntheticLambda5`(editorState, 10) },
    )
  }
}

/*
 * Holds nine initial values and six callbacks for a custom button's expanded editor and, when
 * invoked as a composable lambda, forwards them all to ButtonExpandedContent.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composable

class CustomButtonExpandedContent(
    val initialName: String,
    val initialContent: String,
    val initialLongPress: Boolean,
    val initialOnStartup: String,
    val initialFullscreen: String,
    val initialIdle: String,
    val initialSubText: String,
    val initialRunOnStartup: Boolean,
    val initialLanguage: CustomButtonScriptLanguage,
    val onLanguageSelected: (String) -> Unit,
    val onPropertyChanged: (Boolean) -> Unit,
    val onEventChanged: (CustomButtonScriptLanguage) -> Unit,
    val onSubscribeClicked: () -> Unit,
    val onPreviewClicked: () -> Unit,
    val onLongPressToggled: (String) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are passed by position, not by name, so their order must match
    // ButtonExpandedContent's parameter order. Reordering either side would move values into the
    // wrong parameters, or fail to compile where the types differ.
    ButtonExpandedContent(
      initialName,
      initialContent,
      initialLongPress,
      initialOnStartup,
      initialFullscreen,
      initialIdle,
      initialSubText,
      initialRunOnStartup,
      initialLanguage,
      onLanguageSelected,
      onPropertyChanged,
      onEventChanged,
      onSubscribeClicked,
      onPreviewClicked,
      onLongPressToggled,
    )
  }
}

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composable

/**
 * Holds every argument for ButtonExpandedContent as a stored value, so the call can be handed
 * around as a plain composable lambda.
 */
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
    val onLanguageSelected: (CustomButtonScriptLanguage) -> Unit,
    val onPropertyChanged: (String) -> Unit,
    val onEventChanged: (String) -> Unit,
    val onSubscribeClicked: () -> Unit,
    val onPreviewClicked: () -> Unit,
    val onLongPressToggled: (Boolean) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Values are captured when this object is constructed. Later changes to the caller's state are
    // not seen until a new instance is built.
    ButtonExpandedContent(
      initialName = initialName,
      initialContent = initialContent,
      initialLongPress = initialLongPress,
      initialOnStartup = initialOnStartup,
      initialFullscreen = initialFullscreen,
      initialIdle = initialIdle,
      initialSubText = initialSubText,
      initialRunOnStartup = initialRunOnStartup,
      initialLanguage = initialLanguage,
      onLanguageSelected = onLanguageSelected,
      onPropertyChanged = onPropertyChanged,
      onEventChanged = onEventChanged,
      onSubscribeClicked = onSubscribeClicked,
      onPreviewClicked = onPreviewClicked,
      onLongPressToggled = onLongPressToggled,
    )
  }
}

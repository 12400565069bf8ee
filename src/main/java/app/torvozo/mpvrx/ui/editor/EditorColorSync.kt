/*
 * Suspend effect that gives the editor a fresh color scheme for the theme, then applies the
 * Material colors and the selection background to it.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.CoroutineScope

internal class EditorColorSync(
  private val editor: SafeCodeEditor,
  private val isDarkTheme: Boolean,
  private val scheme: ColorScheme,
  private val colors: TextSelectionColors,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    editor.colorScheme = createEditorColorScheme(isDarkTheme)
    // Reads editor.colorScheme back so the overrides land on the scheme just assigned.
    applyMpvColors(editor.colorScheme, scheme, colors.backgroundColor.toArgb())
  }
}

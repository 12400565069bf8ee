/*
 * Shows a script language's display name as Text, and is invoked with the RowScope of the row that
 * contains it.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class CustomButtonLanguageText(
    val language: CustomButtonScriptLanguage,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = language.displayName)
  }
}

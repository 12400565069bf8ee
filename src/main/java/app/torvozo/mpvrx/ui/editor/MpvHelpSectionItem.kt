/*
 * Renders one settings section of a lazy list, giving its block a toggle handler that acts on the
 * navigation back stack.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.preferences.SettingsSection
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt

@Composable
fun LazyItemScope.MpvHelpSectionItem(
  sections: List<SettingsSection>,
  backstack: NavBackStack<Screen>,
  index: Int,
) {
  val section = sections[index]
  // Remembered per back stack, so the same handler instance is reused across recompositions until
  // the stack object changes.
  val onToggle = remember(backstack) { SettingsSectionAction(backstack) }
  CardPreferencesKt.SettingsSectionBlock(section, onToggle, currentComposer, 0)
}

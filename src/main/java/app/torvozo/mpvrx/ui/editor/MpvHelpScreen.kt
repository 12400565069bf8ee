/*
 * Navigation screen for mpv help, optionally opened with a filter kind; it serializes through
 * MpvHelpScreenSerializer and draws via MpvHelpScreenContent.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.presentation.Screen
import kotlinx.serialization.Serializable

@Serializable(with = MpvHelpScreenSerializer::class)
class MpvHelpScreen(val initialFilter: HelpEntryKind? = null) : Screen {
  @Composable override fun Content() = MpvHelpScreenContent(this)
}

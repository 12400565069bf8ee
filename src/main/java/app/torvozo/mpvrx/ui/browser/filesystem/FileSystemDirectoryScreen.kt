/*
 * A serializable screen destination that holds one directory path and renders its content by
 * passing that path to the file-system browser screen.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.browser.dialogs.FileSystemBrowserScreen
import app.torvozo.mpvrx.presentation.Screen
import kotlinx.serialization.Serializable

@Serializable
data class FileSystemDirectoryScreen(
  val path: String,
) : Screen {
  @Composable
  override fun Content() {
    FileSystemBrowserScreen(path, currentComposer, 0)
  }
}

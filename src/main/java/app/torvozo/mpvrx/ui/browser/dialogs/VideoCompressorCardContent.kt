package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable

/**
 * Bodies of the compressor result's cards, selected by [selector]: 1 lists where the outputs were
 * saved, 2 the warnings of the run.
 */
class VideoCompressorCardContent(
  private val selector: Int,
  private val state: VideoCompressorUiState,
) : Function3<Any?, Any?, Any?, Unit> {

  // A composable card body is compiled to a (ColumnScope, Composer, Int) function; the scope is not read.
  override fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) { Content() }

  @Composable
  private fun Content() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
      when (selector) {
        1 -> {
          Text("Saved to", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
          state.savedOutputPaths.forEach { path -> Text(path, style = MaterialTheme.typography.bodySmall) }
        }
        else -> {
          state.warnings.forEach { warning ->
            Text(warning, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onErrorContainer)
          }
        }
      }
    }
  }
}

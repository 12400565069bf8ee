package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable

/**
 * The body of the delete dialog's card (`SortDialogLambda16`'s last branch): what happens to the
 * [count] items of [noun].
 */
class PlaylistDetailScreenLambda18(
  private val noun: String,
  private val count: Int,
) : Function3<Any?, Any?, Any?, Unit> {

  // A composable card body is compiled to a (ColumnScope, Composer, Int) function; the scope is not read.
  override fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) {
    Text(
      "The $count $noun will be removed from the device. This cannot be undone.",
      Modifier.padding(12.dp),
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }
}

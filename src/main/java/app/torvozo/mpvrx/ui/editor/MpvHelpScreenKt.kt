package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable

/** The heading above one help category's entries. */
@Composable
internal fun CategoryHeader(title: String) {
  Text(
    text = title,
    modifier = Modifier.padding(top = 12.dp),
    style = MaterialTheme.typography.titleSmall,
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.Bold,
  )
}

/** The help screen's composables under the JVM class compiled callers name them by. */
object MpvHelpScreenKt {
  @JvmStatic
  fun CategoryHeader(title: String, composer: Composer, changed: Int) = runComposable(composer) { CategoryHeader(title) }
}

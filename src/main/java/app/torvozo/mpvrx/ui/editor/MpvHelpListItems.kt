package app.torvozo.mpvrx.ui.editor

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The heading of one help category in the help list. */
@Composable
internal fun CategoryTile(
  category: HelpCategory,
  modifier: Modifier = Modifier,
) {
  Text(
    text = category.name,
    modifier = modifier,
    style = MaterialTheme.typography.titleSmall,
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.Bold,
  )
}

/** One entry of the help list; a tap copies its syntax. */
@Composable
internal fun HideableCard(
  modifier: Modifier = Modifier,
  feedback: HelpEntry,
  context: Context,
) {
  HelpEntryCard(entry = feedback, onClick = remember(context, feedback) { HelpEntryAction(context, feedback) }, modifier = modifier)
}

package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.MainActivityLambda18

/**
 * The heading of one help category in the help list: the first commit's header body
 * (MainActivityLambda18 10), which sets its own padding, so [modifier] is not read.
 */
@Composable
internal fun CategoryTile(
  category: HelpCategory,
  modifier: Modifier = Modifier,
) {
  MainActivityLambda18(10, category)(null, currentComposer, 0)
}

/*
 * Builds the trailing actions of the subtitle search field. A clear button appears only while the
 * query is non-empty. An AI formatting button, or a small spinner in its place, appears when both
 * AI preferences are on. A progress spinner shows while downloading, searching or loading shows,
 * and a search button always comes last. The query and AI-busy flags are MutableState objects
 * owned by the caller, so writes here change the text field and spinner that share them.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda10
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.media.ParsedMediaInfo
import kotlinx.coroutines.CoroutineScope

@Composable
fun OnlineSubtitleSearchActionsLambda(
  onClearSelection: () -> Unit,
  aiPreferences: AiPreferences,
  mediaInfo: ParsedMediaInfo,
  context: Context,
  scope: CoroutineScope,
  aiService: AiService,
  onSearch: (String) -> Unit,
  softwareKeyboardController: SoftwareKeyboardController?,
  isDownloading: Boolean,
  isSearching: Boolean,
  isLoadingShows: Boolean,
  query: MutableState<String>,
  isAiSearching: MutableState<Boolean>,
) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    // Clearing empties the shared query and also calls onClearSelection, so the caller drops
    // whatever show or episode selection it holds along with the text.
    if (query.value.length > 0) {
      IconButton(
          onClick = {
            query.value = ""
            onClearSelection()
          }
      ) {
        Icon(
            Icons.Default.Close,
            contentDescription = null,
        )
      }
    }

    // Both preferences are read through get() on each recomposition, and both must be true for the
    // AI slot to appear at all.
    if (aiPreferences.enabled.get() && aiPreferences.subtitleFormatWithAi.get()) {
      // While the shared busy flag is true the spinner replaces the AI button, so no second AI
      // request can start from this row until the flag is reset.
      if (isAiSearching.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.width(4.dp))
      } else {
        // The first commit's click (RenameDialogSyntheticLambda10 1): the typed query, else the parsed
        // title, goes to the AI title format (EngineInterceptorIntercept 9), which fills the field and searches.
        IconButton(
            onClick = RenameDialogSyntheticLambda10(
                mediaInfo, context, scope, query, aiService, isAiSearching, onSearch, softwareKeyboardController!!,
            )
        ) {
          Icon(
              Icons.Default.AutoFixHigh,
              contentDescription = null,
          )
        }
      }
    }

    // Any one of the three flags is enough to show the spinner; a single spinner covers all three
    // kinds of work.
    if (isDownloading || isSearching || isLoadingShows) {
      CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
      Spacer(modifier = Modifier.width(8.dp))
    }

    IconButton(
        onClick = {
          softwareKeyboardController?.hide()
          onSearch(query.value.ifBlank { mediaInfo.title })
        }
    ) {
      Icon(Icons.Default.Search, contentDescription = null)
    }
  }
}

/*
 * Lays out the subtitles sheet from top to bottom. First comes the add-external row with its
 * actions, then an optional translation progress block with a cancel button, then an optional
 * generation progress block, and last the scrolling subtitle list. Each progress block appears
 * only when showAddExternal is true along with its own flag. The list content is a remembered
 * SubtitleListItems object, so the LazyColumn keeps the same content lambda until one of the keyed
 * inputs changes. The showLanguagePicker state travels through the list down to each track's
 * translate action.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.theme.spacing
import app.torvozo.mpvrx.ui.theme.extraSmall
import app.torvozo.mpvrx.ui.theme.medium
import app.torvozo.mpvrx.ui.player.TrackNode
import kotlinx.collections.immutable.ImmutableList

/**
 * Content of the subtitles sheet: the add-external row with its actions,
 * the translation and generation progress, and the subtitle list.
 */
class SubtitlesSheetBody(
  private val onAddExternalText: () -> Unit,
  private val showAddExternal: Boolean,
  private val showTranslating: Boolean,
  private val showGenerating: Boolean,
  private val tracks: ImmutableList<SubtitleItem>,
  private val isSubtitleSelected: (Int) -> Boolean,
  private val onToggleSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode) -> Unit,
  private val onRemoveSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode) -> Unit,
  private val translationEnabled: Boolean,
  private val isOnlineProvider: Boolean,
  private val configuredLanguages: List<String>,
  private val codeToName: Map<String, String>,
  private val onTranslateSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode, String) -> Unit,
  private val translatingTrackId: Int?,
  private val onEdit: () -> Unit,
  private val pickerAvailable: Boolean,
  private val onPick: () -> Unit,
  private val onDelete: () -> Unit,
  private val onShare: () -> Unit,
  private val translateProgress: Float,
  private val translatingText: String,
  private val translatingLanguage: String,
  private val onCancel: () -> Unit,
  private val generatingText: String,
  private val generateProgress: Float,
  private val showLanguagePicker: MutableState<app.torvozo.mpvrx.ui.player.TrackNode?>,
) {
  @Composable
  operator fun invoke() {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The row label comes from a string resource, and tapping the row calls onAddExternalText.
      AddTrackRow(
        label = stringResource(R.string.player_sheets_add_ext_sub),
        onClick = onAddExternalText,
      ) {
        // The actions object is built on each composition and called with the row's scope. Its
        // picker button needs isOnlineProvider, showAddExternal and pickerAvailable all to be
        // true.
        TrackRowActions(
          onEdit = onEdit,
          showPicker = isOnlineProvider,
          showTranslate = showAddExternal,
          pickerAvailable = pickerAvailable,
          onPick = onPick,
          onDelete = onDelete,
          onShare = onShare,
        )(this)
      }

      // The translation block hides whenever either flag is false, even while a translation is
      // running.
      if (showAddExternal && showTranslating) {
        Column(
          modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
          verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
          horizontalAlignment = Alignment.Start,
        ) {
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // The label falls back to "Translating" when translatingText is blank and shows
            // progress as a whole percent, cut off rather than rounded: 0.456 with language
            // "German" gives "Translating German... 45%". Progress is treated as a 0..1 fraction.
            val label = 
              "${translatingText.ifBlank { "Translating" }} $translatingLanguage... ${(translateProgress * 100).toInt()}%"
            // weight(1f) lets the text take the remaining width, so the cancel button keeps its
            // 36dp. Long labels stay on one line and end in an ellipsis.
            Text(
              text = label,
              modifier = Modifier.weight(1f),
              color = MaterialTheme.colorScheme.primary,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.bodySmall,
            )
            // The cancel button uses error-container colours to set it apart from the sheet's
            // other actions.
            FilledTonalIconButton(
              onClick = onCancel,
              modifier = Modifier.size(36.dp),
              colors =
                IconButtonDefaults.filledTonalIconButtonColors(
                  containerColor = MaterialTheme.colorScheme.errorContainer,
                  contentColor = MaterialTheme.colorScheme.onErrorContainer,
                ),
              content = cancelIconContent,
            )
          }
          // The bar reads the same 0..1 fraction that the label shows as a percent.
          LinearProgressIndicator(
            progress = { translateProgress },
            modifier = Modifier.fillMaxWidth(),
          )
        }
      }

      // Generation shows apart from translation, so both blocks can appear at once.
      if (showAddExternal && showGenerating) {
        Column(
          modifier = Modifier.padding(MaterialTheme.spacing.medium),
          verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
          horizontalAlignment = Alignment.Start,
        ) {
          // The label falls back to "Generating subtitles" when generatingText is blank, and 0.999
          // shows as 99% because of the truncation.
          val label = 
            "${generatingText.ifBlank { "Generating subtitles" }}... ${(generateProgress * 100).toInt()}%"
          Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
          )
          LinearProgressIndicator(
            progress = { generateProgress },
            modifier = Modifier.fillMaxWidth(),
          )
        }
      }

      // The remember keys are the inputs the list content depends on. Changing any of them creates
      // a new content object, so the LazyColumn builds its items again.
      LazyColumn(
        content = remember(
          tracks,
          isSubtitleSelected,
          onToggleSubtitle,
          onRemoveSubtitle,
          translationEnabled,
          isOnlineProvider,
          configuredLanguages,
          codeToName,
          onTranslateSubtitle,
          translatingTrackId,
        ) {
          // The list builder gets the same callbacks and settings, plus the shared picker state
          // that its track rows write to.
          SubtitleListItems(
            tracks = tracks,
            isSubtitleSelected = isSubtitleSelected,
            onToggleSubtitle = onToggleSubtitle,
            onRemoveSubtitle = onRemoveSubtitle,
            translationEnabled = translationEnabled,
            isOnlineProvider = isOnlineProvider,
            configuredLanguages = configuredLanguages,
            codeToName = codeToName,
            onTranslateSubtitle = onTranslateSubtitle,
            translatingTrackId = translatingTrackId,
            showLanguagePicker = showLanguagePicker,
          )
        },
      )
    }
  }
}

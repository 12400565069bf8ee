/*
 * Draws one entry of the subtitle list, picked by index from the item list: a bold header in the
 * primary colour, a selectable track row, or a faded divider. For a track row it asks the
 * isSubtitleSelected callback whether the track is selected and binds the toggle and remove
 * callbacks to that track. It also builds a SubtitleTranslateClick action, which either translates
 * at once or sets the shared showLanguagePicker state. The translating indicator lights only on
 * the row whose id equals translatingTrackId.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.player.TrackNode
import app.torvozo.mpvrx.ui.theme.spacing
import app.torvozo.mpvrx.ui.theme.extraSmall

/**
 * Renders one entry of the subtitle list: a section header, a track row or a divider.
 */
class SubtitleItemContent(
  private val items: List<SubtitleItem>,
  private val isSubtitleSelected: (Int) -> Boolean,
  private val onToggleSubtitle: (TrackNode) -> Unit,
  private val onRemoveSubtitle: (TrackNode) -> Unit,
  private val translationEnabled: Boolean,
  private val isOnlineProvider: Boolean,
  private val configuredLanguages: List<String>,
  private val codeToName: Map<String, String>,
  private val onTranslateSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode, String) -> Unit,
  private val translatingTrackId: Int?,
  private val showLanguagePicker: MutableState<app.torvozo.mpvrx.ui.player.TrackNode?>,
) {
  /**
   * Called by the lazy list for each position; lazyItemScope is the scope of the item being drawn.
   */
  @Composable
  operator fun invoke(
    lazyItemScope: LazyItemScope,
    index: Int,
  ) {
    // The index must lie inside items; the list sets its item count from this same list, so each
    // index it passes is in range.
    when (val item = items[index]) {
      is SubtitleItem.Header -> {
        // SpaceBetween and vertical centring lay out the header row; right now the row holds only
        // the title.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = 16.dp,
              top = MaterialTheme.spacing.extraSmall,
              end = 16.dp,
              bottom = MaterialTheme.spacing.extraSmall,
            ),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            text = item.title,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
          )
        }
      }
      is SubtitleItem.Track -> {
        // Every value the row needs is read from the track node here, once per composition.
        val track = item.node
        val trackTitle = getTrackTitle(track)
        // Selection is looked up by track id through the callback, so this class keeps no
        // selection state of its own.
        val selected = isSubtitleSelected(track.id)
        // Comparing with true makes a null flag count as not external.
        val external = track.external == true
        val trackId = track.id

        // translationAvailable checks the same two flags the click action checks, so the button
        // and its action agree. translating is false when no track is being translated, because a
        // null id never matches.
        SubtitleTrackRow(
          title = trackTitle,
          selected = selected,
          external = external,
          onToggle = { onToggleSubtitle(track) },
          onRemove = { onRemoveSubtitle(track) },
          onTranslate = remember(
            translationEnabled,
            isOnlineProvider,
            configuredLanguages,
            codeToName,
            onTranslateSubtitle,
            track,
          ) {
            // The action object is kept across recompositions and is rebuilt only when a key
            // changes, for example when the configured language list is replaced or the row shows
            // a different track.
            SubtitleTranslateClick(
              translationEnabled = translationEnabled,
              isOnlineProvider = isOnlineProvider,
              configuredLanguages = configuredLanguages,
              codeToName = codeToName,
              onTranslateSubtitle = onTranslateSubtitle,
              track = track,
              showLanguagePicker = showLanguagePicker,
            )
          },
          translationAvailable = translationEnabled && isOnlineProvider,
          translating = translatingTrackId != null && trackId == translatingTrackId,
        )
      }
      // Dividers take 12dp above and below and use the outline colour at half opacity.
      SubtitleItem.Divider ->
        HorizontalDivider(
          modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 12.dp,
          ),
          color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
        )
    }
  }

}

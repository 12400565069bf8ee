/*
 * Lays out the online subtitle search panel and owns only the query text and an AI-busy flag. All
 * results, loading flags and selections arrive as parameters, and every search request goes out
 * through onSearch. The media title is parsed once, the query is seeded with the parsed title, and
 * one search fires as soon as the parse result appears. Below the field, series searches add a row
 * of matching shows and a season and episode section for the chosen show. The subtitle results
 * follow, with an optional "Load more" entry. The same queryState is written by the text field,
 * the reset icon, the show cards and the trailing action row.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.repository.wyzie.WyzieTvShowDetails
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.media.MediaInfoParser
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject

@Composable
fun OnlineSubtitleSearchContent(
  modifier: Modifier,
  mediaTitle: String,
  onSearch: (String) -> Unit,
  isDownloading: Boolean,
  subtitles: ImmutableList<OnlineSubtitle>,
  onDownloadSubtitle: (OnlineSubtitle) -> Unit,
  onLoadMore: () -> Unit,
  hasMoreResults: Boolean,
  isSeriesSearch: Boolean,
  showResults: ImmutableList<WyzieTvShowDetails>,
  tvShowDetails: WyzieTvShowDetails?,
  isLoadingSeasons: Boolean,
  selectedSeason: WyzieSeason?,
  onSelectSeason: (WyzieSeason) -> Unit,
  isLoadingEpisodes: Boolean,
  episodes: ImmutableList<WyzieEpisode>,
  selectedEpisode: WyzieEpisode?,
  onSelectEpisode: (WyzieEpisode) -> Unit,
  onClearSelection: () -> Unit,
  isSearching: Boolean,
  isLoadingShows: Boolean,
  onSelectShow: (WyzieTvShowDetails) -> Unit,
) {
  Column(modifier = modifier) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Keyed on mediaTitle, so parsing reruns only when the title string changes, not on every
    // recomposition.
    val mediaInfo = remember(mediaTitle) { MediaInfoParser.parse(mediaTitle) }
    // This remember has no key, so user edits survive recomposition, but a later mediaTitle change
    // does not reset the field; it keeps whatever text it holds.
    val queryState = remember { mutableStateOf(mediaInfo.title) }
    // Both are resolved from Koin and are only handed on to the action row, which decides whether
    // AI formatting is offered.
    val aiPreferences = koinInject<AiPreferences>()
    val aiService = koinInject<AiService>()
    val scope = rememberCoroutineScope()
    // Owned here but toggled through the action row, which swaps its AI button for a spinner while
    // this is true.
    val isAiBusy = remember { mutableStateOf(false) }

    // Summary of what was parsed from the file name, e.g. "Title • S01E02 (2020)"
    val searchSummary =
        remember(mediaInfo) {
          // With season null, episode 5 and no year the summary is "Show • E05". With neither
          // season nor episode it is just the title. "%02d" pads only to two digits, so episode
          // 123 gives "E123".
          buildString {
            append(mediaInfo.title)
            val season = mediaInfo.season
            val episode = mediaInfo.episode
            if (season != null || episode != null) {
              append(" \u2022 ")
              if (season != null) {
                append("S" + "%02d".format(season))
              }
              if (episode != null) {
                append("E" + "%02d".format(episode))
              }
            }
            val year = mediaInfo.year
            if (year != null) {
              append(" ($year)")
            }
          }
        }

    // Auto-search with the parsed title
    LaunchedEffect(mediaInfo) {
      onSearch(mediaInfo.title)
    }

    // Holds the summary, the search field and the series sections. The keyboard's Search action
    // hides the keyboard and searches the query, or the parsed title when the query is blank. The
    // leading icon resets the query to the parsed title before searching.
    Column(
        modifier =
            Modifier
                .padding(top = 16.dp)
    ) {    // Info text showing what was searched
      // Both checks are needed: a blank title with season 1 still yields the non-blank summary " •
      // S01", which the title check hides.
      if (searchSummary.isNotBlank() && mediaInfo.title.isNotBlank()) {
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
              imageVector = Icons.Default.AutoFixHigh,
              contentDescription = null,
              tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
              modifier = Modifier.size(14.dp),
          )
          Spacer(modifier = Modifier.width(4.dp))
          Text(
              text = searchSummary,
              modifier = Modifier.basicMarquee(),
              style = MaterialTheme.typography.labelSmall,
              color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
              maxLines = 1,
          )
        }
      }

      // Search TextField
      OutlinedTextField(
          value = queryState.value,
          onValueChange = {
            queryState.value = it
          },
          modifier =
              Modifier.fillMaxWidth()
                  .padding(horizontal = 16.dp, vertical = 4.dp),
          colors =
              OutlinedTextFieldDefaults.colors(
                  focusedContainerColor = Color.Transparent,
                  unfocusedContainerColor = Color.Transparent,
                  focusedBorderColor = MaterialTheme.colorScheme.primary,
                  unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
              ),
          shape = RoundedCornerShape(12.dp),
          singleLine = true,
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
          keyboardActions =
              KeyboardActions(onSearch = {
                softwareKeyboardController?.hide()
                onSearch(queryState.value.ifBlank { mediaInfo.title })
              }),
          placeholder = {
            Text("Search subtitles")
          },
          leadingIcon = {
            // Resets the query to the parsed title and searches again
            IconButton(
                onClick = {
                  queryState.value = mediaInfo.title
                  onSearch(mediaInfo.title)
                }
            ) {
              Icon(Icons.Default.Search, contentDescription = null)
            }
          },
          trailingIcon = {
            OnlineSubtitleSearchActionsLambda(
                onClearSelection = onClearSelection,
                aiPreferences = aiPreferences,
                mediaInfo = mediaInfo,
                context = context,
                scope = scope,
                aiService = aiService,
                onSearch = onSearch,
                softwareKeyboardController = softwareKeyboardController,
                isDownloading = isDownloading,
                isSearching = isSearching,
                isLoadingShows = isLoadingShows,
                query = queryState,
                isAiSearching = isAiBusy,
            )
          },
      )

      // Matching shows found for a series search
      if (isSeriesSearch && showResults.isNotEmpty()) {
        // Shown only for a series search that returned at least one show; an empty list hides the
        // header as well.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
        ) {
          Text(
              text = "Found ${showResults.size}",
              modifier = Modifier.padding(bottom = 12.dp).padding(start = 12.dp),
              style = MaterialTheme.typography.labelSmall,
              color = MaterialTheme.colorScheme.outline,
          )
          // Fixed at 160dp high and scrolls horizontally, so a long show list does not push the
          // results list down.
          LazyRow(
              modifier = Modifier.fillMaxWidth().height(160.dp),
              contentPadding = PaddingValues(horizontal = 12.dp),
              horizontalArrangement = Arrangement.spacedBy(12.dp),
          ) {
            // Tapping a card hides the keyboard and writes the show name into the shared query so
            // the field reflects the pick. Writing the query does not search by itself;
            // onSelectShow decides what happens next.
            items(showResults) { show ->
              Card(
                  onClick = {
                    softwareKeyboardController?.hide()
                    queryState.value = show.name
                    onSelectShow(show)
                  }
              ) {
                Text(text = show.name, modifier = Modifier.padding(8.dp))
              }
            }
          }
        }
      }

      // Needs a loaded show; it receives onClearSelection as well, so clearing can be triggered
      // from inside the season and episode section.
      if (isSeriesSearch && tvShowDetails != null) {
        SeriesDetailsSection(
            tvShowDetails,
            isLoadingSeasons,
            selectedSeason,
            onSelectSeason,
            isLoadingEpisodes,
            episodes,
            selectedEpisode,
            onSelectEpisode,
            onClearSelection,
        )
      }
    }

    // The download bar sits between the search area and the result list, and it appears
    // independently of the spinner in the action row.
    if (isDownloading) {
      LinearProgressIndicator(
          modifier =
              Modifier.fillMaxWidth()
                  .padding(horizontal = 16.dp)
                  .height(2.dp),
          color = MaterialTheme.colorScheme.primary,
      )
    }

    LazyColumn {
      // Each row binds its own subtitle through OnlineSubtitleSearchSelectLambda, so a click calls
      // onDownloadSubtitle with that row's subtitle.
      items(subtitles) { subtitle ->
        ListItem(
            headlineContent = { Text(subtitle.displayTitle) },
            modifier = Modifier.clickable(onClick = OnlineSubtitleSearchSelectLambda(onDownloadSubtitle, subtitle)),
        )
      }
      // The load-more entry is appended as the last list item only while hasMoreResults is true;
      // paging itself is left entirely to onLoadMore.
      if (hasMoreResults) {
        item {
          TextButton(onClick = onLoadMore) {
            Text("Load more")
          }
        }
      }
    }
  }
}

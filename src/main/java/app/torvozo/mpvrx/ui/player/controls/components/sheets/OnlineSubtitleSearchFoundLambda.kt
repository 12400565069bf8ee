/*
 * Forwards every argument unchanged, positionally and in its own declared order, to
 * OnlineSubtitleSearchSheet. Because the calls use position, not names, OnlineSubtitleSearchSheet
 * must declare its parameters in exactly this order. Several neighbours share a type, such as
 * isSearching and isDownloading, so a reorder there could still compile while silently swapping
 * values.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.repository.wyzie.WyzieTvShowDetails
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OnlineSubtitleSearchFoundLambda(
  onDismissRequest: () -> Unit,
  onDownloadSubtitle: (OnlineSubtitle) -> Unit,
  isSearching: Boolean,
  isDownloading: Boolean,
  subtitles: ImmutableList<OnlineSubtitle>,
  hasMoreResults: Boolean,
  onLoadMore: () -> Unit,
  modifier: Modifier,
  mediaTitle: String,
  isSeriesSearch: Boolean,
  showResults: ImmutableList<WyzieTvShowDetails>,
  isLoadingShows: Boolean,
  onSearch: (String) -> Unit,
  onSelectShow: (WyzieTvShowDetails) -> Unit,
  tvShowDetails: WyzieTvShowDetails?,
  isLoadingSeasons: Boolean,
  selectedSeason: WyzieSeason?,
  onSelectSeason: (WyzieSeason) -> Unit,
  episodes: ImmutableList<WyzieEpisode>,
  isLoadingEpisodes: Boolean,
  selectedEpisode: WyzieEpisode?,
  onSelectEpisode: (WyzieEpisode) -> Unit,
  onClearSelection: () -> Unit,
) {
  // The order here differs from OnlineSubtitleSearchContent, for example modifier and mediaTitle
  // fall mid-list and episodes precedes isLoadingEpisodes, so it must be checked against the
  // sheet's signature.
  OnlineSubtitleSearchSheet(
      onDismissRequest,
      onDownloadSubtitle,
      isSearching,
      isDownloading,
      subtitles,
      hasMoreResults,
      onLoadMore,
      modifier,
      mediaTitle,
      isSeriesSearch,
      showResults,
      isLoadingShows,
      onSearch,
      onSelectShow,
      tvShowDetails,
      isLoadingSeasons,
      selectedSeason,
      onSelectSeason,
      episodes,
      isLoadingEpisodes,
      selectedEpisode,
      onSelectEpisode,
      onClearSelection,
  )
}

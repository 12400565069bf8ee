package app.torvozo.mpvrx.ui.browser.folderlist

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.MediaUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/** Where a folder list was scrolled to, kept while the screen shows something else. */
data class MediaViewState(
  val firstVisibleItemIndex: Int,
  val firstVisibleItemScrollOffset: Int,
)

/** The path a search result's video is opened from. */
internal val Video.data: String
  get() = path

/** Opens a file path, a file/content uri or a stream URL in the player. */
internal fun openMediaFile(
  context: Context,
  pathOrUrl: String,
) {
  val uriString = if (pathOrUrl.startsWith("/")) Uri.fromFile(File(pathOrUrl)).toString() else pathOrUrl
  context.startActivity(MediaUtils.createPlayIntent(uriString, context))
}

/**
 * The folders whose name, and the videos whose file name, contain [query] (ignoring case): folders
 * first, then videos.
 */
suspend fun searchFoldersAndVideos(
  context: Context,
  query: String,
): List<Any> {
  val needle = query.trim().lowercase(Locale.getDefault())
  if (needle.isEmpty()) return emptyList()
  val folders = MediaFileRepository.getAllVideoFolders(context, false).filter { it.name.lowercase(Locale.getDefault()).contains(needle) }
  val found = MediaFileRepository.getAllVideos(context).filter { it.displayName.lowercase(Locale.getDefault()).contains(needle) }
  // Durations and sizes come from the metadata loader, as in the video list.
  return folders + MediaFileRepository.withMetadata(found, GlobalContext.get().get())
}

/**
 * The folder list of the home tab, as a list or a grid, with pull-to-refresh, through the first
 * commit's compiled folder list. A tap opens a folder or, while folders are selected, selects it; a
 * long press starts or changes the selection.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FolderListContent(
  folders: List<VideoFolder>,
  allFolders: List<VideoFolder>,
  selectedFolders: Set<VideoFolder>,
  currentPath: String?,
  isRefreshing: Boolean,
  searchQuery: String,
  showHiddenFolders: Boolean,
  isSelectionEnabled: Boolean,
  viewMode: MediaLayoutMode,
  columns: Int,
  showSearchBar: Boolean,
  bottomInset: Dp,
  listState: LazyListState,
  gridState: LazyGridState,
  viewState: MutableState<MediaViewState?>,
  selectionManager: SelectionManager,
  onRefresh: suspend () -> Unit,
  onFolderClick: (VideoFolder) -> Unit,
  onToggleSelection: (VideoFolder) -> Unit,
  onToggleHidden: (VideoFolder) -> Unit,
) {
  val foldersPreferences = koinInject<FoldersPreferences>()
  val recentlyPlayedRepository = koinInject<RecentlyPlayedRepository>()
  val pinnedPaths by foldersPreferences.pinnedFolders.collectAsState()
  val tapThumbnailToSelect by koinInject<GesturePreferences>().tapThumbnailToSelect.collectAsState()
  // The folder of the last played file is marked.
  val recentlyPlayedFilePath by remember(recentlyPlayedRepository) {
    recentlyPlayedRepository.recentlyPlayedDao.observeRecentlyPlayed(1).map { it.firstOrNull()?.filePath }
  }.collectAsState(null)
  val onClick: (VideoFolder) -> Unit = { folder ->
    if (selectionManager.isInSelectionMode) onToggleSelection(folder) else onFolderClick(folder)
  }
  val onTogglePin: (VideoFolder) -> Unit = { folder -> foldersPreferences.togglePinned(folder.path) }
  FolderListContent_r1_H6Tc(
    folders, emptyList<FolderWithNewCount>(), pinnedPaths, recentlyPlayedFilePath ?: "", isRefreshing, null, folders.isEmpty(),
    viewMode == MediaLayoutMode.GRID, viewMode, columns, tapThumbnailToSelect, bottomInset.value, listState, gridState, viewState,
    selectionManager, onClick, onTogglePin, onToggleSelection, onRefresh as Function1<*, *>, currentComposer, 0,
  )
}

/** Folders and videos found by a search: folders first, then videos, through the first commit's result lists. */
@Composable
fun SearchResultsContent(
  searchResults: List<Any>,
  bottomContentPadding: Dp,
  onFolderClick: (VideoFolder) -> Unit,
  onVideoClick: (Video) -> Unit,
  viewMode: MediaLayoutMode,
  gridColumns: Int,
) = SearchResultsContent(searchResults, bottomContentPadding.value, onFolderClick, onVideoClick, viewMode, gridColumns, currentComposer, 0)

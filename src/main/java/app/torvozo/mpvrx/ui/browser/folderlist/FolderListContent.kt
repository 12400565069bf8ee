package app.torvozo.mpvrx.ui.browser.folderlist

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.cards.MediaCardShape
import app.torvozo.mpvrx.ui.browser.cards.VideoMediaCard
import app.torvozo.mpvrx.ui.browser.cards.VideoMediaThumbnail
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.LoadingState
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.media.MediaUtils
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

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
  val videos = MediaFileRepository.getAllVideos(context).filter { it.displayName.lowercase(Locale.getDefault()).contains(needle) }
  return folders + videos
}

/**
 * The folder list of the home tab, as a list or a grid, with pull-to-refresh. A tap opens a folder
 * or, while folders are selected, selects it; a long press starts or changes the selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
  val scope = rememberCoroutineScope()
  val isGrid = viewMode == MediaLayoutMode.GRID
  val foldersPreferences = koinInject<FoldersPreferences>()
  val recentlyPlayedRepository = koinInject<RecentlyPlayedRepository>()
  val pinnedPaths by foldersPreferences.pinnedFolders.collectAsState()
  // The folder of the last played file is marked.
  val recentlyPlayedFilePath by remember(recentlyPlayedRepository) {
    recentlyPlayedRepository.recentlyPlayedDao.observeRecentlyPlayed(1).map { it.firstOrNull()?.filePath }
  }.collectAsState(null)
  val onTogglePin: (VideoFolder) -> Unit = { folder -> foldersPreferences.togglePinned(folder.path) }

  // The scroll position is put back when the list comes back, and kept when it leaves.
  LaunchedEffect(isGrid) {
    viewState.value?.let { saved ->
      if (isGrid) {
        gridState.scrollToItem(saved.firstVisibleItemIndex, saved.firstVisibleItemScrollOffset)
      } else {
        listState.scrollToItem(saved.firstVisibleItemIndex, saved.firstVisibleItemScrollOffset)
      }
    }
  }
  DisposableEffect(isGrid) {
    onDispose {
      viewState.value =
        if (isGrid) {
          MediaViewState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
        } else {
          MediaViewState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
    }
  }

  val onClick: (VideoFolder) -> Unit = { folder ->
    if (selectionManager.isInSelectionMode) onToggleSelection(folder) else onFolderClick(folder)
  }

  PullToRefreshBox(
    isRefreshing = isRefreshing,
    onRefresh = { scope.launch { onRefresh() } },
    modifier = Modifier.fillMaxSize(),
  ) {
    when {
      folders.isEmpty() && isRefreshing ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          LoadingState(Icons.Filled.Folder, "Please wait while we search your device")
        }
      folders.isEmpty() ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          EmptyState(
            Icons.Filled.Folder,
            "No video folders found",
            "Add some video files to your device to see them here",
          )
        }
      isGrid ->
        LazyVerticalGrid(
          columns = GridCells.Fixed(columns.coerceAtLeast(1)),
          state = gridState,
          modifier = Modifier.fillMaxSize(),
          contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 8.dp, bottom = bottomInset),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          items(folders, key = { it.bucketId }) { folder ->
            FolderCard(
              folder = folder,
              onClick = { onClick(folder) },
              isRecentlyPlayed = recentlyPlayedFilePath?.let { File(it).parent == folder.path } == true,
              onLongClick = { onToggleSelection(folder) },
              isSelected = selectionManager.isSelected(folder),
              isGridMode = true,
              isPinned = folder.path in pinnedPaths,
              onPinClick = if (!selectionManager.isInSelectionMode) ({ onTogglePin(folder) }) else null,
            )
          }
        }
      else ->
        LazyColumn(
          state = listState,
          modifier = Modifier.fillMaxSize(),
          contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 4.dp, bottom = bottomInset),
        ) {
          folderListItems(
            folders,
            recentlyPlayedFilePath,
            emptyList(),
            selectionManager,
            false,
            onClick,
            pinnedPaths,
            onTogglePin,
            onToggleSelection,
          )
        }
    }
  }
}

/** Folders and videos found by a search: folders first, then videos. */
@Composable
fun SearchResultsContent(
  searchResults: List<Any>,
  bottomContentPadding: Dp,
  onFolderClick: (VideoFolder) -> Unit,
  onVideoClick: (Video) -> Unit,
  viewMode: MediaLayoutMode,
  gridColumns: Int,
) {
  val folders = searchResults.filterIsInstance<VideoFolder>()
  val videos = searchResults.filterIsInstance<Video>()
  if (viewMode == MediaLayoutMode.GRID) {
    LazyVerticalGrid(
      columns = GridCells.Fixed(gridColumns.coerceAtLeast(1)),
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 8.dp, bottom = bottomContentPadding),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      items(folders, key = { "folder:" + it.bucketId }) { folder ->
        FolderCard(folder = folder, onClick = { onFolderClick(folder) }, isGridMode = true, showMoreButton = true)
      }
      items(videos, key = { "video:" + it.path }, span = { GridItemSpan(maxLineSpan) }) { video ->
        SearchVideoRow(video, onVideoClick)
      }
    }
  } else {
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 4.dp, bottom = bottomContentPadding),
    ) {
      items(folders, key = { "folder:" + it.bucketId }) { folder ->
        FolderCard(folder = folder, onClick = { onFolderClick(folder) }, showMoreButton = false)
      }
      items(videos, key = { "video:" + it.path }) { video ->
        SearchVideoRow(video, onVideoClick)
      }
    }
  }
}

@Composable
private fun SearchVideoRow(
  video: Video,
  onVideoClick: (Video) -> Unit,
) {
  VideoMediaCard(
    title = video.displayName,
    subtitle = video.bucketDisplayName + " • " + video.sizeFormatted,
    leadingContent = {
      VideoMediaThumbnail(
        icon = Icons.Filled.PlayArrow,
        onClick = { onVideoClick(video) },
        shape = MediaCardShape.VIDEO,
      )
    },
    onClick = { onVideoClick(video) },
    showMoreButton = false,
  )
}

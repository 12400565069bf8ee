@file:Suppress("UNCHECKED_CAST", "FunctionName")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.presentation.components.pullrefresh.PullRefreshBoxWithDefaults
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.components.LocalBrowserTopBarScrollOffsetPx
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.rememberVideoCardUiConfig
import org.koin.compose.koinInject

// The folder list's composables as compiled callers call them: the composer and change flags last.
// Each one runs in a restart group of its own, which the restart lambda of the first commit
// recomposes.

/** Height of the browser's top bar, which the folder list moves up with. */
private val TopBarHeight = 64.dp

/** FolderItemContent under the name the search results' item builder uses. */
internal fun FolderListScreenLambda6(
  folders: ArrayList<*>,
  onFolderClick: Function1<*, *>,
  classId: Int,
) = FolderItemContent(folders as MutableList<VideoFolder>, onFolderClick as (VideoFolder) -> Unit, classId)

/** VideoItemContent under the name the search results' item builder uses. */
internal fun FolderListScreenLambda8(
  videos: ArrayList<*>,
  onVideoClick: Function1<*, *>,
  config: VideoCardUiConfig,
  showProgress: State<*>,
  classId: Int,
) = VideoItemContent(videos as MutableList<Video>, onVideoClick as (Video) -> Unit, config, showProgress as State<Boolean>, classId)

/** FolderGridItem under the name the folder grid's item builder uses. */
internal fun FolderListScreenLambda28(
  folders: List<*>,
  recentlyPlayedFilePath: String?,
  foldersWithNewCount: List<*>?,
  selectionManager: SelectionManager?,
  tapThumbnailToSelect: Boolean,
  onFolderClick: Function1<*, *>?,
  pinnedFolderPaths: Set<*>?,
  onTogglePin: Function1<*, *>?,
  onFolderLongClick: Function1<*, *>?,
) = FolderGridItem(
  folders as MutableList<VideoFolder>,
  recentlyPlayedFilePath,
  (foldersWithNewCount ?: emptyList<FolderWithNewCount>()).toMutableList() as MutableList<FolderWithNewCount>,
  selectionManager!!,
  tapThumbnailToSelect,
  onFolderClick as (VideoFolder) -> Unit,
  (pinnedFolderPaths ?: emptySet<String>()).toMutableSet() as MutableSet<String>,
  onTogglePin as (VideoFolder) -> Unit,
  onFolderLongClick as (VideoFolder) -> Unit,
)

/**
 * The folder list: loading and empty states, or the folders as a grid ([useGrid]) or a list, with
 * pull-to-refresh ([onRefresh], a suspend function). The folder of [recentlyPlayedFilePath] is
 * marked, [pinnedFolderPaths] carry a pin and [foldersWithNewCount] give the new-video badges. The
 * scroll position is kept in [viewState] while the list is away. [bottomPadding] is in dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun FolderListContent_r1_H6Tc(
  folders: List<*>,
  foldersWithNewCount: List<*>,
  pinnedFolderPaths: Set<*>,
  recentlyPlayedFilePath: String,
  isLoading: Boolean,
  loadingText: String?,
  isEmpty: Boolean,
  useGrid: Boolean,
  layoutMode: MediaLayoutMode,
  columns: Int,
  tapThumbnailToSelect: Boolean,
  bottomPadding: Float,
  listState: LazyListState,
  gridState: LazyGridState,
  viewState: MutableState<*>,
  selectionManager: SelectionManager,
  onFolderClick: Function1<*, *>,
  onTogglePin: Function1<*, *>,
  onFolderLongClick: Function1<*, *>,
  onRefresh: Function1<*, *>,
  composer: Composer,
  changed: Int,
) = runRestartable(
  composer, -1588311079,
  FolderListScreenLambda1(
    folders, foldersWithNewCount, pinnedFolderPaths, recentlyPlayedFilePath, isLoading, loadingText, isEmpty, useGrid,
    layoutMode, columns, tapThumbnailToSelect, bottomPadding, listState, gridState, viewState, selectionManager,
    onFolderClick, onTogglePin, onFolderLongClick, onRefresh, changed,
  ),
) {
  val savedState = viewState as MutableState<MediaViewState?>
  // The share of the top bar still on screen, from 1 (all of it) down to 0 as it scrolls away.
  val barHeightPx = with(LocalDensity.current) { TopBarHeight.toPx() }
  val offsetFraction = rememberUpdatedState((1f + LocalBrowserTopBarScrollOffsetPx.current / barHeightPx).coerceIn(0f, 1f))
  // The scroll position is put back when the layout comes back, and kept when it leaves.
  LaunchedEffect(layoutMode) {
    savedState.value?.let { saved ->
      if (useGrid) {
        gridState.scrollToItem(saved.firstVisibleItemIndex, saved.firstVisibleItemScrollOffset)
      } else {
        listState.scrollToItem(saved.firstVisibleItemIndex, saved.firstVisibleItemScrollOffset)
      }
    }
  }
  DisposableEffect(layoutMode) {
    onDispose {
      savedState.value =
        if (useGrid) {
          MediaViewState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
        } else {
          MediaViewState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
    }
  }
  val content: Any =
    Expect_jvmKt.rememberComposableLambda(
      -1588311080,
      FolderListScreenLambda0(
        isLoading && folders.isEmpty(),
        isEmpty,
        useGrid,
        folders,
        foldersWithNewCount,
        pinnedFolderPaths,
        recentlyPlayedFilePath,
        columns,
        tapThumbnailToSelect,
        bottomPadding,
        gridState,
        selectionManager,
        onFolderClick,
        onTogglePin,
        onFolderLongClick,
        listState,
        loadingText,
        offsetFraction,
      ),
      currentComposer,
    )
  val refreshing = remember { mutableStateOf(false) }
  refreshing.value = isLoading && folders.isNotEmpty()
  PullRefreshBoxWithDefaults(refreshing, onRefresh, Modifier.fillMaxSize(), listState, content)
}

/** The folder grid; [topBarFraction] is the share of the top bar on screen, which it moves up with. */
fun GridContent_8u0NR3k(
  folders: List<*>,
  foldersWithNewCount: List<*>,
  pinnedFolderPaths: Set<*>,
  recentlyPlayedFilePath: String,
  columns: Int,
  tapThumbnailToSelect: Boolean,
  bottomPadding: Float,
  gridState: LazyGridState,
  topBarFraction: Float,
  selectionManager: SelectionManager,
  onFolderClick: Function1<*, *>,
  onTogglePin: Function1<*, *>,
  onFolderLongClick: Function1<*, *>,
  composer: Composer,
  changed: Int,
) = runRestartable(
  composer, 1475003716,
  FolderListScreenLambda16(
    folders, foldersWithNewCount, pinnedFolderPaths, recentlyPlayedFilePath, columns, tapThumbnailToSelect, bottomPadding,
    gridState, topBarFraction, selectionManager, onFolderClick, onTogglePin, onFolderLongClick, changed,
  ),
) {
  LazyVerticalGrid(
    columns = GridCells.Fixed(columns.coerceAtLeast(1)),
    modifier = Modifier.fillMaxSize().graphicsLayer { translationY = (topBarFraction - 1f) * TopBarHeight.toPx() },
    state = gridState,
    contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = bottomPadding.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    content =
      ui<LazyGridScope.() -> Unit>(
        FolderListScreenLambda13(
          folders, recentlyPlayedFilePath, foldersWithNewCount, selectionManager, tapThumbnailToSelect, onFolderClick,
          pinnedFolderPaths, onTogglePin, onFolderLongClick, 0,
        ),
      ),
  )
}

/** The folder list as rows; [topBarFraction] as for [GridContent_8u0NR3k]. */
fun ListContent_6qCrX9Q(
  folders: List<*>,
  foldersWithNewCount: List<*>,
  pinnedFolderPaths: Set<*>,
  recentlyPlayedFilePath: String,
  tapThumbnailToSelect: Boolean,
  bottomPadding: Float,
  listState: LazyListState,
  topBarFraction: Float,
  selectionManager: SelectionManager,
  onFolderClick: Function1<*, *>,
  onTogglePin: Function1<*, *>,
  onFolderLongClick: Function1<*, *>,
  composer: Composer,
  changed: Int,
) = runRestartable(
  composer, -1944209105,
  FolderListScreenLambda20(
    folders, foldersWithNewCount, pinnedFolderPaths, recentlyPlayedFilePath, tapThumbnailToSelect, bottomPadding, listState,
    topBarFraction, selectionManager, onFolderClick, onTogglePin, onFolderLongClick, changed,
  ),
) {
  LazyColumn(
    modifier = Modifier.fillMaxSize().graphicsLayer { translationY = (topBarFraction - 1f) * TopBarHeight.toPx() },
    state = listState,
    contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = bottomPadding.dp),
    content =
      ui<LazyListScope.() -> Unit>(
        FolderListScreenLambda13(
          folders, recentlyPlayedFilePath, foldersWithNewCount, selectionManager, tapThumbnailToSelect, onFolderClick,
          pinnedFolderPaths, onTogglePin, onFolderLongClick, 1,
        ),
      ),
  )
}

/**
 * Search results (folders, then videos) as compiled callers call them; [bottomPadding] is in dp.
 * The video cards show their progress bars as the browser settings say.
 */
@JvmName("SearchResultsContentCompiled")
fun SearchResultsContent(
  searchResults: List<*>,
  bottomPadding: Float,
  onFolderClick: Function1<*, *>,
  onVideoClick: Function1<*, *>,
  viewMode: MediaLayoutMode,
  gridColumns: Int,
  composer: Composer,
  changed: Int,
) = runRestartable(
  composer, -702431360,
  FolderListDeferredContent(
    searchResults as MutableList<VideoFolder>, bottomPadding, onFolderClick as (VideoFolder) -> Unit,
    onVideoClick as (VideoFolder) -> Unit, viewMode, gridColumns, changed,
  ),
) {
  val folders = ArrayList(searchResults.filterIsInstance<VideoFolder>())
  val videos = ArrayList(searchResults.filterIsInstance<Video>())
  val config = rememberVideoCardUiConfig()
  val preferences = koinInject<BrowserPreferences>()
  val showProgress = remember(preferences) { mutableStateOf(preferences.showProgressBar.get()) }
  LaunchedEffect(preferences) { preferences.showProgressBar.changes().collect { showProgress.value = it } }
  val contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = bottomPadding.dp)
  if (viewMode == MediaLayoutMode.GRID) {
    LazyVerticalGrid(
      columns = GridCells.Fixed(gridColumns.coerceAtLeast(1)),
      modifier = Modifier.fillMaxSize(),
      contentPadding = contentPadding,
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      content = ui<LazyGridScope.() -> Unit>(FolderListScreenLambda2(folders, videos, onFolderClick, onVideoClick, config, showProgress, 0)),
    )
  } else {
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      contentPadding = contentPadding,
      content = ui<LazyListScope.() -> Unit>(FolderListScreenLambda2(folders, videos, onFolderClick, onVideoClick, config, showProgress, 1)),
    )
  }
}

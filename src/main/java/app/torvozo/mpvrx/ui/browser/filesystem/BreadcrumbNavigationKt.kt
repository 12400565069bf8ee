/*
 * Lays out the file browser's body and its search results as composables that take a composer and
 * change flags last, plus two prebuilt menu slots. FileSystemBrowserContent and
 * FileSystemSearchContent are thin @Composable wrappers: they pass their arguments by position,
 * turn the Dp inset into its float value, cast the typed callbacks to (Any) -> Unit, and pass
 * currentComposer with zero change flags. Because the arguments go by position, a change to either
 * parameter list must keep the order of the other in step. Each body runs through runRestartable
 * with a fixed key and a lambda object that holds every argument. It then picks a loading state,
 * an empty state or a list.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName")

package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.presentation.components.pullrefresh.PullRefreshBoxWithDefaults
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorOverlayLambda55
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.LoadingState
import app.torvozo.mpvrx.ui.browser.videolist.rememberVideoCardUiConfig
import app.torvozo.mpvrx.ui.icons.Icons

// The file browser's composables and composable singletons under the class compiled callers name
// them by: the composer and change flags last. Each composable runs in a restart group of its own,
// which the first commit's restart lambda (70, 73) recomposes.

object BreadcrumbNavigationKt {
  /** The menu button's tooltip and icon: the first commit's VideoCompressorOverlayLambda55 slots 25 and 26. */
  @JvmField val lambda_1107303502: Any = menuSlot(25)

  /**
   * It is built the same way as the slot above and differs only in the number it passes. Both are
   * created once, when the object is first initialised.
   */
  @JvmField val _lambda_1285855184: Any = menuSlot(26)

  /**
   * Returns an anonymous Function3 that takes a scope, a composer and change flags. Each call
   * builds a new VideoCompressorOverlayLambda55 for classId and invokes it with the scope.
   */
  private fun menuSlot(classId: Int) = object : Function3<Any, Composer, Int, Unit> {
    // The changed flags are never read. Only the composer is handed on, to runComposable.
    override fun invoke(scope: Any, composer: Composer, changed: Int) =
      runComposable(composer) { VideoCompressorOverlayLambda55(classId)(scope) }
  }

  /**
   * A folder's entries (FileSystemBrowserBody passes them in this order): while it loads, a loading
   * state; with none, an empty state; else the first commit's list (lambda 69: the path's
   * breadcrumbs unless [hideBreadcrumbs], then the folders and videos) under pull-to-refresh.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @JvmStatic
  fun FileSystemBrowserContent_WV7vWSg(
    listState: LazyListState,
    entries: List<Any>,
    videoProgress: Map<Any, Any>,
    highlightedVideoIds: Set<Any>,
    isEmpty: Boolean,
    tapThumbnailToSelect: MutableState<Boolean>,
    currentPath: String,
    canNavigateUp: Boolean,
    breadcrumbs: List<Any>,
    hideBreadcrumbs: Boolean,
    showScrollBar: Boolean,
    isLoading: Boolean,
    bottomInset: Float,
    onRefresh: (Any) -> Unit,
    onFolderClick: (Any) -> Unit,
    onFolderLongClick: (Any) -> Unit,
    onVideoClick: (Any) -> Unit,
    onVideoLongClick: (Any) -> Unit,
    onPathClick: (Any) -> Unit,
    selectionManager: SelectionManager,
    isSelecting: Boolean,
    composer: Composer,
    changed: Int,
  ) =
    runRestartable(
      composer, -1102845305,
      FileSystemBrowserScreenKtExternalSyntheticLambda70(
        listState, entries, videoProgress, highlightedVideoIds, isEmpty, tapThumbnailToSelect, currentPath, canNavigateUp,
        breadcrumbs, hideBreadcrumbs, showScrollBar, isLoading, bottomInset, onRefresh, onFolderClick, onFolderLongClick,
        onVideoClick, onVideoLongClick, onPathClick, selectionManager, isSelecting, changed,
      ),
    ) {
      // The branches are checked in order, so the loading state appears only while there are no
      // entries. For example, a refresh with isLoading true and 3 entries falls to the else
      // branch: the list stays and refreshing turns true.
      when {
        isLoading && entries.isEmpty() -> LoadingState(icon = Icons.Filled.Folder, message = "Reading the folder")
        // isEmpty is taken as passed and is not derived from entries. An empty currentPath means
        // the volume list, so "" gives "No storage devices found" and any other path gives "Empty
        // folder".
        isEmpty ->
          EmptyState(
            icon = Icons.Filled.Folder,
            title = if (currentPath.isEmpty()) "No storage devices found" else "Empty folder",
            message = if (currentPath.isEmpty()) "No storage volume is mounted" else "No folders or supported files",
          )
        else -> {
          // The State is remembered once and overwritten on every composition.
          // PullRefreshBoxWithDefaults therefore always gets the same object, which carries the
          // current load flag.
          val refreshing = remember { mutableStateOf(false) }
          refreshing.value = isLoading
          // The scroll bar shows while the list is longer than the screen.
          val scrollBarAlpha = animateFloatAsState(if (listState.canScrollForward || listState.canScrollBackward) 1f else 0f)
          // The list content is a remembered composable lambda with a fixed key. It captures the
          // inset, list state, breadcrumbs and callbacks, a literal false, a fresh card config,
          // the scroll bar flag and its animated alpha.
          PullRefreshBoxWithDefaults(
            refreshing, onRefresh, Modifier.fillMaxSize(), listState,
            Expect_jvmKt.rememberComposableLambda(
              -1301694518,
              FileSystemBrowserScreenKtExternalSyntheticLambda69(
                bottomInset, listState, hideBreadcrumbs, breadcrumbs, onPathClick, entries, selectionManager,
                tapThumbnailToSelect, onFolderClick, onFolderLongClick, videoProgress, onVideoClick, highlightedVideoIds,
                onVideoLongClick, false, rememberVideoCardUiConfig(), showScrollBar, scrollBarAlpha,
              ),
              currentComposer,
            ),
          )
        }
      }
    }

  /** Search results: the folders found open, the videos found play; none found says so. */
  @JvmStatic
  fun FileSystemSearchContent_TCVpFMg(
    listState: LazyListState,
    searchQuery: String,
    files: List<Any>,
    isLoadingSearchResults: Boolean,
    videoProgress: Map<Any, Any>,
    highlightedVideoIds: Set<Any>,
    isScanning: Boolean,
    canNavigateUp: Boolean,
    bottomInset: Float,
    isSearchActive: MutableState<Boolean>,
    onContext: (Any) -> Unit,
    onNavigate: (Any) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
  ) =
    runRestartable(
      composer, 1634117285,
      FileSystemBrowserScreenKtExternalSyntheticLambda73(
        listState, searchQuery, files, isLoadingSearchResults, videoProgress, highlightedVideoIds, isScanning, canNavigateUp,
        bottomInset, isSearchActive, onContext, onNavigate, modifier, changed,
      ),
    ) {
      // The videos are gathered before branching. The context callback below needs this list to
      // map a clicked video back to its entry.
      val videos = ArrayList(files.filterIsInstance<FileSystemItem.VideoFile>())
      // Order matters here: a blank query shows nothing, even while results are still loading.
      when {
        // isBlank also counts a query made only of spaces, so such a query renders nothing.
        searchQuery.isBlank() -> Unit
        isLoadingSearchResults -> LoadingState(icon = Icons.Filled.Search, message = "Looking for \"$searchQuery\"")
        // This checks every result, folders included. A search that finds only folders still shows
        // the list.
        files.isEmpty() -> EmptyState(icon = Icons.Filled.Search, title = "No results", message = "Nothing matches \"$searchQuery\"")
        else -> {
          val cardConfig = rememberVideoCardUiConfig()
          // The float inset becomes dp padding under the last item, so 96f gives 96.dp.
          LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomInset.dp)) {
            // Folders are listed before videos. Each is turned into a VideoFolder that uses its
            // path twice and 0L for two fields. Tapping it calls onNavigate with the folder's
            // path, and the more button is hidden.
            items(files.filterIsInstance<FileSystemItem.Folder>()) { folder ->
              FolderCard(
                folder = VideoFolder(folder.path, folder.name, folder.path, folder.videoCount, 0L, 0L, folder.lastModified),
                onClick = { onNavigate(folder.path) },
                showMoreButton = false,
              )
            }
            // The videos get an empty progress map and an empty highlight set. The context
            // callback finds the first VideoFile whose video equals the clicked one, so when
            // duplicates exist, the earliest one wins.
            fileSystemSearchItems(videos, emptyMap(), emptySet(), { video -> onContext(videos.first { it.video == video }) }, false, cardConfig)
          }
        }
      }
    }
}

/** FileSystemBrowserBody's call of the folder's entries, as its source form names it. */
@Composable
internal fun FileSystemBrowserContent(
  listState: LazyListState,
  searchResults: List<Any>,
  videoAwareVideoThumbnails: Map<Any, Any>,
  selectedFiles: Set<Any>,
  showNoResults: Boolean,
  pathFocus: MutableState<Boolean>,
  currentPath: String,
  canNavigateUp: Boolean,
  recentFolders: List<Any>,
  isSearchActive: Boolean,
  showHidden: Boolean,
  isScanning: Boolean,
  bottomInset: Dp,
  onModel: suspend () -> Unit,
  onSelect: (FileSystemItem.Folder) -> Any?,
  onSelectAll: (FileSystemItem.Folder) -> Unit,
  onMenu: (FileSystemItem.VideoFile) -> Unit,
  onClear: (FileSystemItem.VideoFile) -> Unit,
  onFolder: (String) -> Any?,
  selectionManager: SelectionManager,
  isSelecting: Boolean,
) = BreadcrumbNavigationKt.FileSystemBrowserContent_WV7vWSg(
  listState, searchResults, videoAwareVideoThumbnails, selectedFiles, showNoResults, pathFocus, currentPath, canNavigateUp,
  recentFolders, isSearchActive, showHidden, isScanning, bottomInset.value, onModel as (Any) -> Unit, onSelect as (Any) -> Unit,
  onSelectAll as (Any) -> Unit, onMenu as (Any) -> Unit, onClear as (Any) -> Unit, onFolder as (Any) -> Unit, selectionManager,
  isSelecting, currentComposer, 0,
)

/** FileSystemBrowserBody's call of the search results, as its source form names it. */
@Composable
internal fun FileSystemSearchContent(
  listState: LazyListState,
  searchQuery: String,
  files: List<Any>,
  isLoadingSearchResults: Boolean,
  videoAwareVideoThumbnails: Map<Any, Any>,
  selectedFiles: Set<Any>,
  isScanning: Boolean,
  canNavigateUp: Boolean,
  bottomInset: Dp,
  isSearchActive: MutableState<Boolean>,
  onContext: (FileSystemItem.VideoFile) -> Unit,
  onNavigate: (String) -> Any?,
  modifier: Modifier,
) = BreadcrumbNavigationKt.FileSystemSearchContent_TCVpFMg(
  listState, searchQuery, files, isLoadingSearchResults, videoAwareVideoThumbnails, selectedFiles, isScanning, canNavigateUp,
  bottomInset.value, isSearchActive, onContext as (Any) -> Unit, onNavigate as (Any) -> Unit, modifier, currentComposer, 0,
)

/*
 * Builds the folder screen's body: the loading, empty or pull-to-refresh video list, the
 * selection's action bar, and the dialogs those actions open. Most dialog flags are MutableStates
 * owned by the caller: an action sets a flag and the dialog's dismiss callback clears it. Most
 * dialogs are composed every time and shown through an isOpen or isVisible flag, while the
 * compressor and rename dialogs are composed only while their flag is set. Opening a folder prunes
 * the metadata cache, may scroll to the video last played there, and starts thumbnail generation.
 * VideoListTopBar and VideoListFloatingActionButton are separate entry points that read the same
 * selection manager and sorted list.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import app.torvozo.mpvrx.compat.ui
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.presentation.components.pullrefresh.PullRefreshBoxWithDefaults
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.components.BrowserBottomBar
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBar
import app.torvozo.mpvrx.ui.browser.dialogs.AddToPlaylistDialog
import app.torvozo.mpvrx.ui.browser.dialogs.BulkAiRenameDialog
import app.torvozo.mpvrx.ui.browser.dialogs.`DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialog
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda0
import app.torvozo.mpvrx.ui.browser.dialogs.NewPlaylistWithVideosDialog
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt.VideoSortDialog
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorOverlayKtExternalSyntheticLambda1
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.browser.medialibrary.`MediaLibraryContentKt$$ExternalSyntheticLambda34`
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.LoadingState
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.MediaUtils
import java.io.File
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import coil3.network.NetworkFetcherDoFetchFetchResult1
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import org.koin.compose.koinInject

/** The folder's title bar: back and sort, or the selection actions while selecting. */
@Composable
fun VideoListTopBar(
  title: String,
  selectionManager: SelectionManager,
  sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
  backstack: NavBackStack<NavKey>,
  showSortDialog: MutableState<Boolean>,
  showInfoDialog: MutableState<Boolean>,
  context: Context,
) {
  // The same VideoListScreenLambda47 with index 0 serves both cancel and deselect all. Back pops
  // the last back-stack entry, and on an empty stack removeLastOrNull does nothing.
  BrowserTopBar(
    title = title,
    isInSelectionMode = selectionManager.isInSelectionMode,
    selectedCount = selectionManager.selectedCount,
    totalCount = sortedVideosWithInfo.size,
    onCancelSelection = VideoListScreenLambda47(selectionManager, 0),
    onBackClick = { backstack.removeLastOrNull() },
    onSortClick = { showSortDialog.value = true },
    onShareClick = VideoListScreenLambda47(selectionManager, 1),
    onInfoClick = `VideoListScreen$$ExternalSyntheticLambda51`(selectionManager, context, 0),
    isSingleSelection = selectionManager.isSingleSelection,
    onPlayClick = VideoListScreenLambda47(selectionManager, 2),
    onSelectAll = VideoListScreenLambda47(selectionManager, 3),
    onInvertSelection = VideoListScreenLambda47(selectionManager, 4),
    onDeselectAll = VideoListScreenLambda47(selectionManager, 0),
    showShare = true,
  )
}

/** The first commit's floating button of the folder (VideoListFabLambda): it makes the thumbnails of the whole list. */
@Composable
fun VideoListFloatingActionButton(
  sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
  selectionManager: SelectionManager,
  isFabVisible: MutableState<Boolean>,
  scope: CoroutineScope,
  context: Context,
) {
  // The navigation bar height is handed to the button's lambda as a bare dp float.
  val bottomPadding = LocalNavigationBarHeight.current.value
  // ui wraps the constructed lambda as a composable function, which is then invoked at once inside
  // this composition.
  ui<@Composable () -> Unit>(VideoListFabLambda(bottomPadding, selectionManager, isFabVisible, scope, sortedVideosWithInfo, context))()
}

/**
 * The videos of the folder as a list or a grid, with pull to refresh, the selection's action bar
 * and the dialogs the actions open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListScreenContent(
  padding: PaddingValues,
  bucketId: String,
  folderName: String,
  browserPreferences: BrowserPreferences,
  viewModel: VideoListViewModel,
  selectionManager: SelectionManager,
  videos: List<Video>,
  sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
  videosWereDeletedOrMoved: Boolean,
  sortType: VideoSortType,
  sortOrder: SortOrder,
  isLoading: Boolean,
  isRefreshing: MutableState<Boolean>,
  recentlyPlayedFilePath: String?,
  recentlyPlayedInFolderPath: String?,
  operationProgress: CopyPasteOps.FileOperationProgress,
  showSortDialog: MutableState<Boolean>,
  showDeleteDialog: MutableState<Boolean>,
  showRenameDialog: MutableState<Boolean>,
  showInfoDialog: MutableState<Boolean>,
  showAddToPlaylistDialog: MutableState<Boolean>,
  showCopyMoveDialog: MutableState<Boolean>,
  pendingMoveOperation: MutableState<CopyPasteOps.OperationType?>,
  showProgressDialog: MutableState<Boolean>,
  showErrorDialog: MutableState<Boolean>,
  showScanningDialog: MutableState<Boolean>,
  newVideosCount: MutableIntState,
  isFabVisible: MutableState<Boolean>,
  isSelectionBarVisible: MutableState<Boolean>,
  folderPickerLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
  scope: CoroutineScope,
  context: Context,
  bottomPadding: Dp,
) {
  val layoutMode by browserPreferences.mediaLayoutMode.collectAsState()
  val isLandscape = LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  val columns by (if (isLandscape) browserPreferences.videoGridColumnsLandscape else browserPreferences.videoGridColumnsPortrait).collectAsState()
  val cardConfig = rememberVideoCardUiConfig()
  // Only Video items count here. Rename, add to playlist and the compressor all depend on this
  // list, so a selection holding no videos keeps them hidden.
  val selectedVideos = selectionManager.selectedItems.filterIsInstance<Video>()
  val playlistMode by koinInject<PlayerPreferences>().playlistMode.collectAsState()
  // A tap is handled in this order: selection mode first, then playlist mode, then a single play.
  // In playlist mode, tapping the third of 40 sorted videos passes all 40 with start index 2.
  // indexOfFirst uses Video equality and gives -1 if the tapped video is not in the list.
  val onVideoClick = { video: Video ->
    if (selectionManager.isInSelectionMode) {
      selectionManager.toggle(video)
    } else if (playlistMode) {
      // The rest of the sorted list follows as the playlist.
      MediaUtils.playFile(sortedVideosWithInfo.map { it.video }, context, sortedVideosWithInfo.indexOfFirst { it.video == video })
    } else {
      // Without playlist mode, only the tapped video is handed to the player.
      MediaUtils.playFile(video, context)
    }
  }
  // Opening a folder drops the cached metadata of videos that are gone.
  val videoMetadataCacheRepository = koinInject<VideoMetadataCacheRepository>()
  // Keyed by bucketId, so the cleanup runs once per folder opened, on the IO dispatcher, and is
  // not repeated on recomposition.
  LaunchedEffect(bucketId) { withContext(Dispatchers.IO) { removeStaleCacheEntries(videoMetadataCacheRepository) } }
  val listState = rememberLazyListState()
  val gridState = rememberLazyGridState()
  // "Auto-scroll to last played" (the first commit passes it to the folder's list): the folder opens at the video last played in it.
  val autoScrollToLastPlayed by browserPreferences.autoScrollToLastPlayed.collectAsState()
  // Unlike VideoListContent, there is no scroll-once flag here: the list scrolls again whenever
  // the recent path or the setting changes. layoutMode and the sorted list are captured values,
  // not keys, so re-sorting alone does not rerun the effect.
  LaunchedEffect(recentlyPlayedInFolderPath, autoScrollToLastPlayed) {
    // A null path matches no video, which gives -1 and no scroll.
    val index = sortedVideosWithInfo.indexOfFirst { it.video.path == recentlyPlayedInFolderPath }
    if (autoScrollToLastPlayed && index >= 0) if (layoutMode == MediaLayoutMode.GRID) gridState.scrollToItem(index) else listState.scrollToItem(index)
  }
  // The first commit's generation of the folder's thumbnails: the whole list, then the videos on screen.
  val thumbnailRepository = koinInject<ThumbnailRepository>()
  // 96 by 64 dp is rounded to pixels for the current density. At density 2.75 this gives 264 by
  // 176, the same size BatchThumbnailGenerator computes, though that code truncates instead of
  // rounding.
  val thumbWidthPx = with(LocalDensity.current) { 96.dp.roundToPx() }
  val thumbHeightPx = with(LocalDensity.current) { 64.dp.roundToPx() }
  // A new sorted list, a thumbnail toggle or a layout change cancels the running effect and starts
  // it again. The states passed below are fresh snapshots made inside the effect, so later changes
  // reach them only through such a restart.
  LaunchedEffect(sortedVideosWithInfo, cardConfig.showThumbnails, layoutMode) {
    val videoList = sortedVideosWithInfo.map { it.video }
    // The ArrayList gives the generator its own copy of the sorted videos.
    generateVideoThumbnails(ArrayList(videoList), thumbnailRepository, bucketId, thumbWidthPx, thumbHeightPx, mutableStateOf(cardConfig.showThumbnails))
    // The column count is captured at launch and is not a key, so changing columns alone does not
    // restart the observation.
    observeVideoThumbnails(mutableStateOf(cardConfig.showThumbnails), gridState, listState, columns.coerceAtLeast(1), mutableStateOf(layoutMode), thumbnailRepository, bucketId, thumbWidthPx, thumbHeightPx, mutableStateOf(videoList))
  }
  // Unlike the caller-owned dialog flags, these two live here and start over as false when this
  // composable leaves composition.
  val showNewPlaylistDialog = remember { mutableStateOf(false) }
  val showCompressor = remember { mutableStateOf(false) }

  Box(Modifier.fillMaxSize().padding(padding)) {
    // Here a long press toggles the video's selection, the same thing a tap does in selection
    // mode, and the list gets the fixed 88 content bottom padding.
    when {
      isLoading && sortedVideosWithInfo.isEmpty() ->
        LoadingState(icon = Icons.Filled.Folder, message = "Loading videos of $folderName")
      sortedVideosWithInfo.isEmpty() ->
        EmptyState(icon = Icons.Filled.Folder, title = "No videos", message = "This folder has no videos")
      else ->
        PullRefreshBoxWithDefaults(
          isRefreshing,
          suspend {
            // The refresh lambda sets the flag itself before asking the view model to refresh. The
            // effect on isLoading below is what clears it.
            isRefreshing.value = true
            viewModel.refresh()
          } as Function1<*, *>,
          Modifier, listState,
          // The first commit's list content, which lays the cards out as the layout mode says.
          videoListBoxContent(
            columns.coerceAtLeast(1), selectionManager, bottomPadding.value, layoutMode, 88f, sortedVideosWithInfo,
            recentlyPlayedInFolderPath ?: "", onVideoClick, { video: Video -> selectionManager.toggle(video) }, cardConfig, listState, gridState,
          ),
        )
    }
    // Keyed by isLoading, so the refresh indicator is cleared when a load finishes, and also on
    // first composition when nothing is loading.
    LaunchedEffect(isLoading) { if (!isLoading) isRefreshing.value = false }

    // The action bar exists only in selection mode. Its bottom padding is 16 dp, or 16 dp above
    // the navigation bar when that bar is shown; for example, an 80 dp bar gives 96 dp.
    if (selectionManager.isInSelectionMode) {
      BrowserBottomBar(
        // The first commit's copy/move entries: the app's folder picker when files can be written by path, else the system's.
        onCopyClick = `VideoListScreen$$ExternalSyntheticLambda38`(pendingMoveOperation, showCopyMoveDialog, folderPickerLauncher, 0),
        onMoveClick = `VideoListScreen$$ExternalSyntheticLambda38`(pendingMoveOperation, showCopyMoveDialog, folderPickerLauncher, 7),
        onRenameClick = { showRenameDialog.value = true },
        onAddToPlaylistClick = { showAddToPlaylistDialog.value = true },
        onDeleteClick = { showDeleteDialog.value = true },
        onShareClick = VideoListScreenLambda47(selectionManager, 1),
        modifier =
          Modifier.align(Alignment.BottomCenter)
            .padding(bottom = if (NavigationBarState.shouldHideNavigationBar) 16.dp else bottomPadding + 16.dp),
        showRename = selectedVideos.isNotEmpty(),
        showAddToPlaylist = selectedVideos.isNotEmpty(),
        onCompressClick = { showCompressor.value = true },
      )
    }
  }

  // The first commit's compressor entry: the selected videos; closing clears the selection and reloads the folder.
  if (showCompressor.value && selectedVideos.isNotEmpty()) {
    // Shown only while its flag is set and at least one Video is selected. The overlay receives
    // its own ArrayList copy of the selection.
    ui<@Composable () -> Unit>(
      VideoCompressorOverlayKtExternalSyntheticLambda1(
        ArrayList(selectedVideos), `BottomSheetKt$$ExternalSyntheticLambda0`(showCompressor, selectionManager, viewModel, 22) as () -> Unit, 0, 0,
      ),
    )()
  }

  // The sort callbacks receive browserPreferences. The current sortType and sortOrder come only
  // from this composable's parameters.
  VideoSortDialog(
    isOpen = showSortDialog.value,
    onDismiss = { showSortDialog.value = false },
    sortType = sortType,
    sortOrder = sortOrder,
    onSortTypeChange = VideoListScreenLambda20(browserPreferences, 5),
    onSortOrderChange = VideoListScreenLambda20(browserPreferences, 0),
    composer = currentComposer, changed = 0,
  )

  // The first commit's holder of the delete dialog.
  ui<@Composable () -> Unit>(
    `DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`(
      showDeleteDialog.value, { showDeleteDialog.value = false }, {
        // The dialog closes before deletion starts. The count passed is of all selected items,
        // while the listed names come from Video items only.
        showDeleteDialog.value = false
        selectionManager.deleteSelected()
      }, "video", selectionManager.selectedCount, selectedVideos.map { it.displayName }, 0, 0, 0,
    ),
  )()

  if (showRenameDialog.value) {
    // A single selection uses the plain rename dialog, and more than one selection uses the bulk
    // dialog.
    if (selectionManager.isSingleSelection) {
      val video = selectedVideos.firstOrNull()
      if (video != null) {
        // "clip.final.mp4" is edited as "clip.final" with ".mp4" kept.
        val name = video.displayName.substringBeforeLast('.', video.displayName)
        // A name without a dot, or with a trailing dot such as "clip.", gives a null extension. In
        // that case the dialog gets an empty string, and the 1 shl 5 bit marks that parameter as
        // left at its default.
        val extension = video.displayName.substringAfterLast('.', "").takeIf { it.isNotEmpty() }?.let { ".$it" }
        // The first commit's holder of the rename dialog; with no extension its default (none) is taken.
        ui<@Composable () -> Unit>(
          RenameDialogSyntheticLambda0(
            true, { showRenameDialog.value = false }, `MediaLibraryContentKt$$ExternalSyntheticLambda34`(1, showRenameDialog, selectionManager),
            name, "file", extension.orEmpty(), 0, if (extension == null) 1 shl 5 else 0, 0,
          ),
        )()
      }
    } else if (selectionManager.selectedCount > 1) {
      // The bulk rename is launched in the scope passed in, not in a coroutine tied to this
      // dialog's composition.
      BulkAiRenameDialog(
        onDismiss = { showRenameDialog.value = false },
        // The first commit's bulk rename (NetworkFetcherDoFetchFetchResult1 5): each through the rename callback, with its toasts.
        onConfirm = { renames -> scope.launch { NetworkFetcherDoFetchFetchResult1(renames.toMap(), selectionManager, 5).invoke(this) } },
        videos = selectedVideos,
      )
    }
  }

  // The app's picker opens only when direct file operations are possible. It starts in the first
  // video's parent folder, or in the external storage root when the list is empty or the path has
  // no parent.
  FolderPickerDialog(
    null,
    isOpen = showCopyMoveDialog.value && CopyPasteOps.canUseDirectFileOperations(),
    initialPath = videos.firstOrNull()?.path?.let { File(it).parent } ?: Environment.getExternalStorageDirectory().absolutePath,
    onDismiss = {
      showCopyMoveDialog.value = false
      pendingMoveOperation.value = null
    },
    // The first commit's destination handler: it closes the picker and copies or moves the selection there.
    onFolderSelected = VideoListScreenLambda28(showCopyMoveDialog, selectionManager, pendingMoveOperation, showProgressDialog, scope, context, 0),
    composer = currentComposer, changed = 0,
  )

  // onDismiss ignores dismiss requests, so this dialog closes only through onComplete. With no
  // pending operation, the type shown falls back to Copy.
  FileOperationProgressDialog(
    isOpen = showProgressDialog.value,
    operationType = pendingMoveOperation.value ?: CopyPasteOps.OperationType.Copy,
    progress = operationProgress,
    onDismiss = {},
    onComplete = `StyleOuterNode$$ExternalSyntheticLambda3`(showProgressDialog, pendingMoveOperation, viewModel, selectionManager, null, 7) as () -> Unit,
  )

  // Add opens the new-playlist dialog without closing this one. The new-playlist dialog closes it
  // through its own callback.
  AddToPlaylistDialog(
    isVisible = showAddToPlaylistDialog.value,
    videos = selectedVideos,
    onDismiss = { showAddToPlaylistDialog.value = false },
    onAdd = { showNewPlaylistDialog.value = true },
  )

  // After the new playlist is made, the first commit's MainScreenAction 11 clears the selection and reloads the folder.
  NewPlaylistWithVideosDialog(
    selectedVideos, showNewPlaylistDialog, { showAddToPlaylistDialog.value = false }, MainScreenAction(11, selectionManager, viewModel),
  )
}

/*
 * Shows the videos of one media folder, picked by bucketId, as a sortable and selectable list that
 * supports copy, move, rename and delete. A ViewModel keyed by the folder supplies the video and
 * playback-info flows. Content collects those flows and the global sort preferences, sorts the
 * list and builds a selection manager over the sorted order. A folder picker runs the copy or move
 * that the content area asked for, and a lifecycle observer refreshes the list on each resume. All
 * dialog flags and shared state are created here and handed to the top bar, the floating button
 * and VideoListScreenContent.
 */
@file:JvmName("VideoListScreenSourceKt")

package app.torvozo.mpvrx.ui.browser.videolist

import android.app.Application
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import app.torvozo.mpvrx.utils.sort.SortUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

/**
 * Navigation destination whose two fields are its whole state; bucketId selects the videos and
 * folderName is the title used when the list has no video to name the folder.
 */
@Serializable
data class VideoListScreen(
  val bucketId: String,
  val folderName: String,
) : Screen {
  /** Built from decoded elements: [seen] marks those that were read; both are required. */
  constructor(seen: Int, bucketId: String?, folderName: String?) : this(
    if (seen and 1 != 0 && bucketId != null) bucketId else throw MissingFieldException("bucketId", SERIAL_NAME),
    if (seen and 2 != 0 && folderName != null) folderName else throw MissingFieldException("folderName", SERIAL_NAME),
  )

  /**
   * Owns every piece of screen state and passes the same MutableState objects down, so a child
   * that flips a flag changes what the other children see.
   */
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val backstack = LocalBackStack.current

    val browserPreferences = koinInject<BrowserPreferences>()
    val playerPreferences = koinInject<PlayerPreferences>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val bottomPadding = LocalNavigationBarHeight.current
    // The key includes bucketId, so two folders opened in the same owner get separate ViewModels
    // instead of sharing the first one created.
    val viewModel: VideoListViewModel =
      viewModel(
        key = "VideoListViewModel_$bucketId",
        factory = VideoListViewModel.factory(context.applicationContext as Application, bucketId),
      )
    val videos by viewModel.videos.collectAsState()
    val videosWithInfo by viewModel.videosWithPlaybackInfo.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val recentlyPlayedFilePath by viewModel.recentlyPlayedFilePath.collectAsState()
    val recentlyPlayedInFolderPath by viewModel.lastPlayedInFolderPath.collectAsState()
    playerPreferences.playlistMode.collectAsState()
    val videosWereDeletedOrMoved by viewModel.videosWereDeletedOrMoved.collectAsState()

    // Directly collect global sort preferences
    val sortType by browserPreferences.videoSortType.collectAsState()
    val sortOrder by browserPreferences.videoSortOrder.collectAsState()

    // Attach per-video playback info for the UI and sort globally.
    val sortedVideosWithInfo =
      remember(videosWithInfo, sortType, sortOrder) {
        // associateBy keeps the last entry for a repeated id, so duplicate ids collapse to one
        // info object in the lookup.
        val infoByVideoId = videosWithInfo.associateBy { it.video.id }
        SortUtils
          .sortVideos(videosWithInfo.map { it.video }, sortType, sortOrder)
          .map { video ->
            infoByVideoId[video.id] ?: VideoWithPlaybackInfo(video = video)
          }
      }
    // Not remembered, so it is rebuilt on every recomposition; its order always matches
    // sortedVideosWithInfo.
    val sortedVideos = sortedVideosWithInfo.map { it.video }
    // Selection works over the sorted order; any completed selection operation triggers a
    // ViewModel refresh so the list reflects the change.
    val selectionManager =
      rememberSelectionManager(
        items = sortedVideos,
        getId = { it.id },
        onDeleteItems = { selectedVideos, _ -> deleteSelectedVideos(viewModel, selectedVideos) },
        onRenameItem = { video, newName -> viewModel.renameVideo(video, newName) },
        onOperationComplete = { viewModel.refresh() },
      )
    // Plain remember, unlike the dialog flags below, so recreation resets it to false while open
    // dialogs survive through rememberSaveable.
    val isRefreshing = remember { mutableStateOf(false) }
    val showSortDialog = rememberSaveable { mutableStateOf(false) }
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    val showRenameDialog = rememberSaveable { mutableStateOf(false) }
    val showInfoDialog = rememberSaveable { mutableStateOf(false) }
    val showAddToPlaylistDialog = rememberSaveable { mutableStateOf(false) }
    val showCopyMoveDialog = rememberSaveable { mutableStateOf(false) }
    // null while no copy/move waits for a target folder
    val pendingMoveOperation = remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
    val showProgressDialog = rememberSaveable { mutableStateOf(false) }
    // Progress comes from the shared CopyPasteOps object rather than the ViewModel, so it is the
    // same value wherever it is collected.
    val operationProgress by CopyPasteOps.operationProgress.collectAsState()

    // The content area stores Copy or Move in pendingMoveOperation before launching this picker;
    // the callback reads that value to choose the operation.
    val folderPickerLauncher =
      rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(3) as ActivityResultContract<Uri?, Uri?>,
      ) { treeUri ->
        val operation = pendingMoveOperation.value
        // Cleared before the checks so a cancelled pick (null treeUri) cannot leave an operation
        // waiting for the next pick.
        pendingMoveOperation.value = null
        // operation is null when no copy or move was requested, for example after recreation drops
        // the remembered value.
        if (treeUri == null || operation == null) return@rememberLauncherForActivityResult
        // The selection is copied out before clear(), because clearing empties what
        // getSelectedItems would return.
        val selectedVideos = selectionManager.getSelectedItems()
        selectionManager.clear()
        // The progress dialog opens before the coroutine starts, so it is visible while the first
        // files are handled.
        showProgressDialog.value = true
        // This scope belongs to the composition, so leaving the screen cancels an unfinished copy
        // or move.
        scope.launch {
          if (operation == CopyPasteOps.OperationType.Move) {
            CopyPasteOps.moveFiles(context, selectedVideos, treeUri)
          } else {
            CopyPasteOps.copyFiles(context, selectedVideos, treeUri)
          }
        }
      }
    val showErrorDialog = rememberSaveable { mutableStateOf(false) }
    val showScanningDialog = rememberSaveable { mutableStateOf(false) }
    val newVideosCount = remember { mutableIntStateOf(0) }

    // With an empty list the navigation argument is shown; otherwise the first video's bucket name
    // wins.
    val folderDisplayName = videos.firstOrNull()?.bucketDisplayName ?: folderName

    val isFabVisible = remember { mutableStateOf(true) }
    val isSelectionBarVisible = remember { mutableStateOf(false) }

    // The first commit's sync: the selection bar and the navigation bar follow the selection mode.
    LaunchedEffect(selectionManager.isInSelectionMode, block = SelectionStateSync(selectionManager, isSelectionBarVisible, null, 1) as suspend CoroutineScope.() -> Unit)

    // Only while selecting, back clears the selection instead of leaving the screen; outside
    // selection mode the normal back behaviour applies.
    BackHandler(enabled = selectionManager.isInSelectionMode) {
      selectionManager.clear()
    }

    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner) {
      val observer =
        LifecycleEventObserver { _, event ->
          if (event == Lifecycle.Event.ON_RESUME) {
            // The value returned here decides whether the refresh below shows loading feedback; a
            // return from a copy or paste refreshes silently.
            val isComingFromCopyPaste = CopyPasteOps.consumeNavigationFlag()
            // A newly added observer also receives ON_RESUME when the owner is already resumed, so
            // this refresh runs on first entry as well as on each return.
            viewModel.refresh(silent = isComingFromCopyPaste)
          }
        }

      lifecycleOwner.lifecycle.addObserver(observer)

      onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // The stored operation result is dropped when the screen leaves composition, so it is not
        // carried over to the next time the screen is shown.
        CopyPasteOps.clearOperationResult()
      }
    }

    // The top bar and the floating button receive the same sorted list and selection manager as
    // the content, so all three act on the same items.
    Scaffold(
      topBar = {
        VideoListTopBar(
          title = folderDisplayName,
          selectionManager = selectionManager,
          sortedVideosWithInfo = sortedVideosWithInfo,
          backstack = backstack,
          showSortDialog = showSortDialog,
          showInfoDialog = showInfoDialog,
          context = context,
        )
      },
      floatingActionButton = {
        VideoListFloatingActionButton(
          sortedVideosWithInfo = sortedVideosWithInfo,
          selectionManager = selectionManager,
          isFabVisible = isFabVisible,
          scope = scope,
          context = context,
        )
      },
    ) { padding ->
      VideoListScreenContent(
        padding = padding,
        bucketId = bucketId,
        folderName = folderName,
        browserPreferences = browserPreferences,
        viewModel = viewModel,
        selectionManager = selectionManager,
        videos = videos,
        sortedVideosWithInfo = sortedVideosWithInfo,
        videosWereDeletedOrMoved = videosWereDeletedOrMoved,
        sortType = sortType,
        sortOrder = sortOrder,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        recentlyPlayedFilePath = recentlyPlayedFilePath,
        recentlyPlayedInFolderPath = recentlyPlayedInFolderPath,
        operationProgress = operationProgress,
        showSortDialog = showSortDialog,
        showDeleteDialog = showDeleteDialog,
        showRenameDialog = showRenameDialog,
        showInfoDialog = showInfoDialog,
        showAddToPlaylistDialog = showAddToPlaylistDialog,
        showCopyMoveDialog = showCopyMoveDialog,
        pendingMoveOperation = pendingMoveOperation,
        showProgressDialog = showProgressDialog,
        showErrorDialog = showErrorDialog,
        showScanningDialog = showScanningDialog,
        newVideosCount = newVideosCount,
        isFabVisible = isFabVisible,
        isSelectionBarVisible = isSelectionBarVisible,
        folderPickerLauncher = folderPickerLauncher,
        scope = scope,
        context = context,
        bottomPadding = bottomPadding,
      )
    }
  }
}

/**
 * Class name placed in MissingFieldException when the secondary constructor finds a required field
 * absent or null.
 */
private const val SERIAL_NAME = "app.torvozo.mpvrx.ui.browser.videolist.VideoListScreen"

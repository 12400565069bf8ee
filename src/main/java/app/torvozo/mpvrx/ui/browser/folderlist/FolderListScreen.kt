/*
 * Shows the device's video folders as the home tab, where they can be searched, selected, deleted
 * and opened. Content gets a FolderListViewModel, turns its folder flows and several stored
 * preferences into Compose state, sorts the visible folders and builds a selection manager over
 * them by bucketId. On each recomposition it copies the derived values into remembered
 * MutableStates, and the Scaffold hands those and the dialog flags to FolderListScreenLambda9,
 * which draws the body. deleteFolders is the selection manager's delete action, and model.refresh
 * rescans after each operation and once storage permission is granted.
 */
@file:JvmName("FolderListScreenPreferenceState")

package app.torvozo.mpvrx.ui.browser.folderlist

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.thumbnail.deleteVideos
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenContent11
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.videolist.NavigationSelectionSync
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda4
import app.torvozo.mpvrx.ui.preferences.runFolderSearch
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.sort.SortUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import java.io.File

/**
 * The home tab: the folders of the device that hold videos, with their video counts, sorted as
 * set in the browser preferences. Opening a folder shows its videos.
 */
@Serializable
object FolderListScreen : Screen {
  @OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val backStack = LocalBackStack.current
    val browserPreferences = koinInject<BrowserPreferences>()
    val foldersPreferences = koinInject<FoldersPreferences>()
    val application = context.applicationContext as Application
    // viewModel returns the instance already kept for this owner, so the factory, and with it the
    // scan started in the model's init, runs only on first use.
    val model: FolderListViewModel =
      viewModel(factory = viewModelFactory { initializer { FolderListViewModel(application) } })
    val lifecycleOwner = LocalLifecycleOwner.current
    // The folders follow mounts and unmounts of storage volumes while the screen is resumed (the first commit's effect 11).
    DisposableEffect(
      lifecycleOwner, model,
      effect = `MpvHelpScreen$$ExternalSyntheticLambda15`(11, lifecycleOwner, model) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    // visibleFolders leaves out hidden folders, scannedFolders is the full scan, and loading is
    // true while a scan runs.
    val visibleFolders by model.videoFolders.collectAsState()
    val scannedFolders by model.allFolders.collectAsState()
    val loading by model.isLoading.collectAsState()
    val permissionState = rememberPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)

    val sortType = rememberPreferenceState(browserPreferences.folderSortType)
    val sortOrder = rememberPreferenceState(browserPreferences.folderSortOrder)
    val viewMode = rememberPreferenceState(browserPreferences.mediaLayoutMode)
    val hiddenFolders = rememberPreferenceState(foldersPreferences.blacklistedFolders)
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The preference is chosen by orientation, and rememberPreferenceState is keyed by the
    // preference, so rotating switches from the portrait column count to the landscape one instead
    // of keeping the old number.
    val columns =
      rememberPreferenceState(if (isLandscape) browserPreferences.folderGridColumnsLandscape else browserPreferences.folderGridColumnsPortrait).value
    // Sorting runs again only when the visible list, the sort type or the sort order changes;
    // other recompositions reuse the sorted list.
    val folders =
      remember(visibleFolders, sortType.value, sortOrder.value) {
        SortUtils.sortFolders(visibleFolders, sortType.value, sortOrder.value)
      }

    // Selections are tracked by bucketId, the second argument of onDeleteItems is ignored, and
    // every completed operation rescans through model.refresh.
    val manager =
      rememberSelectionManager(
        items = folders,
        getId = { it.bucketId },
        onDeleteItems = { selected, _ -> deleteFolders(context, model, selected) },
        onOperationComplete = { model.refresh() },
      )

    // These flags use remember rather than rememberSaveable, so they start over whenever this
    // composition is created again.
    val showPlayLinkSheet = remember { mutableStateOf(false) }
    val showFolderPicker = remember { mutableStateOf(false) }
    val showProgressDialog = remember { mutableStateOf(false) }
    val operationType = remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
    val isRenaming = remember { mutableStateOf(false) }
    val showSortDialog = remember { mutableStateOf(false) }
    val listState = remember { LazyListState() }
    val gridState = remember { LazyGridState() }
    val viewState = remember { mutableStateOf<MediaViewState?>(null) }
    val isSearching = remember { mutableStateOf(false) }
    val isSearchLoading = remember { mutableStateOf(false) }
    val searchResults = remember { mutableStateOf<List<Any>>(emptyList()) }
    val allFolders = remember { mutableStateOf<List<VideoFolder>>(emptyList()) }
    val selectedFolders = remember { mutableStateOf<Set<VideoFolder>>(emptySet()) }
    val currentPath = remember { mutableStateOf<String?>(null) }
    val isRefreshing = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchFocusRequester = remember { FocusRequester() }
    val showHiddenFolders = remember { mutableStateOf(false) }
    val isSelectionEnabled = remember { mutableStateOf(false) }
    val pendingDeleteFolders = remember { mutableStateOf<List<VideoFolder>>(emptyList()) }
    val fileOperationProgress = remember { mutableStateOf<CopyPasteOps.FileOperationProgress?>(null) }
    val operationProgress by CopyPasteOps.operationProgress.collectAsState()

    // These writes run on every recomposition before the Scaffold, so the body always reads the
    // current folders, scan, loading flag, selection and copy progress; the initial value of
    // shownFolders is replaced at once.
    val shownFolders = remember { mutableStateOf(folders) }
    shownFolders.value = folders
    allFolders.value = scannedFolders
    isRefreshing.value = loading
    // True as soon as one folder path is hidden, and false when none is.
    showHiddenFolders.value = hiddenFolders.value.isNotEmpty()
    isSelectionEnabled.value = manager.isInSelectionMode
    selectedFolders.value = manager.selectedItems.filterIsInstance<VideoFolder>().toSet()
    fileOperationProgress.value = operationProgress

    // The search runs a moment after the last key, so typing does not start a scan per letter.
    LaunchedEffect(isSearching.value, searchQuery.value) {
      // The effect is keyed on both the search flag and the query, so either change cancels the
      // running search and starts a new one.
      runFolderSearch(context, isSearching, searchQuery, isSearchLoading, searchResults)
    }
    // The first commit's search focus (PlaylistScreenContent11): the field takes focus and the keyboard shows.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs again on every open or close of search, inside this effect's coroutine scope.
    LaunchedEffect(isSearching.value) { PlaylistScreenContent11(searchFocusRequester, keyboardController, isSearching, 1)(this) }

    LaunchedEffect(manager.isInSelectionMode, block = NavigationSelectionSync(manager, null, 0) as suspend CoroutineScope.() -> Unit)
    // A denial, first or permanent, sets the shared navigation bar flag; a grant rescans, so
    // folders appear without leaving the screen.
    LaunchedEffect(permissionState.status) {
      NavigationBarState.isPermissionDenied = permissionState.status is PermissionStatus.Denied
      if (permissionState.status == PermissionStatus.Granted) model.refresh()
    }

    // Back leaves selection mode first, and only outside it closes search and clears the query;
    // with neither active the handler is off and back goes on to the next handler.
    BackHandler(enabled = manager.isInSelectionMode || isSearching.value) {
      if (manager.isInSelectionMode) {
        manager.clear()
      } else {
        isSearching.value = false
        searchQuery.value = ""
      }
    }

    Scaffold(
      topBar = ui(
        RenameDialogSyntheticLambda4(
          manager, showSortDialog, isSearching, backStack, scope, context, foldersPreferences, model, "", searchFocusRequester,
          searchQuery, shownFolders,
        ),
      ),
      // Opens the link sheet that FolderListScreenLambda9 composes, as the Recent tab's button does.
      floatingActionButton = {
        if (!manager.isInSelectionMode) {
          // Shown only outside selection mode, and lifted by the navigation bar's height so it
          // stays above that bar.
          FloatingActionButton(
            onClick = { showPlayLinkSheet.value = true },
            modifier = Modifier.padding(bottom = LocalNavigationBarHeight.current),
          ) {
            Icon(Icons.Filled.PlayArrow, contentDescription = "Play link")
          }
        }
      },
      content = { padding ->
        FolderListScreenLambda9(
          showPlayLinkSheet,
          context,
          showFolderPicker,
          scope,
          manager,
          showProgressDialog,
          model,
          operationType,
          isRenaming,
          showSortDialog,
          browserPreferences,
          permissionState,
          folders,
          columns,
          LocalNavigationBarHeight.current,
          listState,
          gridState,
          viewState,
          backStack,
          foldersPreferences,
          null,
          isSearching,
          isSearchLoading,
          searchResults,
          viewMode,
          allFolders,
          selectedFolders,
          currentPath,
          isRefreshing,
          searchQuery,
          showHiddenFolders,
          isSelectionEnabled,
          isSearching,
          pendingDeleteFolders,
          fileOperationProgress,
          sortType,
          sortOrder,
        ).invoke(padding)
      },
    )
  }

  /**
   * Deletes the videos of each folder, and then the folder itself when nothing is left in it.
   * Returns how many videos were deleted and how many could not be.
   */
  suspend fun deleteFolders(
    context: Context,
    viewModel: FolderListViewModel,
    folders: List<VideoFolder>,
  ): Pair<Int, Int> {
    // The repository's videos for each bucketId are deleted and the counts summed; for example,
    // one folder with 3 deleted plus one with 2 deleted and 1 failed returns (5, 1).
    var deleted = 0
    var failed = 0
    for (folder in folders) {
      val videos = MediaFileRepository.getVideosInFolder(context, folder.bucketId)
      val (ok, notOk) = deleteVideos(videos)
      deleted += ok
      failed += notOk
      val dir = File(folder.path)
      // listFiles gives null when the path is not a readable directory, so that folder is skipped,
      // and a folder still holding a failed video or any other file is kept.
      if (dir.listFiles()?.isEmpty() == true) dir.delete()
    }
    // Raised after every call, even when nothing was deleted or the list was empty.
    viewModel._foldersWereDeleted.value = true
    return deleted to failed
  }
}

/** A preference as Compose state that follows the stored value. */
@Composable
private fun <T> rememberPreferenceState(preference: AndroidPreference<T>): MutableState<T> {
  // The stored value is read once per preference and then kept in step by the collector below,
  // which stops when the preference changes or the caller leaves; setting the returned state
  // changes only the Compose value, not the stored preference.
  val state = remember(preference) { mutableStateOf(preference.get()) }
  LaunchedEffect(preference) { preference.changes().collect { state.value = it } }
  return state
}

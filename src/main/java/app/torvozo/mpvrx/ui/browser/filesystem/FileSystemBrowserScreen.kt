/*
 * Builds the file system browser screen. The root object shows it with no path, and
 * FileSystemBrowserScreen wires a per-path view model and a selection manager to the body, top
 * bar, selection bar, floating button and dialogs. The view model's items and loading flag are
 * copied into remembered states on every composition; the body, the search effect and the bars
 * read those copies. Bar and menu actions only flip boolean flags, and the dialogs placed after
 * the Scaffold read them. A copy or move starts from the folder picker's result. Its progress
 * dialog's completion clears the selection and refreshes the view model.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.filesystem

import android.Manifest
import android.app.Application
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBar
import app.torvozo.mpvrx.ui.browser.dialogs.AddToPlaylistDialog
import app.torvozo.mpvrx.ui.browser.dialogs.NewPlaylistWithVideosDialog
import app.torvozo.mpvrx.ui.browser.dialogs.`DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda0
import app.torvozo.mpvrx.ui.browser.folderlist.openMediaFile
import app.torvozo.mpvrx.ui.browser.medialibrary.`MediaLibraryContentKt$$ExternalSyntheticLambda34`
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.sheets.PlayLinkSheet
import coil3.renameVideo
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.MediaUtils
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import coil3.RealImageLoaderExecuteResult
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

/**
 * Reads the state's value as a Boolean; a value of any other type fails the cast.
 */
internal fun FileSystemBrowserScreen_lambda_6(isAtRoot: State<*>) = isAtRoot.value as Boolean

/** The file system browser's start: the list of storage volumes. */
@Serializable
data object FileSystemBrowserRootScreen : app.torvozo.mpvrx.presentation.Screen {
  @Composable
  override fun Content() {
    // A null path stands for the root, the list of storage volumes.
    FileSystemBrowserScreen(path = null)
  }
}

/**
 * Browses the file system from [path] (the storage volumes when null) through the first commit's
 * pieces: FileSystemBrowserBody (the entries, breadcrumbs and search results), its selection bar
 * (FileSystemBrowserBottomBar) and, at the volumes, its floating button menu (lambda 9). Folders
 * open a deeper screen, videos play with the folder's other videos as the playlist.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FileSystemBrowserScreen(path: String?) {
  val context = LocalContext.current
  val application = context.applicationContext as Application
  val backStack = LocalBackStack.current
  val scope = rememberCoroutineScope()
  val lifecycleOwner = LocalLifecycleOwner.current
  // The key holds the path, so each folder gets its own view model and the root uses "root". For
  // example, "/a/b" gives the key "FileSystemBrowserViewModel_/a/b".
  val viewModel: FileSystemBrowserViewModel =
    viewModel(key = "FileSystemBrowserViewModel_${path ?: "root"}", factory = FileSystemBrowserViewModel.factory(application, path))
  // collectAsState recomposes the screen whenever the items or the loading flag change.
  val items by viewModel.items.collectAsState()
  val isLoading by viewModel.isLoading.collectAsState()
  // Its status is one of the keys of the navigation bar effect below, so a grant or denial
  // restarts that effect.
  val permissionState = rememberPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)
  val listState = rememberLazyListState()

  // Deletes go to the view model. Renames cast the item to VideoFile, so only a video entry can be
  // renamed. Once an operation ends, RefreshAction reloads the view model.
  val selectionManager =
    rememberSelectionManager(
      items = items,
      getId = { it.fileSystemSelectionId() },
      onDeleteItems = { selected, _ -> viewModel.deleteItems(selected) },
      onRenameItem = { item, newName -> renameVideo(context, (item as FileSystemItem.VideoFile).video, newName) },
      onOperationComplete = RefreshAction(viewModel),
    )

  val isSearching = remember { mutableStateOf(false) }
  val searchQuery = remember { mutableStateOf("") }
  val isSearchLoading = remember { mutableStateOf(false) }
  // It is keyed on path, so it resets when the screen is reused for another path.
  val isAtRoot = remember(path) { mutableStateOf(path == null) }
  val itemsState = remember { mutableStateOf<List<FileSystemItem>>(emptyList()) }
  val currentPath = remember(path) { mutableStateOf(path.orEmpty()) }
  val searchResults = remember { mutableStateOf<List<FileSystemItem>>(emptyList()) }
  // It is overwritten on each composition, so the search effect always reads the latest listing.
  itemsState.value = items
  val isScanning = remember { mutableStateOf(true) }
  val loaded = remember { mutableStateOf(false) }
  val canNavigateUp = remember { mutableStateOf(false) }
  // isScanning and loaded are always opposites, both derived from the one loading flag.
  isScanning.value = isLoading
  loaded.value = !isLoading
  // More than one breadcrumb means there is a parent. With 2 breadcrumbs the value is true; with 1
  // it is false.
  canNavigateUp.value = viewModel.breadcrumbs.size > 1
  // It is captured once per path. Later changes to viewModel.breadcrumbs do not show here until
  // the path changes.
  val breadcrumbs = remember(path) { mutableStateOf<List<Any>>(viewModel.breadcrumbs) }
  // With it on, a card's thumbnail selects the entry; the card still opens it.
  val tapThumbnailToSelect = remember { mutableStateOf(false) }
  // The gesture preference is read again on every composition, so a change applies at once.
  tapThumbnailToSelect.value = koinInject<GesturePreferences>().tapThumbnailToSelect.collectAsState().value
  val showScrollBar = remember { mutableStateOf(true) }

  // Each flag opens one dialog or action. The selection bar sets them, and the dialogs after the
  // Scaffold clear them.
  val showDeleteDialog = remember { mutableStateOf(false) }
  val showRenameDialog = remember { mutableStateOf(false) }
  val showAddToPlaylist = remember { mutableStateOf(false) }
  val showNewPlaylistDialog = remember { mutableStateOf(false) }
  // The share effect below consumes this flag.
  val shareRequested = remember { mutableStateOf(false) }
  val showProgressDialog = remember { mutableStateOf(false) }
  // Only the floating button menu reads this state.
  val menuOpen = remember { mutableStateOf(false) }
  val showLinkSheet = remember { mutableStateOf(false) }
  // It is non-null while a copy or move is in progress, and it gates the progress dialog at the
  // end.
  val pendingOperation = remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
  // CopyPasteOps publishes the progress, and the progress dialog shows it.
  val operationProgress by CopyPasteOps.operationProgress.collectAsState()

  // The search reruns whenever search opens or closes or the query changes. Each restart cancels
  // the run that was still going.
  LaunchedEffect(isSearching.value, searchQuery.value) {
    runFileSystemSearch(context, isSearching, searchQuery, isSearchLoading, isAtRoot, itemsState, currentPath, searchResults)
  }

  // The root follows mounts and unmounts of storage volumes while the screen is resumed (the first commit's effect 10).
  DisposableEffect(
    lifecycleOwner, viewModel,
    effect = `MpvHelpScreen$$ExternalSyntheticLambda15`(10, lifecycleOwner, viewModel) as DisposableEffectScope.() -> DisposableEffectResult,
  )

  // It starts true. The effect below sets it, and the floating button reads it.
  val showBottomNavigation = remember { mutableStateOf(true) }
  // The effect is keyed on selection mode and permission status, so entering or leaving selection
  // restarts it.
  LaunchedEffect(
    selectionManager.isInSelectionMode,
    permissionState.status,
    block =
      FileSystemBrowserScreenKtFileSystemBrowserScreen2Lambda1(
        selectionManager.isInSelectionMode, NavigationBarState.onlyVideosSelected, selectionManager, permissionState, isAtRoot,
        showBottomNavigation, null,
      ) as suspend CoroutineScope.() -> Unit,
  )

  // Back is intercepted only while selecting or searching. Selection comes first: with both
  // active, the first press clears the selection and the second closes the search.
  BackHandler(enabled = selectionManager.isInSelectionMode || isSearching.value) {
    if (selectionManager.isInSelectionMode) {
      selectionManager.clear()
    } else {
      isSearching.value = false
      // Clearing the query as well means the next search starts empty.
      searchQuery.value = ""
    }
  }

  // Both lists are rebuilt on every composition from the current selection, and the bars and
  // dialogs share them.
  val selectedVideoFiles = ArrayList<Any>(selectionManager.selectedItems.filterIsInstance<FileSystemItem.VideoFile>())
  val selectedFolders = ArrayList<Any>(selectionManager.selectedItems.filterIsInstance<FileSystemItem.Folder>())
  // Copy and move paste the selection into the picked folder (the first commit's task 13).
  val folderPicker =
    rememberLauncherForActivityResult(OpenDocumentTreeContract(3) as ActivityResultContract<Uri?, Uri?>) { treeUri ->
      if (treeUri != null) {
        // A null Uri means the picker was cancelled, and then nothing happens. Otherwise the
        // progress dialog is shown before the operation starts.
        showProgressDialog.value = true
        // This runs in the screen's remembered coroutine scope, so leaving the screen cancels it.
        scope.launch {
          RealImageLoaderExecuteResult(pendingOperation, context, treeUri, selectedVideoFiles, selectedFolders, null, 13).invoke(this)
        }
      }
    }
  // A picked document is opened through its Uri string; a cancelled pick does nothing.
  val fileOpener =
    rememberLauncherForActivityResult(OpenDocumentTreeContract(2) as ActivityResultContract<Array<String>, Uri?>) { uri ->
      if (uri != null) openMediaFile(context, uri.toString())
    }
  // The flag is cleared once the videos are gathered. A later request then sets it from false to
  // true again and restarts this effect.
  LaunchedEffect(shareRequested.value) {
    if (shareRequested.value) {
      // The playable videos are gathered from both the selected folders and the selected video
      // files.
      val videos = selectedPlayableVideos(selectedFolders, selectedVideoFiles, context)
      shareRequested.value = false
      // When nothing playable was found, no share is started.
      if (videos.isNotEmpty()) MediaUtils.shareVideos(context, videos)
    }
  }

  // The body is built on each composition and called with the Scaffold's padding. Its arguments go
  // by position against FileSystemBrowserBody's parameter list, which is why isSearching appears
  // three times.
  val body =
    FileSystemBrowserBody(
      permissionState, listState, 96.dp, isSearching, context, backStack, isSearching, searchQuery, tapThumbnailToSelect,
      viewModel, selectionManager.isInSelectionMode, selectionManager, isSearching,
      ArrayList(items.filterIsInstance<FileSystemItem.VideoFile>()), searchResults as MutableState<List<Any>>, isSearchLoading,
      remember { mutableStateOf(emptyMap()) }, remember { mutableStateOf(emptySet()) }, isScanning, canNavigateUp,
      itemsState as MutableState<List<Any>>, loaded, currentPath, breadcrumbs, showScrollBar,
    )
  // The selection bar and the floating button both use this height.
  val navigationBarHeight = LocalNavigationBarHeight.current
  Scaffold(
    topBar = {
      if (isSearching.value && !selectionManager.isInSelectionMode) {
        // The search field takes the top bar's place only while no selection is active. Its close
        // button leaves search and clears the query.
        OutlinedTextField(
          value = searchQuery.value,
          onValueChange = { searchQuery.value = it },
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
          singleLine = true,
          placeholder = ui(FileSystemBrowserScreenKtExternalSyntheticLambda80(isAtRoot, rememberUpdatedState(viewModel.breadcrumbs))),
          leadingIcon = { Icon(Icons.Filled.Search, null) },
          trailingIcon = {
            IconButton(onClick = {
              isSearching.value = false
              searchQuery.value = ""
            }) { Icon(Icons.Default.Close, "Close search") }
          },
        )
      } else {
        // The title is the last breadcrumb's name, or "Storage" when there are none. Only a screen
        // with a path gets a back button, which pops the back stack.
        BrowserTopBar(
          title = viewModel.breadcrumbs.lastOrNull()?.name ?: "Storage",
          isInSelectionMode = selectionManager.isInSelectionMode,
          selectedCount = selectionManager.selectedCount,
          totalCount = items.size,
          onCancelSelection = { selectionManager.clear() },
          onBackClick = if (path != null) ({ backStack.removeLastOrNull(); Unit }) else null,
          onSearchClick = { isSearching.value = true },
          isSingleSelection = selectionManager.isSingleSelection,
          onPlayClick = {
            scope.launch {
              val videos = selectedPlayableVideos(selectedFolders, selectedVideoFiles, context)
              // Playback starts at the first video, index 0.
              if (videos.isNotEmpty()) MediaUtils.playFile(videos, context, 0)
              // The selection is cleared even when nothing was playable.
              selectionManager.clear()
            }
          },
          onSelectAll = { selectionManager.selectAll() },
          onInvertSelection = { selectionManager.invertSelection() },
          onDeselectAll = { selectionManager.clear() },
        )
      }
    },
    bottomBar = {
      AnimatedVisibility(selectionManager.isInSelectionMode, Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
          // The bar object is created and then invoked with the AnimatedVisibility scope.
          FileSystemBrowserBottomBar(
            selectedVideoFiles, selectedFolders, selectionManager, navigationBarHeight, showProgressDialog, folderPicker,
            showRenameDialog, showAddToPlaylist, showDeleteDialog, shareRequested, pendingOperation as MutableState<Any?>,
          )(this@AnimatedVisibility)
        }
      }
    },
    floatingActionButton =
      ui(
        FileSystemBrowserScreenKtExternalSyntheticLambda9(
          navigationBarHeight.value, menuOpen, isAtRoot, selectionManager.isInSelectionMode, showBottomNavigation, fileOpener, scope,
          context, showLinkSheet,
        ),
      ),
  ) { padding -> body(padding) }

  // The first commit's holders of the delete and rename dialogs.
  ui<@Composable () -> Unit>(
    `DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`(
      showDeleteDialog.value, { showDeleteDialog.value = false }, {
        // The dialog flag is cleared before the delete starts.
        showDeleteDialog.value = false
        // deleteSelected reaches the view model through the selection manager's onDeleteItems.
        selectionManager.deleteSelected()
      }, if (selectedFolders.isEmpty()) "video" else "item", selectionManager.selectedCount,
      selectionManager.selectedItems.filterIsInstance<FileSystemItem>().map { it.name }, 0, 0, 0,
    ),
  )()

  (selectedVideoFiles.firstOrNull() as FileSystemItem.VideoFile?)?.let { file ->
    val onRename = `MediaLibraryContentKt$$ExternalSyntheticLambda34`(1, showRenameDialog, selectionManager)
    // The dialog edits the first selected video's name up to its last dot. For example,
    // "clip.final.mp4" gives the name "clip.final" and the extension ".mp4".
    ui<@Composable () -> Unit>(
      RenameDialogSyntheticLambda0(showRenameDialog.value, { showRenameDialog.value = false }, onRename, file.video.displayName.substringBeforeLast('.'), "video", "." + file.video.displayName.substringAfterLast('.'), 0, 0, 0),
    )()
  }

  // produceState starts with an empty list and recomputes whenever the selected items change.
  val selectedVideos = produceState(emptyList(), selectionManager.selectedItems) { value = selectedPlayableVideos(selectedFolders, selectedVideoFiles, context) }.value
  // Choosing add opens the new-playlist dialog on top of this one.
  AddToPlaylistDialog(
    isVisible = showAddToPlaylist.value,
    videos = selectedVideos,
    onDismiss = { showAddToPlaylist.value = false },
    onAdd = { showNewPlaylistDialog.value = true },
  )
  // Its two callbacks hide the add-to-playlist dialog and clear the selection.
  NewPlaylistWithVideosDialog(
    selectedVideos, showNewPlaylistDialog, { showAddToPlaylist.value = false }, { selectionManager.clear() },
  )

  // A URL entered in the sheet is opened like a local media file.
  PlayLinkSheet(showLinkSheet.value, { showLinkSheet.value = false }, { url -> openMediaFile(context, url) }, null)

  // The progress dialog exists only while an operation is pending, and onDismiss is NoOpAction. On
  // completion it hides the dialog, clears the operation and the selection, then refreshes the
  // listing.
  pendingOperation.value?.let { operation ->
    FileOperationProgressDialog(
      isOpen = showProgressDialog.value,
      operationType = operation,
      progress = operationProgress,
      onDismiss = NoOpAction,
      onComplete = {
        showProgressDialog.value = false
        pendingOperation.value = null
        selectionManager.clear()
        viewModel.refresh()
      },
    )
  }
}

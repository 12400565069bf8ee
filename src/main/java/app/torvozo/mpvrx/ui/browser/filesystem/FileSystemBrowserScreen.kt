package app.torvozo.mpvrx.ui.browser.filesystem

import android.Manifest
import android.app.Application
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.components.BrowserBottomBar
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBar
import app.torvozo.mpvrx.ui.browser.dialogs.DeleteConfirmationDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialog
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.LoadingState
import app.torvozo.mpvrx.ui.browser.videolist.rememberVideoCardUiConfig
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.MediaUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.domain.browser.PathComponent
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogLambda10
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

internal fun FileSystemBrowserScreen_lambda_6(isAtRoot: State<*>) = isAtRoot.value as Boolean

/** The file system browser's start: the list of storage volumes. */
@Serializable
data object FileSystemBrowserRootScreen : app.torvozo.mpvrx.presentation.Screen {
  @Composable
  override fun Content() {
    FileSystemBrowserScreen(path = null)
  }
}

/**
 * Browses the file system from [path] (the storage volumes when null): folders open a deeper
 * screen, videos play with the folder's other videos as the playlist. A long press starts
 * selecting; the selection can be copied, moved, shared or deleted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun FileSystemBrowserScreen(path: String?) {
  val context = LocalContext.current
  val application = context.applicationContext as Application
  val backStack = LocalBackStack.current
  val scope = rememberCoroutineScope()
  val lifecycleOwner = LocalLifecycleOwner.current
  val viewModel: FileSystemBrowserViewModel =
    viewModel(key = "FileSystemBrowserViewModel_${path ?: "root"}", factory = FileSystemBrowserViewModel.factory(application, path))
  val items by viewModel.items.collectAsState()
  val isLoading by viewModel.isLoading.collectAsState()
  val permissionState = rememberPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)
  val listState = rememberLazyListState()

  val selectionManager =
    rememberSelectionManager(
      items = items,
      getId = { it.fileSystemSelectionId() },
      onDeleteItems = { selected, _ -> viewModel.deleteItems(selected) },
      onOperationComplete = { viewModel.refresh() },
    )

  val isSearching = remember { mutableStateOf(false) }
  val searchQuery = remember { mutableStateOf("") }
  val isSearchLoading = remember { mutableStateOf(false) }
  val isAtRoot = remember(path) { mutableStateOf(path == null) }
  val itemsState = remember { mutableStateOf<List<FileSystemItem>>(emptyList()) }
  val currentPath = remember(path) { mutableStateOf(path.orEmpty()) }
  val searchResults = remember { mutableStateOf<List<FileSystemItem>>(emptyList()) }
  itemsState.value = items
  val isScanning = remember { mutableStateOf(true) }
  val loaded = remember { mutableStateOf(false) }
  val canNavigateUp = remember { mutableStateOf(false) }
  isScanning.value = isLoading
  loaded.value = !isLoading
  canNavigateUp.value = viewModel.breadcrumbs.size > 1

  val showDeleteDialog = remember { mutableStateOf(false) }
  val showFolderPicker = remember { mutableStateOf(false) }
  val showProgressDialog = remember { mutableStateOf(false) }
  val pendingOperation = remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
  val operationProgress by CopyPasteOps.operationProgress.collectAsState()

  LaunchedEffect(isSearching.value, searchQuery.value) {
    runFileSystemSearch(context, isSearching, searchQuery, isSearchLoading, isAtRoot, itemsState, currentPath, searchResults)
  }

  // The root follows mounts and unmounts of storage volumes while the screen is resumed.
  DisposableEffect(lifecycleOwner, viewModel) {
    val observer =
      LifecycleEventObserver { _, event ->
        when (event) {
          Lifecycle.Event.ON_PAUSE -> viewModel.setStorageMountResolveEnabled(false)
          Lifecycle.Event.ON_RESUME -> viewModel.setStorageMountResolveEnabled(true)
          else -> Unit
        }
      }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }

  val showBottomNavigation = remember { mutableStateOf(true) }
  LaunchedEffect(
    selectionManager.isInSelectionMode,
    permissionState.status,
    block =
      FileSystemBrowserScreenKtFileSystemBrowserScreen2Lambda1(
        selectionManager.isInSelectionMode, NavigationBarState.onlyVideosSelected, selectionManager, permissionState, isAtRoot,
        showBottomNavigation, null,
      ) as suspend CoroutineScope.() -> Unit,
  )

  BackHandler(enabled = selectionManager.isInSelectionMode || isSearching.value) {
    if (selectionManager.isInSelectionMode) {
      selectionManager.clear()
    } else {
      isSearching.value = false
      searchQuery.value = ""
    }
  }

  val openFolder: (String) -> Unit = { folderPath ->
    isSearching.value = false
    searchQuery.value = ""
    backStack.add(FileSystemDirectoryScreen(folderPath))
  }
  val selectedVideoFiles = selectionManager.selectedItems.filterIsInstance<FileSystemItem.VideoFile>()
  val selectedFolders = selectionManager.selectedItems.filterIsInstance<FileSystemItem.Folder>()
  val startTransfer = { operation: CopyPasteOps.OperationType ->
    pendingOperation.value = operation
    showFolderPicker.value = true
  }

  val body =
    FileSystemBrowserBody(
      permissionState, listState, 96.dp, isSearching, context, backStack, isSearching, searchQuery,
      remember { mutableStateOf(false) }, viewModel, selectionManager.isInSelectionMode, selectionManager, isSearching,
      ArrayList(items.filterIsInstance<FileSystemItem.VideoFile>()), searchResults as MutableState<List<Any>>, isSearchLoading,
      remember { mutableStateOf(emptyMap()) }, remember { mutableStateOf(emptySet()) }, isScanning, canNavigateUp,
      itemsState as MutableState<List<Any>>, loaded, currentPath, remember { mutableStateOf(emptyList()) },
      remember { mutableStateOf(false) },
    )
  Scaffold(
    topBar = {
      Column {
        if (isSearching.value && !selectionManager.isInSelectionMode) {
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
                if (videos.isNotEmpty()) MediaUtils.playFile(videos, context, 0)
                selectionManager.clear()
              }
            },
            onSelectAll = { selectionManager.selectAll() },
            onInvertSelection = { selectionManager.invertSelection() },
            onDeselectAll = { selectionManager.clear() },
          )
        }
        if (viewModel.breadcrumbs.isNotEmpty() && !isSearching.value) {
          Breadcrumbs(viewModel.breadcrumbs, onClick = { target ->
            if (target != path) openFolder(target)
          })
        }
      }
    },
    bottomBar = {
      if (selectionManager.isInSelectionMode) {
        BrowserBottomBar(
          onCopyClick = { startTransfer(CopyPasteOps.OperationType.Copy) },
          onMoveClick = { startTransfer(CopyPasteOps.OperationType.Move) },
          onAddToPlaylistClick = {},
          onDeleteClick = { showDeleteDialog.value = true },
          onShareClick = {
            scope.launch {
              val videos = selectedPlayableVideos(selectedFolders, selectedVideoFiles, context)
              if (videos.isNotEmpty()) MediaUtils.shareVideos(context, videos)
            }
          },
          modifier = Modifier.padding(bottom = 16.dp),
          showRename = false,
          showAddToPlaylist = false,
        )
      }
    },
  ) { padding -> body(padding) }

  DeleteConfirmationDialog(
    isOpen = showDeleteDialog.value,
    onDismiss = { showDeleteDialog.value = false },
    onConfirm = {
      showDeleteDialog.value = false
      selectionManager.deleteSelected()
    },
    itemType = if (selectedFolders.isEmpty()) "video" else "item",
    itemCount = selectionManager.selectedCount,
    itemNames = selectionManager.selectedItems.filterIsInstance<FileSystemItem>().map { it.name },
  )

  FolderPickerDialog(
    null,
    isOpen = showFolderPicker.value,
    initialPath = path,
    onDismiss = { showFolderPicker.value = false },
    onFolderSelected = { destination ->
      showFolderPicker.value = false
      val operation = pendingOperation.value ?: return@FolderPickerDialog
      scope.launch {
        val videos = selectedPlayableVideos(selectedFolders, selectedVideoFiles, context)
        if (videos.isEmpty()) {
          Toast.makeText(context, "No videos selected", Toast.LENGTH_SHORT).show()
          pendingOperation.value = null
          return@launch
        }
        showProgressDialog.value = true
        if (operation is CopyPasteOps.OperationType.Move) {
          CopyPasteOps.moveFiles(context, videos, destination)
        } else {
          CopyPasteOps.copyFiles(context, videos, destination)
        }
      }
    },
  )

  pendingOperation.value?.let { operation ->
    FileOperationProgressDialog(
      isOpen = showProgressDialog.value,
      operationType = operation,
      progress = operationProgress,
      onDismiss = {},
      onComplete = {
        showProgressDialog.value = false
        pendingOperation.value = null
        CopyPasteOps.clearOperationResult()
        selectionManager.clear()
        viewModel.refresh()
      },
    )
  }
}

/** The folder's entries: the way up, its folders, then its videos; an empty folder says so. */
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
) {
  val items = searchResults.filterIsInstance<FileSystemItem>()
  when {
    isScanning && items.isEmpty() -> LoadingState(icon = Icons.Filled.Folder, message = "Reading the folder")
    showNoResults ->
      EmptyState(
        icon = Icons.Filled.Folder,
        title = if (currentPath.isEmpty()) "No storage devices found" else "Empty folder",
        message = if (currentPath.isEmpty()) "No storage volume is mounted" else "No folders or supported files",
      )
    else -> {
      val tapThumbnailToSelect = koinInject<GesturePreferences>().tapThumbnailToSelect.collectAsState()
      val cardConfig = rememberVideoCardUiConfig()
      LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(bottom = bottomInset)) {
        if (canNavigateUp) {
          val parent = File(currentPath).parent.orEmpty()
          item { FolderCard(VideoFolder(parent, "..", parent, 0, 0L, 0L, 0L), onClick = { onFolder(parent) }, showMoreButton = false) }
        }
        items(items.filterIsInstance<FileSystemItem.Folder>(), key = { it.fileSystemSelectionId() }) { folder ->
          FolderCard(
            folder = VideoFolder(folder.path, folder.name, folder.path, folder.videoCount, 0L, 0L, folder.lastModified),
            onClick = { onSelect(folder) },
            isSelected = selectionManager.isSelected(folder),
            onLongClick = { onSelectAll(folder) },
            isSelectionMode = isSelecting,
            showMoreButton = false,
          )
        }
        fileSystemSearchVideoItems(
          items.filterIsInstance<FileSystemItem.VideoFile>(), emptyMap(), selectionManager, onMenu, emptySet(), onClear, false,
          cardConfig, tapThumbnailToSelect,
        )
      }
    }
  }
}

/** Search results: the folders found open, the videos found play; none found says so. */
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
) {
  val videos = ArrayList(files.filterIsInstance<FileSystemItem.VideoFile>())
  when {
    searchQuery.isBlank() -> Unit
    isLoadingSearchResults -> LoadingState(icon = Icons.Filled.Search, message = "Looking for \"$searchQuery\"")
    files.isEmpty() -> EmptyState(icon = Icons.Filled.Search, title = "No results", message = "Nothing matches \"$searchQuery\"")
    else -> {
      val cardConfig = rememberVideoCardUiConfig()
      LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomInset)) {
        items(files.filterIsInstance<FileSystemItem.Folder>()) { folder ->
          FolderCard(
            folder = VideoFolder(folder.path, folder.name, folder.path, folder.videoCount, 0L, 0L, folder.lastModified),
            onClick = { onNavigate(folder.path) },
            showMoreButton = false,
          )
        }
        fileSystemSearchItems(videos, emptyMap(), emptySet(), { video -> onContext(videos.first { it.video == video }) }, false, cardConfig)
      }
    }
  }
}

/** The folders from the volume down to the current one; tapping one opens it. */
@Composable
private fun Breadcrumbs(
  components: List<PathComponent>,
  onClick: (String) -> Unit,
) {
  Row(
    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    components.forEachIndexed { index, component ->
      AssistChip(onClick = { onClick(component.fullPath) }, label = { SortDialogLambda10(component, index, components).invoke(null, currentComposer, 0) })
      if (index < components.lastIndex) {
        Icon(Icons.Default.ChevronRight, null)
      }
    }
  }
}

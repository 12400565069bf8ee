/*
 * Builds the folder browser screen body from padding handed in by its caller, along with a set of
 * dialogs that sit on top of it. The body shows one of four things depending on permission and
 * search state: a spinner, an empty message, search results or the folder list. A bottom action
 * bar overlays the body while the selection manager is in selection mode. The bar and the dialogs
 * share MutableState flags in a fixed order. Copy or Move sets operationType and opens the folder
 * picker, the picker's confirm starts the transfer, and the progress dialog's finish callback
 * clears operationType, the selection and the list. Rename and delete follow the same pattern
 * through isRenaming and pendingDeleteFolders.
 */
package app.torvozo.mpvrx.ui.browser.folderlist

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.transferSelected
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.components.BrowserBottomBar
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialog
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt.FolderSortDialog
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.sheets.PlayLinkSheet
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.PermissionDeniedState
import app.torvozo.mpvrx.ui.browser.videolist.VideoListScreen
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import coil3.RealImageLoaderExecuteResult
import coil3.network.NetworkFetcherDoFetchFetchResult1
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every MutableState field is read during composition, so a write from any callback here
 * recomposes this lambda. Plain fields such as folders, columns and bottomInset stay fixed for the
 * life of this instance.
 */
@OptIn(ExperimentalPermissionsApi::class)
class FolderListScreenLambda9(
    val showPlayLinkSheet: MutableState<Boolean>,
    val context: Context,
    val showFolderPicker: MutableState<Boolean>,
    val scope: CoroutineScope,
    val manager: SelectionManager,
    val showProgressDialog: MutableState<Boolean>,
    val model: FolderListViewModel,
    val operationType: MutableState<CopyPasteOps.OperationType?>,
    val isRenaming: MutableState<Boolean>,
    val showSortDialog: MutableState<Boolean>,
    val browserPreferences: BrowserPreferences,
    val permissionState: PermissionState,
    val folders: List<VideoFolder>,
    val columns: Int,
    val bottomInset: Dp,
    val listState: LazyListState,
    val gridState: LazyGridState,
    val viewState: MutableState<MediaViewState?>,
    val backStack: NavBackStack<NavKey>,
    val foldersPreferences: FoldersPreferences,
    val launcher: ManagedActivityResultLauncher<Array<Uri?>?, MutableList<Uri?>?>?,
    val isSearching: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val searchResults: MutableState<List<Any>>,
    val viewMode: MutableState<MediaLayoutMode>,
    val allFolders: MutableState<List<VideoFolder>>,
    val selectedFolders: MutableState<Set<VideoFolder>>,
    val currentPath: MutableState<String?>,
    val isRefreshingFlag: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val showHiddenFolders: MutableState<Boolean>,
    val isSelectionEnabled: MutableState<Boolean>,
    val showSearchBar: MutableState<Boolean>,
    val pendingDeleteFolders: MutableState<List<VideoFolder>>,
    val fileOperationProgress: MutableState<CopyPasteOps.FileOperationProgress?>,
    val sortType: MutableState<FolderSortType>,
    val sortOrder: MutableState<SortOrder>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Only the body and the bottom bar sit inside this padded Box. The play-link sheet and the
        // dialogs below are composed after it, outside the padding.
        Box(modifier = Modifier.padding(contentPadding), contentAlignment = Alignment.TopStart) {
            // PermissionStatus has two cases here, the Granted object and the Denied class, so
            // this when needs no else branch.
            when (permissionState.status) {
                PermissionStatus.Granted -> {
                    // Show search results if searching, otherwise show regular content
                    if (isSearching.value) {
                        // Wrap search results in a Box
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Loading is checked before the result count, so the spinner wins even
                            // while an earlier result list is still held.
                            if (isLoading.value) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator()
                                }
                            } else if (searchResults.value.isEmpty()) {
                                // This shows only when loading has finished with zero results, not
                                // while the query is still running.
                                EmptyState(
                                    icon = Icons.Filled.Search,
                                    title = "No results found",
                                    message = "No folders or videos match your search query",
                                    modifier = Modifier.fillMaxSize(),
                                )
                            } else {
                                // Each callback is wrapped in remember with the object it uses as
                                // key. The same lambda instance is therefore passed on every
                                // recomposition until backStack or context changes. A folder click
                                // pushes a VideoListScreen built from the folder's path and name.
                                SearchResultsContent(
                                    searchResults = searchResults.value,
                                    bottomContentPadding = bottomInset,
                                    onFolderClick = remember(backStack) { { folder -> backStack.add(VideoListScreen(folder.path, folder.name)) } },
                                    onVideoClick = remember(context) { { videoItem -> openMediaFile(context, videoItem.data) } },
                                    viewMode = viewMode.value,
                                    gridColumns = columns,
                                )
                            }
                        }
                    } else {
                        // Arguments are positional. The four trailing lambdas are, in order:
                        // refresh (a suspend lambda calling model.refresh), open folder, toggle
                        // selection through the manager, and toggle the folder's hidden flag by
                        // path. The last one runs in scope's coroutine.
                        FolderListContent(
                            folders,
                            allFolders.value,
                            selectedFolders.value,
                            currentPath.value,
                            isRefreshingFlag.value,
                            searchQuery.value,
                            showHiddenFolders.value,
                            isSelectionEnabled.value,
                            viewMode.value,
                            columns,
                            showSearchBar.value,
                            bottomInset,
                            listState,
                            gridState,
                            viewState,
                            manager,
                            remember(model) { suspend { model.refresh() } },
                            remember(manager, backStack) { { folderList ->
                                backStack.add(VideoListScreen(folderList.path, folderList.name))
                            } },
                            remember(manager) { { folderList ->
                                manager.toggle(folderList)
                            } },
                            remember(scope, foldersPreferences) { { folderList ->
                                scope.launch { foldersPreferences.toggleHidden(folderList.path) }
                            } },
                        )
                    }
                }

                is PermissionStatus.Denied -> {
                    // The button starts the system permission request. The outcome arrives through
                    // permissionState.status, which recomposes the when above into the Granted
                    // branch.
                    PermissionDeniedState(
                        onRequestPermission = remember(permissionState) { { permissionState.launchPermissionRequest() } },
                        modifier = Modifier,
                    )
                }
            }

            // Add BrowserBottomBar for folder selection
            if (manager.isInSelectionMode) {
                // Holds manager.isSingleSelection and gates only the rename action of the bar.
                val allSelected = manager.isSingleSelection

                // The bar aligns to the bottom of the padded Box. Its bottom padding is
                // bottomInset unless NavigationBarState.shouldHideNavigationBar is true, in which
                // case it is 0.dp.
                BrowserBottomBar(
                    remember(showFolderPicker, launcher) { {
                        // operationType must be set before the picker opens, because the picker's
                        // confirm reads it when its coroutine runs.
                        operationType.value = CopyPasteOps.OperationType.Copy
                        showFolderPicker.value = true
                    } },
                    remember(showFolderPicker, launcher) { {
                        // This matches the copy button except for the operation type, so both
                        // buttons share the picker and progress dialog below.
                        operationType.value = CopyPasteOps.OperationType.Move
                        showFolderPicker.value = true
                    } },
                    onAddToPlaylistClick = {},
                    onRenameClick = remember(isRenaming) { { isRenaming.value = true } },
                    onDeleteClick = remember(manager) { { pendingDeleteFolders.value = manager.selectedItems.toList() as List<VideoFolder> } },
                    onShareClick = remember { {} },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = if (!NavigationBarState.shouldHideNavigationBar) bottomInset else 0.dp),
                    showCopy = true,
                    showMove = true,
                    showAddToPlaylist = false,
                    showRename = allSelected,
                    showShare = false,
                )
            }
        }

        // Visibility comes straight from showPlayLinkSheet. Dismissing sets it false, and a
        // submitted URL goes to openMediaFile like a local file would.
        PlayLinkSheet(
            showPlayLinkSheet.value,
            remember { { showPlayLinkSheet.value = false } },
            remember(context) { { url -> openMediaFile(context, url) } },
            null,
        )

        // The confirm callback hides the picker before launching the transfer, so the picker is
        // gone while the transfer runs.
        FolderPickerDialog(
            null,
            showFolderPicker.value,
            "",
            remember(showFolderPicker) { { showFolderPicker.value = false } },
            remember(showFolderPicker, scope, manager, showProgressDialog, context, model) { { destination ->
                showFolderPicker.value = false
                // operationType is read inside the coroutine. If it is null by then, let skips the
                // transfer and nothing else happens.
                scope.launch {
                    // The first commit's transfer raises the progress dialog when it copies or moves
                    // files one by one; a move that renames every folder clears the selection itself.
                    operationType.value?.let { transferSelected(manager, it, destination, showProgressDialog, context, model) }
                }
            } },
        )

        // The dialog is composed only while operationType is non-null, which keeps the !! below
        // from throwing in this composition. Within that, showProgressDialog decides whether it is
        // shown.
        if (operationType.value != null) {
            // The first callback does nothing. The second is the only place here that ends a copy
            // or move.
            FileOperationProgressDialog(
                showProgressDialog.value,
                operationType.value!!,
                fileOperationProgress.value,
                remember { {} },
                remember(showProgressDialog, manager, model) { {
                    // Clearing operationType removes this dialog on the next recomposition.
                    // Clearing the manager ends selection mode and with it the bottom bar. The
                    // list is refreshed last.
                    showProgressDialog.value = false
                    operationType.value = null
                    manager.clear()
                    model.refresh()
                } },
                null,
            )
        }

        // Both conditions must hold. If the selection stops being single while isRenaming is true,
        // the dialog disappears but the flag stays set.
        if (isRenaming.value && manager.isSingleSelection) {
            // The first selected item is cast to a nullable VideoFolder. An empty selection gives
            // null, and no dialog is shown.
            val folder = manager.selectedItems.firstOrNull() as VideoFolder?
            if (folder != null) {
                // The dialog opens with the folder's current name and the label "folder".
                // Confirming closes it before any rename work starts.
                SortDialogKt.RenameDialog(
                    true,
                    remember(isRenaming) { { isRenaming.value = false } },
                    remember(isRenaming, scope, model, folder, context, manager) { { newName ->
                        isRenaming.value = false
                        // The rename work runs inside the launched coroutine and receives its
                        // scope, so the dialog has already closed and does not wait for it.
                        scope.launch { RealImageLoaderExecuteResult(model, folder, newName, context, manager, null, 14).invoke(this) }
                    } },
                    folder.name,
                    "folder",
                    null, currentComposer, 0, 1 shl 5,
                )
            }
        }

        // Choices are written to browserPreferences.folderSortType and folderSortOrder, not to
        // sortType or sortOrder. The dialog shows new values only once those states change.
        FolderSortDialog(
            showSortDialog.value,
            remember(showSortDialog) { { showSortDialog.value = false } },
            sortType.value,
            sortOrder.value,
            remember(browserPreferences) { { type -> browserPreferences.folderSortType.set(type) } },
            remember(browserPreferences) { { order -> browserPreferences.folderSortOrder.set(order) } },
            currentComposer, 0,
        )

        // The dialog is driven entirely by this list. For example, two pending folders named A and
        // B give a count of 2 and the names [A, B]. Cancelling empties the list, which removes the
        // dialog.
        if (pendingDeleteFolders.value.isNotEmpty()) {
            // The count and names are recomputed from pendingDeleteFolders on every recomposition,
            // so they always match the list being deleted.
            SortDialogKt.DeleteConfirmationDialog(
                true,
                remember { { pendingDeleteFolders.value = emptyList() } },
                remember(scope, context, model, manager) { {
                    // The coroutine outlives this callback, so the dialog stays composed while the
                    // deletion runs because the list is still non-empty.
                    scope.launch {
                        // Reads the pending list when the coroutine runs, then clears it and the
                        // selection only after the deletion returns.
                        NetworkFetcherDoFetchFetchResult1(manager, model, pendingDeleteFolders.value, context, 4).invoke(this)
                        // Emptying the list here is what finally takes the confirmation dialog off
                        // screen.
                        pendingDeleteFolders.value = emptyList()
                    }
                } },
                "folder",
                pendingDeleteFolders.value.size,
                pendingDeleteFolders.value.map { it.name },
                currentComposer, 0, 0,
            )
        }
    }
}

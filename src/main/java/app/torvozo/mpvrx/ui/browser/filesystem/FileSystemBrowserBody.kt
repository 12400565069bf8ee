/*
 * Renders the filesystem browser's content area as a composable function object that takes the
 * surrounding padding, so it fits wherever a content lambda of that shape is expected. It picks
 * one of three screens from the permission status and search mode: a permission prompt, the search
 * content, or the folder listing. State arrives as MutableState fields whose values are read
 * during composition, so writes made elsewhere recompose this body. The click handlers it builds
 * do one of three things: push FileSystemDirectoryScreen entries onto the back stack, toggle items
 * in the SelectionManager, or start playback through MediaUtils.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.PermissionDeniedState
import app.torvozo.mpvrx.utils.media.MediaUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * The class holds all browser state by reference and reads each MutableState with .value only
 * inside invoke, so every recomposition sees current values. isSelecting is a plain Boolean, fixed
 * for the lifetime of this instance.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class FileSystemBrowserBody(
  private val permissionState: PermissionState,
  private val listState: LazyListState,
  private val bottomInset: Dp,
  private val searchVisible: MutableState<Boolean>,
  private val context: Context,
  private val backStack: NavBackStack<NavKey>,
  private val searchMode: MutableState<Boolean>,
  private val searchQuery: MutableState<String>,
  private val pathFocus: MutableState<Boolean>,
  private val viewModel: FileSystemBrowserViewModel,
  private val isSelecting: Boolean,
  private val selectionManager: SelectionManager,
  private val showSearchBar: MutableState<Boolean>,
  private val selectedItems: ArrayList<Any>,
  private val files: MutableState<List<Any>>,
  private val isLoadingFiles: MutableState<Boolean>,
  private val thumbnails: MutableState<Map<Any, Any>>,
  private val selectedUris: MutableState<Set<Any>>,
  private val isScanning: MutableState<Boolean>,
  private val canNavigateUp: MutableState<Boolean>,
  private val searchResults: MutableState<List<Any>>,
  private val searchActive: MutableState<Boolean>,
  private val currentPath: MutableState<String>,
  private val recentFolders: MutableState<List<Any>>,
  private val showHidden: MutableState<Boolean>,
) : @Composable ((PaddingValues) -> Unit) {
  @Composable
  override fun invoke(paddingValues: PaddingValues) {
    val permissionState = permissionState
    val listState = listState
    val bottomInset = bottomInset
    val isSearchActive = searchVisible
    val context = context
    // Remembered per context so the same lambda is reused across recompositions; it plays the
    // tapped video without the selectedItems list that onMenu passes.
    val onContext = remember(context) {
      { file: FileSystemItem.VideoFile -> MediaUtils.playFile(file.video, context) }
    }
    val backStack = backStack
    // Opening a folder from the search results leaves search mode first
    val onNavigate = remember(backStack, searchMode, searchQuery) {
      { path: String ->
        searchMode.value = false
        // Both search writes happen before the push, so search state is already reset when the new
        // directory screen is added.
        searchQuery.value = ""
        backStack.add(FileSystemDirectoryScreen(path))
      }
    }
    val isSearchMode = searchMode
    val searchQuery = searchQuery
    val pathFocus = pathFocus
    val viewModel = viewModel
    val isSelecting = isSelecting
    val selectionManager = selectionManager
    // Wrapped as a suspend lambda so the content can call refresh from inside a coroutine.
    val onModel = remember(viewModel) {
      suspend { viewModel.refresh() }
    }
    // Keyed on isSelecting because the lambda captures it; without the key, a lambda built outside
    // selection mode would keep navigating. Example: with isSelecting true a tapped folder is
    // toggled in selectionManager; with it false, FileSystemDirectoryScreen(folder.path) is
    // pushed.
    val onSelect = remember(isSelecting, selectionManager, backStack) {
      { folder: FileSystemItem.Folder ->
        if (isSelecting) {
          selectionManager.toggle(folder)
        } else {
          backStack.add(FileSystemDirectoryScreen(folder.path))
        }
      }
    }
    val onSelectAll = remember(selectionManager) {
      { folder: FileSystemItem.Folder -> selectionManager.toggle(folder) }
    }
    // Videos follow the same split as onSelect. Outside selection mode this also sets
    // showSearchBar to false before passing selectedItems along to playFile.
    val onMenu = remember(isSelecting, selectionManager, showSearchBar, selectedItems, context) {
      { file: FileSystemItem.VideoFile ->
        if (isSelecting) {
          selectionManager.toggle(file)
        } else {
          showSearchBar.value = false
          MediaUtils.playFile(file.video, context, selectedItems)
        }
      }
    }
    val onClear = remember(selectionManager) {
      { file: FileSystemItem.VideoFile -> selectionManager.toggle(file) }
    }
    val onFolder = remember(backStack) {
      { path: String -> backStack.add(FileSystemDirectoryScreen(path)) }
    }
    Box(modifier = Modifier.padding(paddingValues)) {
      // Granted and Denied cover both PermissionStatus cases, so the when needs no else branch.
      when (permissionState.status) {
        PermissionStatus.Granted -> {
          // Search mode takes precedence over the folder listing, and the search content gets the
          // files list and its loading flag rather than searchResults.
          if (isSearchMode.value) {
            val navigate = onNavigate
            FileSystemSearchContent(
              listState = listState,
              searchQuery = searchQuery.value,
              files = files.value,
              isLoadingSearchResults = isLoadingFiles.value,
              videoAwareVideoThumbnails = thumbnails.value,
              selectedFiles = selectedUris.value,
              isScanning = isScanning.value,
              canNavigateUp = canNavigateUp.value,
              bottomInset = bottomInset,
              isSearchActive = isSearchActive,
              onContext = onContext,
              onNavigate = navigate,
              modifier = Modifier,
            )
          } else {
            // Example: an active search with an empty searchResults list gives true; any result,
            // or an inactive search, gives false.
            val showNoResults = searchActive.value && searchResults.value.isEmpty()
            FileSystemBrowserContent(
              listState = listState,
              searchResults = searchResults.value,
              videoAwareVideoThumbnails = thumbnails.value,
              selectedFiles = selectedUris.value,
              showNoResults = showNoResults,
              pathFocus = pathFocus,
              currentPath = currentPath.value,
              canNavigateUp = canNavigateUp.value,
              recentFolders = recentFolders.value,
              isSearchActive = showSearchBar.value,
              showHidden = showHidden.value,
              isScanning = isScanning.value,
              bottomInset = bottomInset,
              onModel = onModel,
              onSelect = onSelect,
              onSelectAll = onSelectAll,
              onMenu = onMenu,
              onClear = onClear,
              onFolder = onFolder,
              selectionManager = selectionManager,
              isSelecting = isSelecting,
            )
          }
        }
        is PermissionStatus.Denied -> {
          // Remembered per permissionState so the request lambda stays stable; tapping it launches
          // the permission request again.
          PermissionDeniedState(
            onRequestPermission = remember(permissionState) {
              { permissionState.launchPermissionRequest() }
            },
            modifier = Modifier,
          )
        }
      }
    }
  }
}

/*
 * Builds the selection-mode bottom bar shown inside an animated visibility scope, deciding which
 * actions appear and what each button does. Copy and Move record the operation in pendingAction,
 * clear the dialog flag and then launch the folder picker. The other four buttons only set one
 * visibility flag to true. Bottom padding drops to zero while NavigationBarState reports that the
 * navigation bar is hidden.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.components.BrowserBottomBar
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import java.util.ArrayList

/**
 * The two selection lists are read only for their sizes, freshly each time the bar composes.
 */
internal class FileSystemBrowserBottomBar(
  private val selectedFiles: ArrayList<Any>,
  private val selectedFolders: ArrayList<Any>,
  private val selectionManager: SelectionManager,
  private val bottomInset: Dp,
  private val dialogVisible: MutableState<Boolean>,
  private val folderPicker: ManagedActivityResultLauncher<Uri?, Uri?>,
  private val sortVisible: MutableState<Boolean>,
  private val viewVisible: MutableState<Boolean>,
  private val filterVisible: MutableState<Boolean>,
  private val overflowVisible: MutableState<Boolean>,
  private val pendingAction: MutableState<Any?>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    val selectedFiles = selectedFiles
    val selectedFolders = selectedFolders
    // Example: one file and no folders gives true; two files, or one file plus a folder, gives
    // false.
    val isOnlyFilesSelected = selectedFiles.size == 1 && selectedFolders.isEmpty()
    val selectionManager = selectionManager
    val isSingleSelection = selectionManager.isSingleSelection()
    val bottomInset = bottomInset
    val shouldHideNavigationBar = NavigationBarState.shouldHideNavigationBar
    // With the navigation bar hidden there is no inset to clear, so the bar sits flush; otherwise
    // bottomInset lifts it.
    val bottomPadding = if (shouldHideNavigationBar) 0.dp else bottomInset
    val modifier = Modifier.padding(
      bottom = bottomPadding,
    )
    val pendingAction = pendingAction
    val dialogVisible = dialogVisible
    val folderPicker = folderPicker
    // Both actions remember the chosen operation and then ask for a target folder
    val onVideoOne = remember(dialogVisible, folderPicker) {
      {
        pendingAction.value = CopyPasteOps.OperationType.Copy
        dialogVisible.value = false
        // Passing null gives the picker no starting location. The operation is stored first, so it
        // is already set when the picker returns a result.
        folderPicker.launch(null)
      }
    }
    val onVideoTwo = remember(dialogVisible, folderPicker) {
      {
        pendingAction.value = CopyPasteOps.OperationType.Move
        dialogVisible.value = false
        folderPicker.launch(null)
      }
    }
    // These four handlers only raise a flag; clearing it again is left to whatever reads that
    // state.
    val onSort = remember(sortVisible) {
      { sortVisible.value = true }
    }
    val onView = remember(viewVisible) {
      { viewVisible.value = true }
    }
    val onFilter = remember(filterVisible) {
      { filterVisible.value = true }
    }
    val onOverflow = remember(overflowVisible) {
      { overflowVisible.value = true }
    }
    // The call's four false flags are placeholders of defaulted ones: copy, move, delete and share
    // always show; rename needs one file alone, add to playlist one item.
    BrowserBottomBar(
      onCopyClick = onVideoOne,
      onMoveClick = onVideoTwo,
      onRenameClick = onSort,
      onAddToPlaylistClick = onView,
      onDeleteClick = onFilter,
      onShareClick = onOverflow,
      modifier = modifier,
      showRename = isOnlyFilesSelected,
      showAddToPlaylist = isSingleSelection,
    )
  }
}

/*
 * Draws the media library screen as a video list, or an empty state when a search finds nothing,
 * with a selection bar that slides up from the bottom. It also hosts the sort, delete, rename,
 * playlist, folder-picker, progress and compressor dialogs. Every flag and value arrives as
 * caller-owned state: bar buttons set flags, and each dialog clears its own flag when it closes.
 * Copy and move take three steps: a bar button records the operation, the folder picker starts it
 * in the given coroutine scope, and the progress dialog resets everything when it completes.
 */
package app.torvozo.mpvrx.ui.browser.medialibrary

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.dialogs.AddToPlaylistDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialog
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorOverlay
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt.VideoSortDialog
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.videolist.VideoListContent
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.MediaUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only reads and writes the state objects it is given and keeps none of its own, so the caller's
 * state survives this composable leaving composition.
 */
@Composable
internal fun MediaLibraryContent(
    padding: PaddingValues,
    preferences: BrowserPreferences,
    showSortDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    selectionManager: SelectionManager,
    showRenameDialog: MutableState<Boolean>,
    showAddToPlaylist: MutableState<Boolean>,
    viewModel: MediaLibraryViewModel,
    showFolderPicker: MutableState<Boolean>,
    showFileOperation: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    pendingOperation: MutableState<CopyPasteOps.OperationType?>,
    showVideoCompressor: MutableState<Boolean>,
    videos: List<Video>,
    isRefreshing: MutableState<Boolean>,
    playlistMode: State<Boolean>,
    playlistVideos: List<Video>,
    isFabVisible: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    isLoading: State<Boolean>,
    mediaItems: State<List<Video>>,
    currentQuery: State<String>,
    clickedIndex: MutableIntState,
    showSelectionBar: MutableState<Boolean>,
    bottomPadding: Dp,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    sortType: MutableState<VideoSortType>,
    sortOrder: MutableState<SortOrder>,
    fileProgress: State<CopyPasteOps.FileOperationProgress>,
) {
    // Collected as Compose state, so changing the preference recomposes the list with the new
    // auto-scroll setting.
    val autoScrollToLastPlayed by preferences.autoScrollToLastPlayed.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        // A search that matched nothing shows an empty state instead of the list
        if (isSearching.value && videos.isEmpty() && searchQuery.value.isNotBlank()) {
            // Uses the same scaffold padding as the list, so the message is centred in the same
            // area the list would fill.
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                EmptyState(
                    Icons.Filled.Search,
                    "No videos found",
                    "Try a different search term",
                )
            }
        } else {
            // The loading flag is true only while loading with no items yet, so a reload over an
            // existing list keeps showing the current videos.
            VideoListContent(
                "media_library",
                videos,
                isLoading.value && mediaItems.value.isEmpty(),
                isRefreshing,
                currentQuery.value,
                false,
                autoScrollToLastPlayed,
                { viewModel.refresh() },
                selectionManager,
                { video ->
                    if (selectionManager.isInSelectionMode) {
                        // While selecting, a tap adds or removes the video and never starts
                        // playback.
                        selectionManager.toggle(video)
                    } else {
                        // The index is -1 when the video is not in playlistVideos, and that -1 is
                        // still stored in clickedIndex. For example, in playlist mode a video at
                        // position 3 plays the whole list from 3, while a video not found plays
                        // alone.
                        val index = playlistVideos.indexOf(video)
                        clickedIndex.intValue = index
                        if (playlistMode.value && index >= 0) {
                            MediaUtils.playFile(playlistVideos, context, index)
                        } else {
                            MediaUtils.playFile(video, context)
                        }
                    }
                },
                { video -> selectionManager.toggle(video) },
                isFabVisible,
                Modifier.padding(padding),
                showSelectionBar.value,
            )
        }

        // The lambda returns the full bar height, so the bar slides in from just below the screen
        // edge and back out over 300 ms.
        AnimatedVisibility(
            visible = showSelectionBar.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(300)) { it },
            exit = slideOutVertically(animationSpec = tween(300)) { it },
        ) {
            // Add-to-playlist and compress open only with a non-empty selection, but delete and
            // rename always set their flag. Move and copy store the operation type before opening
            // the picker, because the picker's callback reads it to choose the action.
            VideoSelectionBottomBar(
                selectedCount = selectionManager.selectedCount,
                bottomPadding = bottomPadding,
                onShareClick = { selectionManager.shareSelected(launcher) },
                onAddToPlaylistClick = {
                    if (selectionManager.selectedItems.isNotEmpty()) showAddToPlaylist.value = true
                },
                onDeleteClick = { showDeleteDialog.value = true },
                onMoveClick = {
                    pendingOperation.value = CopyPasteOps.OperationType.Move
                    showFolderPicker.value = true
                },
                onCopyClick = {
                    pendingOperation.value = CopyPasteOps.OperationType.Copy
                    showFolderPicker.value = true
                },
                onCompressClick = {
                    if (selectionManager.selectedItems.isNotEmpty()) showVideoCompressor.value = true
                },
                onRenameClick = { showRenameDialog.value = true },
                onClearSelection = { selectionManager.clear() },
            )
        }
    }

    // Sort changes go straight to the preferences and not into the sortType or sortOrder state
    // passed in, so the dialog shows new values only if the caller derives those states from the
    // preferences.
    if (showSortDialog.value) {
        VideoSortDialog(
            isOpen = showSortDialog.value,
            onDismiss = { showSortDialog.value = false },
            sortType = sortType.value,
            sortOrder = sortOrder.value,
            onSortTypeChange = {
                preferences.videoSortType.set(it)
            },
            onSortOrderChange = {
                preferences.videoSortOrder.set(it)
            },
            composer = currentComposer, changed = 0,
        )
    }

    // Confirming closes the dialog first and then deletes every selected item; the count shown
    // comes from the current selection.
    if (showDeleteDialog.value) {
        SortDialogKt.DeleteConfirmationDialog(
            isOpen = showDeleteDialog.value,
            onDismiss = { showDeleteDialog.value = false },
            onConfirm = {
                showDeleteDialog.value = false
                selectionManager.deleteSelected()
            },
            itemType = "video",
            itemCount = selectionManager.selectedCount,
            itemNames = null, composer = currentComposer, changed = 0, default = 1 shl 5,
        )
    }

    if (showRenameDialog.value) {
        // Renaming acts on the first selected item. With an empty selection nothing is drawn, but
        // the flag stays true.
        val selectedVideo = selectionManager.selectedItems.firstOrNull() as Video?
        if (selectedVideo != null) {
            SortDialogKt.RenameDialog(
                isOpen = showRenameDialog.value,
                onDismiss = { showRenameDialog.value = false },
                onConfirm = { newName ->
                    showRenameDialog.value = false
                    selectionManager.renameSelected(newName)
                },
                currentName = selectedVideo.displayName,
                itemType = "video",
                extension = null, composer = currentComposer, changed = 0, default = 1 shl 5,
            )
        }
    }

    // Always composed and shown or hidden through isVisible. After an add it clears the selection
    // and reloads the library.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        videos = selectionManager.selectedItems as List<Video>,
        onDismiss = { showAddToPlaylist.value = false },
        onAdd = {
            selectionManager.clear()
            viewModel.refresh()
        },
    )

    if (showFolderPicker.value) {
        // The picker starts in the folder of the first library item, not of the selection. For
        // example, "/sdcard/Movies/a.mp4" gives "/sdcard/Movies". With no items it falls back to
        // the external storage root.
        val firstVideoPath = mediaItems.value.firstOrNull()?.path
        val initialPath = firstVideoPath?.let { File(it).parent }
            ?: Environment.getExternalStorageDirectory().absolutePath

        FolderPickerDialog(
            null,
            isOpen = showFolderPicker.value,
            initialPath = initialPath,
            onDismiss = { showFolderPicker.value = false },
            onFolderSelected = { targetPath ->
                showFolderPicker.value = false
                val operation = pendingOperation.value
                if (operation != null) {
                    // The progress flag is raised before the coroutine starts, so the progress
                    // dialog is up while files are moving. Any operation other than Move is
                    // treated as a copy.
                    showFileOperation.value = true
                    scope.launch {
                        if (operation == CopyPasteOps.OperationType.Move) {
                            CopyPasteOps.moveFiles(context, selectionManager.selectedItems as List<Video>, targetPath)
                        } else {
                            CopyPasteOps.copyFiles(context, selectionManager.selectedItems as List<Video>, targetPath)
                        }
                    }
                }
            },
        )
    }

    // Stays composed while an operation is pending, and showFileOperation controls whether it is
    // visible. The empty onDismiss means it cannot be closed early. onComplete clears the pending
    // operation, which removes the dialog, then clears the selection and reloads.
    pendingOperation.value?.let { operation ->
        FileOperationProgressDialog(
            isOpen = showFileOperation.value,
            operationType = operation,
            progress = fileProgress.value,
            onDismiss = {},
            onComplete = {
                showFileOperation.value = false
                pendingOperation.value = null
                selectionManager.clear()
                viewModel.refresh()
            },
        )
    }

    // Shown only while the flag is set and something is selected. Dismissing it clears the
    // selection and reloads the library.
    if (showVideoCompressor.value) {
        val selectedVideos = selectionManager.selectedItems as List<Video>
        if (selectedVideos.isNotEmpty()) {
            VideoCompressorOverlay(
                selectedVideos,
                onDismiss = {
                    showVideoCompressor.value = false
                    selectionManager.clear()
                    viewModel.refresh()
                },
            )
        }
    }
}

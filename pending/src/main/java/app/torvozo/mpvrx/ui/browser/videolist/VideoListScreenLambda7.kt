/*
 * Draws the video list screen's body inside the padding it is given: the video list, a selection
 * action bar shown only in grid mode, and a series of dialogs. Each dialog is opened or closed by
 * reading one of the MutableState flags passed in. Most callbacks are built from those same flags,
 * so the flags are the state shared between each dialog and the code that opens or closes it.
 * Callbacks are kept across recompositions with composer.cache and rebuilt only when a state or
 * object they capture changes. pendingOperation and folderPickerPending are captured by the copy
 * and move callbacks, the folder picker callback and the progress dialog, which links the steps of
 * a copy or move.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.os.Environment

import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.compat.`Animatable$stop$2`
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda3`
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import app.torvozo.mpvrx.compat.Expect_jvmKt.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import app.torvozo.mpvrx.ui.browser.MainScreenContent11
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.components.BrowserBottomBar
import app.torvozo.mpvrx.ui.browser.dialogs.AddToPlaylistDialog
import app.torvozo.mpvrx.ui.browser.dialogs.BulkAiRenameDialog
import app.torvozo.mpvrx.ui.browser.dialogs.DeleteConfirmationDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialog
import app.torvozo.mpvrx.ui.browser.dialogs.LoadingDialog
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialog
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorOverlay
import app.torvozo.mpvrx.ui.browser.dialogs.VideoSortDialog
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda25
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda28`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.editor.MpvHelpDataLambda0
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11` as MpvHelpScreenLambda11
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenExternalSyntheticLambda12 as MpvHelpScreenLambda12
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.utils.media.CopyPasteOps.FileOperationProgress
import app.torvozo.mpvrx.utils.media.CopyPasteOps.OperationType

import java.io.File

import kotlinx.coroutines.CoroutineScope

import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute

// Scaffold content of the video list: the list itself, the selection bottom bar and the screen's dialogs.
class VideoListScreenLambda7(
  val preferences: BrowserPreferences,
  val showSortDialog: MutableState<Boolean>,
  val showDeleteDialog: MutableState<Boolean>,
  val selectionManager: SelectionManager,
  val showRenameDialog: MutableState<Boolean>,
  val showFolderPicker: MutableState<Boolean>,
  val folderPickerPending: MutableState<Boolean>,
  val scope: CoroutineScope,
  val context: Context,
  val pendingOperation: MutableState<OperationType?>,
  val operationProgress: State<FileOperationProgress?>,
  val viewModel: VideoListViewModel,
  val showCompressor: MutableState<Boolean>,
  val isMovingToPrivateSpace: MutableState<Boolean>,
  val showPrivateSpaceDialog: MutableState<Boolean>,
  val showAddToPlaylist: MutableState<Boolean>,
  val screen: VideoListScreen,
  val videos: List<Video>,
  val contentState: MutableState<ContentState?>,
  val listState: MutableState<LazyListState?>,
  val bottomPadding: Float,
  val launcher: ManagedActivityResultLauncher<String, Boolean?>,
  val isLoading: State<Boolean>,
  val videoItems: State<List<Video>>,
  val titleState: State<String?>,
  val fallbackTitleState: State<String>,
  val isRefreshing: State<Boolean>,
  val isGridMode: State<Boolean>,
  val sortType: State<VideoSortType>,
  val sortOrder: State<SortOrder>,
  val messageState: ParcelableSnapshotMutableIntState,
) : Function3<PaddingValues, Composer, Int, Unit> {
  /**
   * Called once per composition of the scaffold body with the padding the scaffold reserves. Reads
   * many State values, so a change to any of them recomposes this whole body. When nothing
   * relevant has changed, it skips and the composer reuses the previous output.
   */
  public operator override fun invoke(padding: PaddingValues, composer: Composer, changedFlags: Int) {
        // The low bits of changedFlags describe the padding argument. Bits 1 and 2 (value 6) say
        // whether its change status is already known. If neither bit is set, the composer is asked
        // directly and the answer is recorded as 4 (changed) or 2 (unchanged).
        var dirty = changedFlags
        if (changedFlags and 6 == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // Worked case: changedFlags 0 with unchanged padding gives dirty 2. Since 2 and 19 is 2,
        // which is not 18, the body runs. With changedFlags 16 and unchanged padding, dirty is 18,
        // so 18 and 19 is 18 and shouldExecute is told the body may be skipped.
        if (composer.shouldExecute(dirty and 1, dirty and 19 != 18)) {
            // Reads the preference as Compose state, so toggling it recomposes this body. The
            // value is later cast to Boolean when it is passed to VideoListContent.
            val autoScrollLastPlayed = Validate.collectAsState(preferences.autoScrollToLastPlayed, composer)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Companion.TopStart, propagateMinConstraints = false) {
                // composer.cache returns the value stored on an earlier composition unless its
                // argument is true, in which case the block runs again and its result is stored.
                // Here the refresh callback is rebuilt only when a different viewModel instance
                // arrives.
                val onRefresh = composer.cache(composer.changedInstance(viewModel)) {
                    `Animatable$stop$2`(viewModel, null, 6)
                }
                // Rebuilt when either selectionManager changes or a different context instance
                // arrives, because both are captured by the delete callback.
                val onDeleteVideo = composer.cache(composer.changed(selectionManager) or composer.changedInstance(context)) {
                    `MpvHelpScreen$$ExternalSyntheticLambda15`(17, selectionManager, context)
                }
                val onPlayVideos = composer.cache(composer.changed(selectionManager)) {
                    PlaylistScreenLambda25(selectionManager, 8)
                }
                // isLoading is true only while loading and the item list is empty, so a reload
                // over existing items does not show the loading state. The folder name falls back
                // to fallbackTitleState when titleState is null. listState is passed so the list
                // can record its scroll position.
                VideoListContent(
                    bucketId = screen.bucketId,
                    videos = videos,
                    isLoading = (isLoading.value && (videoItems.value.isEmpty())),
                    contentState = contentState,
                    folderName = (titleState.value ?: fallbackTitleState.value),
                    isRefreshing = isRefreshing.value,
                    autoscrollToLastPlayed = (autoScrollLastPlayed.value as Boolean),
                    onRefresh = onRefresh,
                    selectionManager = selectionManager,
                    onDeleteVideo = onDeleteVideo,
                    onPlayVideos = onPlayVideos,
                    currentScrollPosition = listState,
                    modifier = Modifier.padding(padding),
                    isGridMode = isGridMode.value,
                    composer = composer,
                    `$changed` = 3072,
                )
                // The bottom action bar is composed only in grid mode. Each branch opens its own
                // replace group with a distinct key, even when the branch is empty, so the
                // composer never matches one branch's slots against the other's.
                if (isGridMode.value) {
                    composer.startReplaceGroup(-492008592)
                    // Rename is offered only when exactly one video is selected, for example a
                    // count of 1. A count of 0 or 3 disables it. Any count above zero counts as a
                    // selection.
                    val canRename: Boolean = (selectionManager.getSelectedCount() == 1)
                    val hasSelection: Boolean = (selectionManager.getSelectedCount() > 0)
                    // The bar sits at the bottom centre of the Box. It adds bottomPadding in dp as
                    // bottom space unless the navigation bar is hidden, in which case the space is
                    // 0.
                    val bottomBarModifier = Modifier.align(Alignment.Companion.BottomCenter)
                        .padding(bottom = if (NavigationBarState.shouldHideNavigationBar) 0.dp else bottomPadding.dp)
                    // Copy and move are built from the same callback type with the same three
                    // captures and differ only in their last argument, 0 versus 7. Both capture
                    // pendingOperation and showFolderPicker, which the folder picker and progress
                    // dialog below also use.
                    val onCopy = composer.cache(composer.changed(showFolderPicker) or composer.changedInstance(launcher)) {
                        `VideoListScreen$$ExternalSyntheticLambda38`(pendingOperation, showFolderPicker, launcher, 0)
                    }
                    val onMove = composer.cache(composer.changed(showFolderPicker) or composer.changedInstance(launcher)) {
                        `VideoListScreen$$ExternalSyntheticLambda38`(pendingOperation, showFolderPicker, launcher, 7)
                    }
                    // Each of these four callbacks captures a single flag, so each is rebuilt only
                    // when that flag's state object changes.
                    val onCompress = composer.cache(composer.changed(showCompressor)) {
                        MpvHelpScreenLambda12(showCompressor, 6)
                    }
                    val onRename = composer.cache(composer.changed(showRenameDialog)) {
                        MpvHelpScreenLambda12(showRenameDialog, 7)
                    }
                    val onDelete = composer.cache(composer.changed(showDeleteDialog)) {
                        MpvHelpScreenLambda12(showDeleteDialog, 8)
                    }
                    val onAddToPlaylist = composer.cache(composer.changed(showAddToPlaylist)) {
                        MpvHelpScreenLambda12(showAddToPlaylist, 9)
                    }
                    // The five literal false arguments and the trailing integers are passed as
                    // they stand. canRename and hasSelection are the only selection-dependent
                    // inputs.
                    BrowserBottomBar(
                        onCopy,
                        onMove,
                        onCompress,
                        onRename,
                        onDelete,
                        onAddToPlaylist,
                        bottomBarModifier,
                        false,
                        false,
                        canRename,
                        hasSelection,
                        false,
                        false,
                        composer,
                        6,
                        0,
                        13056,
                    )
                    // Closes the grid-mode group opened above. Every startReplaceGroup must be
                    // matched by endReplaceGroup on the same path, or the composition's group
                    // structure breaks.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-490788773)
                    composer.endReplaceGroup()
                }
            }
            // The sort dialog is always composed and receives its visibility as isOpen, unlike the
            // rename or compressor dialogs, which are composed only when needed.
            val isSortDialogOpen = showSortDialog.value
            val onDismissSort = composer.cache(composer.changed(showSortDialog)) {
                MpvHelpScreenLambda12(showSortDialog, 10)
            }
            val currentSortType = sortType.value
            val currentSortOrder = sortOrder.value
            // Both sort callbacks capture preferences and differ only by their final argument, 7
            // versus 0. A new preferences instance rebuilds both.
            val onSortChange = composer.cache(composer.changedInstance(preferences)) {
                VideoListScreenLambda20(preferences, 7)
            }
            val onOrderToggle = composer.cache(composer.changedInstance(preferences)) {
                VideoListScreenLambda20(preferences, 0)
            }
            VideoSortDialog(
                isOpen = isSortDialogOpen,
                onDismiss = onDismissSort,
                currentSortType = currentSortType,
                currentSortOrder = currentSortOrder,
                onSortChange = onSortChange,
                onOrderToggle = onOrderToggle,
                composer = composer,
                `$changed` = 0,
            )
            // The delete dialog is also always composed. Its count and names are read from the
            // current selection on every recomposition, so they track selection changes while it
            // is open.
            val isDeleteDialogOpen = showDeleteDialog.value
            val onDismissDelete = composer.cache(composer.changed(showDeleteDialog)) {
                `PlaylistScreen$$ExternalSyntheticLambda3`(showDeleteDialog, 29)
            }
            val onConfirmDelete = composer.cache(composer.changed(selectionManager)) {
                `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 27)
            }
            DeleteConfirmationDialog(
                isOpen = isDeleteDialogOpen,
                onDismiss = onDismissDelete,
                onConfirm = onConfirmDelete,
                itemType = "video",
                itemCount = selectionManager.getSelectedCount(),
                itemNames = selectionManager.getSelectedItems().map(Video::displayName),
                composer = composer,
                `$changed` = 3072,
                `$changed1` = 0,
            )
            // Rename has three outcomes. A single selection opens RenameDialog. More than one
            // selected video opens BulkAiRenameDialog. Zero selected videos composes nothing even
            // though the flag is set.
            if (showRenameDialog.value) {
                composer.startReplaceGroup(1849289539)
                if (selectionManager.isSingleSelection()) {
                    composer.startReplaceGroup(1849325995)
                    // isSingleSelection is checked first, but firstOrNull still guards the case
                    // where the list turns out empty. That case gets its own empty group.
                    val selectedVideo: Video? = (selectionManager.getSelectedItems().firstOrNull())
                    if (selectedVideo != null) {
                        val fullName: String = selectedVideo.displayName
                        composer.startReplaceGroup(1849424668)
                        // Splits at the last dot. For "clip.final.mp4", name is "clip.final" and
                        // extension is ".mp4". For "README", there is no dot, so name stays
                        // "README" and extension becomes ".", which is passed as null. For
                        // "movie." the extension is also ".", so it is passed as null as well.
                        val name: String = fullName.substringBeforeLast('.', fullName)
                        val extension: String = ".".plus(fullName.substringAfterLast('.', ""))
                        val onDismissRename = composer.cache(composer.changed(showRenameDialog)) {
                            MpvHelpScreenLambda12(showRenameDialog, 1)
                        }
                        // The single rename and the bulk rename both capture selectionManager and
                        // differ only by their final argument, 6 versus 7.
                        val onConfirmRename = composer.cache(composer.changed(selectionManager)) {
                            PlaylistScreenLambda25(selectionManager, 6)
                        }
                        RenameDialog(
                            isOpen = true,
                            onDismiss = onDismissRename,
                            onConfirm = onConfirmRename,
                            currentName = name,
                            itemType = "file",
                            extension = (if (extension.equals(".")) null else extension),
                            composer = composer,
                            `$changed` = 24582,
                            `$changed1` = 0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1849921505)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else if ((selectionManager.getSelectedCount() > 1)) {
                    composer.startReplaceGroup(1849986977)
                    val onDismissBulkRename = composer.cache(composer.changed(showRenameDialog)) {
                        MpvHelpScreenLambda12(showRenameDialog, 2)
                    }
                    val onConfirmBulkRename = composer.cache(composer.changed(selectionManager)) {
                        PlaylistScreenLambda25(selectionManager, 7)
                    }
                    // Receives the whole current selection. It has no isOpen parameter, so closing
                    // it depends on the branch above no longer being taken.
                    BulkAiRenameDialog(
                        onDismiss = onDismissBulkRename,
                        onConfirm = onConfirmBulkRename,
                        videos = selectionManager.getSelectedItems(),
                        composer = composer,
                        `$changed` = 6,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1850294497)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1850302433)
                composer.endReplaceGroup()
            }
            val isFolderPickerVisible = showFolderPicker.value
            // Start in the folder of the first listed video, or the external storage root.
            val folderPath: String = (videoItems.value.firstOrNull()?.path?.let(::File)?.parent ?: Environment.getExternalStorageDirectory().absolutePath)
            // Both the dismiss and selection callbacks capture showFolderPicker. The selection
            // callback also captures the pending operation, the progress flag, the coroutine scope
            // and the context, and is rebuilt if any of them changes.
            val onDismissFolderPicker = composer.cache(composer.changed(showFolderPicker)) {
                MpvHelpScreenLambda12(showFolderPicker, 3)
            }
            val onFolderSelected = composer.cache(
                composer.changed(showFolderPicker) or composer.changed(selectionManager) or composer.changed(folderPickerPending) or
                    composer.changedInstance(scope) or composer.changedInstance(context),
            ) {
                VideoListScreenLambda28(showFolderPicker, selectionManager, pendingOperation, folderPickerPending, scope, context, 0)
            }
            // The first argument is null, and visibility comes from showFolderPicker rather than
            // from composing the dialog conditionally.
            FolderPickerDialog(
                null,
                isFolderPickerVisible,
                folderPath,
                onDismissFolderPicker,
                onFolderSelected,
                composer,
                0,
            )
            // The progress dialog exists only while an operation is pending. Its visibility comes
            // from folderPickerPending, not from pendingOperation itself. The non-null check on
            // this line is what the !! on the operation below depends on.
            if (pendingOperation.value != null) {
                composer.startReplaceGroup(1851482851)
                val isProgressOpen = folderPickerPending.value
                val operation = pendingOperation.value!!
                val progress = operationProgress.value
                // Passing false means this callback is created on the first composition and never
                // rebuilt, because it captures no state.
                val onDismissProgress = composer.cache(false) {
                    MpvHelpDataLambda0(20)
                }
                // The cancel callback captures five objects, but only four are tested for changes.
                // A new pendingOperation state object alone does not rebuild it.
                val onCancelOperation = composer.cache(
                    composer.changed(folderPickerPending) or composer.changed(operationProgress) or
                        composer.changedInstance(viewModel) or composer.changed(selectionManager),
                ) {
                    `StyleOuterNode$$ExternalSyntheticLambda3`(folderPickerPending, pendingOperation, viewModel, selectionManager, operationProgress, 7)
                }
                FileOperationProgressDialog(
                    isOpen = isProgressOpen,
                    operation = operation,
                    progress = progress,
                    onDismiss = onDismissProgress,
                    onCancel = onCancelOperation,
                    parentDirectoryPath = null,
                    composer = composer,
                    `$changed` = 3072,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1852218977)
                composer.endReplaceGroup()
            }
            // The compressor overlay takes the current selection. An empty selection takes the
            // other branch instead of showing an empty overlay.
            if (showCompressor.value) {
                composer.startReplaceGroup(1852274436)
                val selectedVideos: List<Video> = selectionManager.getSelectedItems()
                if (selectedVideos.isNotEmpty()) {
                    composer.startReplaceGroup(1852374597)
                    val onDismissCompressor = composer.cache(
                        composer.changed(showCompressor) or composer.changed(selectionManager) or composer.changedInstance(viewModel),
                    ) {
                        // Dismissing captures the compressor flag, the selection and the
                        // viewModel, so closing the overlay can act on all three.
                        `BottomSheetKt$$ExternalSyntheticLambda0`(showCompressor, selectionManager, viewModel, 22)
                    }
                    VideoCompressorOverlay(
                        videos = selectedVideos,
                        onDismiss = onDismissCompressor,
                        composer = composer,
                        `$changed` = 6,
                    )
                    composer.endReplaceGroup()
                } else {
                    // Nothing selected: close the compressor again.
                    composer.startReplaceGroup(1852656666)
                    // LaunchedEffect keyed on Unit runs its block once each time this branch
                    // enters the composition. It is cancelled if the branch leaves first, so the
                    // close does not repeat on every recomposition while the flag stays set.
                    val closeCompressor = composer.cache(composer.changed(showCompressor)) {
                        MainScreenContent11(2, showCompressor, null)
                    }
                    LaunchedEffect(
                        key1 = Unit,
                        block = closeCompressor,
                        composer = composer,
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1852763585)
                composer.endReplaceGroup()
            }
            // Always composed, with its visibility taken from isMovingToPrivateSpace. The message
            // text is fixed.
            LoadingDialog(
                48,
                composer,
                "Moving to private space...",
                null,
                isMovingToPrivateSpace.value,
            )
            // The private space dialog is composed only while its flag is set. Its dismiss
            // callback captures only that flag.
            if (showPrivateSpaceDialog.value) {
                composer.startReplaceGroup(1853043360)
                val onDismissPrivateSpace = composer.cache(composer.changed(showPrivateSpaceDialog)) {
                    MpvHelpScreenLambda12(showPrivateSpaceDialog, 4)
                }
                // rememberComposableLambda is keyed by these constants so that each slot keeps its
                // lambda across recompositions. The text lambda captures messageState, whose
                // integer it reads when drawn.
                val showPrivateSpaceInfo = rememberComposableLambda(372018733, MpvHelpScreenLambda11(showPrivateSpaceDialog, 14), composer)
                val privateSpaceText = rememberComposableLambda(1589703048, `MainActivity$$ExternalSyntheticLambda19`(12, messageState), composer)
                // Slots passed as null and colour values passed as 0L are left to AlertDialog's
                // handling of absent arguments. The trailing integers are passed through
                // unchanged.
                AlertDialog(
                    onDismissPrivateSpace,
                    showPrivateSpaceInfo,
                    null,
                    null,
                    null,
                    privateSpaceDialogTitle,
                    privateSpaceText,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0f,
                    null,
                    composer,
                    1769520,
                    0,
                    16284,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1853905377)
                composer.endReplaceGroup()
            }
            // The selection is read again here for the playlist dialog. It is passed on every
            // recomposition whether or not the dialog is open.
            val isAddToPlaylistOpen = showAddToPlaylist.value
            val selectedForPlaylist: List<Video> = selectionManager.getSelectedItems()
            val onDismissAddToPlaylist = composer.cache(composer.changed(showAddToPlaylist)) {
                MpvHelpScreenLambda12(showAddToPlaylist, 5)
            }
            // The callback run after videos are added captures selectionManager and the viewModel.
            // It is rebuilt when either changes.
            val onAddedToPlaylist = composer.cache(composer.changed(selectionManager) or composer.changedInstance(viewModel)) {
                MainScreenAction(11, selectionManager, viewModel)
            }
            AddToPlaylistDialog(
                isAddToPlaylistOpen,
                selectedForPlaylist,
                onDismissAddToPlaylist,
                onAddedToPlaylist,
                null,
                composer,
                0,
            )
        } else {
            // Reached only when shouldExecute declines the body. The composer then skips this
            // group and keeps everything emitted on the previous pass.
            composer.skipToGroupEnd()
        }
    }
}

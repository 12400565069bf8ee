@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.torvozo.mpvrx.compat.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.torvozo.mpvrx.MainActivityLambda7
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.dialogs.FilePickerDialogKtFilePickerDialogLambda8Items12
import app.torvozo.mpvrx.ui.browser.dialogs.FilePickerDialogKtFilePickerDialogLambda8Items4
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserScreenKtFileSystemSearchContentLambda16Items8
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreenKtNetworkBrowserContentLambda10Items4
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda12`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3` as MpvHelpScreenContentLambda14Items3
import app.torvozo.mpvrx.ui.preferences.CustomButtonScreenKtImportSelectionScreenLambda1Items3
import app.torvozo.mpvrx.ui.preferences.FoldersPreferencesScreenKtAddFolderDialogLambda11Items4
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import okhttp3.`Handshake$$ExternalSyntheticLambda0`

// Several merged lambdas; `$r8$classId` selects which body runs.
class `BottomSheetKt$$ExternalSyntheticLambda11` : (Any?) -> Any? {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$2`: Any?
    @JvmField val `f$0`: Boolean
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Any?

    constructor(
        anchorType: String,
        expanded: Boolean,
        expandedDescription: String,
        collapsedDescription: String,
        toggleDescription: String,
        onClick: `SheetDefaultsKt$$ExternalSyntheticLambda2`,
        keyboardController: SoftwareKeyboardController,
    ) {
        // Fields do not follow the parameter order. Branch 1 reads `f$2` as the anchor type and
        // `f$1` as the toggle description, so this mapping and that branch must change together.
        `$r8$classId` = 1
        `f$2` = anchorType
        `f$0` = expanded
        `f$3` = expandedDescription
        `f$4` = collapsedDescription
        `f$1` = toggleDescription
        `f$5` = onClick
        `f$6` = keyboardController
    }

    constructor(
        items: List<*>,
        onFolderClick: Function1<*, *>,
        itemMap: Map<*, *>,
        itemSet: Set<*>,
        onVideoClick: Function1<*, *>,
        flag: Boolean,
        config: VideoCardUiConfig,
    ) {
        // Id 3 has no case of its own and runs the search-results body. `f$0` is passed to every
        // video card there.
        `$r8$classId` = 3
        `f$1` = items
        `f$2` = onFolderClick
        `f$3` = itemMap
        `f$4` = itemSet
        `f$5` = onVideoClick
        `f$0` = flag
        `f$6` = config
    }

    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        classId: Int,
    ) {
        // Each field must hold the type that the chosen branch casts it to, or `invoke` throws
        // ClassCastException.
        `$r8$classId` = classId
        `f$0` = flag
        `f$1` = first
        `f$2` = second
        `f$3` = third
        `f$4` = fourth
        `f$5` = fifth
        `f$6` = sixth
    }

    override fun invoke(input: Any?): Any? {
        // `$r8$classId` picks the body: 0 adds sheet accessibility actions, 1 adds menu anchor
        // semantics, 2 fills the picker list, and any other value, including the 3 set by the
        // second constructor, fills the search results.
        when (`$r8$classId`) {
            0 -> {
                // Sheet accessibility actions
                val sheetState = `f$1` as SheetState
                val dismissLabel = `f$2` as String
                val expandLabel = `f$3` as String
                val collapseLabel = `f$4` as String
                val onDismiss = `f$5` as Function0<*>
                val scope = `f$6` as CoroutineScope
                val receiver = input as SemanticsPropertyReceiver
                // When `f$0` is false, the receiver gets no dismiss, expand or collapse action.
                if (`f$0`) {
                    val dismissAction = `Handshake$$ExternalSyntheticLambda0`(2, onDismiss)
                    receiver.set(SemanticsActions.Dismiss, AccessibilityAction(dismissLabel, dismissAction))
                    val currentValue = sheetState.currentValue
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    // At most one of Expand and Collapse is offered. Collapse appears only when
                    // the sheet is not partially expanded and its anchors include a partially
                    // expanded position, so a sheet without that anchor gets neither.
                    if (currentValue == partiallyExpanded) {
                        val expandAction = `BottomSheetKt$$ExternalSyntheticLambda0`(sheetState, scope, sheetState, 5)
                        receiver.set(SemanticsActions.Expand, AccessibilityAction(expandLabel, expandAction))
                    } else if (sheetState.anchoredDraggableState.anchors.hasPositionFor(partiallyExpanded)) {
                        val collapseAction = MainActivityLambda7(20, sheetState, scope)
                        receiver.set(SemanticsActions.Collapse, AccessibilityAction(collapseLabel, collapseAction))
                    }
                }
                return Unit
            }
            1 -> {
                // Menu anchor semantics
                val anchorType = `f$2` as String
                val expandedDescription = `f$3` as String
                val collapsedDescription = `f$4` as String
                val toggleDescription = `f$1` as String
                val onClick = `f$5` as `SheetDefaultsKt$$ExternalSyntheticLambda2`
                val keyboardController = `f$6` as SoftwareKeyboardController
                val receiver = input as SemanticsPropertyReceiver
                // This is an exact string match. Any other anchor type gets the DropdownList role,
                // with no state or content description.
                if (anchorType == "SecondaryEditable") {
                    receiver.role = Role.Button
                    val stateText = if (!`f$0`) collapsedDescription else expandedDescription
                    receiver.set(SemanticsProperties.StateDescription, stateText)
                    receiver.contentDescription = toggleDescription
                } else {
                    receiver.role = Role.DropdownList
                }
                val clickAction = `BottomSheetKt$$ExternalSyntheticLambda0`(onClick, anchorType, keyboardController, 6)
                // A null label leaves the click action without a custom description.
                receiver.set(SemanticsActions.OnClick, AccessibilityAction(null, clickAction))
                return Unit
            }
            2 -> {
                val pickerEntries = `f$1` as List<*>
                val folderEntries = `f$2` as List<*>
                val storageEntries = `f$3` as List<*>
                val context = `f$4` as Context
                val selectionState = `f$5` as MutableState<*>
                val onEntryClick = `f$6` as Function1<*, *>
                val lazyListContent = input as LazyListIntervalContent
                // `f$0` chooses between the picker entries alone and the folder entries followed
                // by the storage entries.
                if (`f$0`) {
                    val size = pickerEntries.size
                    val contentType = MpvHelpScreenContentLambda14Items3(pickerEntries, 4)
                    val itemContent = FilePickerDialogKtFilePickerDialogLambda8Items4(pickerEntries, context, selectionState, 0)
                    lazyListContent.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
                    // The placeholder is added only when there are no rows, so a non-empty list
                    // never shows it.
                    if (pickerEntries.isEmpty()) {
                        lazyListContent.item(null, null, SortDialogKt.`_lambda$_997065397`)
                    }
                } else {
                    val size = folderEntries.size
                    val folderContentType = MpvHelpScreenContentLambda14Items3(folderEntries, 5)
                    val folderItemContent = FoldersPreferencesScreenKtAddFolderDialogLambda11Items4(folderEntries, selectionState, 1)
                    lazyListContent.items(size, null, folderContentType, ComposableLambdaImpl(802480018, true, folderItemContent))
                    val storageSize = storageEntries.size
                    val storageContentType = MpvHelpScreenContentLambda14Items3(storageEntries, 3)
                    val storageItemContent = FilePickerDialogKtFilePickerDialogLambda8Items12(0, storageEntries, onEntryClick)
                    lazyListContent.items(storageSize, null, storageContentType, ComposableLambdaImpl(802480018, true, storageItemContent))
                    // The placeholder needs both lists to be empty; one non-empty list suppresses
                    // it.
                    if (folderEntries.isEmpty() && storageEntries.isEmpty()) {
                        lazyListContent.item(null, null, SortDialogKt.`_lambda$_818445406`)
                    }
                }
                return Unit
            }
            else -> {
                // Search results: distinct folders by path, then distinct videos by id
                val searchItems = `f$1` as List<*>
                val onFolderClick = `f$2` as Function1<*, *>
                val itemMap = `f$3` as Map<*, *>
                val itemSet = `f$4` as Set<*>
                val onVideoClick = `f$5` as Function1<*, *>
                val config = `f$6` as VideoCardUiConfig
                val lazyListContent = input as LazyListIntervalContent
                // Folders always come before videos, whatever the input order. For example, [V1,
                // F/a, V1, F/a] shows F/a and then V1.
                val folders = ArrayList<FileSystemItem.Folder>()
                for (item in searchItems) {
                    if (item is FileSystemItem.Folder) {
                        folders.add(item)
                    }
                }
                val seenPaths = HashSet<Any?>()
                val folderList = ArrayList<FileSystemItem.Folder>()
                for (folder in folders) {
                    // `HashSet.add` returns false for a path already seen, so the first folder
                    // with a given path wins and later ones are dropped even if their other fields
                    // differ.
                    if (seenPaths.add(folder.path)) {
                        folderList.add(folder)
                    }
                }
                val videos = ArrayList<FileSystemItem.VideoFile>()
                for (item in searchItems) {
                    if (item is FileSystemItem.VideoFile) {
                        videos.add(item)
                    }
                }
                val seenIds = HashSet<Any?>()
                val videoList = ArrayList<FileSystemItem.VideoFile>()
                for (videoFile in videos) {
                    // Videos are deduplicated by `video.id` and keep their first occurrence and
                    // order.
                    if (seenIds.add(videoFile.video.id)) {
                        videoList.add(videoFile)
                    }
                }
                val folderKeySelector = `PlaylistScreen$$ExternalSyntheticLambda12`(13)
                val folderCount = folderList.size
                // Unlike the picker branches, which pass null keys, these items get key functions
                // built from the deduplicated lists.
                val folderKey = `Latch$await$2$2`(8, folderKeySelector, folderList)
                val folderContentType = CustomButtonScreenKtImportSelectionScreenLambda1Items3(3, folderList)
                val folderItemContent = NetworkBrowserScreenKtNetworkBrowserContentLambda10Items4(folderList, onFolderClick, 1)
                lazyListContent.items(folderCount, folderKey, folderContentType, ComposableLambdaImpl(802480018, true, folderItemContent))
                val videoKeySelector = `PlaylistScreen$$ExternalSyntheticLambda12`(14)
                val videoCount = videoList.size
                val videoKey = `Latch$await$2$2`(9, videoKeySelector, videoList)
                val videoContentType = CustomButtonScreenKtImportSelectionScreenLambda1Items3(4, videoList)
                val videoItemContent = FileSystemBrowserScreenKtFileSystemSearchContentLambda16Items8(videoList, itemMap, itemSet, onVideoClick, `f$0`, config)
                lazyListContent.items(videoCount, videoKey, videoContentType, ComposableLambdaImpl(802480018, true, videoItemContent))
                return Unit
            }
        }
    }
}

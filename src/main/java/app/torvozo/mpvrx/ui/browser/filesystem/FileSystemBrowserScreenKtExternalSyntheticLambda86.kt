/*
 * Fills a lazy list with an optional header row, then every folder, then every video file from the
 * same item list. Each section gets its own key factory, content-type function and composable item
 * body. The selection manager and selection state are shared by the folder and video bodies.
 * Elements that are neither Folder nor VideoFile are not shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.`Latch$await$2$2`
import app.torvozo.mpvrx.compat.item
import app.torvozo.mpvrx.compat.items
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl

import app.torvozo.mpvrx.domain.browser.FileSystemItem.Folder
import app.torvozo.mpvrx.domain.browser.FileSystemItem.VideoFile
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreenListContentItemsDefault4
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkStreamingScreenContentLambda18Items4
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda12` as PlaylistScreenExternalSyntheticLambda12
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.preferences.CustomButtonScreenKtImportSelectionItemsDefault3

class FileSystemBrowserScreenKtExternalSyntheticLambda86(val hideHeader: Boolean, val headerItems: List<*>, val items: List<*>, val headerContent: Function1<*, *>, val selectionManager: SelectionManager, val onFolderClick: Function1<*, *>, val onFolderLongClick: Function1<*, *>, val selectionState: State<*>, val folderMap: Map<*, *>, val onVideoClick: Function1<*, *>, val selectedKeys: Set<*>, val onVideoLongClick: Function1<*, *>, val compact: Boolean, val cardConfig: VideoCardUiConfig) : Function1<Any?, Any?> {
    /**
     * invoke is called with the lazy list content builder. Items are appended in call order, which
     * fixes the on-screen order: header, folders, videos.
     */
    override fun invoke(p0: Any?): Any?  {
        val intervalContent = p0 as LazyListIntervalContent
        // Header row, then folders, then video files
        if (!this.hideHeader) {
            val collection: Collection<*> = this.headerItems
            // The header is added only when hideHeader is false and headerItems is non-empty. Both
            // rules must hold, so an empty header list adds no row even when the header is not
            // hidden.
            if (!collection.isEmpty()) {
                val headerLambda = `SearchBarKt$$ExternalSyntheticLambda2`(11, collection, this.headerContent)
                intervalContent.item(null, null, ComposableLambdaImpl(-1420195028, true, headerLambda))
            }
        }
        // The list is filtered in two separate passes that keep the original order. For example,
        // [Folder A, Video x, Folder B] gives folders [A, B] and videos [x]. The list then shows
        // A, B, x, even though x came between the folders.
        val folders = ArrayList<Any?>()
        val iterable: Iterable<*> = this.items
        for (element in iterable) {
            if (element is Folder) {
                folders.add(element)
            }
        }
        val folderKey = PlaylistScreenExternalSyntheticLambda12(15)
        val folderCount = folders.size
        // The key factory and the content-type function both capture the filtered folders list, so
        // they index the same elements as folderCount.
        val folderKeyFactory = `Latch$await$2$2`(6, folderKey, folders)
        val folderContentType = CustomButtonScreenKtImportSelectionItemsDefault3(1, folders)
        val manager = this.selectionManager
        val state = this.selectionState
        val folderItem = NetworkStreamingScreenContentLambda18Items4(folders, manager, this.onFolderClick,
                this.onFolderLongClick, state)
        intervalContent.items(folderCount, folderKeyFactory, folderContentType, ComposableLambdaImpl(802480018, true, folderItem))
        val videos = ArrayList<Any?>()
        for (element in iterable) {
            if (element is VideoFile) {
                videos.add(element)
            }
        }
        val videoKey = PlaylistScreenExternalSyntheticLambda12(16)
        val videoCount = videos.size
        val videoKeyFactory = `Latch$await$2$2`(7, videoKey, videos)
        val videoContentType = CustomButtonScreenKtImportSelectionItemsDefault3(2, videos)
        // Video cards also get folderMap, selectedKeys, the compact flag and cardConfig. Folder
        // cards receive only the click handlers and the selection state.
        val videoItem = FolderListScreenListContentItemsDefault4(videos, this.folderMap, manager, this.onVideoClick,
                this.selectedKeys, this.onVideoLongClick, this.compact, this.cardConfig, state)
        intervalContent.items(videoCount, videoKeyFactory, videoContentType, ComposableLambdaImpl(802480018, true, videoItem))
        return Unit
    }
}

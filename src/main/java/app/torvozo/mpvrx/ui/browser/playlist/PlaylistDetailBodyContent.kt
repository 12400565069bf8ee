/*
 * Renders the playlist detail screen body inside the scaffold's padding. It shows either a "no
 * videos found" placeholder for an empty search, or a pull-to-refresh box that wraps the video
 * list, and then the remove and stream-URL dialogs. All screen state comes in through the
 * constructor, mostly as MutableState objects the caller owns, so writes made here (closing a
 * dialog, the refreshing flag) reach every other composable that reads the same state. The list
 * itself is drawn by PlaylistDetailListContent, which is built and invoked inside the refresh box.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function of PaddingValues, so an instance can be passed to any content
 * slot that supplies padding. It holds no state of its own beyond the constructor arguments.
 */
internal class PlaylistDetailBodyContent(
  private val items: List<VideoItem>,
  private val selectionManager: SelectionManager,
  private val isRefreshing: MutableState<Boolean>,
  private val refreshing: MutableState<Boolean>,
  private val viewModel: PlaylistDetailViewModel,
  private val context: Context,
  private val listState: LazyListState,
  private val showRemoveDialog: MutableState<Boolean>,
  private val showStreamUrlDialog: MutableState<Boolean>,
  private val searchActive: MutableState<Boolean>,
  private val searchQuery: MutableState<String>,
  private val loaded: MutableState<Boolean>,
  private val compact: Boolean,
  private val deleteTarget: MutableState<VideoItem?>,
  private val scope: CoroutineScope,
  private val playlist: MutableState<PlaylistEntity?>,
  private val screen: PlaylistDetailScreen,
  private val scrollToTop: MutableState<Boolean>,
  private val loadingMore: State<Boolean>,
  private val streamUrl: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  override fun invoke(paddingValues: PaddingValues) {
    // The placeholder needs all three conditions: search is open, the filtered items list is
    // empty, and the query has non-blank text. For example, an open search with query "   " and no
    // items still falls through to the list branch.
    if (searchActive.value && items.isEmpty() && searchQuery.value.isNotBlank()) {
      Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
      ) {
        Column(
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          Icon(
            Icons.Filled.Search,
            null,
            Modifier.size(64.dp),
            MaterialTheme.colorScheme.onSurfaceVariant,
          )
          Text(
            text = "No videos found",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium,
          )
          Text(
            text = "Try a different search term",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
    } else {
      // The loading indicator shows only before the first load finishes, and it is suppressed in
      // selection mode and search mode. For example, loaded=false with searchActive=true gives
      // false, so no spinner appears while searching.
      val showLoadingState = !selectionManager.isInSelectionMode() && !loaded.value && !searchActive.value
      // The refresh callback wraps viewModel.refreshPlaylistState with writes to refreshing. The
      // box's own indicator reads isRefreshing, which is a separate state object.
      PullRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
          refreshing.value = true
          viewModel.refreshPlaylistState(context)
          refreshing.value = false
        },
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        isLoading = showLoadingState,
        listState = listState,
      ) {
        // PlaylistDetailListContent is constructed and then immediately invoked with this block's
        // receiver, so the list is laid out inside the refresh box.
        PlaylistDetailListContent(
            compact = compact,
            deleteTarget = deleteTarget,
            selectionManager = selectionManager,
            scope = scope,
            viewModel = viewModel,
            items = items,
            playlist = playlist,
            context = context,
            screen = screen,
            refreshing = refreshing,
            listState = listState,
            scrollToTop = scrollToTop,
            loadingMore = loadingMore,
            loaded = loaded,
          )(this)
      }
    }

    // The remove dialog is always composed and receives the show flag, while the stream dialog
    // below is composed only when its flag is set. Confirming deletes the current selection, and
    // count is read from the selection at this recomposition.
    RemoveFromPlaylistDialog(
      show = showRemoveDialog.value,
      onDismiss = { showRemoveDialog.value = false },
      onConfirm = { selectionManager.deleteSelected() },
      count = selectionManager.getSelectedCount(),
    )
    if (showStreamUrlDialog.value) {
      // Copying puts streamUrl's current value on the primary clip under the label "Stream URL".
      // Dismissing only clears the flag and leaves streamUrl as it was.
      StreamUrlDialog(
        url = streamUrl.value,
        onDismiss = { showStreamUrlDialog.value = false },
        onCopy = {
          val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          clipboard.setPrimaryClip(ClipData.newPlainText("Stream URL", streamUrl.value))
        },
      )
    }
  }
}

/*
 * Renders the entry list of the playlist detail body as a composable called on a BoxScope, holding
 * the screen state it was built with. invoke rereads the playlist's group titles and favourite
 * paths from the DAO when the items or the M3U flag change, filters by the chosen chip and shows
 * an empty state when the playlist has no entries. The shown entries are copied into a local order
 * that drags rearrange, and a dropped handle sends the whole new id order to the view model. Each
 * row's menu toggles favourites by path or requests removal through deleteTarget, which drives the
 * single remove dialog.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.presentation.components.pullrefresh.PullRefreshBoxWithDefaults
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.browser.cards.M3UVideoCard
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogLambda16
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.editor.M3uSelectionReset
import app.torvozo.mpvrx.ui.icons.Icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The entries of the playlist detail screen. A tap on an entry's picture plays the playlist from
 * it, a long press selects; an entry's menu marks it a favourite or removes it. An M3U playlist
 * is read-only and can be narrowed to its favourites or one of its groups; the entries of any
 * other playlist are dragged by their handles into a new order, which the playlist keeps.
 */
internal class PlaylistDetailListContent(
  private val compact: Boolean,
  private val deleteTarget: MutableState<VideoItem?>,
  private val selectionManager: SelectionManager,
  private val scope: CoroutineScope,
  private val viewModel: PlaylistDetailViewModel,
  private val items: List<VideoItem>,
  private val playlist: MutableState<PlaylistEntity?>,
  private val context: Context,
  private val screen: PlaylistDetailScreen,
  private val refreshing: MutableState<Boolean>,
  private val listState: LazyListState,
  private val scrollToTop: MutableState<Boolean>,
  private val loadingMore: State<Boolean>,
  private val loaded: MutableState<Boolean>,
) : @Composable (BoxScope) -> Unit {
  @Composable
  override fun invoke(boxScope: BoxScope) {
    val isM3u = playlist.value?.isM3uPlaylist == true
    // selected holds a chip key: "__m3u_all__" for every entry, "__m3u_favorites__" for the
    // favourites, otherwise a group title.
    val selected = remember { mutableStateOf("__m3u_all__") }
    val groups = remember { mutableStateOf(emptyList<String>()) }
    val favorites = remember { mutableStateOf(emptySet<String>()) }
    // Keyed on items and isM3u, so a new items list, such as after a favourite toggle, rereads
    // group titles and favourite paths.
    LaunchedEffect(items, isM3u) {
      val dao = viewModel.playlistRepository.playlistDao
      groups.value = dao.getGroupTitles(screen.playlistId)
      favorites.value = dao.getFavoriteFilePaths(screen.playlistId).toSet()
      M3uSelectionReset(playlist, favorites.value.isNotEmpty(), selected, groups).invoke(this)
    }
    // scrollToTop is a one-shot request: it goes back to false after the jump, so setting it true
    // again scrolls again.
    LaunchedEffect(scrollToTop.value) {
      if (scrollToTop.value) {
        listState.scrollToItem(0)
        scrollToTop.value = false
      }
    }
    // Example: with "News" chosen, only entries whose groupTitle is exactly "News" show; under the
    // favourites key an entry shows when its file path is a favourite path, so all entries of one
    // stream show together.
    val shown =
      when (selected.value) {
        "__m3u_all__" -> items
        "__m3u_favorites__" -> items.filter { it.playlistItem.filePath in favorites.value }
        else -> items.filter { it.playlistItem.groupTitle == selected.value }
      }
    // The check uses items, not shown, so a chip that matches nothing leaves an empty list under
    // the chips rather than this message.
    if (items.isEmpty()) {
      with(boxScope) {
        EmptyState(Icons.Filled.PlaylistPlay, "This playlist is empty", "Add videos to it from the video lists", Modifier.align(Alignment.Center))
      }
      return
    }
    // order is a fresh copy each time shown changes, so drags move entries only in this copy until
    // a drop saves it.
    val order = remember(shown) { shown.toMutableStateList() }
    // The move removes the dragged entry and reinserts it at the target index: moving index 0 to 2
    // in [A, B, C, D] gives [B, C, A, D].
    val reorderState = rememberReorderableLazyListState(listState) { from, to -> order.add(to.index, order.removeAt(from.index)) }
    // Handles show only when the shown list is as long as the view model's whole list, so a
    // narrowed subset is not saved as the playlist's full order.
    val canReorder = !isM3u && shown.size == viewModel.items.value.size
    Column(Modifier.fillMaxSize()) {
      // The chip row appears only for M3U playlists with groups or favourites; the all key comes
      // first, then the favourites key when there are any, then the group titles in the DAO's
      // order.
      if (isM3u && (groups.value.isNotEmpty() || favorites.value.isNotEmpty())) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp)) {
          val choices = listOf("__m3u_all__") +
            (if (favorites.value.isEmpty()) emptyList() else listOf("__m3u_favorites__")) +
            groups.value
          choices.forEach { key ->
            // The first commit's chip labels: "All" and "Saved" (MediaLibraryContentLambdas 17/18).
            FilterChip(selected.value == key, { selected.value = key }, {
              when (key) {
                "__m3u_all__" -> MediaLibraryContentLambdas(0.toByte(), 17)()
                "__m3u_favorites__" -> MediaLibraryContentLambdas(0.toByte(), 18)()
                else -> Text(key)
              }
            })
          }
        }
      }
      LazyColumn(Modifier.weight(1f), listState, PaddingValues(bottom = 16.dp)) {
        // The first commit's key of a playlist entry (PlaylistScreenLambda42 8).
        items(order.size, key = PlaylistScreenLambda42(order, 8) as (Int) -> Any) { index ->
          val item = order[index]
          ReorderableItem(reorderState, key = item.playlistItem.id) {
            Row(verticalAlignment = Alignment.CenterVertically) {
              PlaylistEntryCard(item, Modifier.weight(1f), isM3u, item.playlistItem.filePath in favorites.value)
              if (canReorder && !selectionManager.isInSelectionMode) {
                // Only a finished drag sends the ids, so one drag writes the order once rather
                // than on every step.
                Box(Modifier.padding(end = 16.dp).draggableHandle(onDragStopped = { viewModel.reorder(order.map { it.playlistItem.id }) })) {
                  MediaLibraryContentLambdas(0.toByte(), 16)()
                }
              }
            }
          }
        }
        if (loadingMore.value) {
          item { Box(Modifier.fillMaxWidth().padding(16.dp), Alignment.Center) { CircularProgressIndicator() } }
        }
      }
    }
    // The confirm lambda captures this target, so it removes the entry the dialog was opened for.
    val target = deleteTarget.value
    RemoveFromPlaylistDialog(
      show = target != null,
      onDismiss = { deleteTarget.value = null },
      onConfirm = {
        if (target != null) scope.launch { PlaylistDetailScreenContentLambda(viewModel, target, 0).invoke(this) }
      },
      count = 1,
    )
  }

  @Composable
  private fun PlaylistEntryCard(
    item: VideoItem,
    modifier: Modifier,
    isM3u: Boolean,
    isFavorite: Boolean,
  ) {
    val entry = item.playlistItem
    val menuOpen = remember { mutableStateOf(false) }
    // A path starting with "/" counts as a local file and shows its folder name; any other shows
    // its URL's host, or the whole path when the URL has none.
    val isLocal = entry.filePath.startsWith("/")
    Box(modifier) {
      M3UVideoCard(
        video = item.video,
        url = entry.filePath,
        title = entry.fileName,
        subtitle = if (isLocal) item.video.bucketDisplayName else Uri.parse(entry.filePath).host ?: entry.filePath,
        thumbnailUrl = entry.tvgLogo,
        chipText = entry.groupTitle,
        hasDrm = !entry.licenseType.isNullOrBlank(),
        hasUserAgent = !entry.userAgent.isNullOrBlank(),
        isSaved = isFavorite,
        highlighted = selectionManager.isSelected(item),
        titleMaxLines = if (compact) 1 else 2,
        onClick = {
          if (selectionManager.isInSelectionMode) {
            // In selection mode a tap does the same as a long press, as both use one action.
            MainScreenAction(10, selectionManager, item)()
          } else {
            // Playback starts without waiting for the launched coroutine and gets the view model's
            // full list with the entry's index in it, so play order follows the whole playlist
            // even when a chip narrows the view.
            scope.launch { PlaylistDetailScreenContentLambda(viewModel, item, 1).invoke(this) }
            PlaylistDetailScreen.`Content$launchPlaylistPlayback`(context, screen, mutableStateOf(viewModel.items.value), item, viewModel.items.value.indexOf(item))
          }
        },
        onLongClick = MainScreenAction(10, selectionManager, item),
        onMoreClick = { menuOpen.value = true },
      )
      DropdownMenu(menuOpen.value, { menuOpen.value = false }, Modifier.align(Alignment.TopEnd)) {
        // Only entries of this path still in the old favourite state are toggled, so duplicates
        // that already have the new state are not flipped back.
        DropdownMenuItem(
          text = { Text(if (isFavorite) "Remove from favorites" else "Add to favorites") },
          onClick = {
            menuOpen.value = false
            scope.launch {
              // A favourite is its stream (getFavoriteFilePaths): every entry of the path follows this one.
              viewModel.items.value.filter { it.playlistItem.filePath == entry.filePath && it.playlistItem.isFavorite == isFavorite }
                .forEach { viewModel.playlistRepository.playlistDao.toggleFavorite(it.playlistItem.id) }
              refreshing.value = false
              viewModel.refreshPlaylistState(context)
            }
          },
        )
        // M3U playlists are read-only, so nothing can be removed from them.
        if (!isM3u) {
          DropdownMenuItem(
            text = { Text("Remove from playlist") },
            onClick = {
              menuOpen.value = false
              deleteTarget.value = item
            },
          )
        }
      }
    }
  }
}

/** A list that is pulled down to refresh, or a progress circle while it first loads. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PullRefreshBox(
  isRefreshing: MutableState<Boolean>,
  onRefresh: () -> Unit,
  modifier: Modifier,
  isLoading: Boolean,
  listState: LazyListState,
  content: @Composable BoxScope.() -> Unit,
) {
  // While loading, the content is not composed at all, only a centred spinner.
  if (isLoading) {
    Box(modifier, Alignment.Center) { CircularProgressIndicator() }
  } else {
    PullRefreshBoxWithDefaults(isRefreshing, suspend { onRefresh() } as Function1<*, *>, modifier, listState, content)
  }
}

/** Asks before [count] entries are removed from the playlist; their files stay. */
@Composable
internal fun RemoveFromPlaylistDialog(
  show: Boolean,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  count: Int,
) {
  // A hidden dialog composes nothing, so show alone decides whether the AlertDialog exists.
  if (!show) return
  // Confirm calls onConfirm and then onDismiss, so a caller's dismiss step, such as clearing the
  // target, runs after a confirm too.
  AlertDialog(
    onDismissRequest = onDismiss,
    // The first commit's title (SortDialogLambda16 id 3).
    title = ui(SortDialogLambda16(count, if (count == 1) "video" else "videos", 3)),
    text = { Text(if (count == 1) "Remove this video from the playlist? The file stays." else "Remove $count videos from the playlist? The files stay.") },
    confirmButton = {
      TextButton(onClick = {
        onConfirm()
        onDismiss()
      }) { Text("Remove") }
    },
    dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
  )
}

/** Shows an entry's stream URL, which Copy puts on the clipboard. */
@Composable
internal fun StreamUrlDialog(
  url: String,
  onDismiss: () -> Unit,
  onCopy: () -> Unit,
) {
  // Copy only calls onCopy and leaves closing the dialog to the caller.
  AlertDialog(
    onDismissRequest = onDismiss,
    title = { MediaLibraryContentLambdas(0.toByte(), 19)() },
    text = { Text(url) },
    confirmButton = { TextButton(onClick = onCopy) { Text("Copy") } },
    dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
  )
}

package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.ui.browser.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.cards.MediaCardShape
import app.torvozo.mpvrx.ui.browser.cards.VideoMediaCard
import app.torvozo.mpvrx.ui.browser.cards.VideoMediaThumbnail
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * The entries of one playlist. A tap plays the playlist from that entry, a long press selects;
 * selected entries can be removed from the playlist (their files stay). In reorder mode each entry
 * has a handle that drags it to a new place, which the playlist keeps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistDetailContent(screen: PlaylistDetailScreen) {
  val context = LocalContext.current
  val application = context.applicationContext as Application
  val viewModel: PlaylistDetailViewModel =
    viewModel(
      key = "PlaylistDetail_${screen.playlistId}",
      factory = viewModelFactory { initializer { PlaylistDetailViewModel(application, screen.playlistId) } },
    )
  val playlist by viewModel.playlist.collectAsState()
  val items by viewModel.items.collectAsState()
  val isLoading by viewModel.isLoading.collectAsState()
  val bottomPadding = LocalNavigationBarHeight.current
  val selectionManager =
    rememberSelectionManager(
      items = items,
      getId = { it.playlistItem.id },
      onDeleteItems = { selected, _ -> viewModel.removeVideosFromPlaylist(selected.map { it.video }) },
    )
  BackHandler(enabled = selectionManager.isInSelectionMode) { selectionManager.clear() }
  val reorderMode = remember { mutableStateOf(false) }
  val order = remember(items) { items.toMutableStateList() }
  val listState = rememberLazyListState()
  val reorderState = rememberReorderableLazyListState(listState) { from, to -> order.add(to.index, order.removeAt(from.index)) }

  Scaffold(
    topBar = {
      TopAppBar(
        title = {
          Text(if (selectionManager.isInSelectionMode) "${selectionManager.selectedCount} selected" else playlist?.name ?: "Playlist")
        },
        navigationIcon = {
          IconButton(
            onClick = {
              if (selectionManager.isInSelectionMode) {
                selectionManager.clear()
              } else {
                (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
              }
            },
          ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        },
        actions = {
          // M3U playlists are read-only, so nothing can be removed from them.
          if (!selectionManager.isInSelectionMode) {
            IconButton(onClick = { reorderMode.value = !reorderMode.value }) { Icon(Icons.Outlined.SwapVert, "Reorder") }
          }
          if (selectionManager.isInSelectionMode && playlist?.isM3uPlaylist != true) {
            IconButton(onClick = { selectionManager.deleteSelected() }) { Icon(Icons.Filled.Delete, "Remove from playlist") }
          }
        },
      )
    },
  ) { paddingValues ->
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
      when {
        isLoading && items.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
        items.isEmpty() ->
          EmptyState(Icons.Filled.PlaylistPlay, "This playlist is empty", "Add videos to it from the video lists", Modifier.align(Alignment.Center))
        else ->
          LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(start = 8.dp, end = 8.dp, bottom = bottomPadding)) {
            items(order, key = { it.playlistItem.id }) { item ->
              val index = items.indexOf(item)
              val onClick = {
                if (selectionManager.isInSelectionMode) selectionManager.toggle(item) else viewModel.playFrom(context, index)
              }
              ReorderableItem(reorderState, key = item.playlistItem.id) {
              VideoMediaCard(
                title = item.video.displayName,
                subtitle = item.video.bucketDisplayName,
                leadingContent = {
                  VideoMediaThumbnail(icon = Icons.Filled.PlayArrow, onClick = onClick, shape = MediaCardShape.VIDEO)
                },
                onClick = onClick,
                isSelected = selectionManager.isSelected(item),
                onLongClick = { selectionManager.toggle(item) },
                isSelectionMode = selectionManager.isInSelectionMode,
                showMoreButton = false,
                trailingContent =
                  if (reorderMode.value) {
                    {
                      Icon(
                        Icons.Filled.DragHandle, "Drag",
                        Modifier.draggableHandle(onDragStopped = { viewModel.reorder(order.map { it.playlistItem.id }) }),
                      )
                    }
                  } else null,
              )
              }
            }
          }
      }
    }
  }
}

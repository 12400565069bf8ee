/*
 * Draws the recently-played entries in the layout chosen in the browser preferences: either a
 * LazyVerticalGrid of RecentItem cells, or a LazyColumn whose rows come from
 * VideoListScreenLambda13. In the grid, taps go through onClick, which toggles selection in
 * selection mode and otherwise calls onItemClick; long presses always toggle. Playlist entries can
 * also be opened through onOpenPlaylist. A video cell loads its own thumbnail per path; a playlist
 * cell is a folder card.
 */
package app.torvozo.mpvrx.ui.browser.recentlyplayed

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.cards.MediaCardShape
import app.torvozo.mpvrx.ui.browser.cards.ThumbnailLoader
import app.torvozo.mpvrx.ui.browser.cards.VideoMediaCard
import app.torvozo.mpvrx.ui.browser.cards.VideoMediaThumbnail
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda42
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoListScreenLambda13
import app.torvozo.mpvrx.ui.browser.videolist.rememberVideoCardUiConfig
import app.torvozo.mpvrx.ui.icons.Icons
import org.koin.compose.koinInject
import java.text.DateFormat
import java.util.Date

/**
 * The recently-played entries as a list, or a grid in grid layout. A tap plays the entry, or
 * selects it while entries are selected; a long press selects. A playlist's thumbnail opens the
 * playlist, and so does its tap in the list.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun RecentItemsContent(
  items: List<RecentlyPlayedItem>,
  playlistRepository: PlaylistRepository,
  selectionManager: SelectionManager,
  onItemClick: (RecentlyPlayedItem) -> Unit,
  onOpenPlaylist: (PlaylistEntity) -> Unit,
  modifier: Modifier = Modifier,
  isSelectionMode: Boolean = false,
  listState: LazyListState,
  gridState: LazyGridState,
) {
  val browserPreferences = koinInject<BrowserPreferences>()
  val layoutMode by browserPreferences.mediaLayoutMode.collectAsState()
  val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
  // The column count comes from the orientation's preference and is clamped to at least 1 for the
  // grid.
  val columns by (if (isLandscape) browserPreferences.folderGridColumnsLandscape else browserPreferences.folderGridColumnsPortrait).collectAsState()
  val bottomPadding = LocalNavigationBarHeight.current
  // The grid's tap decision reads the isSelectionMode parameter, not the selection manager's own
  // flag.
  val onClick: (RecentlyPlayedItem) -> Unit = { item ->
    if (isSelectionMode) selectionManager.toggle(item) else onItemClick(item)
  }
  if (layoutMode == MediaLayoutMode.GRID) {
    LazyVerticalGrid(
      columns = GridCells.Fixed(columns.coerceAtLeast(1)),
      state = gridState,
      modifier = modifier.fillMaxSize(),
      contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 8.dp, bottom = bottomPadding),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // The first commit's keys of the recent entries (PlaylistScreenLambda42 11 and 14).
      items(items.size, key = PlaylistScreenLambda42(items, 14) as (Int) -> Any) { index ->
        RecentItem(items[index], selectionManager, onClick, onOpenPlaylist)
      }
    }
  } else {
    // The first commit's rows of the recent entries (VideoListScreenLambda13, classId 1): a video's card, or a
    // playlist's, whose tap and thumbnail open it.
    val config = rememberVideoCardUiConfig()
    // A one-argument suspend lambda compiles to a Function2 whose second argument is the
    // continuation, which is why it is cast that way. The item is cast to a playlist entry, so it
    // must only be called with playlist entries.
    val openPlaylist: suspend (Any?) -> Unit = { item -> onOpenPlaylist((item as RecentlyPlayedItem.PlaylistItem).playlist) }
    // Selection mode and the progress-bar setting are passed as rememberUpdatedState, so a row
    // lambda held across recompositions reads their latest values. The row gets onItemClick
    // itself, not onClick.
    val row = VideoListScreenLambda13(
      items, selectionManager, onItemClick as (Any?) -> Unit, config, rememberCoroutineScope(),
      openPlaylist as Function2<*, *, *>,
      rememberUpdatedState(isSelectionMode), rememberUpdatedState(config.showProgressBar),
    )
    LazyColumn(
      state = listState,
      modifier = modifier.fillMaxSize(),
      contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 4.dp, bottom = bottomPadding),
    ) {
      // The row is wrapped as tracked composable item content under a fixed key. Item keys come
      // from PlaylistScreenLambda42 with id 11, while the grid uses id 14.
      items(items.size, PlaylistScreenLambda42(items, 11) as (Int) -> Any, itemContent = ui(composableLambdaInstance(640001, true, row)))
    }
  }
}

/** One cell of Recent's grid. */
@Composable
private fun RecentItem(
  item: RecentlyPlayedItem,
  selectionManager: SelectionManager,
  onClick: (RecentlyPlayedItem) -> Unit,
  onOpenPlaylist: (PlaylistEntity) -> Unit,
) {
  // The timestamp is read as epoch milliseconds and formatted as a medium date with a short time
  // in the default locale.
  val playedAt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(item.timestamp))
  when (item) {
    is RecentlyPlayedItem.VideoItem -> {
      // The thumbnail the list rows' card shows (VideoCard), made when missing.
      val config = rememberVideoCardUiConfig()
      // Keyed by path, so a cell reused for another video starts with no thumbnail.
      val thumbnail = remember(item.video.path) { mutableStateOf<Bitmap?>(null) }
      val repository = koinInject<ThumbnailRepository>()
      // The loader receives a 96 by 64 dp size converted to pixels at the current density.
      val (widthPx, heightPx) = with(LocalDensity.current) { 96.dp.roundToPx() to 64.dp.roundToPx() }
      // The load restarts when the video path or the thumbnail setting changes.
      LaunchedEffect(item.video.path, config.showThumbnails) {
        ThumbnailLoader(config.showThumbnails, thumbnail, true, repository, item.video, widthPx, heightPx).load()
      }
      // A loaded bitmap is hidden while thumbnails are turned off, and the play overlay appears
      // only when an image is shown.
      val shown = thumbnail.value?.takeIf { config.showThumbnails }
      VideoMediaCard(
        title = item.video.displayName,
        subtitle = playedAt,
        leadingContent = {
          VideoMediaThumbnail(
            icon = Icons.Filled.PlayArrow,
            onClick = { onClick(item) },
            onLongClick = { selectionManager.toggle(item) },
            imageBitmap = shown?.asImageBitmap(),
            shape = MediaCardShape.VIDEO,
            showPlayOverlay = shown != null,
          )
        },
        onClick = { onClick(item) },
        isSelected = selectionManager.isSelected(item),
        onLongClick = { selectionManager.toggle(item) },
        isSelectionMode = selectionManager.isInSelectionMode,
        showMoreButton = false,
      )
    }
    is RecentlyPlayedItem.PlaylistItem -> {
      // A playlist is shown as a folder card; its update time is given in seconds.
      val playlist = item.playlist
      // The playlist's update time is in milliseconds and is divided down to seconds:
      // 1_700_000_000_123 becomes 1_700_000_000. A thumbnail tap toggles selection in selection
      // mode; otherwise it opens the playlist directly instead of going through onClick.
      FolderCard(
        folder =
          VideoFolder(
            playlist.id.toString(),
            playlist.name,
            "",
            item.videoCount,
            0L,
            0L,
            playlist.updatedAt / 1000L,
          ),
        onClick = { onClick(item) },
        isSelected = selectionManager.isSelected(item),
        onLongClick = { selectionManager.toggle(item) },
        isSelectionMode = selectionManager.isInSelectionMode,
        showMoreButton = false,
        icon = Icons.Filled.PlaylistPlay,
        onThumbnailClick = { if (selectionManager.isInSelectionMode) selectionManager.toggle(item) else onOpenPlaylist(playlist) },
      )
    }
  }
}

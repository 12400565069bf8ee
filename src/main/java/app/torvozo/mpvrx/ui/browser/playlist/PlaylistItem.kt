package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * One playlist of the playlists screen, drawn as a folder card with the playlist icon and its entry
 * count; the update time is shown in seconds like a folder's. Its badge (the first commit's
 * `MainActivity$$ExternalSyntheticLambda19` 5) tells an M3U playlist from a local one.
 */
@Composable
fun PlaylistItem(
  item: Any,
  selectionManager: SelectionManager,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
) {
  val entry = item as PlaylistWithCount
  val playlist = entry.playlist
  FolderCard(
    folder = VideoFolder(playlist.id.toString(), playlist.name, "", entry.itemCount, 0L, 0L, playlist.updatedAt / 1000L),
    onClick = onClick,
    isSelected = selectionManager.isSelected(item),
    onLongClick = onLongClick,
    isSelectionMode = selectionManager.isInSelectionMode,
    showMoreButton = false,
    icon = Icons.Filled.PlaylistPlay,
    trailingContent = ui(`MainActivity$$ExternalSyntheticLambda19`(5, playlist)),
  )
}

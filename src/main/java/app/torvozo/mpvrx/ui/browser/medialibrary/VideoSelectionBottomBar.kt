/*
 * Draws a floating, rounded bar of actions for the media library's selected videos. The public
 * composable lays out a sideways-scrolling row, and a private helper draws each action as an icon
 * button whose tint reflects its state. The bar holds no state of its own: the count and every
 * click callback come from the caller. Only the rename button depends on the count, and it is
 * enabled just when exactly one video is selected.
 */
package app.torvozo.mpvrx.ui.browser.medialibrary

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Compress
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The actions on the selected videos of the media library, floating [bottomPadding] above the
 * screen's bottom: the count, then share, add to playlist, delete, move, copy, compress and rename
 * (one video only), and a button that leaves selection mode.
 */
@Composable
fun VideoSelectionBottomBar(
  selectedCount: Int,
  bottomPadding: Dp,
  onShareClick: () -> Unit,
  onAddToPlaylistClick: () -> Unit,
  onDeleteClick: () -> Unit,
  onMoveClick: () -> Unit,
  onCopyClick: () -> Unit,
  onCompressClick: () -> Unit,
  onRenameClick: () -> Unit,
  onClearSelection: () -> Unit,
) {
  // The bottom padding adds 16 dp to the caller's bottomPadding so the bar clears whatever sits
  // below it; for example, a bottomPadding of 80 dp puts the bar's edge 96 dp above the bottom.
  Surface(
    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = bottomPadding + 16.dp),
    shape = RoundedCornerShape(28.dp),
    color = MaterialTheme.colorScheme.surfaceContainerHigh,
    shadowElevation = 6.dp,
  ) {
    // The padding comes before horizontalScroll, so it stays outside the scrolled content.
    // Scrolling lets all nine controls stay reachable on a narrow screen instead of being clipped.
    Row(
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).horizontalScroll(rememberScrollState()),
      horizontalArrangement = Arrangement.spacedBy(2.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      IconButton(onClick = onClearSelection) { Icon(Icons.Filled.Close, contentDescription = "Clear selection") }
      Text(text = selectedCount.toString(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(end = 4.dp))
      SelectionAction(Icons.Filled.Share, "Share", onShareClick)
      SelectionAction(Icons.AutoMirrored.Filled.PlaylistAdd, "Add to playlist", onAddToPlaylistClick)
      SelectionAction(Icons.Filled.Delete, "Delete", onDeleteClick, tinted = true)
      SelectionAction(Icons.Filled.DriveFileMove, "Move", onMoveClick)
      SelectionAction(Icons.Filled.ContentCopy, "Copy", onCopyClick)
      SelectionAction(Icons.Filled.Compress, "Compress", onCompressClick)
      // Rename works on a single file, so the button is disabled for zero or for two or more
      // selected videos, and SelectionAction then also greys its icon.
      SelectionAction(Icons.Filled.DriveFileRenameOutline, "Rename", onRenameClick, enabled = selectedCount == 1)
    }
  }
}

/**
 * Draws one action as an icon button. The tint is chosen in order: disabled grey first, so a
 * disabled tinted action is still grey; then the error colour for tinted actions such as Delete;
 * otherwise primary.
 */
@Composable
private fun SelectionAction(
  icon: ImageVector,
  description: String,
  onClick: () -> Unit,
  enabled: Boolean = true,
  tinted: Boolean = false,
) {
  IconButton(onClick = onClick, enabled = enabled) {
    Icon(
      icon,
      contentDescription = description,
      tint =
        when {
          // An explicit tint replaces the content colour the IconButton would give a disabled
          // icon, so the disabled look is set here as onSurface at 0.38 alpha.
          !enabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
          tinted -> MaterialTheme.colorScheme.error
          else -> MaterialTheme.colorScheme.primary
        },
    )
  }
}

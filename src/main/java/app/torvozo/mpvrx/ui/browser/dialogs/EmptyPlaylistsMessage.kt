/*
 * Draws a full-width column, centered and padded 24dp above and below, holding a 40dp playlist
 * icon over the playlist_empty text with 8dp between them. It takes no input and calls nothing
 * back.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/** What the add-to-playlist dialog shows while there is no playlist to add to. */
@Composable
fun EmptyPlaylistsMessage() {
  Column(
    Modifier.fillMaxWidth().padding(vertical = 24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // The icon has no content description, so accessibility services read only the text below it.
    Icon(Icons.Filled.PlaylistPlay, null, Modifier.size(40.dp), MaterialTheme.colorScheme.outline)
    Text(
      stringResource(R.string.playlist_empty),
      style = MaterialTheme.typography.bodyLarge,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }
}

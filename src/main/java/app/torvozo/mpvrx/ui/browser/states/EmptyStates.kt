/*
 * Three centred placeholder screens for lists: an empty notice, a loading notice and a
 * storage-permission prompt. Each is a column padded by 32 dp whose parts are spaced by fixed
 * gaps. Only the permission prompt fills all the space it is given; the other two are sized by the
 * caller's modifier. The permission prompt takes no text from its caller, and its button does
 * nothing but call the callback it is handed.
 */
package app.torvozo.mpvrx.ui.browser.states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/** A centred icon with a title and a message, shown where a list has nothing to show. */
@Composable
fun EmptyState(
  icon: AppIcon,
  title: String,
  message: String,
  modifier: Modifier = Modifier,
) {
  // The padding comes after the caller's modifier, so it applies inside any size the caller set.
  // With no fixed height here, vertical centring shows only when the caller makes the column
  // taller than its content.
  Column(
    modifier = modifier.padding(32.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    // There is no content description, so screen readers read only the title and message.
    Icon(
      icon,
      contentDescription = null,
      modifier = Modifier.size(64.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The 16 dp gap separates the icon from the text, and the 8 dp gap below keeps the title and
    // message together as one group.
    Spacer(Modifier.height(16.dp))
    Text(
      text = title,
      style = MaterialTheme.typography.titleMedium,
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
      text = message,
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      textAlign = TextAlign.Center,
    )
  }
}

/** A centred icon and progress indicator with a message, shown while a list is being loaded. */
@Composable
fun LoadingState(
  icon: AppIcon,
  message: String,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.padding(32.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    // The primary tint differs from the empty notice's, so loading looks different from having
    // nothing to show.
    Icon(
      icon,
      contentDescription = null,
      modifier = Modifier.size(64.dp),
      tint = MaterialTheme.colorScheme.primary,
    )
    Spacer(Modifier.height(16.dp))
    // This indicator has no progress value, so it spins until the caller stops showing this state.
    CircularProgressIndicator()
    Spacer(Modifier.height(16.dp))
    Text(
      text = message,
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      textAlign = TextAlign.Center,
    )
  }
}

/** Shown instead of the media when storage access is not granted, with a button to ask for it. */
@Composable
fun PermissionDeniedState(
  onRequestPermission: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Because fillMaxSize comes before the padding, the column spans all the space it is given, and
  // the 32 dp is inset within it.
  Column(
    modifier = modifier.fillMaxSize().padding(32.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    Icon(
      Icons.Filled.Folder,
      contentDescription = null,
      modifier = Modifier.size(64.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Spacer(Modifier.height(16.dp))
    Text(
      text = "Storage permission required",
      style = MaterialTheme.typography.titleMedium,
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
      text = "Allow access to your storage to see your videos",
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(24.dp))
    // The tap only calls the callback; asking for the permission and reacting to the answer are
    // left to the caller.
    Button(onClick = onRequestPermission) {
      Text("Grant permission")
    }
  }
}

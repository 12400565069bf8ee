/*
 * Draws a close icon with no content description that, when tapped, calls the given callback with
 * the aspect ratio it was created for.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AspectRatio

@Composable
internal fun CloseIcon(ratio: AspectRatio, function: (AspectRatio) -> Unit) {
  Icon(
    imageVector = Icons.Default.Close,
    contentDescription = null,
    modifier = Modifier.clickable(onClick = { function(ratio) }),
  )
}

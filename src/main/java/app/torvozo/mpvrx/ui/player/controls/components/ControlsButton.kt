/*
 * Draws one round control of the player: an icon in a circular box that answers a tap and a long
 * press.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon

/** A round icon button of the player's controls; a long press runs [onLongClick]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ControlsButton(
  icon: AppIcon,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  onLongClick: () -> Unit = {},
  title: String? = null,
  color: Color = Color.White,
) {
  // The clip comes before the click area, which keeps the press feedback inside the circle. The
  // padding comes after it, so if the caller sets no size, the tappable area is the 24 dp icon
  // plus 10 dp on each side, 44 dp across.
  Box(
    modifier = modifier
      .clip(CircleShape)
      .combinedClickable(onClick = onClick, onLongClick = onLongClick)
      .padding(10.dp),
    contentAlignment = Alignment.Center,
  ) {
    Icon(icon, title, Modifier.size(24.dp), color)
  }
}

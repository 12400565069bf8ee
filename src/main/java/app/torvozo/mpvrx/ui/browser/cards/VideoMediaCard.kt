/*
 * Builds one row of the media browser. VideoMediaCard lays out a clickable, optionally tinted row
 * of leading content, a title with a subtitle, and a trailing slot. VideoMediaThumbnail draws a
 * fixed-size tile that can fill that leading slot, and MediaCardShape supplies the tile's corner
 * outline. The row and the tile each take their own click and long-click handlers, so tapping the
 * tile does not go through the row's handler.
 */
package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon

/** The outline of a media card's thumbnail: folders get a squarer tile than videos. */
enum class MediaCardShape(
  val shape: Shape,
) {
  /**
   * Gives folder tiles 12 dp corners and video tiles 8 dp corners, both inside the same 96×64 dp
   * tile.
   */
  FOLDER(RoundedCornerShape(12.dp)),
  VIDEO(RoundedCornerShape(8.dp)),
}

/**
 * One row of the media browser: a leading thumbnail, a title with a subtitle, and trailing content
 * or a "more" button. A selected card is tinted with the primary container colour.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoMediaCard(
  title: String,
  subtitle: String?,
  leadingContent: @Composable () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  ageBadge: (@Composable () -> Unit)? = null,
  isSelected: Boolean = false,
  onLongClick: (() -> Unit)? = null,
  isSelectionMode: Boolean = false,
  onMoreClick: (() -> Unit)? = null,
  showMoreButton: Boolean = true,
  trailingContent: (@Composable () -> Unit)? = null,
  titleMaxLines: Int = 2,
) {
  // A transparent background lets whatever lies behind an unselected row show through.
  val background = if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
  // The clip comes before the background and the click handler, so the tint and the touch ripple
  // both keep the 16 dp rounded outline. The padding comes after the click handler, so the padded
  // margin is part of the touch area.
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .background(background)
        .combinedClickable(onClick = onClick, onLongClick = onLongClick)
        .padding(horizontal = 12.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    leadingContent()
    // A weight of 1 gives the text column whatever width the leading and trailing pieces leave, so
    // a long title is cut with an ellipsis instead of pushing the trailing button off the row.
    Column(modifier = Modifier.weight(1f)) {
      Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // With fill = false the title can shrink to make room for the badge but never stretches,
        // so after a short title the badge sits right beside the text rather than at the far edge.
        Text(
          text = title,
          style = MaterialTheme.typography.titleMedium,
          fontWeight = FontWeight.Medium,
          maxLines = titleMaxLines,
          overflow = TextOverflow.Ellipsis,
          modifier = Modifier.weight(1f, fill = false),
        )
        ageBadge?.invoke()
      }
      // A null or empty subtitle adds no second line, so the row is only as tall as the title
      // needs.
      if (!subtitle.isNullOrEmpty()) {
        Text(
          text = subtitle,
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }
    // Trailing content takes priority over the more button. The button appears only when it is
    // enabled, the list is not in selection mode, and a handler exists. For example, in selection
    // mode with onMoreClick set, the trailing slot stays empty.
    if (trailingContent != null) {
      trailingContent()
    } else if (showMoreButton && !isSelectionMode && onMoreClick != null) {
      IconButton(onClick = onMoreClick) {
        MaterialIcon(MaterialIcons.Filled.MoreVert, contentDescription = null)
      }
    }
  }
}

/**
 * The leading tile of a [VideoMediaCard]: a picture when one is given, otherwise an icon, with an
 * optional count badge in the corner and a play mark over pictures.
 */
@Composable
fun VideoMediaThumbnail(
  icon: AppIcon?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconRes: Int? = null,
  imageBitmap: ImageBitmap? = null,
  badge: String? = null,
  shape: MediaCardShape = MediaCardShape.VIDEO,
  showPlayOverlay: Boolean = false,
  onLongClick: (() -> Unit)? = null,
) {
  // The tile is always 96×64 dp. The clip comes before the surfaceVariant fill, so the fill
  // follows the chosen shape.
  Box(
    modifier =
      modifier
        .size(width = 96.dp, height = 64.dp)
        .clip(shape.shape)
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .combinedClickable(onClick = onClick, onLongClick = onLongClick),
    contentAlignment = Alignment.Center,
  ) {
    // The first present source wins, in this order: bitmap, then AppIcon, then resource id. If all
    // three are null, only the background fill shows.
    when {
      // Crop scales the picture to cover the whole tile and trims the overflow, so no empty bars
      // appear.
      imageBitmap != null ->
        Image(
          bitmap = imageBitmap,
          contentDescription = null,
          contentScale = ContentScale.Crop,
          modifier = Modifier.fillMaxSize(),
        )
      icon != null ->
        Icon(icon, contentDescription = null, modifier = Modifier.size(36.dp), tint = MaterialTheme.colorScheme.primary)
      iconRes != null ->
        MaterialIcon(
          painterResource(iconRes),
          contentDescription = null,
          modifier = Modifier.size(36.dp),
          tint = MaterialTheme.colorScheme.primary,
        )
    }
    // The play mark needs an actual picture. If the tile falls back to an icon, no mark is drawn
    // even when showPlayOverlay is true.
    if (showPlayOverlay && imageBitmap != null) {
      // RoundedCornerShape(50) means 50 percent corners, which turns the 28 dp box into a circle
      // behind the arrow, filled at 40 percent black.
      MaterialIcon(
        MaterialIcons.Filled.PlayArrow,
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.size(28.dp).background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(50)),
      )
    }
    // The badge is drawn last, so it sits above the picture and the play mark. The outer 4 dp
    // padding keeps the pill off the tile's bottom-end corner, and the inner padding spaces the
    // text inside the pill.
    if (badge != null) {
      Text(
        text = badge,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onPrimary,
        modifier =
          Modifier
            .align(Alignment.BottomEnd)
            .padding(4.dp)
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(6.dp))
            .padding(horizontal = 5.dp, vertical = 1.dp),
      )
    }
  }
}

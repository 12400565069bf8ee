/*
 * Lays out one M3U video card row with a square thumbnail on the left, title, subtitle and
 * metadata chips in the middle, and an optional overflow button on the right. The image comes from
 * the shared thumbnail state, which loaders and ready-collectors fill in elsewhere. When a bitmap
 * arrives there, the row recomposes to show it. Tap and long press are attached to the thumbnail
 * box, not to the whole row.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

// Column content for M3UVideoCard.
@Composable
internal fun ColumnScope.M3UVideoCardColumnContent(
    highlighted: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMoreClick: (() -> Unit)?,
    thumbnailUrl: String?,
    thumbnail: MutableState<Bitmap?>,
    isCurrent: Boolean,
    isSaved: Boolean,
    title: String,
    titleMaxLines: Int,
    subtitle: String,
    chipText: String?,
    hasDrm: Boolean,
    hasUserAgent: Boolean,
) {
    // The highlight tint spans the full width including the 16 dp padding, because background is
    // applied before padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (highlighted) {
                    // Highlighted rows get the tertiary colour at 30% alpha, and other rows draw
                    // no background.
                    MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f)
                } else {
                    Color.Transparent
                },
                shape = RectangleShape,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping to 12 dp corners comes before the background and content, so the container
        // colour, bitmap and icon all take the rounded shape even though the background is given
        // RectangleShape.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    shape = RectangleShape,
                )
                .combinedClickable(onClick = onClick, onLongClick = onLongClick),
            contentAlignment = Alignment.Center,
        ) {
            // Reading thumbnail.value here ties this composition to the state. The source priority
            // is the decoded bitmap first, then a remote URL, then a play icon.
            val bitmap = thumbnail.value
            if (bitmap != null) {
                androidx.compose.foundation.Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                )
            } else if (!thumbnailUrl.isNullOrBlank()) {
                // This branch runs only when there is no bitmap yet but the URL is non-blank. A
                // string of spaces counts as no URL. The image is inset by 8 dp and scaled to fit,
                // so it is not cropped.
                AsyncImage(
                    model = thumbnailUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .padding(8.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.65f),
                )
            }
        }

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the text column all the width left after the thumbnail, spacer and
        // optional button, so long titles ellipsize instead of pushing the button out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Colour marks the current entry and weight marks a saved one, independently, so a
            // current saved item is both primary and semibold.
            Text(
                text = title,
                style = MaterialTheme.typography.titleSmall,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis,
                color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                fontWeight = if (isSaved) FontWeight.SemiBold else FontWeight.Normal,
            )
            // The subtitle is capped at two lines whatever titleMaxLines is.
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Chips wrap onto extra lines when they don't fit across.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                M3UVideoCardMetadataChips(
                    chipText = chipText,
                    hasDrm = hasDrm,
                    hasUserAgent = hasUserAgent,
                    isSaved = isSaved,
                )
            }
        }

        // A null handler omits both the spacer and the button, so the row ends at the text column.
        if (onMoreClick != null) {
            Spacer(Modifier.width(8.dp))
            IconButton(onClick = onMoreClick) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = null,
                )
            }
        }
    }
}

/*
 * Draws one media-info section from the values handed to the constructor and keeps no state of its
 * own between calls. The header's copy button starts a coroutine on the shared scope, which turns
 * every entry into text and passes it to copyToClipboard. The tiles below are drawn by the
 * activity's StatTile, so this class lays them out but does not style them.
 */
package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Card body: a header row (icon, title, badge, copy button) followed by the entries, two per row.
class MediaInfoColumnContent(
  private val headerColor: Color,
  private val accentColor: Color,
  private val title: String,
  private val badge: String,
  private val scope: CoroutineScope,
  private val entries: ArrayList<Pair<String, String>>,
  private val context: Context,
  private val icon: AppIcon,
  private val activity: MediaInfoActivity,
) {

  /**
   * This emits Compose UI, so it must be called from a composition, and it reads the stored fields
   * again each time it runs.
   */
  @Composable
  operator fun invoke(
    columnScope: ColumnScope
  ) {
    Column {
        // The background is applied before the padding, so the header color fills the padding area
        // too, and spacedBy(10.dp) puts a fixed gap between the icon box, title, badge and copy
        // button.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(headerColor)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A 32 dp square tinted with the accent color at 18% opacity holds the 18 dp icon in
            // its centre.
            Box(
                modifier = Modifier.size(32.dp).background(
                    color = accentColor.copy(alpha = 0.18f),
                    shape = RoundedCornerShape(8.dp)
                ),
                contentAlignment = Alignment.Center
            ) {
                // The content description is null, so accessibility services treat this icon as
                // decorative.
                Icon(
                    icon,
                    null,
                    Modifier.size(18.dp),
                    accentColor
                )
            }
            // weight(1f) gives the title all the width left over by the fixed-size boxes and the
            // badge, which pushes the badge and copy button to the right edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = accentColor,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = accentColor.copy(alpha = 0.15f)
            ) {
                // The badge is kept to one line and ellipsized, so long text cannot make the
                // header taller.
                Text(
                    text = badge,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = accentColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The clip comes before the background and clickable, so the tint and the press
            // feedback both follow the 8 dp rounded corners even though the background shape is
            // rectangular.
            Box(
                modifier = Modifier.size(32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = accentColor.copy(alpha = 0.15f),
                        shape = RectangleShape
                    )
                    .clickable {
                        // Each tap launches a separate coroutine on the passed scope, so the copy
                        // can run only while that scope is active.
                        scope.launch {
                            // Each entry becomes "label: value", and entries are joined with CRLF,
                            // so [(Codec, h264), (Width, 1920)] becomes "Codec: h264\r\nWidth:
                            // 1920", and an empty list gives an empty string.
                            val content = entries.joinToString("\r\n") { (label, value) ->
                                "$label: $value"
                            }
                            // The section title is reused as the clipboard label.
                            copyToClipboard(
                                context = context,
                                text = content,
                                label = title
                            )
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // This icon has a content description, unlike the header icon, so the button can
                // be announced.
                Icon(
                    Icons.Filled.ContentCopy,
                    "Copy all",
                    Modifier.size(16.dp),
                    accentColor.copy(alpha = 0.8f)
                )
            }
        }
        // The grid has 12 dp of padding and an 8 dp gap between tile rows.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // chunked(2) groups the entries into pairs, and the last group may hold one entry, so
            // 5 entries give rows of 2, 2 and 1, and no entries give no rows.
            entries.chunked(2).forEach { rowEntries ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tile gets weight(1f), so two tiles split the row width equally.
                    rowEntries.forEach { (label, value) ->
                        activity.StatTile(
                            label,
                            value,
                            Modifier.weight(1f)
                        )
                    }
                    // Keeps a lone last entry at half width.
                    if (rowEntries.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
  }
}

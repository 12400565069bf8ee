/*
 * Draws one info row inside a column: the constructor captures the accent color, icon, label and
 * value, and invoke lays them out with a tinted badge on the left and text on the right.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.AppIcon

class MediaInfoActivityLambda43(
    private val color: Color,
    private val icon: AppIcon,
    private val label: String,
    private val value: String,
) {
    // Content of a column: tinted icon badge followed by a label and a bold value.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge background uses the accent at 12% alpha while its content uses it at full
            // strength, so one color yields both a soft tile and a solid glyph.
            Surface(
                modifier = Modifier.size(40.dp),
                shape = RoundedCornerShape(12.dp),
                color = color.copy(alpha = 0.12f),
                contentColor = color,
            ) {
                // Builds the icon content from the icon and accent color and calls it at once.
                IconContent(icon, color)()
            }
            // Weight 1f gives the text column all width left after the 40dp badge and 12dp gap,
            // which is what lets the value truncate.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Long values stay on one line ending in an ellipsis instead of making the row
                // taller.
                Text(
                    text = value,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

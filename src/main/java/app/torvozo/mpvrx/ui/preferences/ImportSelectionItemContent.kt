/*
 * Draws one row of an import-selection list. The row has a checkbox that reports this row's index
 * through onSlotToggle and a circular badge showing side in sideColor. Next to them are the
 * button's title, a one-line preview of its content and, when willOverwrite is set, a red
 * overwrite warning. The Content extension must be called inside a ColumnScope.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every field is a fixed private val, so a change in selection or overwrite state shows only
 * through a new instance.
 */
class ImportSelectionItemContent(
    private val isSelected: Boolean,
    private val onSlotToggle: (Int) -> Unit,
    private val index: Int,
    private val sideColor: Color,
    private val side: String,
    private val button: CustomButton,
    private val willOverwrite: Boolean,
) {

    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Checkbox(
                checked = isSelected,
                onCheckedChange = remember(onSlotToggle, index) {
                    { _: Boolean -> onSlotToggle(index) }
                },
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The clip to a circle trims the rectangular background to the circle; the fill uses
            // sideColor at 15 percent alpha, while the label uses it at full strength.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(shape = CircleShape)
                    .background(
                        color = sideColor.copy(alpha = 0.15f),
                        shape = RectangleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = side,
                    color = sideColor,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives this column all width left after the checkbox, badge and spacers,
            // so long titles ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = button.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // This 4 dp gap is kept even when no preview line follows.
                Spacer(modifier = Modifier.height(4.dp))

                // Blank or whitespace-only content shows no preview.
                if (button.content.isNotBlank()) {
                    // Non-blank content always yields at least one line, so first() has a value;
                    // content "ab\ncd" previews as "ab", and a longer first line is cut to 50
                    // characters.
                    Text(
                        text = button.content.lines().first().take(50),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // The warning row, with its own 4 dp gap above it, appears only when willOverwrite
                // is true.
                if (willOverwrite) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(
                            text = "⚠",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "Will overwrite existing button",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

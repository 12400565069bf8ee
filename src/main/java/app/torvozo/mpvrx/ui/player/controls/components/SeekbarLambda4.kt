/*
 * Draws the seek thumbnail preview, a thumbnail card above a pill-shaped time label, slid sideways
 * so that its left edge follows the seek fraction. Variant 0 wraps a second instance in a
 * full-width BoxWithConstraints, and that instance reads maxWidth from the scope it is handed.
 * Every field is passed unchanged to the nested instance.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Content of the seek thumbnail preview. Variant 0 spans the full width and hosts variant 1,
 * which places the preview bubble along the track according to the seek progress.
 */
internal class SeekbarLambda4(
    private val wide: Boolean,
    private val position: Float,
    private val duration: Float,
    private val thumbnail: Bitmap?,
    private val isHighlighted: Boolean,
    private val classId: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (classId) {
            0 -> {
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    // The nested call passes the BoxWithConstraints receiver as scope, which is
                    // what the else branch needs.
                    SeekbarLambda4(wide, position, duration, thumbnail, isHighlighted, 1)(this)
                }
            }
            else -> {
                // Any classId other than 0 requires scope to be a BoxWithConstraintsScope, because
                // any other value makes this cast throw ClassCastException.
                val boxScope = scope as BoxWithConstraintsScope
                // The wide layout uses a 152 dp column for the card and label, and the other
                // layout uses 132 dp.
                val thumbnailWidth = if (wide) 152.dp else 132.dp
                // Position as a fraction of duration, clamped so that a position past the end
                // stops the bubble at the right edge.
                val progress = (position / duration).coerceIn(0.0f, 1.0f)
                // Horizontal space the bubble can travel without leaving the track.
                val travel = (boxScope.maxWidth - thumbnailWidth).coerceAtLeast(0.dp)
                val shape = RoundedCornerShape(12.dp)
                // Example: a maxWidth of 400 dp with the 152 dp card gives 248 dp of travel, so
                // progress 0.5 offsets the column by 124 dp. A track narrower than the card gives
                // zero travel and pins the column at the left.
                Column(
                    modifier = Modifier.offset(x = travel * progress).width(thumbnailWidth),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The card keeps a 16:9 ratio at the column's width, and it is clipped to the
                    // rounded shape so the image corners follow it.
                    Surface(
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(shape),
                        shape = shape,
                        color = Color.Black.copy(alpha = 0.72f),
                        contentColor = Color.White,
                        tonalElevation = 0.dp,
                        shadowElevation = 12.dp,
                        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.18f)),
                    ) {
                        SeekThumbnailImage(thumbnail = thumbnail, isHighlighted = isHighlighted)
                    }
                    Surface(
                        modifier = Modifier.padding(top = 6.dp),
                        shape = RoundedCornerShape(999.dp),
                        color = Color.Black.copy(alpha = 0.78f),
                        contentColor = Color.White,
                        tonalElevation = 0.dp,
                    ) {
                        SeekPreviewTimeLabel(position = position)
                    }
                }
            }
        }
    }
}

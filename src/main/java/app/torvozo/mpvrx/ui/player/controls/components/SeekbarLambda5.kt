/*
 * Invoking this object calls SeekThumbnailPreviewBubble with the stored position, duration, width
 * flag, thumbnail, highlight flag, visibility flag and modifier.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SeekbarLambda5(
    private val position: Float,
    private val duration: Float,
    private val wide: Boolean,
    private val thumbnail: Bitmap?,
    private val isHighlighted: Boolean,
    private val isVisible: Boolean,
    private val modifier: Modifier,
    classId: Int,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match the callee's parameter
        // list.
        SeekThumbnailPreviewBubble(
            position,
            duration,
            wide,
            thumbnail,
            isHighlighted,
            isVisible,
            modifier,
        )
    }
}

/*
 * Two independent flags for horizontal mirroring and vertical flipping.
 */
package app.torvozo.mpvrx.ui.player

internal data class TransformState(
    val isMirrored: Boolean,
    val isVerticalFlipped: Boolean,
)

/*
 * Puts two Function1 callbacks in one class, chosen by a classId that is fixed by whichever public
 * constructor is used. Id 0 applies ConstraintLayout constraints to the seek bar, and id 1 handles
 * the end of a seek. The four untyped fields mean different things for each id and are cast back
 * inside invoke. Both branches return Unit.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.large
import app.torvozo.mpvrx.ui.theme.medium

// Seek bar callbacks: classId 0 places the seek bar, classId 1 finishes a seek.
class PlayerControlsSeekLambda private constructor(
    private val classId: Int,
    private val playerPauseButton: Any,
    private val spacing: Any,
    private val isPortrait: State<Boolean>,
    private val controlsShown: MutableState<Boolean>,
) : Function1<Any?, Any> {

    /**
     * This builds the layout callback, which expects a ConstrainScope argument.
     */
    constructor(
        playerPauseButton: ConstrainedLayoutReference,
        spacing: Spacing,
        isPortrait: State<Boolean>,
        controlsShown: MutableState<Boolean>,
    ) : this(0, playerPauseButton, spacing, isPortrait, controlsShown)

    // The fields then hold the view model, the reset timestamp, the thumbnail-preview flag and the seeking flag
    constructor(
        viewModel: PlayerViewModel,
        isSeeking: MutableState<Boolean>,
        resetControlsTimestamp: MutableState<Long>,
        useThumbFastSeekPreview: MutableState<Boolean>,
    ) : this(1, viewModel, resetControlsTimestamp, useThumbFastSeekPreview, isSeeking)

    /**
     * p1 is cast according to classId, so passing a number to the layout variant or a
     * ConstrainScope to the seek variant throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val scope = p1 as ConstrainScope
                val spacing = spacing as Spacing
                // The bar sits above the pause button only when the layout is portrait and the
                // controls are shown; otherwise it anchors to the parent's bottom.
                scope.bottom.linkTo(
                    anchor = if (isPortrait.value && controlsShown.value) {
                        (playerPauseButton as ConstrainedLayoutReference).top
                    } else {
                        scope.parent.bottom
                    },
                    margin = spacing.medium,
                )
                scope.start.linkTo(scope.parent.start, margin = spacing.large)
                scope.end.linkTo(scope.parent.end, margin = 24.dp)
            }
            else -> {
                val value = (p1 as Number).toFloat()
                val viewModel = playerPauseButton as PlayerViewModel
                // Here controlsShown holds isSeeking, so this ends the seeking state before the
                // seek runs.
                controlsShown.value = false
                @Suppress("UNCHECKED_CAST")
                (spacing as MutableState<Long>).value = System.currentTimeMillis()
                // Here isPortrait holds the thumbnail-preview flag, so the preview is hidden only
                // when it was in use.
                if (isPortrait.value) {
                    viewModel.hideSeekThumbnailPreview()
                }
                // The Float is truncated toward zero, so 12.9 seeks to 12.
                viewModel.seekTo(value.toInt())
                viewModel.showControls()
            }
        }
        return Unit
    }
}

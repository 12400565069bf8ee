/*
 * Builds the seek bar with timers from preferences, player state and view-model calls. It derives
 * the position and duration to show, then wires drag, release and timer-tap callbacks. These
 * callbacks update the shared isSeeking flag and the reset timestamp and move playback through the
 * view model. While the thumbnail fast-seek preview is on, dragging only updates the preview and
 * the real seek happens on release; otherwise each drag step seeks directly. Plain constructor
 * values such as the A-B loop points and isPlayerSeeking are fixed per instance, so they change
 * only when a new instance is built.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.SeekThumbnailPreview
import app.torvozo.mpvrx.ui.player.SkipSegment
import dev.vivvvek.seeker.Segment as Chapter
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarWithTimers

import kotlinx.collections.immutable.toImmutableList

// Seek bar with timers shown inside the controls' animated visibility.
class PlayerControlsSeekbarContent(
    private val playerPreferences: PlayerPreferences,
    private val appearancePreferences: AppearancePreferences,
    private val abLoopA: Double?,
    private val abLoopB: Double?,
    private val isPlayerSeeking: Boolean,
    private val useThumbFastSeekPreview: MutableState<Boolean>,
    private val playerViewModel: PlayerViewModel,
    private val seekbarDuration: Float,
    private val seekThumbnailPreview: State<SeekThumbnailPreview>,
    private val precisePosition: State<Float>,
    private val preciseDuration: MutableState<Float>,
    private val videoDuration: State<Int?>,
    private val chapters: State<List<Chapter>>,
    private val skipSegments: State<List<SkipSegment>>,
    private val paused: MutableState<Boolean?>,
    private val showBufferedRange: State<Boolean>,
    private val demuxerCacheTime: State<Double?>,
    private val isPortrait: State<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val resetControlsTimestamp: MutableState<Long>,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val invertDuration by playerPreferences.invertDuration.collectAsState()
        val seekbarStyle by appearancePreferences.seekbarStyle.collectAsState()
        // While the preview is on and visible, the thumb follows the preview position, so it stays
        // where the user dragged instead of jumping back to current playback.
        val position =
            if (useThumbFastSeekPreview.value && seekThumbnailPreview.value.visible) {
                seekThumbnailPreview.value.positionSeconds
            } else {
                precisePosition.value
            }
        // A positive precise duration wins; otherwise the integer video duration is used, or 0
        // when that is null. For example, preciseDuration 0 and videoDuration 95 give 95f.
        val duration =
            if (preciseDuration.value > 0f) {
                preciseDuration.value
            } else {
                videoDuration.value?.toFloat() ?: 0f
            }

        SeekbarWithTimers(
            position = position,
            duration = duration,
            onValueChange = { value ->
                isSeeking.value = true
                resetControlsTimestamp.value = System.currentTimeMillis()
                if (useThumbFastSeekPreview.value) {
                    // In preview mode no seek happens during the drag, only a thumbnail update
                    // measured against seekbarDuration.
                    playerViewModel.updateSeekThumbnailPreview(value, seekbarDuration)
                } else {
                    // Without the preview, every drag step seeks to the value truncated to an Int.
                    playerViewModel.seekTo(value.toInt())
                }
            },
            onValueChangeFinished = { value ->
                isSeeking.value = false
                resetControlsTimestamp.value = System.currentTimeMillis()
                if (useThumbFastSeekPreview.value) {
                    // The preview is hidden before the final seek so it does not stay on screen
                    // after release.
                    playerViewModel.hideSeekThumbnailPreview()
                }
                playerViewModel.seekTo(value.toInt())
                playerViewModel.showControls()
            },
            timersInverted = Pair(false, invertDuration),
            {},
            {
                // This callback flips the stored invertDuration preference, and collectAsState
                // feeds the new value back into timersInverted on the next recomposition.
                resetControlsTimestamp.value = System.currentTimeMillis()
                playerPreferences.invertDuration.set(!invertDuration)
            },
            chapters = chapters.value.toImmutableList(),
            skipSegments = skipSegments.value.toImmutableList(),
            paused = paused.value ?: false,
            style = seekbarStyle,
            abLoopA?.toFloat(),
            abLoopB?.toFloat(),
            // Buffered range is hidden while the player is seeking
            if (showBufferedRange.value && !isPlayerSeeking) demuxerCacheTime.value?.toFloat() else null,
            isPortrait.value,
            null,
        )
    }
}

package app.torvozo.mpvrx.ui.player.controls.components
import app.torvozo.mpvrx.compat.Updater


/**
 * Composable lambda that forwards every captured argument to SeekbarWithTimers with the given
 * composer.
 */
internal
class SeekbarWithTimersLambda(
    private val position: Float,
    private val duration: Float,
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: (Float) -> Unit,
    private val range: Pair<Float, Float>,
    private val onSeekStart: (() -> Unit)?,
    private val onSeekEnd: (() -> Unit)?,
    private val segments: kotlinx.collections.immutable.ImmutableList<dev.vivvvek.seeker.Segment>,
    private val chapters: kotlinx.collections.immutable.ImmutableList<dev.vivvvek.seeker.Segment>,
    private val enabled: Boolean,
    private val style: app.torvozo.mpvrx.preferences.SeekbarStyle,
    private val cache: Float?,
    private val loopStart: Float?,
    private val loopEnd: Float?,
    private val showChapters: Boolean,
    private val modifier: androidx.compose.ui.Modifier,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    operator override fun invoke(p1: androidx.compose.runtime.Composer, p2: kotlin.Int) {
        // p2 is not used; the changed flags come from a fixed value passed through
        // Updater.updateChangedFlags.
        SeekbarWithTimers(position = position, duration = duration, onValueChange = onValueChange, onValueChangeFinished = onValueChangeFinished, range = range, onSeekStart = onSeekStart, onSeekEnd = onSeekEnd, segments = segments, chapters = chapters, enabled = enabled, style = style, cache = cache, loopStart = loopStart, loopEnd = loopEnd, showChapters = showChapters, modifier = modifier, composer = p1,
            changed = Updater.updateChangedFlags(flags = 196609)
        )
    }
}

/*
 * Adapts a SeekbarWithTimers call to the Function2 shape that Compose uses for composable lambdas,
 * holding every argument as a field. When invoked with a Composer, it forwards all stored values
 * unchanged and passes that Composer through, while the incoming Int goes unused.
 */
package app.torvozo.mpvrx.ui.player.controls.components
import app.torvozo.mpvrx.compat.Updater


internal
class SeekbarWithTimersLambda(
    private val position: Float,
    private val duration: Float,
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: (Float) -> Unit,
    private val timersInverted: Pair<Boolean, Boolean>,
    private val positionTimerOnClick: () -> Unit,
    private val durationTimerOnCLick: () -> Unit,
    private val chapters: kotlinx.collections.immutable.ImmutableList<dev.vivvvek.seeker.Segment>,
    private val skipSegments: kotlinx.collections.immutable.ImmutableList<app.torvozo.mpvrx.ui.player.SkipSegment>,
    private val paused: Boolean,
    private val style: app.torvozo.mpvrx.preferences.SeekbarStyle,
    private val loopStart: Float?,
    private val loopEnd: Float?,
    private val readAheadValue: Float?,
    private val isPortrait: Boolean,
    private val modifier: androidx.compose.ui.Modifier?,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    operator override fun invoke(p1: androidx.compose.runtime.Composer, p2: kotlin.Int) {
        // The changed flags are built from a fixed constant rather than from p2, so they are the
        // same on every call regardless of what the caller passes.
        SeekbarWithTimers(position = position, duration = duration, onValueChange = onValueChange, onValueChangeFinished = onValueChangeFinished, timersInverted = timersInverted, positionTimerOnClick = positionTimerOnClick, durationTimerOnCLick = durationTimerOnCLick, chapters = chapters, skipSegments = skipSegments, paused = paused, style = style, loopStart = loopStart, loopEnd = loopEnd, readAheadValue = readAheadValue, isPortrait = isPortrait, modifier = modifier, composer = p1,
            changed = Updater.updateChangedFlags(flags = 196609)
        )
    }
}

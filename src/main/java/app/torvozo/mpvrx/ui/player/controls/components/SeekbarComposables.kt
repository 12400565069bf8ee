/*
 * Builds the player's seek bar and the small pieces around it: time labels, the thumbnail preview
 * bubble, a moving style sample for the settings, the play/pause icon and the chapter pill.
 * SeekbarWithTimers places two timers around SeekbarContent. SeekbarContent merges skip segments
 * and chapters into one sorted list, then either draws a compact canvas bar that moves through an
 * Animatable or hands off to the Wavy or slider-based content, chosen by style. In the non-compact
 * path a drag shows its own remembered value instead of the incoming position, and onSeekStart
 * fires only when a drag begins. Several entry points take a Composer and change flags explicitly
 * and run their body through runRestartable, with a fixed integer key and a wrapper object that
 * holds every argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls.components

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvozo.mpvrx.compat.col
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.preferences.SeekbarStyle
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.SkipSegment
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.Font
import org.jetbrains.skia.Image as SkiaImage
import org.jetbrains.skia.ImageInfo
import org.jetbrains.skia.Paint
import org.jetbrains.skia.TextLine
import java.util.Locale
import kotlin.math.abs

/** Seconds as the player's clock: 65 gives "01:05", 3725 gives "1:02:05". */
internal fun formatSeekTime(seconds: Float): String {
  // toLong truncates toward zero and negatives clamp to 0, so -3.7 shows 00:00 and 59.9 shows
  // 00:59.
  val total = seconds.toLong().coerceAtLeast(0)
  // Tracing 3725: 3725 / 3600 gives h = 1, 3725 % 3600 = 125 and 125 / 60 gives m = 2, and 3725 %
  // 60 gives s = 5.
  val h = total / 3600
  val m = (total % 3600) / 60
  val s = total % 60
  // The hours field appears only when nonzero and is not capped, so 360000 gives 100:00:00.
  // Locale.US keeps ASCII digits whatever the device locale is.
  return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
}

/**
 * The seek bar between its two timers. In portrait the timers sit under the bar at its ends, in
 * landscape on either side of it. The second timer shows the remaining time when
 * [timersInverted].second is set. Chapter starts cut the bar, skip segments are tinted along it.
 */
@Composable
fun SeekbarWithTimers(
  position: Float,
  duration: Float,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: (Float) -> Unit,
  timersInverted: Pair<Boolean, Boolean>,
  positionTimerOnClick: () -> Unit,
  durationTimerOnCLick: () -> Unit,
  chapters: ImmutableList<Segment>,
  skipSegments: ImmutableList<SkipSegment>,
  paused: Boolean,
  style: SeekbarStyle,
  loopStart: Float?,
  loopEnd: Float?,
  readAheadValue: Float?,
  isPortrait: Boolean,
  modifier: Modifier?,
) = SeekbarWithTimers(
  position, duration, onValueChange, onValueChangeFinished, timersInverted, positionTimerOnClick, durationTimerOnCLick,
  chapters, skipSegments, paused, style, loopStart, loopEnd, readAheadValue, isPortrait, modifier, currentComposer, 0,
)

/** The compiled form: it recomposes through [SeekbarWithTimersLambda]; the timers are [VideoTimer]s, the bar [SeekbarContent]. */
fun SeekbarWithTimers(
  position: Float,
  duration: Float,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: (Float) -> Unit,
  timersInverted: Pair<Boolean, Boolean>,
  positionTimerOnClick: () -> Unit,
  durationTimerOnCLick: () -> Unit,
  chapters: ImmutableList<Segment>,
  skipSegments: ImmutableList<SkipSegment>,
  paused: Boolean,
  style: SeekbarStyle,
  loopStart: Float?,
  loopEnd: Float?,
  readAheadValue: Float?,
  isPortrait: Boolean,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
) = runRestartable(
  composer, -1402545611,
  SeekbarWithTimersLambda(
    position, duration, onValueChange, onValueChangeFinished, timersInverted, positionTimerOnClick, durationTimerOnCLick,
    chapters, skipSegments, paused, style, loopStart, loopEnd, readAheadValue, isPortrait, modifier,
  ),
) {
  // Only each skip segment's start second, label and type colour survive the conversion. The list
  // is rebuilt only when skipSegments changes by equality.
  val segments = remember(skipSegments) {
    skipSegments.map { Segment(it.label, it.startSeconds.toFloat(), it.type.accentColor) }.toImmutableList()
  }
  val scope = rememberCoroutineScope()
  // Seeded once with the first position and never reset here. It is handed to SeekbarContent on
  // every pass.
  val animatable = remember { Animatable(position) }
  // With timersInverted.first set, this timer shows duration minus position. For example, 600 and
  // 150 give 450, shown as -07:30.
  val positionTimer = @Composable {
    VideoTimer(Modifier, if (timersInverted.first) duration - position else position, timersInverted.first, positionTimerOnClick, currentComposer, 0, 0)
  }
  // Both timers read the same position in the same pass, so the remaining time and the elapsed
  // time always add up to duration.
  val durationTimer = @Composable {
    VideoTimer(Modifier, if (timersInverted.second) duration - position else duration, timersInverted.second, durationTimerOnCLick, currentComposer, 0, 0)
  }
  // The bar is enabled only for a positive duration, with showTimes and compact both false. The
  // start and preview callbacks are empty lambdas, so only onValueChange and onValueChangeFinished
  // reach the caller.
  val bar = @Composable { barModifier: Modifier ->
    SeekbarContent(
      duration, position, segments, chapters, duration > 0f, false, false, style, readAheadValue, loopStart, loopEnd,
      onValueChange, {}, onValueChangeFinished, {}, scope, animatable, barModifier, currentComposer, 0, 0,
    )
  }
  if (isPortrait) {
    // modifier is nullable, so a missing one falls back to a bare Modifier.
    Column(modifier ?: Modifier) {
      bar(Modifier.fillMaxWidth())
      // SpaceBetween pins the two timers to the ends of the full-width bar above them.
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        positionTimer()
        durationTimer()
      }
    }
  } else {
    // weight 1f lets the bar take whatever width the two timers leave, with 8 dp between the
    // items.
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      positionTimer()
      bar(Modifier.weight(1f))
      durationTimer()
    }
  }
}

/**
 * The Medium, Bold and Gap styles: a Slider whose track is drawn by [SeekbarCanvasContent] and
 * whose thumb is a rounded bar that widens while dragged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardSeekbar(
  range: Float,
  value: Float,
  gaps: ImmutableList<Float>,
  enabled: Boolean,
  isDragging: Boolean,
  style: SeekbarStyle,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: () -> Unit,
  secondary: Float?,
  start: Float?,
  end: Float?,
  modifier: Modifier,
) {
  val color = MaterialTheme.colorScheme.primary
  // Bold gives 10 dp and Gap gives 8 dp. Every other style, Medium among them, gets 16 dp.
  val trackHeight = when (style) {
    SeekbarStyle.Bold -> 10.dp
    SeekbarStyle.Gap -> 8.dp
    else -> 16.dp
  }
  // Gap fixes the thumb at 24 dp. Other styles add 12 dp to the track, so Bold gets 22 dp and
  // Medium 28 dp.
  val thumbHeight = when (style) {
    SeekbarStyle.Gap -> 24.dp
    else -> trackHeight + 12.dp
  }
  // Dragging widens the thumb from 4 to 6 dp and raises dragAlpha from 0 to 1, both animated. The
  // State objects themselves, not their values, are handed to the thumb and track.
  val thumbWidth = animateDpAsState(if (isDragging) 6.dp else 4.dp, label = "thumb")
  val dragAlpha = animateFloatAsState(if (isDragging) 1f else 0f, label = "drag")
  // The state is rebuilt only when range changes. The upper bound is floored at 0.001, so a zero
  // or negative range still gives the slider a non-empty range of 0..0.001.
  val state = remember(range) { SliderState(value = 0f, valueRange = 0f..range.coerceAtLeast(0.001f)) }
  // This is written on every recomposition so the slider follows value. The clamp uses range
  // floored at 0, so a value past the end sits at range, and for range 0 the value stays at 0.
  state.value = value.coerceIn(0f, range.coerceAtLeast(0f))
  // The callbacks are reassigned on each pass because the remembered state would otherwise keep
  // the lambdas from its first composition.
  state.onValueChange = onValueChange
  state.onValueChangeFinished = onValueChangeFinished
  Slider(
    state = state,
    modifier = modifier,
    enabled = enabled,
    // Called directly: the Compose compiler gives classes that implement a composable function
    // type no working interface bridge, so they cannot be handed over as the function itself.
    thumb = { SeekbarThumbContent(thumbHeight, color, RoundedCornerShape(50), thumbWidth)(it) },
    track = { SeekbarCanvasContent(trackHeight, secondary, 0f, enabled, dragAlpha, gaps, color, start, end)(it) },
  )
}


/** A thin bar with no thumb, for when only progress is shown: drawn by [SeekbarSegmentsDrawer], thicker while dragged. */
@Composable
fun SlimSeekbar(
  range: Float,
  value: Float,
  gaps: ImmutableList<Float>,
  enabled: Boolean,
  isDragging: Boolean,
  secondary: Float?,
  start: Float?,
  end: Float?,
  modifier: Modifier,
) {
  // A disabled bar uses the primary colour at 38% alpha. The second colour passed on is that
  // colour at 30% alpha.
  val color = MaterialTheme.colorScheme.primary.let { if (enabled) it else it.copy(alpha = 0.38f) }
  // While dragged, the thickness animates from 3 to 6 dp and the gap from 2 to 3 dp. Both are
  // passed on as State.
  val thickness = animateDpAsState(if (isDragging) 6.dp else 3.dp, label = "slim")
  val gap = animateDpAsState(if (isDragging) 3.dp else 2.dp, label = "gap")
  // Each gap position becomes an unlabelled Segment starting there. The list is rebuilt only when
  // gaps changes.
  val segments = remember(gaps) { gaps.map { Segment("", it) }.toImmutableList() }
  // The canvas stays 12 dp high, enough for the thickest 6 dp line, so starting or ending a drag
  // changes no layout.
  Canvas(
    modifier.fillMaxWidth().height(12.dp),
    onDraw = SeekbarSegmentsDrawer(range, value, segments, secondary, color, color.copy(alpha = 0.3f), color, start, end, thickness, gap),
  )
}

/**
 * The Wavy style: a line that waves up to the played position and runs straight after it; the
 * wave scrolls while playing and flattens while dragged. Tapping or dragging seeks.
 */
@Composable
fun SquigglySeekbar(
  range: Float,
  value: Float,
  gaps: ImmutableList<Float>,
  enabled: Boolean,
  isDragging: Boolean,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: () -> Unit,
  secondary: Float?,
  start: Float?,
  end: Float?,
  modifier: Modifier,
) {
  val color = MaterialTheme.colorScheme.primary
  val scope = rememberCoroutineScope()
  // scrollOffset is tied to the phase loop below, and amplitudeProgress starts at 1 and is handed
  // to launchSquigglyHeightToZero. Both are passed to the draw call as state objects.
  val scrollOffset = remember { mutableFloatStateOf(0f) }
  val amplitudeProgress = remember { mutableFloatStateOf(1f) }
  val dragAlpha = animateFloatAsState(if (isDragging) 1f else 0f, label = "drag")
  // Keyed on isDragging, so every start or end of a drag relaunches it with isScrubbing set to
  // match. isPaused is always false here.
  LaunchedEffect(isDragging) {
    scope.launchSquigglyHeightToZero(isPaused = false, isScrubbing = isDragging, heightFraction = amplitudeProgress)
  }
  // Runs for as long as the composable stays in composition. The phase snaps to 0, then runs
  // linearly to 80 over 1600 ms, and repeats without end, with SeekbarLambda7 built on
  // scrollOffset as the per-frame block.
  LaunchedEffect(Unit) {
    val phase = Animatable(0f)
    while (true) {
      phase.snapTo(0f)
      phase.animateTo(80f, tween(1600, easing = LinearEasing), block = SeekbarLambda7(scrollOffset, 2) as Animatable<Float, AnimationVector1D>.() -> Unit)
    }
  }
  // latest starts from the first value and is not updated when value changes. Each drag start
  // overwrites it.
  val latest = remember { mutableFloatStateOf(value) }
  Canvas(
    modifier
      .fillMaxWidth()
      .pointerInput(range, enabled) {
        // Returning early installs no detector, so a disabled bar or a non-positive range ignores
        // touches. Because range and enabled are the keys, the block restarts when either changes.
        if (!enabled || range <= 0f) return@pointerInput
        // Both the drag start and every move map x to a value as x divided by the width, times
        // range, clamped. For example, x 300 on a 1200 px bar with range 600 gives 150. A
        // cancelled drag ends the same way as a normal end.
        detectHorizontalDragGestures(
          onDragStart = { latest.floatValue = (it.x / size.width * range).coerceIn(0f, range); onValueChange(latest.floatValue) },
          onDragEnd = { onValueChangeFinished() },
          onDragCancel = { onValueChangeFinished() },
        ) { change, _ ->
          change.consume()
          // The clamp holds a finger past either edge at 0 or range.
          latest.floatValue = (change.position.x / size.width * range).coerceIn(0f, range)
          onValueChange(latest.floatValue)
        }
      }
      .pointerInput(range, enabled) {
        if (!enabled || range <= 0f) return@pointerInput
        // A tap seeks and finishes at once: one value, then the finish callback, with no drag
        // state involved.
        detectTapGestures {
          onValueChange((it.x / size.width * range).coerceIn(0f, range))
          onValueChangeFinished()
        }
      },
  ) {
    // 4.5 dp is converted to pixels for the current density. The first colour drops to 38% alpha
    // when disabled, and the second is always 30% alpha. The resulting draw function is invoked on
    // this DrawScope.
    SquigglySeekbarDraw(
      range, value, 4.5f.dp.toPx(), if (enabled) color else color.copy(alpha = 0.38f), color.copy(alpha = 0.3f),
      secondary, start, end, scrollOffset, amplitudeProgress, gaps, dragAlpha,
    )(this)
  }
}

/**
 * The bar in the chosen style, recomposed through [SeekbarContentWrapper]. The compact bar is driven
 * by the seek gestures and drawn from [animatable], so that jumps glide: a tap seeks and animates
 * there, a drag follows the finger, and [onPreview] gets every position under the finger. Otherwise
 * Wavy is a wavy line and the other styles a slider with a bar thumb, their changes through
 * [SeekbarValueLambda] and their end through [SeekbarSettleLambda]: [onSeekStart] hears the position
 * a drag starts from, [onSeek] and [onPreview] each value and [onSeekEnd] the last.
 */
fun SeekbarContent(
  duration: Float,
  position: Float,
  segments: ImmutableList<Segment>,
  chapters: ImmutableList<Segment>,
  enabled: Boolean,
  showTimes: Boolean,
  compact: Boolean,
  style: SeekbarStyle,
  bufferPosition: Float?,
  loopStart: Float?,
  loopEnd: Float?,
  onSeek: (Float) -> Unit,
  onSeekStart: (Float) -> Unit,
  onSeekEnd: (Float) -> Unit,
  onPreview: (Float) -> Unit,
  scope: CoroutineScope,
  animatable: Animatable<Float, AnimationVector1D>,
  modifier: Modifier,
  composer: Composer?,
  changed: Int,
  changed1: Int,
) = runRestartable(
  composer!!, 1635419502,
  SeekbarContentWrapper(
    duration, position, segments, chapters, enabled, showTimes, compact, style, bufferPosition, loopStart, loopEnd,
    onSeek, onSeekStart, onSeekEnd, onPreview, scope, animatable, modifier, changed, changed1,
  ),
) {
  // Skip segments and chapters merge into one list sorted by start. sortedBy is stable, so for
  // equal starts the skip segment comes before the chapter.
  val all = remember(segments, chapters) { (segments + chapters).sortedBy { it.start }.toImmutableList() }
  if (compact) {
    // isUserInteracting is true between a gesture's start and its end. latest holds the position
    // most recently chosen by a gesture.
    val isUserInteracting = remember { mutableStateOf(false) }
    val latest = remember { mutableFloatStateOf(position) }
    // Runs on every recomposition, before the effect below, with the current flag, position and
    // latest.
    syncLatestInteractionPosition(isUserInteracting.value, position, latest)
    // Restarts whenever position changes, handing the new position, animatable, scope and the
    // interaction flag to syncSeekbarPosition.
    LaunchedEffect(position) { syncSeekbarPosition(position, animatable, scope, isUserInteracting) }
    // onSeekStart fires only on the change from false to true, using latest as the start position.
    // Further true calls during the same gesture do not fire it again.
    val onInteraction: (Boolean) -> Unit = {
      if (it && !isUserInteracting.value) onSeekStart(latest.floatValue)
      isUserInteracting.value = it
    }
    val thumb = remember { mutableStateOf(16.dp) }
    val color = MaterialTheme.colorScheme.primary
    // Rebuilt when duration changes, with the bound floored at 0.001 so a zero duration still
    // gives a valid range.
    val state = remember(duration) { SliderState(value = 0f, valueRange = 0f..duration.coerceAtLeast(0.001f)) }
    // The thumb takes animatable's value, not position, so it glides after a tap instead of
    // jumping. Reading the value here recomposes on each animation frame, and the clamp keeps it
    // within 0..duration.
    state.value = animatable.value.coerceIn(0f, duration.coerceAtLeast(0f))
    Column(modifier) {
      // Two pointerInput blocks, one for taps and one for drags, are both keyed on duration and
      // enabled and install nothing while disabled.
      Canvas(
        Modifier
          .fillMaxWidth()
          .height(16.dp)
          .pointerInput(duration, enabled) {
            if (enabled) {
              with(SeekbarTapGestures(duration, onInteraction, onPreview, onSeek, scope, latest, animatable, onSeekEnd)) { invoke() }
            }
          }
          .pointerInput(duration, enabled) {
            if (enabled) {
              // The drag handler gets a lambda that launches a snap of animatable to each value on
              // scope and then reports the value to onPreview, so the bar follows the finger
              // without easing.
              with(SeekbarDragHandler(position, duration, onInteraction, latest, scope, onSeekEnd, { v -> scope.launch { snapToPosition(animatable, v) }; onPreview(v) }, onSeek)) { invoke() }
            }
          },
      ) {
        // Drawn with the full sorted list of segments and chapters. The primary colour drops to
        // 38% alpha when disabled.
        SeekbarDrawLambda(state, bufferPosition, duration, true, all, if (enabled) color else color.copy(alpha = 0.38f), loopStart, loopEnd, thumb)(this)
      }
      if (showTimes) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
          // The left timer reads animatable's value, so it counts along with the bar while it
          // glides. The right timer shows duration.
          VideoTimer(animatable.value, false, Modifier, {})
          VideoTimer(duration, false, Modifier, {})
        }
      }
    }
  } else {
    // isDragging, dragValue and gaps are all remembered, so they survive recomposition.
    var isDragging by remember { mutableStateOf(false) }
    val dragValue = remember { mutableFloatStateOf(position) }
    // The gaps are the starts of all entries, minus any at 0, so an entry that starts at the very
    // beginning makes no gap. For example, starts 0, 90 and 300 give gaps 90 and 300.
    val gaps = remember(all) { all.map { it.start }.filter { it > 0f }.toImmutableList() }
    // During a drag the bar shows dragValue rather than the player's position.
    val shown = if (isDragging) dragValue.floatValue else position
    // onSeekStart gets the player's current position, and only on the change from false to true.
    val onDragging: (Boolean) -> Unit = {
      if (it && !isDragging) onSeekStart(position)
      isDragging = it
    }
    // Both branches build SeekbarValueLambda and SeekbarSettleLambda from the same arguments,
    // differing only in the last one, 0 for Wavy and 1 otherwise.
    if (style == SeekbarStyle.Wavy) {
      // Wavy fixes its height at 32 dp on top of the caller's modifier.
      SquigglySeekbarContent(
        duration, shown, gaps, enabled, isDragging, SeekbarValueLambda(onDragging, duration, onSeek, onPreview, dragValue, 0) as (Float) -> Unit,
        SeekbarSettleLambda(duration, scope, onDragging, onSeekEnd, dragValue, animatable, 0) as () -> Unit, bufferPosition, loopStart, loopEnd,
        modifier.height(32.dp),
      ).invoke()
    } else {
      // The other styles take the caller's modifier with no fixed height.
      StandardSeekbarContent(
        duration, shown, gaps, enabled, isDragging, style, SeekbarValueLambda(onDragging, duration, onSeek, onPreview, dragValue, 1) as (Float) -> Unit,
        SeekbarSettleLambda(duration, scope, onDragging, onSeekEnd, dragValue, animatable, 1) as () -> Unit, bufferPosition, loopStart, loopEnd, modifier,
      ).invoke()
    }
  }
}

/** A time label of the seek bar; a tap runs [onClick] (the duration timer flips to remaining time). */
@Composable
fun VideoTimer(
  value: Float,
  isInverted: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {
  // A minus sign is added only when isInverted is set. The value must already be the remaining
  // time, as SeekbarWithTimers computes it. The monospace font and the 56 dp minimum width keep
  // the label from shifting as digits change.
  Text(
    text = (if (isInverted) "-" else "") + formatSeekTime(value),
    modifier = modifier
      .clickable(onClick = onClick)
      .widthIn(min = 56.dp)
      .padding(horizontal = 4.dp, vertical = 6.dp),
    color = Color.White,
    style = MaterialTheme.typography.labelLarge.copy(fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Medium),
  )
}

/** The compiled form, recomposed through [VideoTimerWrapper]. */
fun VideoTimer(
  modifier: Modifier,
  position: Float,
  showRemaining: Boolean,
  onClick: () -> Unit,
  composer: Composer?,
  changed: Int,
  changedDefault: Int,
) = runRestartable(composer!!, -1856043530, VideoTimerWrapper(position, showRemaining, modifier, onClick, changed, changedDefault)) {
  // Forwards position as the value and showRemaining as isInverted.
  VideoTimer(position, showRemaining, modifier, onClick)
}

/** The thumbnail bubble that follows the finger over the seek bar, with the previewed time under it. */
@Composable
fun SeekThumbnailPreviewBubble(
  position: Float,
  duration: Float,
  wide: Boolean,
  thumbnail: Bitmap?,
  isHighlighted: Boolean,
  isVisible: Boolean,
  modifier: Modifier,
) {
  // Hidden whenever duration is not positive, even when isVisible is true. Entering and leaving
  // scale between 92% and full size while fading.
  AnimatedVisibility(
    visible = isVisible && duration > 0f,
    modifier = modifier,
    enter = fadeIn() + scaleIn(initialScale = 0.92f),
    exit = fadeOut() + scaleOut(targetScale = 0.92f),
  ) {
    // The bubble's content comes from SeekbarLambda4, built from the same values and applied to
    // this visibility scope.
    SeekbarLambda4(wide, position, duration, thumbnail, isHighlighted, 0)(this)
  }
}

/** The frame at the previewed position, or a spinner until it is decoded. */
@Composable
fun SeekThumbnailImage(thumbnail: Bitmap?, isHighlighted: Boolean) {
  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    if (thumbnail != null) {
      // The conversion is remembered per bitmap, so each frame is copied once rather than on every
      // recomposition. Crop fills the box and trims the overflow, and frames are dimmed to 85%
      // unless highlighted.
      Image(
        bitmap = remember(thumbnail) { thumbnail.toImageBitmap() },
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        alpha = if (isHighlighted) 1f else 0.85f,
      )
    } else {
      // A null thumbnail shows a 20 dp white spinner centred in the box.
      CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    }
  }
}

/**
 * Shows the previewed time in the same clock format with no minus sign. Since it sets no colour,
 * the text takes the surrounding content colour.
 */
@Composable
fun SeekPreviewTimeLabel(position: Float) {
  Text(
    text = formatSeekTime(position),
    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
    style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace, fontWeight = FontWeight.SemiBold),
  )
}

/** A small moving sample of a seek bar style, shown beside the style's name in the settings. */
@Composable
fun SeekbarStyleLivePreview(style: SeekbarStyle, modifier: Modifier = Modifier) {
  // Holds progress as a fraction that bounces between 0.15 and 0.85 forever in linear 2.4 s legs,
  // so one full cycle takes 4.8 s.
  val progress = remember { Animatable(0.15f) }
  LaunchedEffect(Unit) {
    while (true) {
      progress.animateTo(0.85f, tween(2400, easing = LinearEasing))
      progress.animateTo(0.15f, tween(2400, easing = LinearEasing))
    }
  }
  Box(modifier.height(32.dp), contentAlignment = Alignment.Center) {
    if (style == SeekbarStyle.Wavy) {
      // Uses the real wavy bar on a 0 to 100 scale, so a fraction of 0.5 becomes 50. It has gaps
      // at 30 and 62, a secondary value of 8, no loop and empty callbacks, so touches change
      // nothing.
      SquigglySeekbar(100f, progress.value * 100f, persistentListOf(30f, 62f), true, false, {}, {}, 8f, null, null, Modifier.fillMaxWidth())
    } else {
      // Other styles are drawn by SeekbarHandleDrawer from the raw fraction and the style, in the
      // theme's primary colour.
      Canvas(Modifier.fillMaxWidth().height(32.dp), onDraw = SeekbarHandleDrawer(progress.value, style, MaterialTheme.colorScheme.primary))
    }
  }
}

/** Play and pause swap with a quick scale and fade. */
@Composable
fun AnimatedPlayPauseIcon(isPlaying: Boolean, modifier: Modifier, color: Color) {
  // Keyed on isPlaying: each change scales the new icon up from 70% while the old one shrinks to
  // 70%, with both fading.
  AnimatedContent(
    targetState = isPlaying,
    transitionSpec = { (scaleIn(initialScale = 0.7f) + fadeIn()) togetherWith (scaleOut(targetScale = 0.7f) + fadeOut()) },
    label = "play-pause",
  ) { playing ->
    Icon(if (playing) Icons.Default.Pause else Icons.Default.PlayArrow, if (playing) "Pause" else "Play", modifier, color)
  }
}

/** The current chapter's name in a pill; a tap opens the chapters. */
@Composable
fun CurrentChapter(chapter: Segment, modifier: Modifier = Modifier, onClick: () -> Unit) {
  // The click sits on the modifier passed to Surface, so the whole pill is tappable. Its
  // background is the surface container at 55% alpha.
  Surface(
    modifier = modifier.clickable(onClick = onClick),
    shape = RoundedCornerShape(50),
    color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f),
    contentColor = MaterialTheme.colorScheme.onSurface,
  ) {
    ui<@Composable () -> Unit>(`MainActivity$$ExternalSyntheticLambda19`(17, chapter))()
  }
}

/** The frame's pixels as an image Compose can draw (N32: B, G, R, A bytes per pixel). */
private fun Bitmap.toImageBitmap(): ImageBitmap {
  // One Int holds each pixel, so width times height must fit in an IntArray.
  val pixels = IntArray(width * height)
  // getPixels fills one non-premultiplied ARGB int per pixel, using a stride of width with no
  // padding between rows.
  getPixels(pixels, 0, width, 0, 0, width, height)
  val bytes = ByteArray(pixels.size * 4)
  // Each ARGB int is split into bytes in the order B, G, R, A. For example, 0x80FF4020 becomes
  // 0x20, 0x40, 0xFF, 0x80.
  for (i in pixels.indices) {
    val p = pixels[i]
    bytes[i * 4] = (p and 0xff).toByte()
    bytes[i * 4 + 1] = (p shr 8 and 0xff).toByte()
    bytes[i * 4 + 2] = (p shr 16 and 0xff).toByte()
    // ushr 24 leaves only the alpha bits, and toByte keeps their low eight bits.
    bytes[i * 4 + 3] = (p ushr 24).toByte()
  }
  // Row bytes are width times 4 because the rows are packed with no padding. UNPREMUL matches the
  // non-premultiplied values that getPixels returns.
  return SkiaImage.makeRaster(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL), bytes, width * 4).toComposeImageBitmap()
}

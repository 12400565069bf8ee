/*
 * Compose touch handling for the player. GestureHandler turns view-model flows and gesture
 * preferences into states and stacks three pointerInput layers on one Box: taps, the one-finger
 * drag handler, and pinch zoom. Passing states rather than values lets the long-lived handler read
 * current settings without restarting. eachGestureHandler builds the per-touch loop, and a
 * long-press coroutine runs alongside it. The two coordinate through shared Ref and MutableState
 * objects that decide which branch owns each move. Seek state lives outside the per-touch lambda,
 * so a later touch can cancel a pending seek end. On release the touch is undone in order: the
 * hold is cancelled, the seek end is scheduled, the speed is restored and the subtitle position is
 * saved.
 */
package app.torvozo.mpvrx.ui.player.controls

import android.media.AudioManager
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerUpdates
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import `is`.xyz.mpv.MPVLib
import androidx.compose.foundation.gestures.DragSuspendLambda
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.preferences.preference.collectAsState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.roundToInt

/**
 * The touch layer under the controls. A tap shows or hides the controls; a double tap runs the
 * action the gesture settings give its side (left, center, right; the sides as wide as the settings'
 * seek area); drags go through [GestureInputHandler], which is started again whenever the lock or a
 * gesture switch changes.
 */
@Composable
fun GestureHandler(
  viewModel: PlayerViewModel,
  resetControlsTimestamp: MutableState<Long>,
  modifier: Modifier = Modifier,
) {
  val haptics = LocalHapticFeedback.current
  val scope = rememberCoroutineScope()
  val density = LocalDensity.current
  val gestures = viewModel.gesturePreferences
  val controlsShown = viewModel.controlsShown.collectAsState()
  val locked = viewModel.areControlsLocked.collectAsState()
  val paused = viewModel.isPaused.collectAsState()
  val speed = viewModel.playbackSpeed.collectAsState()
  // Copied from the flow on every recomposition, so the handler always sees the latest speed. It
  // starts at 1f.
  val playbackSpeed = remember { mutableStateOf<Float?>(1f) }
  playbackSpeed.value = speed.value
  val currentBrightness = viewModel.currentBrightness.collectAsState()
  val currentVolume = viewModel.currentVolume.collectAsState()
  val volumeBoostCap = viewModel.volumeBoostCap.collectAsState()
  // Holds mpv's volume as the handler reads it, refreshed on each recomposition.
  val mpvVolume = remember { mutableStateOf(100) }
  mpvVolume.value = currentVolume.value
  // A stable state object whose value follows the lock flow. The handler keeps the object and
  // reads the value per touch.
  val areControlsLocked = remember { mutableStateOf(locked.value) }
  areControlsLocked.value = locked.value
  val brightnessGesture = gestures.brightnessGesture.asMutableState()
  val volumeGesture = gestures.volumeGesture.asMutableState()
  val centerSubtitleGesture = gestures.centerVerticalSubtitlePositionGesture.asMutableState()
  val multipleSpeed = viewModel.playerPreferences.holdForMultipleSpeed.asMutableState()
  val pinchToZoom = gestures.pinchToZoom.asMutableState()
  val longPressTriggered = remember { mutableStateOf(false) }
  val isLongPressing = remember { mutableStateOf(false) }
  val showDynamicSpeedOverlay = gestures.showDynamicSpeedOverlay.asMutableState()
  val isDynamicSpeedControlActive = remember { mutableStateOf(false) }
  val hasSwipedEnough = remember { mutableStateOf(false) }
  val dynamicSpeedStartX = remember { mutableStateOf(0f) }
  val dynamicSpeedStartValue = remember { mutableStateOf(1f) }
  val lastAppliedSpeed = remember { mutableStateOf(1f) }
  val centerSwipeUp = remember { mutableStateOf(false) }
  val isVerticalGestureActive = remember { mutableStateOf(false) }
  val swapVolumeAndBrightness = remember { mutableStateOf(false) }
  // The same 48 dp in pixels is used as both the top and the bottom dead zone.
  val deadZone = with(density) { 48.dp.toPx() }
  // A new handler restarts the pointer input, so one is made only when the lock or a switch changes.
  val gestureInput = remember(locked.value, brightnessGesture.value, volumeGesture.value, centerSubtitleGesture.value, multipleSpeed.value, volumeBoostCap.value) {
    // volumeBoostCap goes in as a plain Int rather than a state, which is why it is one of the
    // remember keys.
    GestureInputHandler(
      brightnessGesture, volumeGesture, centerSubtitleGesture, multipleSpeed, areControlsLocked, deadZone, deadZone,
      viewModel.subtitlesPreferences, scope, viewModel, longPressTriggered, currentVolume, mpvVolume, currentBrightness,
      playbackSpeed, haptics, paused, isLongPressing, showDynamicSpeedOverlay, isDynamicSpeedControlActive,
      hasSwipedEnough, dynamicSpeedStartX, dynamicSpeedStartValue, lastAppliedSpeed, centerSwipeUp,
      isVerticalGestureActive, volumeBoostCap.value, swapVolumeAndBrightness,
    )
  }

  Box(
    modifier
      .pointerInput(Unit) {
        // This layer is keyed on Unit, so it never restarts; its lambdas read states and stay
        // current. Because onDoubleTap is given, onTap fires only after the double-tap timeout has
        // passed without a second tap.
        detectTapGestures(
          onTap = {
            if (longPressTriggered.value) {
              // A tap that ends a long press only clears the flag the hold set and does not toggle
              // the controls.
              longPressTriggered.value = false
            } else if (controlsShown.value) {
              viewModel.hideControls()
            } else {
              // Stamps the time before showing the controls.
              resetControlsTimestamp.value = System.currentTimeMillis()
              viewModel.showControls()
            }
          },
          onDoubleTap = { offset ->
            if (locked.value) return@detectTapGestures
            val area = size.width * gestures.doubleTapSeekAreaWidth.get() / 100f
            when {
              // Sides are a percentage of the width. Example: width 1080 and setting 35 give 378
              // px; x below 378 is left, x above 702 is right, and anything between is center.
              offset.x < area -> viewModel.handleLeftDoubleTap()
              offset.x > size.width - area -> viewModel.handleRightDoubleTap()
              else -> viewModel.handleCenterDoubleTap()
            }
          },
        )
      }
      .pointerInput(gestureInput, block = gestureInput)
      .pointerInput(locked.value, pinchToZoom.value) { if (!locked.value && pinchToZoom.value) awaitEachGesture(pinchZoom(viewModel)) },
  )
}

/**
 * Two fingers zoom the video: the change of their distance, as a power of two, is added to mpv's
 * video-zoom, and the zoom is shown. The touch is consumed so that the one-finger gestures leave it.
 */
private fun pinchZoom(viewModel: PlayerViewModel): suspend AwaitPointerEventScope.() -> Unit = {
  awaitFirstDown(requireUnconsumed = false)
  do {
    // Runs for one touch, which starts even if another layer consumed the down event.
    val event = awaitPointerEvent()
    // Events with fewer than two pressed fingers are passed through untouched.
    if (event.changes.count { it.pressed } >= 2) {
      // The ratio of the fingers' spread against the previous event.
      val scale = event.calculateZoom()
      if (scale != 1f) {
        // Per-event logs add up: doubling the finger distance adds 1 to the zoom overall, and
        // halving it subtracts 1. The result is kept between -2 and 3.
        viewModel.setVideoZoom((viewModel.videoZoom.value + log2(scale)).coerceIn(-2f, 3f))
        viewModel.playerUpdate.update { PlayerUpdates.VideoZoom }
      }
      // Consumed even when the scale is exactly 1, so the drag layer never acts on a two-finger
      // touch.
      event.changes.forEach { it.consume() }
    }
  } while (event.changes.any { it.pressed })
}

/** The preference as state that follows its stored value, for handlers that take a MutableState. */
@Composable
internal fun <T> AndroidPreference<T>.asMutableState(): MutableState<T> {
  // Remembered once; its value is overwritten with the stored value on every recomposition.
  val stored = collectAsState()
  // Writing to the returned state does not store the preference, and the next recomposition
  // replaces what was written.
  return remember { mutableStateOf(stored.value) }.also { it.value = stored.value }
}

/**
 * One touch of the gesture layer, from the first finger down until it is lifted. Touches in the
 * dead zones at the top and bottom (where the system bars are) are left alone. A hold that does
 * not move is [awaitLongPress]'s: it moves the subtitles (in the middle third) or plays at
 * [multipleSpeedGesture] until released, and then a horizontal swipe changes that speed. A
 * vertical drag changes the brightness ([BrightnessDragUpdate]) or the volume, by the screen
 * height for the whole range; the volume goes on past the device's maximum into mpv's boost, up to
 * [volumeBoostingCap] percent. A horizontal drag seeks by the player's swipe sensitivity (seconds
 * per pixel), and `finishSeekGesture` clears it 800 ms after the finger is lifted.
 */
internal fun eachGestureHandler(
  topGestureDeadZonePx: Float,
  bottomGestureDeadZonePx: Float,
  subtitlesPreferences: SubtitlesPreferences,
  coroutineScope: CoroutineScope,
  viewModel: PlayerViewModel,
  centerVerticalSubtitlePositionGesture: MutableState<Boolean>,
  longPressTriggeredDuringTouch: MutableState<Boolean>,
  currentVolumePercent: State<Int>,
  currentMPVVolume: State<Int>,
  currentBrightness: State<Float>,
  playbackSpeed: State<Float?>,
  haptics: HapticFeedback,
  paused: State<Boolean?>,
  multipleSpeedGesture: MutableState<Float>,
  isLongPressing: MutableState<Boolean>,
  showDynamicSpeedOverlay: State<Boolean>,
  isDynamicSpeedControlActive: MutableState<Boolean>,
  hasSwipedEnough: MutableState<Boolean>,
  dynamicSpeedStartX: MutableState<Float>,
  dynamicSpeedStartValue: MutableState<Float>,
  lastAppliedSpeed: MutableState<Float>,
  enableCenterSwipeUpGesture: MutableState<Boolean>,
  brightnessGesture: MutableState<Boolean>,
  volumeGesture: MutableState<Boolean>,
  isVerticalGestureActive: MutableState<Boolean>,
  volumeBoostingCap: Int,
  swapVolumeAndBrightness: State<Boolean>,
): suspend AwaitPointerEventScope.() -> Unit {
  // Created once per handler, outside the per-touch lambda, so these survive from one touch to the
  // next.
  val isHorizontalSeeking = mutableStateOf(false)
  val seekStartPosition = mutableStateOf<Double?>(null)
  val seekStartX = mutableStateOf<Float?>(null)
  // Kept across touches so a new touch can cancel a seek end that is still pending.
  var seekEndJob: Job? = null
  return {
    val down = awaitFirstDown(requireUnconsumed = false)
    val start = down.position
    val height = size.height.toFloat()
    val width = size.width.toFloat()
    // Example: height 2000 and a 126 px zone accept only y values from 126 to 1874; a touch
    // outside this range does nothing.
    if (start.y >= topGestureDeadZonePx && start.y <= height - bottomGestureDeadZonePx) {
      longPressTriggeredDuringTouch.value = false
      // Fresh for each touch and shared with the awaitLongPress coroutine, which writes them.
      val longPressTriggered = Ref.BooleanRef()
      val subtitleHold = Ref.BooleanRef()
      val originalSubtitlePosition = Ref.IntRef()
      val lastSubtitlePosition = Ref.IntRef()
      // The speed at touch start, restored when a hold ends.
      val originalSpeed = Ref.FloatRef().apply { element = playbackSpeed.value ?: 1f }
      // The middle third of the width, the only place a hold can move the subtitles.
      val isCenter = start.x > width / 3f && start.x < width * 2f / 3f
      // Runs alongside the move loop and is cancelled when the finger moves before the hold
      // begins.
      val holdJob = coroutineScope.launch {
        awaitLongPress(
          longPressTriggered, down, start, isCenter && centerVerticalSubtitlePositionGesture.value, subtitleHold,
          haptics, originalSubtitlePosition, subtitlesPreferences, lastSubtitlePosition, viewModel, originalSpeed,
          longPressTriggeredDuringTouch, paused, multipleSpeedGesture, isLongPressing, playbackSpeed,
          showDynamicSpeedOverlay, isDynamicSpeedControlActive, hasSwipedEnough, dynamicSpeedStartX,
          dynamicSpeedStartValue, lastAppliedSpeed,
        )
      }
      val audioManager = (viewModel.host as? PlayerActivity)?.getSystemService(AudioManager::class.java)
      // With no PlayerActivity host, the fallbacks are a maximum of 15 and a start of 0.
      val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
      val startVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
      val startMpvVolume = currentMPVVolume.value
      val brightnessStartY = Ref.FloatRef()
      // A negative brightness falls back to 0.5.
      val baseBrightness = Ref.FloatRef().apply { element = currentBrightness.value.takeIf { it >= 0f } ?: 0.5f }
      val lastAppliedBrightness = Ref.FloatRef().apply { element = baseBrightness.element }
      var total = Offset.Zero
      var moved = false
      var vertical: Boolean? = null
      val slop = viewConfiguration.touchSlop
      while (true) {
        val event = awaitPointerEvent()
        // The touch ends when its first pointer disappears or is lifted.
        val change = event.changes.firstOrNull { it.id == down.id } ?: break
        if (!change.pressed) break
        total += change.positionChange()
        // The direction is fixed once, when the movement first passes the touch slop, by whichever
        // axis moved more.
        if (!moved && total.getDistance() > slop) {
          moved = true
          // If a hold has already started, the direction stays null, so no drag branch below runs
          // for this touch.
          if (!isLongPressing.value && !subtitleHold.element) {
            holdJob.cancel()
            vertical = abs(total.y) > abs(total.x)
          }
        }
        when {
          subtitleHold.element -> {
            change.consume()
            // Example: start 100, drag 200 px down on a 2000 px screen gives 110. The value is
            // kept within 0 to 150 and sent only when it changes.
            val pos = (originalSubtitlePosition.element + total.y / height * 100f).roundToInt().coerceIn(0, 150)
            if (pos != lastSubtitlePosition.element) {
              lastSubtitlePosition.element = pos
              MPVLib.setPropertyInt("sub-pos", pos)
            }
          }
          isLongPressing.value && isDynamicSpeedControlActive.value -> {
            change.consume()
            val dx = change.position.x - dynamicSpeedStartX.value
            if (abs(dx) > slop * 2) hasSwipedEnough.value = true
            if (hasSwipedEnough.value) {
              // A drag of a quarter of the width changes the speed by 1.0, kept within 0.25 to 4.
              val target = (dynamicSpeedStartValue.value + dx / width * 4f).coerceIn(0.25f, 4f)
              // Snaps to quarter steps: 1.37 becomes 5.48, which rounds to 5, giving 1.25.
              val stepped = (target * 4f).roundToInt() / 4f
              if (stepped != lastAppliedSpeed.value) {
                lastAppliedSpeed.value = stepped
                MPVLib.setPropertyFloat("speed", stepped)
                viewModel.playerUpdate.update { PlayerUpdates.DynamicSpeedControl(stepped, true) }
              }
            }
          }
          vertical == true -> {
            change.consume()
            isVerticalGestureActive.value = true
            val leftHalf = start.x < width / 2f
            // By default the left half sets brightness and the right half sets volume; the swap
            // setting reverses them.
            val isBrightness = if (swapVolumeAndBrightness.value) !leftHalf else leftHalf
            if (isBrightness && brightnessGesture.value) {
              BrightnessDragUpdate(brightnessStartY, change.position, baseBrightness, 1f / height, lastAppliedBrightness, viewModel)()
            } else if (!isBrightness && volumeGesture.value) {
              // Dragging the full screen height up adds maxVolume steps.
              val steps = -total.y / height * maxVolume
              // A boost held at the start is given back before the device's volume goes down.
              val volume = (startVolume + steps + (startMpvVolume - 100).coerceAtLeast(0) * maxVolume / 100f).roundToInt()
              viewModel.changeVolumeTo(volume)
              if (volumeBoostingCap > 0 && (volume > maxVolume || (MPVLib.getPropertyInt("volume") ?: 100) > 100)) {
                // Continuing that example, the boost is 5 × 100 / 15, which rounds to 33. mpv is
                // set to 153, held within 100 to 100 plus the cap.
                val boost = ((startVolume - maxVolume + steps) * 100f / maxVolume).roundToInt()
                MPVLib.setPropertyInt("volume", (startMpvVolume + boost).coerceIn(100, 100 + volumeBoostingCap))
              }
              // Shows the volume slider and stamps the time of this change.
              viewModel.isVolumeSliderShown.value = true
              viewModel.volumeSliderTimestamp.value = System.currentTimeMillis()
            }
          }
          // The swipe preference is read on every event, so switching it off takes effect in the
          // middle of a touch.
          vertical == false && viewModel.gesturePreferences.horizontalSwipeToSeek.get() -> {
            change.consume()
            // Anchors the seek once per touch: on the first seeking move, or when a previous
            // touch's seek end is still pending.
            if (!isHorizontalSeeking.value || seekEndJob?.isActive == true) {
              seekEndJob?.cancel()
              isHorizontalSeeking.value = true
              seekStartPosition.value = MPVLib.getPropertyDouble("time-pos") ?: 0.0
              seekStartX.value = start.x
              viewModel.showSeekBar()
            }
            val from = seekStartPosition.value ?: 0.0
            // With an unknown or zero duration, only the lower bound of 0 applies.
            val duration = MPVLib.getPropertyDouble("duration")?.takeIf { it > 0 } ?: Double.MAX_VALUE
            // Example: a sensitivity of 0.15 s/px over 200 px gives 30 s, so seeking from 60 lands
            // on 90.
            val delta = (change.position.x - (seekStartX.value ?: start.x)) * viewModel.playerPreferences.horizontalSwipeSensitivity.get()
            val target = (from + delta).coerceIn(0.0, duration)
            // mpv is sent whole seconds, while the overlay shows the exact target.
            viewModel.seekTo(target.roundToInt())
            // Shown as a sign plus the absolute distance from the anchor.
            val shown = target - from
            viewModel.playerUpdate.update {
              PlayerUpdates.HorizontalSeek(
                viewModel.formatTimestamp(target),
                (if (shown >= 0) "+" else "-") + viewModel.formatTimestamp(abs(shown)),
              )
            }
          }
        }
      }
      // Cancelled again here because a touch that never moved still has its hold coroutine
      // running.
      holdJob.cancel()
      if (isHorizontalSeeking.value) {
        // Stores the job so the next touch can cancel it and resume seeking from a fresh anchor.
        seekEndJob = coroutineScope.launch(
          block = DragSuspendLambda(viewModel, isHorizontalSeeking, seekStartPosition, seekStartX, null, 23)
            as suspend CoroutineScope.() -> Unit,
        )
      }
      if (isLongPressing.value) {
        isLongPressing.value = false
        isDynamicSpeedControlActive.value = false
        // Animates from the current speed, or from the hold speed when none is known, back to the
        // speed at touch start.
        coroutineScope.launch { animateSpeedChange(playbackSpeed.value ?: multipleSpeedGesture.value, originalSpeed.element) }
        viewModel.playerUpdate.update { PlayerUpdates.None }
      }
      if (subtitleHold.element) {
        // The subtitle position is saved once, on release, rather than on every move.
        subtitlesPreferences.subPos.set(lastSubtitlePosition.element)
        viewModel.playerUpdate.update { PlayerUpdates.None }
      }
      // Cleared on every accepted touch, whether or not it dragged vertically.
      isVerticalGestureActive.value = false
    }
  }
}

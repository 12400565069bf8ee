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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The touch layer under the controls. A tap shows or hides the controls, a double tap seeks back
 * (left third), pauses (middle) or seeks forward (right third); a vertical drag changes the
 * brightness (left half) or the volume (right half); holding plays faster while held.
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
  val controlsShown = viewModel.controlsShown.collectAsState()
  val locked = viewModel.areControlsLocked.collectAsState()
  val paused = viewModel.isPaused.collectAsState()
  val speed = viewModel.playbackSpeed.collectAsState()
  val playbackSpeed = remember { mutableStateOf<Float?>(1f) }
  playbackSpeed.value = speed.value
  val currentBrightness = viewModel.currentBrightness.collectAsState()
  val currentVolume = viewModel.currentVolume.collectAsState()
  val volumeBoostCap = viewModel.volumeBoostCap.collectAsState()
  val mpvVolume = remember { mutableStateOf(100) }
  val brightnessGesture = remember { mutableStateOf(viewModel.gesturePreferences.brightnessGesture.get()) }
  val volumeGesture = remember { mutableStateOf(viewModel.gesturePreferences.volumeGesture.get()) }
  val centerSubtitleGesture = remember { mutableStateOf(true) }
  val multipleSpeed = remember { mutableStateOf(viewModel.playerPreferences.holdForMultipleSpeed.get()) }
  val longPressTriggered = remember { mutableStateOf(false) }
  val isLongPressing = remember { mutableStateOf(false) }
  val showDynamicSpeedOverlay = remember { mutableStateOf(true) }
  val isDynamicSpeedControlActive = remember { mutableStateOf(false) }
  val hasSwipedEnough = remember { mutableStateOf(false) }
  val dynamicSpeedStartX = remember { mutableStateOf(0f) }
  val dynamicSpeedStartValue = remember { mutableStateOf(1f) }
  val lastAppliedSpeed = remember { mutableStateOf(1f) }
  val centerSwipeUp = remember { mutableStateOf(false) }
  val isVerticalGestureActive = remember { mutableStateOf(false) }
  val swapVolumeAndBrightness = remember { mutableStateOf(false) }
  val deadZone = with(density) { 48.dp.toPx() }

  Box(
    modifier
      .pointerInput(Unit) {
        detectTapGestures(
          onTap = {
            if (longPressTriggered.value) {
              longPressTriggered.value = false
            } else if (controlsShown.value) {
              viewModel.hideControls()
            } else {
              resetControlsTimestamp.value = System.currentTimeMillis()
              viewModel.showControls()
            }
          },
          onDoubleTap = { offset ->
            if (locked.value) return@detectTapGestures
            when {
              offset.x < size.width / 3f -> viewModel.leftSeek()
              offset.x > size.width * 2f / 3f -> viewModel.rightSeek()
              else -> viewModel.pauseUnpause()
            }
          },
        )
      }
      .pointerInput(Unit) {
        if (locked.value) return@pointerInput
        awaitEachGesture(
          eachGestureHandler(
            topGestureDeadZonePx = deadZone,
            bottomGestureDeadZonePx = deadZone,
            subtitlesPreferences = viewModel.subtitlesPreferences,
            coroutineScope = scope,
            viewModel = viewModel,
            centerVerticalSubtitlePositionGesture = centerSubtitleGesture,
            longPressTriggeredDuringTouch = longPressTriggered,
            currentVolumePercent = currentVolume,
            currentMPVVolume = mpvVolume,
            currentBrightness = currentBrightness,
            playbackSpeed = playbackSpeed,
            haptics = haptics,
            paused = paused,
            multipleSpeedGesture = multipleSpeed,
            isLongPressing = isLongPressing,
            showDynamicSpeedOverlay = showDynamicSpeedOverlay,
            isDynamicSpeedControlActive = isDynamicSpeedControlActive,
            hasSwipedEnough = hasSwipedEnough,
            dynamicSpeedStartX = dynamicSpeedStartX,
            dynamicSpeedStartValue = dynamicSpeedStartValue,
            lastAppliedSpeed = lastAppliedSpeed,
            enableCenterSwipeUpGesture = centerSwipeUp,
            brightnessGesture = brightnessGesture,
            volumeGesture = volumeGesture,
            isVerticalGestureActive = isVerticalGestureActive,
            volumeBoostingCap = volumeBoostCap.value,
            swapVolumeAndBrightness = swapVolumeAndBrightness,
          ),
        )
      },
  )
}

/**
 * One touch of the gesture layer, from the first finger down until it is lifted. Touches in the
 * dead zones at the top and bottom (where the system bars are) are left alone. A hold of 500 ms
 * without moving either starts moving the subtitles (in the middle third) or plays at
 * [multipleSpeedGesture] until released, and then a horizontal swipe changes that speed; a vertical
 * drag changes the brightness or the volume, by the screen height for the whole range.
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
): suspend AwaitPointerEventScope.() -> Unit = {
  val down = awaitFirstDown(requireUnconsumed = false)
  val start = down.position
  val height = size.height.toFloat()
  val width = size.width.toFloat()
  if (start.y >= topGestureDeadZonePx && start.y <= height - bottomGestureDeadZonePx) {
    longPressTriggeredDuringTouch.value = false
    val isCenter = start.x > width / 3f && start.x < width * 2f / 3f
    var moved = false
    var subtitleHold = false
    var originalSpeed = playbackSpeed.value ?: 1f
    var subtitleStart = MPVLib.getPropertyInt("sub-pos") ?: subtitlesPreferences.subPos.get()
    val holdJob = coroutineScope.launch {
      delay(500)
      if (moved) return@launch
      if (isCenter && centerVerticalSubtitlePositionGesture.value) {
        subtitleHold = true
        longPressTriggeredDuringTouch.value = true
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        subtitleStart = MPVLib.getPropertyInt("sub-pos") ?: subtitlesPreferences.subPos.get()
        viewModel.playerUpdate.update { PlayerUpdates.ShowText("Drag up/down to move subtitles") }
      } else if (paused.value == false && multipleSpeedGesture.value > 0f) {
        longPressTriggeredDuringTouch.value = true
        isLongPressing.value = true
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        originalSpeed = playbackSpeed.value ?: 1f
        animateSpeedChange(originalSpeed, multipleSpeedGesture.value)
        if (showDynamicSpeedOverlay.value) {
          isDynamicSpeedControlActive.value = true
          hasSwipedEnough.value = false
          dynamicSpeedStartX.value = start.x
          dynamicSpeedStartValue.value = multipleSpeedGesture.value
          lastAppliedSpeed.value = multipleSpeedGesture.value
          viewModel.playerUpdate.update { PlayerUpdates.DynamicSpeedControl(multipleSpeedGesture.value, false) }
        } else {
          viewModel.playerUpdate.update { PlayerUpdates.MultipleSpeed }
        }
      }
    }
    val audioManager = (viewModel.host as? PlayerActivity)?.getSystemService(AudioManager::class.java)
    val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
    val startVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    val startBrightness = currentBrightness.value.takeIf { it >= 0f } ?: 0.5f
    var total = Offset.Zero
    var vertical: Boolean? = null
    val slop = viewConfiguration.touchSlop
    while (true) {
      val event = awaitPointerEvent()
      val change = event.changes.firstOrNull { it.id == down.id } ?: break
      if (!change.pressed) break
      total += change.positionChange()
      if (!moved && total.getDistance() > slop) {
        moved = true
        if (!isLongPressing.value && !subtitleHold) {
          holdJob.cancel()
          vertical = abs(total.y) > abs(total.x)
        }
      }
      when {
        subtitleHold -> {
          change.consume()
          val pos = (subtitleStart + total.y / height * 100f).roundToInt().coerceIn(0, 150)
          MPVLib.setPropertyInt("sub-pos", pos)
        }
        isLongPressing.value && isDynamicSpeedControlActive.value -> {
          change.consume()
          val dx = change.position.x - dynamicSpeedStartX.value
          if (abs(dx) > slop * 2) hasSwipedEnough.value = true
          if (hasSwipedEnough.value) {
            val target = (dynamicSpeedStartValue.value + dx / width * 4f).coerceIn(0.25f, 4f)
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
          val isBrightness = if (swapVolumeAndBrightness.value) !leftHalf else leftHalf
          val fraction = -total.y / height
          if (isBrightness && brightnessGesture.value) {
            viewModel.changeBrightnessTo(startBrightness + fraction)
            viewModel.isBrightnessSliderShown.value = true
            viewModel.brightnessSliderTimestamp.value = System.currentTimeMillis()
          } else if (!isBrightness && volumeGesture.value) {
            viewModel.changeVolumeTo((startVolume + fraction * maxVolume).roundToInt())
            viewModel.isVolumeSliderShown.value = true
            viewModel.volumeSliderTimestamp.value = System.currentTimeMillis()
          }
        }
      }
    }
    holdJob.cancel()
    if (isLongPressing.value) {
      isLongPressing.value = false
      isDynamicSpeedControlActive.value = false
      coroutineScope.launch { animateSpeedChange(playbackSpeed.value ?: multipleSpeedGesture.value, originalSpeed) }
      viewModel.playerUpdate.update { PlayerUpdates.None }
    }
    if (subtitleHold) {
      val pos = MPVLib.getPropertyInt("sub-pos")
      if (pos != null) subtitlesPreferences.subPos.set(pos)
      viewModel.playerUpdate.update { PlayerUpdates.None }
    }
    isVerticalGestureActive.value = false
  }
}

/** A chevron bobbing up and down, a hint that the sheet under it can be pulled up; a tap runs [onClick]. */
@Composable
fun MovingChevron(onClick: () -> Unit) {
  val transition = androidx.compose.animation.core.rememberInfiniteTransition(label = "chevron")
  val offset by transition.animateFloat(
    initialValue = 0f,
    targetValue = -6f,
    animationSpec = androidx.compose.animation.core.infiniteRepeatable(
      androidx.compose.animation.core.tween(700),
      androidx.compose.animation.core.RepeatMode.Reverse,
    ),
    label = "offset",
  )
  androidx.compose.material3.IconButton(onClick = onClick) {
    app.torvozo.mpvrx.ui.icons.Icon(
      app.torvozo.mpvrx.ui.icons.Icons.Default.KeyboardArrowDown,
      "Show more",
      Modifier.graphicsLayer { translationY = offset.dp.toPx(); rotationZ = 180f },
    )
  }
}

object GestureHandlerKt {
  @JvmStatic fun MovingChevron(onClick: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.torvozo.mpvrx.compat.runComposable(composer) { MovingChevron { (onClick as () -> Any?)() } }
}

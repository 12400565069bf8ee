/*
 * Installs the player's touch-gesture loop when at least one gesture feature is enabled and the
 * controls are not locked. The enabling check runs once when the pointer-input coroutine starts.
 * After that, awaitEachGesture repeats the per-gesture block built by eachGestureHandler for every
 * touch sequence until the coroutine is cancelled. All configuration and state objects are
 * forwarded to that block unchanged, so each gesture works on the same shared states.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A single instance reuses the same state objects across all gestures, so a value left in one of
 * them by one touch sequence is still there when the next one begins.
 */
internal class GestureInputHandler(
  private val brightnessGesture: MutableState<Boolean>,
  private val volumeGesture: MutableState<Boolean>,
  private val centerVerticalSubtitlePositionGesture: MutableState<Boolean>,
  private val multipleSpeedGesture: MutableState<Float>,
  private val areControlsLocked: MutableState<Boolean>,
  private val topGestureDeadZonePx: Float,
  private val bottomGestureDeadZonePx: Float,
  private val subtitlesPreferences: SubtitlesPreferences,
  private val coroutineScope: CoroutineScope,
  private val viewModel: PlayerViewModel,
  private val longPressTriggeredDuringTouch: MutableState<Boolean>,
  private val currentVolumePercent: State<Int>,
  private val currentMPVVolume: State<Int>,
  private val currentBrightness: State<Float>,
  private val playbackSpeed: State<Float?>,
  private val haptics: HapticFeedback,
  private val paused: State<Boolean?>,
  private val isLongPressing: MutableState<Boolean>,
  private val showDynamicSpeedOverlay: State<Boolean>,
  private val isDynamicSpeedControlActive: MutableState<Boolean>,
  private val hasSwipedEnough: MutableState<Boolean>,
  private val dynamicSpeedStartX: MutableState<Float>,
  private val dynamicSpeedStartValue: MutableState<Float>,
  private val lastAppliedSpeed: MutableState<Float>,
  private val enableCenterSwipeUpGesture: MutableState<Boolean>,
  private val isVerticalGestureActive: MutableState<Boolean>,
  private val volumeBoostingCap: Int,
  private val swapVolumeAndBrightness: State<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // Brightness, volume, subtitle-position, multiple-speed and horizontal-seek settings each
    // count. The seek setting is read directly from preferences at this moment. If none is
    // enabled, or the controls are locked, invoke returns and this handler processes no touches.
    if (
      (brightnessGesture.value ||
        volumeGesture.value ||
        centerVerticalSubtitlePositionGesture.value ||
        multipleSpeedGesture.value > 0f ||
        viewModel.gesturePreferences.horizontalSwipeToSeek.get()) && !areControlsLocked.value
    ) {
      // eachGestureHandler returns the block that awaitEachGesture runs for each gesture.
      // awaitEachGesture waits until all pointers are up before starting the next one, so each
      // touch sequence is handled separately.
      awaitEachGesture(
        eachGestureHandler(
          topGestureDeadZonePx = topGestureDeadZonePx,
          bottomGestureDeadZonePx = bottomGestureDeadZonePx,
          subtitlesPreferences = subtitlesPreferences,
          coroutineScope = coroutineScope,
          viewModel = viewModel,
          centerVerticalSubtitlePositionGesture = centerVerticalSubtitlePositionGesture,
          longPressTriggeredDuringTouch = longPressTriggeredDuringTouch,
          currentVolumePercent = currentVolumePercent,
          currentMPVVolume = currentMPVVolume,
          currentBrightness = currentBrightness,
          playbackSpeed = playbackSpeed,
          haptics = haptics,
          paused = paused,
          multipleSpeedGesture = multipleSpeedGesture,
          isLongPressing = isLongPressing,
          showDynamicSpeedOverlay = showDynamicSpeedOverlay,
          isDynamicSpeedControlActive = isDynamicSpeedControlActive,
          hasSwipedEnough = hasSwipedEnough,
          dynamicSpeedStartX = dynamicSpeedStartX,
          dynamicSpeedStartValue = dynamicSpeedStartValue,
          lastAppliedSpeed = lastAppliedSpeed,
          enableCenterSwipeUpGesture = enableCenterSwipeUpGesture,
          brightnessGesture = brightnessGesture,
          volumeGesture = volumeGesture,
          isVerticalGestureActive = isVerticalGestureActive,
          volumeBoostingCap = volumeBoostingCap,
          swapVolumeAndBrightness = swapVolumeAndBrightness,
        )
      )
    }
  }
}

/*
 * Decides what a held touch becomes after half a second: a still touch flagged as a center
 * subtitle touch enters subtitle-drag mode, while a still touch during playback ramps the speed to
 * the gesture speed and shows an overlay. The outcome is written to the shared Ref holders and
 * Compose states it is given.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.player.PlayerUpdates
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import `is`.xyz.mpv.MPVLib
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits for a long press; a center touch starts subtitle dragging, otherwise playback
 * switches to the multiple-speed gesture speed while playing.
 */
internal suspend fun awaitLongPress(
  longPressTriggered: Ref.BooleanRef,
  down: PointerInputChange,
  startPosition: Offset,
  isCenterSubtitleTouch: Boolean,
  isSubtitleHoldActive: Ref.BooleanRef,
  haptics: HapticFeedback,
  originalSubtitlePosition: Ref.IntRef,
  subtitlesPreferences: SubtitlesPreferences,
  lastSubtitlePosition: Ref.IntRef,
  viewModel: PlayerViewModel,
  originalSpeed: Ref.FloatRef,
  longPressTriggeredDuringTouch: MutableState<Boolean>,
  paused: State<Boolean?>,
  multipleSpeedGesture: MutableState<Float>,
  isLongPressing: MutableState<Boolean>,
  playbackSpeed: State<Float?>,
  showDynamicSpeedOverlay: State<Boolean>,
  isDynamicSpeedControlActive: MutableState<Boolean>,
  hasSwipedEnough: MutableState<Boolean>,
  dynamicSpeedStartX: MutableState<Float>,
  dynamicSpeedStartValue: MutableState<Float>,
  lastAppliedSpeed: MutableState<Float>,
) {
  val pressPosition = down.position
  // Read before the 500 ms wait, so the check below compares the initial press against
  // startPosition.
  delay(500L)
  // If something else sets this shared flag during the wait, the long press is dropped.
  if (longPressTriggered.element) return
  val dx = pressPosition.x - startPosition.x
  val dy = pressPosition.y - startPosition.y
  val distance = sqrt(dx * dx + dy * dy)
  val movementTolerance = 10f
  // The two points must be less than 10 px apart; otherwise nothing changes.
  if (distance < movementTolerance) {
    // Subtitle handling takes priority and returns early, so a center touch never also changes
    // speed.
    if (isCenterSubtitleTouch) {
      longPressTriggered.element = true
      isSubtitleHoldActive.element = true
      longPressTriggeredDuringTouch.value = true
      haptics.performHapticFeedback(HapticFeedbackType.LongPress)
      val mpvSubPos = MPVLib.getPropertyInt("sub-pos")
      // Falls back to the saved preference when mpv reports no sub-pos.
      val currentSubPos = mpvSubPos ?: subtitlesPreferences.subPos.get()
      originalSubtitlePosition.element = currentSubPos
      // Both holders start equal, so a drag is measured from the current position.
      lastSubtitlePosition.element = currentSubPos
      viewModel.playerUpdate.update { PlayerUpdates.ShowText("Drag up/down to move subtitles") }
      return
    }
    // Only a known, not-paused state qualifies, because null is not false, and a gesture speed of
    // zero disables this.
    if (paused.value == false && multipleSpeedGesture.value > 0f) {
      longPressTriggered.element = true
      isLongPressing.value = true
      longPressTriggeredDuringTouch.value = true
      haptics.performHapticFeedback(HapticFeedbackType.LongPress)
      val currentSpeed = playbackSpeed.value ?: 1f
      originalSpeed.element = currentSpeed
      val targetSpeed = multipleSpeedGesture.value
      // Suspends for about 64 ms, for example stepping from 1.0 through 1.2, 1.4, 1.6 and 1.8 to
      // 2.0.
      animateSpeedChange(currentSpeed, targetSpeed)
      if (showDynamicSpeedOverlay.value) {
        isDynamicSpeedControlActive.value = true
        hasSwipedEnough.value = false
        dynamicSpeedStartX.value = startPosition.x
        // The starting speed and the last applied speed both begin at the gesture speed, so later
        // swipes change it relative to that value.
        dynamicSpeedStartValue.value = multipleSpeedGesture.value
        lastAppliedSpeed.value = multipleSpeedGesture.value
        viewModel.playerUpdate.update {
          PlayerUpdates.DynamicSpeedControl(
            multipleSpeedGesture.value,
            false,
          )
        }
      } else {
        // Without the dynamic overlay, only the plain multiple-speed indicator is posted.
        viewModel.playerUpdate.update { PlayerUpdates.MultipleSpeed }
      }
    }
  }
}

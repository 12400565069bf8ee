/*
 * Builds a press-and-hold icon button. A restartable wrapper runs the body. The body tracks
 * whether a finger is down and starts a repeating click loop while it is. Presses are detected by
 * a pointerInput handler rather than by IconButton's own onClick. The press state drives a
 * LaunchedEffect keyed on pressed and enabled, so releasing the press or disabling the button
 * cancels the loop by restarting that effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.presentation.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.torvozo.mpvrx.compat.runRestartable

/**
 * An icon button that clicks once on a tap and keeps clicking while held, faster and faster down
 * to [minDelayMillis] between clicks. Called in compiled form; [RepeatingIconButtonComposable]
 * calls it again when its scope recomposes.
 */
internal fun RepeatingIconButton(
  onClick: () -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  interactionSource: MutableInteractionSourceImpl?,
  maxDelayMillis: Long,
  minDelayMillis: Long,
  delayDecayFactor: Float,
  content: ComposableLambdaImpl,
  composer: GapComposer?,
  changed: Int,
) {
  // The number is the group key of this restartable scope. RepeatingIconButtonComposable holds the
  // same arguments so it can rerun the button when the scope recomposes.
  runRestartable(
    composer!!, -1350386911,
    RepeatingIconButtonComposable(onClick, modifier, enabled, interactionSource, maxDelayMillis, minDelayMillis, delayDecayFactor, content),
  ) {
    RepeatingIconButtonBody(onClick, modifier, enabled, interactionSource, maxDelayMillis, minDelayMillis, delayDecayFactor) {
      // content is invoked with the composer that is current inside the body and a changed mask of
      // 0.
      content.invoke(androidx.compose.runtime.currentComposer, 0)
    }
  }
}

@Composable
private fun RepeatingIconButtonBody(
  onClick: () -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  interactionSource: MutableInteractionSourceImpl?,
  maxDelayMillis: Long,
  minDelayMillis: Long,
  delayDecayFactor: Float,
  content: @Composable () -> Unit,
) {
  val pressed = remember { mutableStateOf(false) }
  // Holding onClick in state, and updating it on every composition, lets the running loop call the
  // latest listener without restarting the effect when the caller passes a new lambda.
  val currentClickListener = remember { mutableStateOf(onClick) }
  currentClickListener.value = onClick
  // Keyed on both values, so the effect restarts and cancels any running loop whenever the press
  // ends or enabled changes.
  LaunchedEffect(pressed.value, enabled) {
    if (pressed.value && enabled) {
      repeatingIconButtonLoop(maxDelayMillis, delayDecayFactor, minDelayMillis, pressed, currentClickListener)
    }
  }
  // onClick is left empty; clicks come from the loop that the effect starts.
  IconButton(
    onClick = {},
    modifier =
      modifier.pointerInput(enabled) {
        // pointerInput is keyed on enabled, so the handler restarts with the new value instead of
        // keeping the old one.
        detectTapGestures(
          onPress = {
            if (enabled) {
              pressed.value = true
              // Suspends until the finger lifts or the gesture is cancelled; either way pressed
              // goes back to false, which restarts the effect.
              tryAwaitRelease()
              pressed.value = false
            }
          },
        )
      },
    enabled = enabled,
    interactionSource = interactionSource,
    content = content,
  )
}

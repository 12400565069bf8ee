/*
 * Turns vertical drag distance into a brightness level and keeps the brightness slider visible.
 * Each invocation reads the shared Ref holders, applies the new level only when it changed
 * noticeably, and refreshes the slider timestamp.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.ui.geometry.Offset
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** Accumulates and applies brightness changes on drag. */
internal class BrightnessDragUpdate(
  private val startBrightness: Ref.FloatRef,
  private val startPosition: Offset,
  private val baseBrightness: Ref.FloatRef,
  private val sensitivity: Float,
  private val lastAppliedBrightness: Ref.FloatRef,
  private val model: PlayerViewModel,
) : () -> Unit {
  override fun invoke() {
    // Zero is treated as unset; the first call fills in startPosition.y, which makes the delta 0
    // and the level equal to the base.
    if (startBrightness.element == 0f) {
      startBrightness.element = startPosition.y
    }
    val dragDelta = startBrightness.element - startPosition.y
    // For example, a delta of 200 px at sensitivity 0.001 adds 0.2 to the base.
    val newBrightness = baseBrightness.element + dragDelta * sensitivity
    // Changes of 0.001 or less are skipped, but the slider state below is refreshed on every call.
    if (abs(newBrightness - lastAppliedBrightness.element) > 0.001f) {
      model.changeBrightnessTo(newBrightness)
      lastAppliedBrightness.element = newBrightness
    }
    model.isBrightnessSliderShown.value = true
    model.brightnessSliderTimestamp.value = System.currentTimeMillis()
  }
}

package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * The measure policy the inlined ConstraintLayout of the player controls remembers: the measurer
 * solves the constraint set at the standard optimization level (257). Reading the content tracker
 * and the remeasure flag makes a new content pass or a change of helpers measure again.
 */
class `PlayerControlsKt$PlayerControls$lambda$63$1$0$$inlined$ConstraintLayout$2`(
  private val contentTracker: MutableState<*>,
  private val measurer: Measurer2,
  private val constraintSet: ConstraintSetForInlineDsl,
  private val remeasureRequester: MutableState<*>,
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    contentTracker.value
    val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
    remeasureRequester.value
    return layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
  }
}

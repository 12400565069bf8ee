package app.torvozo.mpvrx.ui.browser.dialogs

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Data class for grid column selector options
 */
data class GridColumnSelector(
  val label: String,
  val currentValue: Int,
  val onValueChange: (Int) -> Unit,
  val valueRange: ClosedFloatingPointRange<Float>,
  val steps: Int = 1,
)

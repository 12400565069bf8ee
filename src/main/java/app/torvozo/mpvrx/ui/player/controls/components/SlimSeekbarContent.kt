/*
 * Wraps a call to SlimSeekbar as a no-argument composable, holding each argument as a field so the
 * seekbar can be passed as one value and drawn later with exactly these inputs.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

class SlimSeekbarContent(
  val range: Float,
  val value: Float,
  val gaps: ImmutableList<Float>,
  val enabled: Boolean,
  val isDragging: Boolean,
  val secondary: Float?,
  val start: Float?,
  val end: Float?,
  val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    SlimSeekbar(range, value, gaps, enabled, isDragging, secondary, start, end, modifier)
  }
}

/*
 * Wraps a call to SquigglySeekbar as a no-argument composable, holding its inputs and change
 * callbacks as fields so the whole seekbar travels as one value.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

class SquigglySeekbarContent(
  val range: Float,
  val value: Float,
  val gaps: ImmutableList<Float>,
  val enabled: Boolean,
  val isDragging: Boolean,
  val onValueChange: (Float) -> Unit,
  val onValueChangeFinished: () -> Unit,
  val secondary: Float?,
  val start: Float?,
  val end: Float?,
  val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are passed by position, so their order must match SquigglySeekbar's parameter
    // list.
    SquigglySeekbar(
      range,
      value,
      gaps,
      enabled,
      isDragging,
      onValueChange,
      onValueChangeFinished,
      secondary,
      start,
      end,
      modifier,
    )
  }
}

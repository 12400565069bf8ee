/*
 * Wraps a call to StandardSeekbar as a no-argument composable, holding its inputs, visual style
 * and change callbacks as fields so the seekbar can be passed as one value.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.preferences.SeekbarStyle
import kotlinx.collections.immutable.ImmutableList

class StandardSeekbarContent(
  val range: Float,
  val value: Float,
  val gaps: ImmutableList<Float>,
  val enabled: Boolean,
  val isDragging: Boolean,
  val style: SeekbarStyle,
  val onValueChange: (Float) -> Unit,
  val onValueChangeFinished: () -> Unit,
  val secondary: Float?,
  val start: Float?,
  val end: Float?,
  val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are positional, so their order must track StandardSeekbar's parameter list,
    // including style after isDragging.
    StandardSeekbar(
      range,
      value,
      gaps,
      enabled,
      isDragging,
      style,
      onValueChange,
      onValueChangeFinished,
      secondary,
      start,
      end,
      modifier,
    )
  }
}

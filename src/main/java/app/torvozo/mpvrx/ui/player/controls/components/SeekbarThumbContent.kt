/*
 * Renders a seekbar thumb as a box of fixed height, filled with one color in a rounded shape. Its
 * width is read from a State during composition, so an animated width recomposes the box at the
 * new size. The slider state passed in is not read.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class SeekbarThumbContent(
  val thumbHeight: Dp,
  val thumbColor: Color,
  val thumbShape: RoundedCornerShape,
  val animatedThumbWidth: State<Dp>,
) : @Composable (SliderState) -> Unit {
  @Composable
  override fun invoke(sliderState: SliderState) {
    Box(
      modifier = Modifier.width(animatedThumbWidth.value).height(thumbHeight).background(thumbColor, thumbShape),
    )
  }
}

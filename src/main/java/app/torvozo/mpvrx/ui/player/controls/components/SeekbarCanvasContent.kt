/*
 * Supplies a seekbar track as a composable that takes the slider's state. It fills the full width
 * at a fixed height and gives the Canvas a SeekbarCanvasDrawLambda built from that state and these
 * settings, reused until any input changes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

class SeekbarCanvasContent(
  val height: Dp,
  val secondary: Float?,
  val amplitude: Float,
  val enabled: Boolean,
  val alpha: State<Float>,
  val gaps: ImmutableList<Float>,
  val color: Color,
  val start: Float?,
  val end: Float?,
) : @Composable (SliderState) -> Unit {
  @Composable
  override fun invoke(sliderState: SliderState) {
    val modifier = Modifier.fillMaxWidth(1f).height(height)
    // The keys hold the alpha State object, not its value, so a changing alpha value keeps the
    // cached block and only a new State object rebuilds it.
    val drawBlock = remember(sliderState, secondary, amplitude, enabled, alpha, gaps, color, start, end) {
      SeekbarCanvasDrawLambda(sliderState, secondary, amplitude, enabled, gaps, color, start, end, alpha)
    }
    Canvas(modifier = modifier, onDraw = drawBlock)
  }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import kotlin.math.abs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import app.torvozo.mpvrx.compat.col
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.compat.ui
import dev.vivvvek.seeker.Segment
import org.jetbrains.skia.Font
import org.jetbrains.skia.Paint
import org.jetbrains.skia.TextLine

/** Two overlapping rings with a hatched overlap and the loop points' labels: the A-B loop button. */
@Composable
fun AbLoopIcon(
  modifier: Modifier,
  color: Color,
  firstSet: Boolean = false,
  secondSet: Boolean = false,
  firstLabel: String = "A",
  secondLabel: String = "B",
) {
  Canvas(modifier, onDraw = ui(CustomPlayerIconsLambda0(color.value.toLong(), firstSet, secondSet, firstLabel, secondLabel)))
}

/** The rounded card the player's centre messages are shown in. */
@Composable
fun PlayerUpdate(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
  Box(
    modifier
      .background(Color.Black.copy(alpha = 0.55f), RoundedCornerShape(16.dp))
      .padding(horizontal = 16.dp, vertical = 8.dp),
    contentAlignment = Alignment.Center,
  ) {
    content()
  }
}

@Composable
fun TextPlayerUpdate(text: String, modifier: Modifier = Modifier) {
  PlayerUpdate(modifier) {
    Text(text, color = Color.White, style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
  }
}

/** Shown while the screen is held for faster playback. */
@Composable
fun MultipleSpeedPlayerUpdate(speed: Float, modifier: Modifier = Modifier) {
  PlayerUpdate(modifier) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
      Icon(Icons.Filled.FastForward, null, Modifier.size(20.dp), Color.White)
      CompactSpeedIndicator(speed)
    }
  }
}

private val SLIDER_SPEEDS = listOf(0.25f, 0.5f, 1f, 1.5f, 2f, 3f, 4f)

/** Shown while the speed is changed by dragging: the speed steps with the current one marked. */
@Composable
fun SpeedControlSlider(speed: Float, modifier: Modifier = Modifier) {
  val index = SLIDER_SPEEDS.indices.minByOrNull { abs(SLIDER_SPEEDS[it] - speed) } ?: 0
  PlayerUpdate(modifier) {
    SpeedControlSliderContent(SLIDER_SPEEDS, speed, index, MaterialTheme.colorScheme.primary, Color.White)
  }
}

/** The seek bar's composables under the names compiled callers use. */
object SeekbarKt {
  /** Recomposes through [CustomPlayerIconsLambda1]. */
  @JvmStatic fun AbLoopIcon_OadGlvw(
    modifier: Modifier?, color: Any, firstSet: Boolean, secondSet: Boolean, firstLabel: String?, secondLabel: String?,
    composer: Composer, changed: Int, defaults: Int,
  ) = runRestartable(
    composer, -1528316093,
    CustomPlayerIconsLambda1(modifier ?: Modifier, col(color).value.toLong(), firstSet, secondSet, firstLabel ?: "A", secondLabel ?: "B", changed, defaults),
  ) {
    AbLoopIcon(
      modifier ?: Modifier, col(color),
      if (defaults and 4 != 0) false else firstSet, if (defaults and 8 != 0) false else secondSet,
      if (defaults and 16 != 0 || firstLabel == null) "A" else firstLabel,
      if (defaults and 32 != 0 || secondLabel == null) "B" else secondLabel,
    )
  }

  /** Draws [label] centred at [center] (packed offset) moved by [dx], in [color] (packed), [size] px high. */
  @JvmStatic fun `AbLoopIcon_OadGlvw$lambda$0$0$0$4$drawLabel`(
    dy: Float, canvas: ComposeCanvas, size: Float, label: String, center: Long, color: Long, dx: Float,
  ) {
    val x = Float.fromBits((center shr 32).toInt()) + dx
    val y = Float.fromBits((center and 0xffffffffL).toInt()) + dy
    val font = Font(null, size)
    val line = TextLine.make(label, font)
    val paint = Paint().apply {
      this.color = Color(color.toULong()).toArgb()
      isAntiAlias = true
    }
    canvas.nativeCanvas.drawTextLine(line, x - line.width / 2f, y + line.capHeight / 2f, paint)
  }

  /** Recomposes through [CustomPlayerIconsLambda4]. */
  @JvmStatic fun AnimatedPlayPauseIcon_FNF3uiM(isPlaying: Boolean, modifier: Modifier, color: Any, composer: Composer, changed: Int) =
    runRestartable(composer, -1139416470, CustomPlayerIconsLambda4(isPlaying, modifier, col(color).value.toLong(), changed)) {
      AnimatedPlayPauseIcon(isPlaying, modifier, col(color))
    }

  @JvmStatic fun CurrentChapter(chapter: Segment, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { CurrentChapter(chapter, modifier ?: Modifier, onClick) }

  @JvmStatic fun PlayerUpdate(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    runComposable(composer) { PlayerUpdate(modifier ?: Modifier, ui(content)) }

  /** Recomposes through [PlayerUpdatesKt$$ExternalSyntheticLambda1]. */
  @JvmStatic fun TextPlayerUpdate(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    runRestartable(composer, 1790365470, `PlayerUpdatesKt$$ExternalSyntheticLambda1`(text, modifier, changed, defaults)) {
      TextPlayerUpdate(text, modifier ?: Modifier)
    }

  /** Recomposes through [PlayerUpdatesKt$$ExternalSyntheticLambda4] 0. */
  @JvmStatic fun MultipleSpeedPlayerUpdate(speed: Float, modifier: Modifier?, composer: Composer, changed: Int) =
    runRestartable(composer, -1209318338, `PlayerUpdatesKt$$ExternalSyntheticLambda4`(speed, modifier, changed, 0)) {
      MultipleSpeedPlayerUpdate(speed, modifier ?: Modifier)
    }

  /** Recomposes through [PlayerUpdatesKt$$ExternalSyntheticLambda4] 1. */
  @JvmStatic fun SpeedControlSlider(speed: Float, modifier: Modifier?, composer: Composer, changed: Int) =
    runRestartable(composer, 1474526251, `PlayerUpdatesKt$$ExternalSyntheticLambda4`(speed, modifier, changed, 1)) {
      SpeedControlSlider(speed, modifier ?: Modifier)
    }
}


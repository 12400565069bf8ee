/*
 * Paints the seekbar track and thumb in the chosen style, placing the thumb at progress times the
 * draw area's width on the vertical midline. Gap and Medium cut a clear space around the thumb,
 * leaving a full-colour played part on the left and a 30%-alpha unplayed part on the right. Bold
 * lays a faint full-width track under a solid played bar, and Wavy draws nothing here.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.preferences.SeekbarStyle

internal class SeekbarHandleDrawer(
  private val progress: Float,
  private val style: SeekbarStyle,
  private val color: Color,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    val seekX = scope.size.width * progress
    val centerY = scope.size.height / 2f
    when (style) {
      SeekbarStyle.Wavy -> Unit
      SeekbarStyle.Gap -> {
        val thickness = scope.run { 8.dp.toPx() }
        val corner = CornerRadius(thickness / 2f)
        // The clear space on each side of the thumb is (10dp + 3dp) / 2 = 6.5dp. At 1px per dp,
        // with width 200 and progress 0.5, seekX is 100, the unplayed part starts at 106.5 and the
        // played part ends at 93.5.
        val gapWidth = (scope.run { 10.dp.toPx() } + scope.run { 3.dp.toPx() }) / 2f

        // Inactive part (right of drag)
        val startX = (seekX + gapWidth).coerceIn(0f, scope.size.width)
        val inactiveWidth = scope.size.width - startX
        scope.drawRoundRect(
          color = color.copy(alpha = 0.3f),
          topLeft = Offset(startX, centerY - thickness / 2f),
          size = Size(maxOf(0f, inactiveWidth), thickness),
          cornerRadius = corner,
        )

        // Active part (left of drag)
        val endX = (seekX - gapWidth).coerceIn(0f, scope.size.width)
        // This is skipped when the thumb is within 6.5dp of the left edge, because there the
        // clamped end is 0.
        if (endX > 0f) {
          scope.drawRoundRect(
            color = color,
            topLeft = Offset(0f, centerY - thickness / 2f),
            size = Size(endX, thickness),
            cornerRadius = corner,
          )
        }

        // Vertical handle bar
        val handleHeight = scope.run { 12.dp.toPx() }
        val handleWidth = scope.run { 3.dp.toPx() }
        // The bar is 3dp wide and twice handleHeight tall (24dp), centred on seekX and the
        // midline. It is not clamped to the draw area.
        scope.drawRoundRect(
          color = color,
          topLeft = Offset(seekX - handleWidth / 2f, centerY - handleHeight),
          size = Size(handleWidth, handleHeight * 2f),
          cornerRadius = CornerRadius(handleWidth / 2f),
        )
      }
      SeekbarStyle.Medium -> {
        val thickness = scope.run { 16.dp.toPx() }
        val corner = CornerRadius(thickness / 2f)
        val gapWidth = scope.run { 4.dp.toPx() }

        // Inactive part with gap
        val gapLeft = (seekX - (gapWidth + scope.run { 18.dp.toPx() }) / 2f).coerceIn(0f, scope.size.width)
        val activeRight = (seekX + (gapWidth + scope.run { 18.dp.toPx() }) / 2f).coerceIn(0f, scope.size.width)

        scope.drawRoundRect(
          color = color.copy(alpha = 0.3f),
          topLeft = Offset(activeRight, centerY - thickness / 2f),
          size = Size(maxOf(0f, scope.size.width - activeRight), thickness),
          cornerRadius = corner,
        )
        if (gapLeft > 0f) {
          scope.drawRoundRect(
            color = color,
            topLeft = Offset(0f, centerY - thickness / 2f),
            size = Size(gapLeft, thickness),
            cornerRadius = corner,
          )
        }

        // The 4dp-wide thumb sits inside the 22dp cut-out and spans the full 16dp track height.
        scope.drawRoundRect(
          color = color,
          topLeft = Offset(seekX - gapWidth / 2f, centerY - thickness / 2f),
          size = Size(gapWidth, thickness),
          cornerRadius = CornerRadius(gapWidth / 2f),
        )
      }
      SeekbarStyle.Bold -> {
        val thickness = scope.run { 10.dp.toPx() }
        val corner = thickness / 2f
        scope.drawRoundRect(
          color = color.copy(alpha = 0.3f),
          topLeft = Offset(0f, centerY - thickness / 2f),
          size = Size(scope.size.width, thickness),
          cornerRadius = CornerRadius(corner),
        )
        if (seekX > 0f) {
          val activePath = Path().apply {
            // The right corners of the played bar stay square, so its end is flat against the
            // faint track. They are rounded only once seekX is within 0.5px of the right edge.
            val isAtEnd = seekX >= scope.size.width - 0.5f
            val rightRadius = if (isAtEnd) corner else 0f
            addRoundRect(
              RoundRect(
                left = 0f,
                top = centerY - corner,
                right = seekX,
                bottom = centerY + corner,
                topLeftCornerRadius = CornerRadius(corner),
                topRightCornerRadius = CornerRadius(rightRadius),
                bottomRightCornerRadius = CornerRadius(rightRadius),
                bottomLeftCornerRadius = CornerRadius(corner),
              ),
            )
          }
          scope.drawPath(path = activePath, color = color)
        }
      }
    }
  }
}

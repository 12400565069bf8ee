/*
 * Animation and drawing callbacks for MainActivity, chosen by classId and fed by two Compose State
 * objects. Both State objects are read when the lambda runs, not when it is built, so each call
 * sees their current values. Codes 0 and 3 give the forward and back screen transitions for the
 * current NavigationAnimStyle. Code 1 draws a ring with an optional inner dot. Code 2 and any
 * higher code set scale and alpha on a graphics layer, with the roles of the two states swapped
 * between them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import app.torvozo.mpvrx.compat.ScrimTokens
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import app.torvozo.mpvrx.ui.player.NavigationAnimStyle

import app.torvozo.mpvrx.compat.DimensionKt

class MainActivityAnimationLambda(
  val firstState: State<*>?,
  val secondState: State<*>?,
  val classId: Int
) : Function1<Any?, Any?> {
  public override fun invoke(p: Any?): Any? {
    if (classId == 0) {
      p as AnimatedContentTransitionScopeImpl<*>
      val value = firstState!!.value as NavigationAnimStyle
      (secondState!!.value as Number).toFloat()
      return DimensionKt.`_access$screenNavTransition`(true, value)
    } else if (classId == 1) {
      val scope = p as DrawScope
      // The 2dp stroke and the radius are turned into pixels with the scope's density, so the ring
      // keeps its size on every screen.
      val strokeWidth = with(scope) { Dp(2.0f).toPx() }
      val color = firstState!!.value as Color
      val outerRadius = with(scope) { Dp(ScrimTokens.`IconSize$1` / 2.0f).toPx() }
      // A stroke is centred on its path, so taking half the stroke off the radius keeps the ring
      // inside the icon bounds. For example, with a 24dp icon size the path radius is 11dp and the
      // stroke spans 10dp to 12dp.
      val halfStroke = strokeWidth / 2.0f
      // Ring outline, then a filled inner dot when its size is positive
      scope.drawCircle(color = color, radius = outerRadius - halfStroke, style = Stroke(width = strokeWidth))
      // A zero dot size draws only the ring.
      if ((secondState!!.value as Dp) > Dp(0.0f)) {
        scope.drawCircle(
          color = firstState!!.value as Color,
          radius = with(scope) { (secondState!!.value as Dp).toPx() } - halfStroke,
          style = Fill
        )
      }
      return Unit
    } else if (classId == 2) {
      val scope = p as ReusableGraphicsLayerScope
      // Code 2 sets both axes from the first state, so scaling stays uniform, and sets alpha from
      // the second state.
      scope.scaleX = (firstState!!.value as Number).toFloat()
      scope.scaleY = (firstState!!.value as Number).toFloat()
      scope.alpha = (secondState!!.value as Number).toFloat()
      return Unit
    } else if (classId == 3) {
      p as AnimatedContentTransitionScopeImpl<*>
      val value = firstState!!.value as NavigationAnimStyle
      (secondState!!.value as Number).toFloat()
      return DimensionKt.`_access$screenNavTransition`(false, value)
    }
    // Any classId above 3 lands here, with alpha from the first state and scale from the second.
    val scope = p as ReusableGraphicsLayerScope
    scope.alpha = (firstState!!.value as Number).toFloat()
    scope.scaleX = (secondState!!.value as Number).toFloat()
    scope.scaleY = (secondState!!.value as Number).toFloat()
    return Unit
  }
}

/*
 * Constrains a layout element to be horizontally centered between the parent's absolute left and
 * right edges; in portrait it sits 16dp above the reference, otherwise it is vertically centered
 * in the parent.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomRightPortraitConstraints(
  private val reference: ConstrainedLayoutReference,
  private val isPortrait: State<Boolean>,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    // Absolute edges ignore layout direction, so the centering is the same in right-to-left
    // locales.
    constrainScope.end.linkTo(constrainScope.parent.absoluteRight)
    constrainScope.start.linkTo(constrainScope.parent.absoluteLeft)
    if (isPortrait.value) {
      constrainScope.bottom.linkTo(reference.top, margin = 16.dp)
    } else {
      constrainScope.top.linkTo(constrainScope.parent.top)
      constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
  }
}

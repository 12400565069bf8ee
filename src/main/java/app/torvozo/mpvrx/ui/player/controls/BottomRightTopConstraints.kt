/*
 * Constrains a layout element to the top of the parent, 48dp down in portrait and 12dp in
 * landscape, with a 24dp start margin and a width stretched to fill its horizontal links.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomRightTopConstraints(
  private val reference: ConstrainedLayoutReference,
  private val isPortrait: State<Boolean>,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(constrainScope.parent.top, margin = if (isPortrait.value) 48.dp else 12.dp)
    constrainScope.start.linkTo(constrainScope.parent.start, margin = 24.dp)
    if (isPortrait.value) {
      constrainScope.width = Dimension.fillToConstraints
      constrainScope.end.linkTo(constrainScope.parent.end, margin = 24.dp)
    } else {
      constrainScope.width = Dimension.fillToConstraints
      // In landscape the end stops 4dp before the reference's start, so this element leaves room
      // for that one beside it.
      constrainScope.end.linkTo(reference.start, margin = 4.dp)
    }
  }
}

/*
 * Constrains a layout element whose placement flips with orientation. In portrait it spans the
 * parent's width minus 24dp on each side and rests 24dp above the bottom. In landscape it keeps
 * its own width, sitting 16dp above the reference and 24dp from the end.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomRightSpreadConstraints(
  private val reference: ConstrainedLayoutReference,
  private val isPortrait: State<Boolean>,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    if (isPortrait.value) {
      constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 24.dp)
      constrainScope.start.linkTo(constrainScope.parent.start, margin = 24.dp)
      constrainScope.end.linkTo(constrainScope.parent.end, margin = 24.dp)
      // Without this the element would keep its own width, centered between the two 24dp margins.
      constrainScope.width = Dimension.fillToConstraints
    } else {
      constrainScope.bottom.linkTo(reference.top, margin = 16.dp)
      constrainScope.end.linkTo(constrainScope.parent.end, margin = 24.dp)
    }
  }
}

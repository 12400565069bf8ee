/*
 * Builds a ConstraintLayout constraint block as a function object. The layout calls invoke with
 * each element's scope, which pins the element's bottom edge above the top of bottomRightControls
 * and sets its horizontal position and sizing from the fixed classId.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.torvozo.mpvrx.ui.theme.Spacing

// Places a control above bottomRightControls; classId picks start-aligned, end-aligned or full-width variants.
class BottomRightConstraints(
  private val spacing: Spacing, 
  private val bottomRightControls: ConstrainedLayoutReference,
  val classId: Int
) : (ConstrainScope) -> Unit {
  override fun invoke(it: ConstrainScope) {
    // Any classId other than 0, 1 or 2 falls to the else branch, which is laid out like 2 but
    // leaves a 4.dp gap instead of 12.dp.
    when (classId) {
      0 -> {
        it.start.linkTo(anchor = it.parent.start, margin = 24.dp)
        it.bottom.linkTo(anchor = bottomRightControls.top, margin = 16.dp)
        // preferredWrapContent wraps the content but yields to the constraints when space runs
        // short, so a long control stays within the parent.
        it.width = Dimension.preferredWrapContent
        it.height = Dimension.wrapContent
      }
      1 -> {
        it.end.linkTo(anchor = it.parent.end, margin = 24.dp)
        it.bottom.linkTo(anchor = bottomRightControls.top, margin = 16.dp)
        it.width = Dimension.preferredWrapContent
        it.height = Dimension.wrapContent
      }
      2 -> {
        it.start.linkTo(anchor = it.parent.start, margin = 24.dp)
        it.end.linkTo(anchor = it.parent.end, margin = 24.dp)
        it.bottom.linkTo(anchor = bottomRightControls.top, margin = 12.dp)
        // fillToConstraints stretches the width between the two 24.dp margins, so it needs both
        // the start and the end links.
        it.width = Dimension.fillToConstraints
        it.height = Dimension.wrapContent
      }
      else -> {
        it.start.linkTo(anchor = it.parent.start, margin = 24.dp)
        it.end.linkTo(anchor = it.parent.end, margin = 24.dp)
        it.bottom.linkTo(anchor = bottomRightControls.top, margin = 4.dp)
        it.width = Dimension.fillToConstraints
        it.height = Dimension.wrapContent
      }
    }
  }
}

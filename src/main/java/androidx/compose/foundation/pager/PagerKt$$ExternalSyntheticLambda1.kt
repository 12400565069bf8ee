package androidx.compose.foundation.pager

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

/**
 * Placement blocks R8 merged under this name; 1 places a child measured at its own size. The first
 * commit does not show what the captured state and flag shift, so the child is placed at the origin.
 */
class `PagerKt$$ExternalSyntheticLambda1`(
  @JvmField val state: State<*>,
  @JvmField val flag: Boolean,
  @JvmField val placeable: Placeable,
  @JvmField val classId: Int,
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(scope) { placeable.placeRelative(0, 0) }
  }
}

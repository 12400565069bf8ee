package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

/**
 * Placement blocks R8 merged under this name: each places the one measured child at the layout's
 * origin (12 relative to the layout direction, 14 and 15 absolute; the layout is the child's size,
 * so both give the same spot).
 */
class `BadgeKt$$ExternalSyntheticLambda2`(
  @JvmField val `f$0`: Placeable,
  @JvmField val classId: Int,
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    when (classId) {
      12 -> with(scope) { `f$0`.placeRelative(0, 0) }
      else -> with(scope) { `f$0`.place(0, 0) }
    }
  }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * Lambdas R8 merged under this name; classId 7 is the alignment that Arrangement.spacedBy(space)
 * gives its SpacedAligned: the items sit at the start of the free space.
 */
class `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?>, Arrangement.SpacingAlignmentCalculator {
  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (classId) {
      else -> Alignment.Start.align(0, p1 as Int, p2 as LayoutDirection)
    }

  override fun align(size: Int, layoutDirection: LayoutDirection): Int = invoke(size, layoutDirection) as Int
}

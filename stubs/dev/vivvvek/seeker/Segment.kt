// Stand-in for the seeker library (dev.vivvvek.seeker), which is not served here: of it the app uses
// only Segment, a named stretch of the seek bar that starts at `start`; the app draws the bar itself.
package dev.vivvvek.seeker

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Segment(
  @JvmField val name: String,
  @JvmField val start: Float,
  val color: Color = Color.Unspecified,
)

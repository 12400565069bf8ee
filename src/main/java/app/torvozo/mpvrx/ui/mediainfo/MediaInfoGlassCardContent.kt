/*
 * Stores a modifier, two colors and a column content lambda, then hands them to the activity's
 * GlassmorphicCard when invoked, so the card can be built now and composed later.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class MediaInfoGlassCardContent(
  private val activity: MediaInfoActivity,
  private val modifier: Modifier,
  private val backgroundColor: Color,
  private val borderColor: Color,
  private val content: @Composable ColumnScope.() -> Unit,
) {

  @Composable
  operator fun invoke() {
    activity.GlassmorphicCard(
        modifier,
        backgroundColor,
        borderColor,
        content
    )
  }
}

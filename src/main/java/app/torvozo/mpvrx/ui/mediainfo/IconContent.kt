/*
 * Bundles one icon with one tint so the pair can be passed around as a single object and drawn
 * later by invoking it, which hands both to the app's own Icon function.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon

// A 20dp tinted icon centered in a box.
internal class IconContent(
  private val icon: AppIcon,
  private val tint: Color,
) {
  /**
   * Marked composable, so an instance can only be invoked from inside composition, for example as
   * content().
   */
  @Composable
  operator fun invoke() {
    Box(contentAlignment = Alignment.Center) {
      Icon(
        icon,
        null,
        Modifier.size(20.dp),
        tint,
      )
    }
  }
}

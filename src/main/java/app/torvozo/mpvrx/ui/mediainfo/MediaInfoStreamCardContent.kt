/*
 * Stores every argument for the activity's StreamCard and forwards them unchanged when invoked, so
 * a stream card can be passed around and composed later.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.torvozo.mpvrx.ui.icons.AppIcon

class MediaInfoStreamCardContent(
  private val activity: MediaInfoActivity,
  private val title: String,
  private val subtitle: String,
  private val icon: AppIcon,
  private val leadingColor: Color,
  private val trailingColor: Color,
  private val lines: ArrayList<Pair<String, String>>,
  private val modifier: Modifier,
) {

  @Composable
  operator fun invoke() {
    // The arguments are passed by position, so their order must match StreamCard's parameter
    // order.
    activity.StreamCard(
        title,
        subtitle,
        icon,
        leadingColor,
        trailingColor,
        lines,
        modifier
    )
  }
}

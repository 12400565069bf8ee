/*
 * Maps each subtitle alignment choice to the string passed to mpv's sub-justify and to an icon for
 * it.
 */
package app.torvozo.mpvrx.preferences

import androidx.compose.material.icons.automirrored.filled.FormatAlignLeft
import androidx.compose.material.icons.automirrored.filled.FormatAlignRight
import androidx.compose.material.icons.filled.FormatAlignCenter
import androidx.compose.material.icons.filled.FormatAlignJustify
import app.torvozo.mpvrx.ui.icons.AppIcon
import androidx.compose.material.icons.Icons as MaterialIcons

/** mpv's sub-justify value; [value] is the string mpv takes. */
enum class SubtitleJustification(val value: String, val icon: AppIcon) {
  /**
   * Auto-mirrored icons flip in right-to-left layouts, unlike the Center and Auto icons.
   */
  Left("left", AppIcon(MaterialIcons.AutoMirrored.Filled.FormatAlignLeft)),
  Center("center", AppIcon(MaterialIcons.Filled.FormatAlignCenter)),
  Right("right", AppIcon(MaterialIcons.AutoMirrored.Filled.FormatAlignRight)),
  Auto("auto", AppIcon(MaterialIcons.Filled.FormatAlignJustify)),
}

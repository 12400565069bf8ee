/*
 * Shows a one-line subtitle status for the portrait player controls: a small translate icon
 * followed by text that reports either real-time subtitles or a translation in progress, both
 * tinted with the theme's tertiary color.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * isRealTime selects which language argument appears; the other one is ignored.
 */
@Composable
internal fun PlayerControlsPortraitSubsLabel(
  isRealTime: Boolean,
  realTimeLanguage: String,
  translatingLanguage: String,
  detailText: String,
  startPadding: Dp,
) {
  Row(
    modifier = Modifier.padding(start = startPadding, top = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null content description leaves the icon unannounced, so the adjacent text carries the
    // meaning.
    Icon(
      Icons.Default.Translate,
      contentDescription = null,
      modifier = Modifier.size(14.dp),
      tint = MaterialTheme.colorScheme.tertiary,
    )
    // Long labels stay on one line and end in an ellipsis.
    Text(
      text =
        when {
          // Blank values fall back to a placeholder, so an empty realTimeLanguage with detailText
          // "x" renders "Real-time subs: ? x".
          isRealTime -> "Real-time subs: ${realTimeLanguage.ifBlank { "?" }} ${detailText.ifBlank { "" }}"
          else -> "Translating ${translatingLanguage.ifBlank { "subs" }} ${detailText.ifBlank { "" }}"
        },
      color = MaterialTheme.colorScheme.tertiary,
      style = MaterialTheme.typography.labelSmall,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
  }
}

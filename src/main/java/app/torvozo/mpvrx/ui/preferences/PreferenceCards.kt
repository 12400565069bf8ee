/*
 * Shared pieces for the settings screens: a rounded card that stacks rows in a column, a faint
 * divider, a section header, a clickable text row, a legend entry for a player button, a badge, a
 * filter chip, a divider with a centred label and a byte-size formatter. Each composable just
 * arranges Material 3 parts and passes clicks to its caller; none of them holds state.
 * formatFileSize is a plain function with no Compose dependency.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.playerButtonLabel
import java.util.Locale

/** A rounded card that groups the rows of one settings block. */
@Composable
fun PreferenceCard(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The caller's modifier comes first, so its constraints apply outside the card's own width fill
  // and padding. The card spans the width minus 16dp on each side, with 6dp between stacked cards.
  Card(
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
    shape = RoundedCornerShape(24.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
  ) {
    // The 4dp vertical padding leaves room above the first row and below the last one. Rows passed
    // in stack in a ColumnScope.
    Column(modifier = Modifier.padding(vertical = 4.dp), content = content)
  }
}

/** Thin line between two rows of a [PreferenceCard]. */
@Composable
fun PreferenceDivider(modifier: Modifier = Modifier) {
  // outlineVariant at half alpha keeps the line faint against the card's surfaceContainerLow
  // colour.
  HorizontalDivider(
    modifier = modifier.padding(horizontal = 16.dp),
    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
  )
}

/** Title above a group of cards. */
@Composable
fun PreferenceSectionHeader(
  title: String,
  modifier: Modifier = Modifier,
) {
  Text(
    text = title,
    modifier = modifier.fillMaxWidth().padding(start = 28.dp, end = 28.dp, top = 16.dp, bottom = 6.dp),
    color = MaterialTheme.colorScheme.primary,
    style = MaterialTheme.typography.labelLarge,
    fontWeight = FontWeight.Bold,
  )
}

/** A clickable row with an optional icon, a title and an optional subtitle. */
@Composable
fun TextPreferenceWidget(
  title: String,
  subtitle: String? = null,
  icon: ImageVector? = null,
  enabled: Boolean = true,
  onPreferenceClick: (() -> Unit)? = null,
) {
  // The row only takes clicks when it is enabled and a callback is given, so a row with a null
  // callback gets no ripple and no click semantics. Padding is applied after clickable, so the
  // ripple covers the padded area as well.
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable(enabled = enabled && onPreferenceClick != null) { onPreferenceClick?.invoke() }
        .padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Without an icon there is no spacer, so the title starts right at the row's 16dp padding.
    if (icon != null) {
      Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
      Spacer(Modifier.width(16.dp))
    }
    // weight(1f) gives the text column all the width left after the icon and spacer.
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
      )
      // A null or empty subtitle skips the second Text, so the row shrinks to the title's height.
      // A long subtitle is cut at three lines with an ellipsis.
      if (!subtitle.isNullOrEmpty()) {
        Text(
          text = subtitle,
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.outline,
          maxLines = 3,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }
  }
}

/** Icon and name of every player button, as a key for the button pickers: the first commit's legend block. */
@Composable
fun IconsLegend() = AiIntegrationScreenContent(27)(null, currentComposer, 0)

/**
 * One legend entry: the icon, then the button's label 8dp to its right. The icon has no content
 * description because the label beside it already names the button.
 */
@Composable
internal fun LegendRow(button: PlayerButton) {
  Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    Icon(button.icon.imageVector, contentDescription = null, modifier = Modifier.size(20.dp))
    Text(playerButtonLabel(button), style = MaterialTheme.typography.labelMedium)
  }
}

/** Small "Free" badge shown next to models that cost nothing. */
@Composable
fun FreeTag() {
  // Only the shape and the primary colour are set here; the badge's content comes from
  // LuaScriptsScreenLambdas.freeBadge.
  Surface(shape = RoundedCornerShape(6.dp), color = MaterialTheme.colorScheme.primary, content = LuaScriptsScreenLambdas.freeBadge)
}

/** A chip choosing the language of a new script. */
@Composable
fun ScriptExtensionChip(
  label: String,
  onClick: () -> Unit,
  selected: Boolean,
) {
  FilterChip(
    selected = selected,
    onClick = onClick,
    label = { Text(label) },
  )
}

/** A divider with a short label in its middle. */
@Composable
fun HorizontalDividerWithLabel(label: String) {
  // Both dividers use weight(1f), so they split the width left beside the label equally and the
  // label stays centred.
  Row(
    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    HorizontalDivider(modifier = Modifier.weight(1f))
    Text(
      text = label,
      modifier = Modifier.padding(horizontal = 8.dp),
      style = MaterialTheme.typography.labelMedium,
      color = MaterialTheme.colorScheme.outline,
    )
    HorizontalDivider(modifier = Modifier.weight(1f))
  }
}

/** Bytes as a short human-readable size, e.g. 1536 gives "1.5 KB". */
fun formatFileSize(bytes: Long): String {
  // Anything under 1024 is shown as whole bytes with no decimal. Negative input also takes this
  // branch, so -5 gives "-5 B".
  if (bytes < 1024) return "$bytes B"
  val units = listOf("KB", "MB", "GB", "TB")
  // Dividing by 1024.0 switches to floating point and starts at KB. For example, 1536 gives 1.5,
  // the loop is skipped, and the result is "1.5 KB".
  var value = bytes / 1024.0
  var unit = 0
  // Each pass moves one unit up. The unit < units.size - 1 check stops at TB, so values past that
  // stay in TB, for example 5120.0 TB. For example, 3145728 gives 3072.0, one pass gives 3.0 and
  // unit 1, so the result is "3.0 MB".
  while (value >= 1024 && unit < units.size - 1) {
    value /= 1024
    unit++
  }
  // Locale.US keeps a dot as the decimal separator whatever the device locale is. %.1f rounds to
  // one decimal place.
  return String.format(Locale.US, "%.1f %s", value, units[unit])
}

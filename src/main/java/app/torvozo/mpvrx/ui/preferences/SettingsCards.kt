/*
 * Pieces of the settings home. SettingsDestinationRow draws one destination, and
 * SettingsDestinationGroup puts a section's rows inside a PreferenceCard. SectionBlock puts a
 * tinted title above that group. SettingsSearchEntry is the rounded card at the top of the list.
 * Clicks leave only through the callbacks passed in, and nothing here keeps state.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** One destination of the main settings list: a tinted icon, a title and a summary. */
@Composable
fun SettingsDestinationRow(
  destination: SettingsDestination,
  tint: Color,
  onClick: () -> Unit,
) {
  // The whole row is the tap target. Padding comes after clickable, so the ripple covers the
  // padded edges too.
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 40dp box is clipped to a circle. Behind the full-strength icon, the surface paints the
    // same tint at 16% alpha, so each icon sits on a pale disc of its own section colour.
    Box(
      modifier = Modifier.size(40.dp).clip(CircleShape),
      contentAlignment = Alignment.Center,
    ) {
      Surface(color = tint.copy(alpha = 0.16f), shape = CircleShape, modifier = Modifier.size(40.dp)) {}
      // The 22dp icon is centred in the 40dp disc by the box's Center alignment.
      Icon(destination.icon.imageVector, contentDescription = null, tint = tint, modifier = Modifier.size(22.dp))
    }
    Spacer(Modifier.width(16.dp))
    // weight(1f) gives the texts all the width after the disc and spacer. The summary is cut at
    // two lines with an ellipsis.
    Column(modifier = Modifier.weight(1f)) {
      Text(destination.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
      Text(
        destination.summary,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.outline,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
    }
  }
}

/** The section block's body, recomposed through the first commit's restart body (PreferencesScreenKt lambda 0, kind 0). */
@Composable
internal fun SectionBlock(
  section: SettingsSection,
  onToggle: (SettingsDestination) -> Unit,
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    // The padding matches PreferenceSectionHeader, so the two kinds of title line up. This one is
    // coloured with the section's own tint instead of primary.
    Text(
      text = section.title,
      modifier = Modifier.padding(start = 28.dp, end = 28.dp, top = 16.dp, bottom = 6.dp),
      color = section.tint,
      style = MaterialTheme.typography.labelLarge,
      fontWeight = FontWeight.Bold,
    )
    // The group gets the section and the click callback; a null modifier and the current composer
    // are passed explicitly.
    CardPreferencesKt.SettingsDestinationGroup(section, onToggle, null, currentComposer, 0)
  }
}

/** The rows of a section in a card, recomposed through the first commit's restart body (FooterPreferenceKt lambda 1, id 14). */
@Composable
fun SettingsDestinationGroup(
  section: SettingsSection,
  onClick: (SettingsDestination) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The card's content is built from the section and the click callback and is invoked with the
  // current composer.
  PreferenceCard(modifier) { PreferencesScreenKtExternalSyntheticLambda0(section, onClick)(currentComposer, 0) }
}

/** The search card at the top of the settings list; it opens the settings search. */
@Composable
fun SettingsSearchEntry(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Card(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(28.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
  ) {
    // Card(onClick) makes the whole card the tap target, so the body drawn here needs no click
    // handler of its own. Its corners are 28dp, against 24dp for PreferenceCard.
    PreferencesScreenLambda(0).invoke()
  }
}


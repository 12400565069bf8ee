/*
 * Draws one of a fixed set of small preferences-screen fragments, chosen by an integer given at
 * construction: a search entry row, plain title or summary texts, standalone icons, or a heading.
 * Calling an instance emits that fragment into the current composition. The label is a private
 * val, so one instance always draws the same fragment. Summaries use the outline color so they
 * read as secondary, while titles keep the default text color.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

// Static composable pieces of the preferences screen, selected by label.
internal class PreferencesScreenLambda(
  private val label: Int,
) {
  /**
   * As an operator invoke, an instance is called like a function, for example
   * PreferencesScreenLambda(3)(), and only from a composable context because it reads composition
   * locals such as MaterialTheme and string resources.
   */
  @Composable
  operator fun invoke() {
    // Labels match exact values with no range check, so any value outside 0 to 28, including
    // negatives, reaches the else heading.
    when (label) {
      0 -> {
        // Search entry card: icon, hint text and trailing chevron.
        Row(
          modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 16.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The null content description leaves this icon to be skipped by accessibility services;
          // the hint text beside it carries the meaning.
          Icon(
            Icons.Outlined.Search,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer
          )
          Spacer(modifier = Modifier.width(14.dp))
          // Weight 1 with fill gives this column all the width left after the two icons and the
          // spacer, which pushes the chevron to the trailing edge.
          Column(
            modifier = Modifier.weight(weight = 1F, fill = true)
          ) {
            Text(
              text = stringResource(R.string.settings_search_hint),
              style = MaterialTheme.typography.titleMedium,
              fontWeight = FontWeight.Bold,
              color = MaterialTheme.colorScheme.onSecondaryContainer
            )
          }
          // Alpha 0.72 dims the chevron against the search icon and hint text, which share the
          // same base color at full opacity.
          Icon(
            Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.72F)
          )
        }
      }
      1 -> {
        // This text is a literal string rather than a string resource, so it stays the same in
        // every locale.
        Text(
          text = "Show Media Info in system \"Open with\" / sharing menus to analyze files from other apps.",
          color = MaterialTheme.colorScheme.outline
        )
      }
      // Titles and summaries are not always adjacent. Label 8 (autoplay title) sits between the
      // aspect ratio title at 7 and its summary at 9, so callers must use the exact numbers.
      2 -> {
        Text(
          text = stringResource(R.string.pref_volume_overlay_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      3 -> {
        Text(
          text = stringResource(R.string.pref_brightness_overlay_title)
        )
      }
      4 -> {
        Text(
          text = stringResource(R.string.pref_brightness_overlay_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      5 -> {
        Text(
          text = stringResource(R.string.pref_hold_speed_overlay_pref_title)
        )
      }
      6 -> {
        Text(
          text = stringResource(R.string.pref_hold_speed_overlay_pref_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      7 -> {
        Text(
          text = stringResource(R.string.pref_aspect_ratio_overlay_title)
        )
      }
      8 -> {
        Text(
          text = stringResource(R.string.pref_autoplay_next_video_title)
        )
      }
      9 -> {
        Text(
          text = stringResource(R.string.pref_aspect_ratio_overlay_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      10 -> {
        Text(
          text = stringResource(R.string.pref_zoom_overlay_title)
        )
      }
      11 -> {
        Text(
          text = stringResource(R.string.pref_zoom_overlay_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      12 -> {
        Text(
          text = stringResource(R.string.pref_repeat_shuffle_overlay_title)
        )
      }
      13 -> {
        Text(
          text = stringResource(R.string.pref_repeat_shuffle_overlay_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      14 -> {
        Text(
          text = stringResource(R.string.pref_action_feedback_overlay_title)
        )
      }
      15 -> {
        Text(
          text = stringResource(R.string.pref_action_feedback_overlay_summary),
          color = MaterialTheme.colorScheme.outline
        )
      }
      // Like label 18, this title is a literal string rather than a resource.
      16 -> {
        Text(
          text = "Filename template"
        )
      }
      17 -> {
        Text(
          text = stringResource(R.string.pref_playlist_mode_title)
        )
      }
      18 -> {
        Text(
          text = "Template"
        )
      }
      19 -> {
        Text(
          text = stringResource(R.string.pref_player_remember_brightness)
        )
      }
      20 -> {
        Text(
          text = stringResource(R.string.show_splash_ovals_on_double_tap_to_seek)
        )
      }
      21 -> {
        Text(
          text = stringResource(R.string.pref_auto_pip_title)
        )
      }
      22 -> {
        Text(
          text = stringResource(R.string.show_time_on_double_tap_to_seek)
        )
      }
      23 -> {
        Text(
          text = stringResource(R.string.pref_player_show_buffered_range_title)
        )
      }
      // Labels 24, 26 and 27 pass no size modifier, so their size comes from the Icon's own
      // default and the surrounding layout.
      24 -> {
        Icon(
          Icons.Outlined.ArrowBack,
          contentDescription = null,
          tint = MaterialTheme.colorScheme.secondary
        )
      }
      25 -> {
        Text(
          text = stringResource(R.string.settings_search_hint),
          color = MaterialTheme.colorScheme.outline
        )
      }
      26 -> {
        Icon(
          Icons.Outlined.Search,
          contentDescription = null,
          tint = MaterialTheme.colorScheme.outline
        )
      }
      // This is the only icon here with a content description, so accessibility services announce
      // it as Clear.
      27 -> {
        Icon(
          Icons.Outlined.Clear,
          contentDescription = "Clear",
          tint = MaterialTheme.colorScheme.outline
        )
      }
      // The 44 dp box centers a 24 dp icon, leaving 10 dp on each side.
      28 -> {
        Box(
          modifier = Modifier.size(44.dp),
          contentAlignment = Alignment.Center
        ) {
          Icon(
            Icons.Outlined.Settings,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
          )
        }
      }
      else -> {
        // This heading is the fallback for every label outside 0 to 28. It uses the primary color
        // with extra-bold weight in the headlineSmall style.
        Text(
          text = stringResource(R.string.pref_subtitles),
          color = MaterialTheme.colorScheme.primary,
          fontWeight = FontWeight.ExtraBold,
          style = MaterialTheme.typography.headlineSmall
        )
      }
    }
  }
}

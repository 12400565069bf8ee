/*
 * Holds prebuilt composable lambdas that preference screens pass into title, summary, icon,
 * placeholder and badge slots. Each value is created once, when the object is first accessed, so
 * every call site receives the same lambda instance rather than a new one. None of them takes
 * parameters or keeps state. Resource-backed text is resolved through stringResource at
 * composition time, while colours and type styles are read from MaterialTheme wherever the lambda
 * is invoked.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

// Shared composable slot lambdas used by the preference screens.
internal object LuaScriptsScreenLambdas {

  /**
   * The tint comes from the surrounding MaterialTheme at draw time, so the icon follows whatever
   * theme wraps the caller.
   */
  val editIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.Edit,
      contentDescription = "Edit",
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }

  val searchModelsPlaceholder: @Composable () -> Unit = {
    Text("Search models...")
  }

  /**
   * The text uses onPrimary and draws no background of its own, so it is readable only on a
   * primary-coloured container supplied by the caller. The 8 dp by 3 dp padding gives that
   * container a pill shape around the label.
   */
  val freeBadge: @Composable () -> Unit = {
    Text(
      "FREE",
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
      color = MaterialTheme.colorScheme.onPrimary,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.labelSmall,
    )
  }

  /**
   * Shares its colour, weight and headlineSmall style with playerTitle, so screen headers look the
   * same. If one changes, the other has to be edited to match.
   */
  val layoutTitle: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_layout_title),
      color = MaterialTheme.colorScheme.primary,
      fontWeight = FontWeight.ExtraBold,
      style = MaterialTheme.typography.headlineSmall,
    )
  }

  val hidePlayerButtonsBackgroundTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_appearance_hide_player_buttons_background_title))
  }

  /**
   * Unlike most summaries here, this one has no outline colour, so it renders in the default
   * content colour.
   */
  val hidePlayerButtonsBackgroundSummary: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_appearance_hide_player_buttons_background_summary))
  }

  val hidePlayerControlTimeTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_player_display_hide_player_control_time))
  }

  /**
   * Literal text, not a string resource, so it does not change with the app locale.
   */
  val timeNetworkClockLabel: @Composable () -> Unit = {
    Text("Time + Network clock")
  }

  /**
   * Resolves the same resource as hidePlayerControlTimeTitle but is a separate instance.
   */
  val hidePlayerControlTimeTitleAlt: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_player_display_hide_player_control_time))
  }

  val customTimeLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_custom_time_label))
  }

  /**
   * A null contentDescription marks the icon as decorative, so accessibility services skip it. The
   * clickable parent is expected to carry the label.
   */
  val backIcon: @Composable () -> Unit = {
    Icon(
      Icons.Outlined.ArrowBack,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.secondary,
    )
  }

  val playerTitle: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_player),
      color = MaterialTheme.colorScheme.primary,
      fontWeight = FontWeight.ExtraBold,
      style = MaterialTheme.typography.headlineSmall,
    )
  }

  /**
   * The outline colour renders summaries in a muted tone below their titles. The other
   * outline-coloured summaries follow the same pattern.
   */
  val showBufferedRangeSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_player_show_buffered_range_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  /**
   * Its content is the same as backIcon, but it is a separate instance.
   */
  val playerBackIcon: @Composable () -> Unit = {
    Icon(
      Icons.Outlined.ArrowBack,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.secondary,
    )
  }

  val usePreciseSeekingTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_player_use_precise_seeking))
  }

  val seekPreviewThumbfastTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_player_seek_preview_thumbfast_title))
  }

  val seekPreviewThumbfastSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_player_seek_preview_thumbfast_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  val customSkipDurationTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_player_custom_skip_duration_title))
  }

  val onlineSkipMarkersTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_online_skip_markers_title))
  }

  val onlineSkipMarkersSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_online_skip_markers_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  val markerProviderTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_marker_provider_title))
  }

  val markerProviderSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_marker_provider_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  val autoPipSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_auto_pip_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  val chapterDetectTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_chapter_detect_title))
  }

  val chapterDetectSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_chapter_detect_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  val customIntroKeywordsEnabled: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_custom_intro_keywords_enabled))
  }

  val customIntroKeywordsSummary: @Composable () -> Unit = {
    Text(
      stringResource(R.string.pref_custom_intro_keywords_summary),
      color = MaterialTheme.colorScheme.outline,
    )
  }

  val customIntroKeywordsTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_custom_intro_keywords_title))
  }

  /**
   * Placeholder text is shown only while the caller's field is empty. It is a literal, so it does
   * not change with the locale.
   */
  val introKeywordsPlaceholder: @Composable () -> Unit = {
    Text("e.g. intro, opening, op")
  }

  val customOutroKeywordsEnabled: @Composable () -> Unit = {
    Text(stringResource(R.string.pref_custom_outro_keywords_enabled))
  }
}

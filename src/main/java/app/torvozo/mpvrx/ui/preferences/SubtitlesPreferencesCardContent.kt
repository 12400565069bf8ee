/*
 * Renders the general subtitle settings card: a text field for preferred languages and three
 * switches, each bound to one preference. Every row reads its preference through collectAsState,
 * so it recomposes when the stored value changes, and writes back through that preference's set.
 * Dividers separate the rows inside PreferenceCard.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import me.zhanghai.compose.preference.TextFieldPreference

@Composable
fun SubtitlesPreferencesCardContent(
  preferences: SubtitlesPreferences,
) {
  PreferenceCard {
    val preferredLanguages by preferences.preferredLanguages.collectAsState()
    // textToValue is the identity, so the text is stored exactly as typed, with no parsing or
    // validation. The summary shows that same raw string, so an empty value gives an empty
    // summary.
    TextFieldPreference(
      value = preferredLanguages,
      onValueChange = preferences.preferredLanguages::set,
      title = { Text(stringResource(R.string.pref_subtitles_preferred_languages)) },
      textToValue = { it },
      summary = { Text(preferredLanguages) },
      icon = { Icon(Icons.Default.Language, contentDescription = null) },
    )

    PreferenceDivider()

    val autoloadMatchingSubtitles by preferences.autoloadMatchingSubtitles.collectAsState()
    // Arguments are positional: current value, change callback, title and summary.
    SwitchPreference(
      autoloadMatchingSubtitles,
      { preferences.autoloadMatchingSubtitles.set(it) },
      { Text(stringResource(R.string.pref_subtitles_autoload_title)) },
      { Text(stringResource(R.string.pref_subtitles_autoload_summary)) },
    )

    PreferenceDivider()

    val overrideAssSubs by preferences.overrideAssSubs.collectAsState()
    // Same pattern as the row above, bound to the override setting for ASS subtitles.
    SwitchPreference(
      overrideAssSubs,
      { preferences.overrideAssSubs.set(it) },
      { Text(stringResource(R.string.pref_subtitles_override_ass_title)) },
      { Text(stringResource(R.string.pref_subtitles_override_ass_summary)) },
    )

    PreferenceDivider()

    // Last row, so no divider follows it.
    val scaleByWindow by preferences.scaleByWindow.collectAsState()
    SwitchPreference(
      scaleByWindow,
      { preferences.scaleByWindow.set(it) },
      { Text(stringResource(R.string.pref_subtitles_scale_by_window_title)) },
      { Text(stringResource(R.string.pref_subtitles_scale_by_window_summary)) },
    )
  }
}

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.SubtitleJustification
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SliderPreference
import me.zhanghai.compose.preference.TextFieldPreference
import org.koin.compose.koinInject
import kotlin.math.roundToInt

/** Subtitle settings: loading and languages, the default style, and the default delay and speed. */
@Serializable
object SubtitlesPreferencesScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val preferences = koinInject<SubtitlesPreferences>()
    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_subtitles)) },
          navigationIcon = {
            IconButton(onClick = { backStack.removeLastOrNull() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
          },
        )
      },
    ) { padding ->
      ProvidePreferenceLocals {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 24.dp)) {
          item { PreferenceSectionHeader(stringResource(R.string.pref_subtitles_general)) }
          item { SubtitlesPreferencesCardContent(preferences) }
          item { PreferenceSectionHeader(stringResource(R.string.pref_subtitles_style)) }
          item { StyleCard(preferences) }
          item { PreferenceSectionHeader("Timing") }
          item { TimingCard(preferences) }
        }
      }
    }
  }

  @Composable
  private fun StyleCard(preferences: SubtitlesPreferences) {
    PreferenceCard {
      val font by preferences.font.collectAsState()
      TextFieldPreference(
        value = font,
        onValueChange = preferences.font::set,
        title = { Text("Font") },
        textToValue = { it.trim().ifEmpty { null } },
        summary = { Text(font) },
      )
      PreferenceDivider()
      val fontSize by preferences.fontSize.collectAsState()
      SliderPreference(
        value = fontSize.toFloat(),
        onValueChange = { preferences.fontSize.set(it.roundToInt()) },
        sliderValue = fontSize.toFloat(),
        onSliderValueChange = { preferences.fontSize.set(it.roundToInt()) },
        valueRange = 10f..100f,
        title = { Text("Font size") },
        summary = { Text(fontSize.toString()) },
      )
      PreferenceDivider()
      val bold by preferences.bold.collectAsState()
      SwitchPreference(value = bold, onValueChange = preferences.bold::set, title = { Text("Bold") })
      PreferenceDivider()
      val italic by preferences.italic.collectAsState()
      SwitchPreference(value = italic, onValueChange = preferences.italic::set, title = { Text("Italic") })
      PreferenceDivider()
      val justification by preferences.justification.collectAsState()
      ListPreference(
        value = justification,
        onValueChange = preferences.justification::set,
        values = SubtitleJustification.entries,
        title = { Text("Justification") },
        summary = { Text(justification.name) },
        valueToText = { AnnotatedString(it.name) },
      )
      PreferenceDivider()
      val borderSize by preferences.borderSize.collectAsState()
      SliderPreference(
        value = borderSize.toFloat(),
        onValueChange = { preferences.borderSize.set(it.roundToInt()) },
        sliderValue = borderSize.toFloat(),
        onSliderValueChange = { preferences.borderSize.set(it.roundToInt()) },
        valueRange = 0f..10f,
        valueSteps = 9,
        title = { Text("Border size") },
        summary = { Text(borderSize.toString()) },
      )
      PreferenceDivider()
      val shadowOffset by preferences.shadowOffset.collectAsState()
      SliderPreference(
        value = shadowOffset.toFloat(),
        onValueChange = { preferences.shadowOffset.set(it.roundToInt()) },
        sliderValue = shadowOffset.toFloat(),
        onSliderValueChange = { preferences.shadowOffset.set(it.roundToInt()) },
        valueRange = 0f..10f,
        valueSteps = 9,
        title = { Text("Shadow offset") },
        summary = { Text(shadowOffset.toString()) },
      )
      PreferenceDivider()
      Preference(title = { Text("Reset style") }, summary = { Text("Back to the default look") }, onClick = SubtitlesPreferencesActions(preferences, 2))
    }
  }

  @Composable
  private fun TimingCard(preferences: SubtitlesPreferences) {
    PreferenceCard {
      val delay by preferences.defaultSubDelay.collectAsState()
      TextFieldPreference(
        value = delay,
        onValueChange = preferences.defaultSubDelay::set,
        title = { Text("Default delay") },
        textToValue = { it.trim().toIntOrNull() },
        summary = { Text("$delay ms") },
      )
      PreferenceDivider()
      val speed by preferences.defaultSubSpeed.collectAsState()
      TextFieldPreference(
        value = speed,
        onValueChange = preferences.defaultSubSpeed::set,
        title = { Text("Default speed") },
        textToValue = { it.trim().toFloatOrNull()?.takeIf { value -> value > 0f } },
        summary = { Text("${speed}x") },
      )
      PreferenceDivider()
      Preference(title = { Text("Apply to the player now") }, onClick = SubtitlesPreferencesActions(preferences, 1))
    }
  }
}

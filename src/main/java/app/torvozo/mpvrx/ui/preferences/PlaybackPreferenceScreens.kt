package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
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
import app.torvozo.mpvrx.preferences.AudioChannels
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.ui.player.PlayerOrientation
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotFormat
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SliderPreference
import me.zhanghai.compose.preference.TextFieldPreference
import org.koin.compose.koinInject
import kotlin.math.roundToInt

/** A settings screen: a top bar with a back button over a list of titled cards. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsScaffold(
  title: String,
  sections: List<Pair<String, @Composable ColumnScope.() -> Unit>>,
) {
  val backStack = LocalBackStack.current
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(title) },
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
        sections.forEach { (header, content) ->
          item { PreferenceSectionHeader(header) }
          item { PreferenceCard(content = content) }
        }
      }
    }
  }
}

/** How playback behaves: resuming, ending, orientation, seeking and screenshots. */
@Serializable
object PlayerPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<PlayerPreferences>()
    SettingsScaffold(
      stringResource(R.string.pref_player),
      listOf(
        "Playback" to {
          val savePosition by preferences.savePositionOnQuit.collectAsState()
          SwitchPreference(savePosition, preferences.savePositionOnQuit::set, { Text("Resume where you left off") })
          PreferenceDivider()
          val autoplayNext by preferences.autoplayNextVideo.collectAsState()
          SwitchPreference(autoplayNext, preferences.autoplayNextVideo::set, { Text(stringResource(R.string.pref_autoplay_next_video_title)) })
          PreferenceDivider()
          val closeAtEnd by preferences.closeAfterReachingEndOfVideo.collectAsState()
          SwitchPreference(closeAtEnd, preferences.closeAfterReachingEndOfVideo::set, { Text("Close the player at the end") })
          PreferenceDivider()
          val orientation by preferences.orientation.collectAsState()
          ListPreference(
            value = orientation,
            onValueChange = preferences.orientation::set,
            values = PlayerOrientation.entries,
            title = { Text("Orientation") },
            summary = { Text(orientation.name) },
            valueToText = { AnnotatedString(it.name) },
          )
        },
        "Seeking" to {
          val precise by preferences.usePreciseSeeking.collectAsState()
          SwitchPreference(precise, preferences.usePreciseSeeking::set, { Text(stringResource(R.string.pref_player_use_precise_seeking)) })
          PreferenceDivider()
          val thumbnails by preferences.showSeekbarThumbnails.collectAsState()
          SwitchPreference(
            thumbnails,
            preferences.showSeekbarThumbnails::set,
            { Text(stringResource(R.string.pref_player_seek_preview_thumbfast_title)) },
            { Text(stringResource(R.string.pref_player_seek_preview_thumbfast_summary)) },
          )
          PreferenceDivider()
          val skip by preferences.customSkipDuration.collectAsState()
          TextFieldPreference(
            value = skip,
            onValueChange = preferences.customSkipDuration::set,
            title = { Text(stringResource(R.string.pref_player_custom_skip_duration_title)) },
            textToValue = { it.trim().toIntOrNull()?.takeIf { value -> value > 0 } },
            summary = { Text("$skip s") },
          )
          PreferenceDivider()
          val autoSkip by preferences.autoSkipIntro.collectAsState()
          SwitchPreference(autoSkip, preferences.autoSkipIntro::set, { Text("Skip intros automatically") })
          PreferenceDivider()
          val provider by preferences.introSegmentProvider.collectAsState()
          ListPreference(
            value = provider,
            onValueChange = preferences.introSegmentProvider::set,
            values = IntroSegmentProvider.entries,
            title = { Text(stringResource(R.string.pref_marker_provider_title)) },
            summary = { Text(provider.displayName) },
            valueToText = { AnnotatedString(it.displayName) },
          )
        },
        "Screenshots" to {
          val format by preferences.screenshotFormat.collectAsState()
          ListPreference(
            value = format,
            onValueChange = preferences.screenshotFormat::set,
            values = ScreenshotFormat.entries,
            title = { Text("Format") },
            summary = { Text(format.displayName) },
            valueToText = { AnnotatedString(it.displayName) },
          )
          PreferenceDivider()
          val withSubtitles by preferences.includeSubtitlesInSnapshot.collectAsState()
          SwitchPreference(withSubtitles, preferences.includeSubtitlesInSnapshot::set, { Text("Include subtitles") })
          PreferenceDivider()
          val quality by preferences.screenshotQuality.collectAsState()
          SliderPreference(
            value = quality.toFloat(),
            onValueChange = { preferences.screenshotQuality.set(it.roundToInt().coerceIn(1, 100)) },
            sliderValue = quality.toFloat(),
            onSliderValueChange = { preferences.screenshotQuality.set(it.roundToInt().coerceIn(1, 100)) },
            valueRange = 1f..100f,
            title = { Text("JPEG and WebP quality") },
            summary = { Text("$quality") },
            enabled = format != ScreenshotFormat.PNG,
          )
          PreferenceDivider()
          val template by preferences.screenshotTemplate.collectAsState()
          TextFieldPreference(
            value = template,
            onValueChange = preferences.screenshotTemplate::set,
            title = { Text("File name template") },
            textToValue = { it.trim().ifEmpty { null } },
            summary = { Text(template) },
          )
        },
      ),
    )
  }
}

/** How video is decoded and rendered. */
@Serializable
object DecoderPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<DecoderPreferences>()
    SettingsScaffold(
      stringResource(R.string.pref_decoder),
      listOf(
        stringResource(R.string.pref_decoder) to {
          val hw by preferences.tryHWDecoding.collectAsState()
          SwitchPreference(hw, preferences.tryHWDecoding::set, { Text(stringResource(R.string.pref_decoder_try_hw_dec_title)) })
          PreferenceDivider()
          val gpuNext by preferences.gpuNext.collectAsState()
          SwitchPreference(
            gpuNext,
            preferences.gpuNext::set,
            { Text(stringResource(R.string.pref_decoder_gpu_next_title)) },
            { Text(stringResource(R.string.pref_decoder_gpu_next_warning)) },
          )
          PreferenceDivider()
          val debanding by preferences.debanding.collectAsState()
          ListPreference(
            value = debanding,
            onValueChange = preferences.debanding::set,
            values = Debanding.entries,
            title = { Text(stringResource(R.string.pref_decoder_debanding_title)) },
            summary = { Text(debanding.name) },
            valueToText = { AnnotatedString(it.name) },
          )
        },
      ),
    )
  }
}

/** Audio output: languages, channels, pitch and loudness. */
@Serializable
object AudioPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AudioPreferences>()
    SettingsScaffold(
      stringResource(R.string.pref_audio),
      listOf(
        stringResource(R.string.pref_audio) to {
          val languages by preferences.preferredLanguages.collectAsState()
          TextFieldPreference(
            value = languages,
            onValueChange = preferences.preferredLanguages::set,
            title = { Text(stringResource(R.string.pref_audio_preferred_language)) },
            textToValue = { it.trim() },
            summary = { Text(languages.ifBlank { "None" }) },
          )
          PreferenceDivider()
          val channels by preferences.defaultChannels.collectAsState()
          ListPreference(
            value = channels,
            onValueChange = preferences.defaultChannels::set,
            values = AudioChannels.entries,
            title = { Text(stringResource(R.string.pref_audio_channels)) },
            summary = { Text(stringResource(channels.title)) },
          )
          PreferenceDivider()
          val pitch by preferences.audioPitchCorrection.collectAsState()
          SwitchPreference(pitch, preferences.audioPitchCorrection::set, { Text(stringResource(R.string.pref_audio_pitch_correction_title)) })
          PreferenceDivider()
          val normalization by preferences.volumeNormalization.collectAsState()
          SwitchPreference(normalization, preferences.volumeNormalization::set, { Text(stringResource(R.string.pref_audio_volume_normalization_title)) })
          PreferenceDivider()
          val boost by preferences.volumeBoostCap.collectAsState()
          SliderPreference(
            value = boost.toFloat(),
            onValueChange = { preferences.volumeBoostCap.set(it.roundToInt()) },
            sliderValue = boost.toFloat(),
            onSliderValueChange = { preferences.volumeBoostCap.set(it.roundToInt()) },
            valueRange = 0f..100f,
            valueSteps = 9,
            title = { Text(stringResource(R.string.pref_audio_volume_boost_cap)) },
            summary = { Text("$boost%") },
          )
        },
      ),
    )
  }
}

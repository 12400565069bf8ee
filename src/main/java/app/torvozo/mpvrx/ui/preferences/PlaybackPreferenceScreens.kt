/*
 * Builds the Player, Decoder and Audio settings screens. The Player screen goes through
 * SettingsScaffold, which lays out each titled section as a header item and a card item in one
 * LazyColumn, then lets the caller append more items. Its switches and lists read their preference
 * through collectAsState and write back through that preference's set. Remembered text and
 * visibility states are shared between list rows and the dialogs for the custom hide time and the
 * screenshot template. The Decoder and Audio screens pass their padding and preferences to a list
 * body, and the Decoder screen also passes a warning-dialog flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.browser.dialogs.`CopyPasteDialogKt$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialogLambda7
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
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

/** The Player settings screen: the first commit's top bar (bar 27) over a list of titled cards. */
@Composable
private fun SettingsScaffold(
  sections: List<Pair<String, @Composable ColumnScope.() -> Unit>>,
  more: LazyListScope.() -> Unit = {},
) {
  // The back stack is read here and passed to the top bar, whose icon leaves the screen.
  val backStack = LocalBackStack.current
  Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 27)(currentComposer, 0) }) { padding ->
    ProvidePreferenceLocals {
      // The 24 dp bottom padding keeps the last item off the bottom edge. The scaffold padding
      // keeps the list clear of the top bar.
      LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 24.dp)) {
        // Each pair becomes two items, so N sections give 2N items. The Player screen's two
        // sections give four items before the ones added by more.
        sections.forEach { (header, content) ->
          item { PreferenceSectionHeader(header) }
          item { PreferenceCard(content = content) }
        }
        // more runs after the sections, so anything it adds always comes last.
        more()
      }
    }
  }
}

/** A first-commit slot body (`ModelSearchDialogKt$$ExternalSyntheticLambda2`) over one state. */
private fun slot(state: State<*>, id: Int): @Composable () -> Unit =
  { `ModelSearchDialogKt$$ExternalSyntheticLambda2`(state as MutableState<*>, id)(currentComposer, 0) }

/**
 * The chapter-name keywords of intros or outros, stored through the first commit's setter
 * (PlayerPreferencesScreenContentLambda [setterId]) and summed up by its not-set summary slot.
 */
@Composable
private fun KeywordsPreference(preference: AndroidPreference<String>, setterId: Int, title: @Composable () -> Unit, enabled: Boolean) {
  // The same state feeds the field's value and its summary slot, so the summary follows the stored
  // text.
  val keywords = preference.collectAsState()
  // textToValue trims the input, so "  opening, intro " is stored as "opening, intro". enabled
  // follows the matching switch, so the field is greyed out while custom keywords are off.
  TextFieldPreference(
    value = keywords.value,
    onValueChange = PlayerPreferencesScreenContentLambda(1, preference, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, setterId) as (String) -> Unit,
    title = title,
    textToValue = { it.trim() },
    enabled = enabled,
    summary = slot(keywords, 6),
    textField = { text, onTextChange, _ -> OutlinedTextField(text, onTextChange, placeholder = LuaScriptsScreenLambdas.introKeywordsPlaceholder) },
  )
}

/**
 * How playback behaves: resuming, ending, orientation and seeking, then the first commit's screenshot
 * card (PlayerPreferencesScreenExternalSyntheticLambda18) with its file name template dialog
 * (buttons: PlayerPreferencesScreenExternalSyntheticLambda4), and the controls' hide-time summary
 * (`FolderPickerDialogLambda7` 3) and custom dialog (field `ModelSearchDialogKt$$ExternalSyntheticLambda2` 25, Cancel its 24).
 */
@Serializable
object PlayerPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<PlayerPreferences>()
    val resources = LocalResources.current
    // The template input and its dialog flag are shared by the screenshot card and the template
    // dialog at the end of Content.
    val templateInput = remember { mutableStateOf("") }
    val showTemplateDialog = remember { mutableStateOf(false) }
    // This State is read by the hide-time list, by its summary body and through onTimeToDisappear,
    // so it is collected once and shared.
    val timeToDisappear = preferences.playerTimeToDisappear.collectAsState()
    // The custom hide-time input and its dialog flag are remembered here because both the list
    // callback and the custom dialog below use them.
    val customTimeInput = remember { mutableStateOf("") }
    val showTimeDialog = remember { mutableStateOf(false) }
    // The callback is remembered per preferences instance, so recompositions reuse it. It receives
    // the current value, the input text and the dialog flag, which are the states the custom-time
    // path uses.
    val onTimeToDisappear = remember(preferences) {
      `MainScreen$$ExternalSyntheticLambda10`(preferences, timeToDisappear, customTimeInput, showTimeDialog, 23) as (Int) -> Unit
    }
    SettingsScaffold(
      listOf(
        "Playback" to {
          // A delegated read like this one gives a plain value at this point. Rows that also need
          // to pass the State to a summary slot keep the State object instead.
          val savePosition by preferences.savePositionOnQuit.collectAsState()
          SwitchPreference(savePosition, preferences.savePositionOnQuit::set, { Text("Resume where you left off") })
          PreferenceDivider()
          val autoplayNext = preferences.autoplayNextVideo.collectAsState()
          SwitchPreference(autoplayNext.value, preferences.autoplayNextVideo::set, { PreferencesScreenLambda(8)() }, slot(autoplayNext, 27))
          PreferenceDivider()
          val playlistMode = preferences.playlistMode.collectAsState()
          SwitchPreference(playlistMode.value, preferences.playlistMode::set, { PreferencesScreenLambda(17)() }, slot(playlistMode, 28))
          PreferenceDivider()
          val autoPip by preferences.autoPiPOnNavigation.collectAsState()
          SwitchPreference(autoPip, preferences.autoPiPOnNavigation::set, { PreferencesScreenLambda(21)() }, LuaScriptsScreenLambdas.autoPipSummary)
          PreferenceDivider()
          // The list has five fixed times in milliseconds plus -1, which is shown with the custom
          // label.
          ListPreference(
            value = timeToDisappear.value,
            onValueChange = onTimeToDisappear,
            values = listOf(2000, 3000, 4000, 5000, 8000, -1),
            title = LuaScriptsScreenLambdas.hidePlayerControlTimeTitle,
            summary = slot(FolderPickerDialogLambda7(timeToDisappear.value !in listOf(2000, 3000, 4000, 5000, 8000), timeToDisappear as MutableState<*>, 3)),
            valueToText = { AnnotatedString(if (it == -1) resources.getString(R.string.pref_custom_time_label) else "$it ms") },
          )
          PreferenceDivider()
          val closeAtEnd by preferences.closeAfterReachingEndOfVideo.collectAsState()
          SwitchPreference(closeAtEnd, preferences.closeAfterReachingEndOfVideo::set, { Text("Close the player at the end") })
          PreferenceDivider()
          val orientation = preferences.orientation.collectAsState()
          // The choices are all PlayerOrientation entries, each shown by its titleRes string.
          ListPreference(
            value = orientation.value,
            onValueChange = preferences.orientation::set,
            values = PlayerOrientation.entries,
            title = { Text("Orientation") },
            summary = slot(orientation, 26),
            valueToText = { AnnotatedString(resources.getString(it.titleRes)) },
          )
        },
        "Seeking" to {
          val precise by preferences.usePreciseSeeking.collectAsState()
          SwitchPreference(precise, preferences.usePreciseSeeking::set, LuaScriptsScreenLambdas.usePreciseSeekingTitle)
          PreferenceDivider()
          val thumbnails by preferences.showSeekbarThumbnails.collectAsState()
          SwitchPreference(
            thumbnails,
            preferences.showSeekbarThumbnails::set,
            LuaScriptsScreenLambdas.seekPreviewThumbfastTitle,
            LuaScriptsScreenLambdas.seekPreviewThumbfastSummary,
          )
          PreferenceDivider()
          val skip by preferences.customSkipDuration.collectAsState()
          // textToValue gives null for "0", "-5" or "abc". Only a positive whole number counts as
          // a value: for example, " 15 " gives 15.
          TextFieldPreference(
            value = skip,
            onValueChange = preferences.customSkipDuration::set,
            title = LuaScriptsScreenLambdas.customSkipDurationTitle,
            textToValue = { it.trim().toIntOrNull()?.takeIf { value -> value > 0 } },
            summary = { Text("$skip s") },
          )
          PreferenceDivider()
          val bufferedRange by preferences.showBufferedRange.collectAsState()
          SwitchPreference(bufferedRange, preferences.showBufferedRange::set, { PreferencesScreenLambda(23)() }, LuaScriptsScreenLambdas.showBufferedRangeSummary)
          PreferenceDivider()
          val autoSkip by preferences.autoSkipIntro.collectAsState()
          SwitchPreference(autoSkip, preferences.autoSkipIntro::set, { Text("Skip intros automatically") })
          PreferenceDivider()
          val provider by preferences.introSegmentProvider.collectAsState()
          // The provider choices are every IntroSegmentProvider entry, shown by displayName. The
          // setter comes from the shared lambda class with id 1.
          ListPreference(
            value = provider,
            onValueChange = PlayerPreferencesScreenContentLambda(1, preferences.introSegmentProvider, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, 1) as (IntroSegmentProvider) -> Unit,
            values = IntroSegmentProvider.entries,
            title = LuaScriptsScreenLambdas.markerProviderTitle,
            summary = LuaScriptsScreenLambdas.markerProviderSummary,
            valueToText = { AnnotatedString(it.displayName) },
          )
          PreferenceDivider()
          val introEnabled by preferences.customIntroKeywordsEnabled.collectAsState()
          SwitchPreference(
            introEnabled,
            preferences.customIntroKeywordsEnabled::set,
            LuaScriptsScreenLambdas.customIntroKeywordsEnabled,
            LuaScriptsScreenLambdas.customIntroKeywordsSummary,
          )
          // The intro keywords use setter id 4 and the outro keywords use setter id 6. Each field
          // is enabled by its own switch just above it.
          KeywordsPreference(preferences.customIntroKeywords, 4, LuaScriptsScreenLambdas.customIntroKeywordsTitle, introEnabled)
          PreferenceDivider()
          val outroEnabled by preferences.customOutroKeywordsEnabled.collectAsState()
          SwitchPreference(outroEnabled, preferences.customOutroKeywordsEnabled::set, LuaScriptsScreenLambdas.customOutroKeywordsEnabled)
          KeywordsPreference(preferences.customOutroKeywords, 6, { Text("Outro keywords") }, outroEnabled)
        },
      ),
    ) {
      // These items come through more, so the screenshot header and card always follow the
      // Playback and Seeking sections.
      item { PreferenceSectionHeader("Screenshots") }
      item { PlayerPreferencesScreenExternalSyntheticLambda18(preferences, templateInput, showTemplateDialog, 0).invoke(this, currentComposer, 0) }
    }
    // The custom hide-time dialog is composed only while its flag is true.
    if (showTimeDialog.value) {
      AlertDialog(
        onDismissRequest = { showTimeDialog.value = false },
        confirmButton = {
          TextButton({
            // Only a positive integer is stored, so " 6000 " stores 6000, while "0", "-1" or "abc"
            // leave the preference unchanged. The next line closes the dialog in every case.
            customTimeInput.value.trim().toIntOrNull()?.takeIf { it > 0 }?.let(preferences.playerTimeToDisappear::set)
            showTimeDialog.value = false
          }) { Text(stringResource(R.string.generic_ok)) }
        },
        dismissButton = slot(showTimeDialog, 24),
        title = LuaScriptsScreenLambdas.hidePlayerControlTimeTitleAlt,
        text = slot(customTimeInput, 25),
      )
    }
    // Both template dialog buttons receive the same preferences, input and flag. The last
    // argument, 0 or 1, tells them apart.
    if (showTemplateDialog.value) {
      AlertDialog(
        onDismissRequest = { showTemplateDialog.value = false },
        confirmButton = { PlayerPreferencesScreenExternalSyntheticLambda4(preferences, templateInput, showTemplateDialog, 0).invoke(currentComposer, 0) },
        dismissButton = { PlayerPreferencesScreenExternalSyntheticLambda4(preferences, templateInput, showTemplateDialog, 1).invoke(currentComposer, 0) },
        title = { PreferencesScreenLambda(16)() },
        text = {
          OutlinedTextField(templateInput.value, { templateInput.value = it }, label = { PreferencesScreenLambda(18)() }, singleLine = true)
        },
      )
    }
  }
}

/**
 * How video is decoded and rendered: the first commit's top bar (bar 17) over its list body
 * (`CopyPasteDialogKt$$ExternalSyntheticLambda5` 3, whose rows are `MenuKt$$ExternalSyntheticLambda0`),
 * and the gpu-next warning the list raises (labels 9 and 10, confirmed by MainScreenAction 27,
 * dismissed by `ModelSearchDialogKt$$ExternalSyntheticLambda2` 10).
 */
@Serializable
object DecoderPreferencesScreen : Screen {
  /**
   * Each label runs DecoderPreferencesLambda with the given id, casting the current composer to
   * GapComposer as that call requires.
   */
  private fun label(id: Int): @Composable () -> Unit = { DecoderPreferencesLambda(id)(currentComposer as GapComposer, 0) }

  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val preferences = koinInject<DecoderPreferences>()
    val context = LocalContext.current
    // Both states are remembered, not saved, and both go to the list body. The confirmed flag
    // starts false each time the screen enters the composition.
    val gpuNextConfirmed = remember { mutableStateOf(false) }
    val showGpuNextWarning = remember { mutableStateOf(false) }
    // The warning is composed only while its flag is true. The confirm button receives the
    // preferences and the flag, and the dismiss slot receives the flag alone.
    if (showGpuNextWarning.value) {
      AlertDialog(
        onDismissRequest = { showGpuNextWarning.value = false },
        confirmButton = { TextButton(MainScreenAction(27, preferences, showGpuNextWarning)) { Text(stringResource(R.string.generic_ok)) } },
        dismissButton = slot(showGpuNextWarning, 10),
        title = label(9),
        text = label(10),
      )
    }
    // The list body receives the padding, the preferences, the context, a fixed false, the warning
    // flag and the confirmed state, and it can raise the warning through the flag.
    Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 17)(currentComposer, 0) }) { padding ->
      `CopyPasteDialogKt$$ExternalSyntheticLambda5`(padding, preferences, context, false, showGpuNextWarning, gpuNextConfirmed).invoke(currentComposer, 0)
    }
  }
}

/** Audio output: the first commit's top bar (bar 11) over its list body (`FooterPreferenceKt$$ExternalSyntheticLambda1` 6). */
@Serializable
object AudioPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val preferences = koinInject<AudioPreferences>()
    val resources = LocalResources.current
    // The padding, preferences and resources are passed on so the list body can lay itself out
    // below the bar and look up its strings.
    Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 11)(currentComposer, 0) }) { padding ->
      `FooterPreferenceKt$$ExternalSyntheticLambda1`(padding, preferences, resources, 6)(currentComposer, 0)
    }
  }
}

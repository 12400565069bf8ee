/*
 * Builds the yt-dlp settings rows. Two card classes run an item list inside runComposable, and the
 * items read each setting with collectAsState and write through setter helpers. Three small
 * wrappers turn settings into rows. ChoiceItem shows a fixed list of values. SwitchItem is a
 * toggle. TextItem edits trimmed text and shows a placeholder while the text is blank, keeping a
 * mirror state that its setter writes alongside the stored value.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlCodecPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlContainerPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlHdrPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlPlaylistMode
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.TextFieldPreference

// The yt-dlp settings' cards (YtdlpSettingsScreenExternalSyntheticLambda5): Quality & Format
// (`ConfigEditorScreen$$ExternalSyntheticLambda3` 1), Subtitles & Language
// (`TextFieldCursorKt$$ExternalSyntheticLambda0` 10, androidx.compose.foundation) and Advanced
// Networking (`AiIntegrationScreen$$ExternalSyntheticLambda17`). Each card reads and writes its
// settings itself; the states the screen hands them are its own copies of the same settings.

class `ConfigEditorScreen$$ExternalSyntheticLambda3`(
  private val preferences: YtdlPreferences,
  vararg states: Any?,
) : Function2<Composer, Int, Unit> {
  /**
   * The card draws the same rows whatever states were passed, since QualityItems reads every value
   * from preferences; changed is not consulted.
   */
  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { QualityItems(preferences) }
}

/**
 * The networking card works the same way: its rows come only from NetworkItems reading
 * preferences.
 */
class `AiIntegrationScreen$$ExternalSyntheticLambda17`(
  private val preferences: YtdlPreferences,
  vararg states: Any?,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { NetworkItems(preferences) }
}

@Composable
internal fun QualityItems(preferences: YtdlPreferences) {
  // 0 means no limit: 0 shows "Best available" and 1080 shows "1080p". A pick runs
  // YtdlpQualityAction at once, with 0 choosing this setting.
  ChoiceItem(preferences.ytdlQuality.collectAsState().value, listOf(0, 2160, 1440, 1080, 720, 480, 360), "Maximum resolution",
    { if (it == 0) "Best available" else "${it}p" }) { YtdlpQualityAction(preferences, it, 0).invoke() }
  PreferenceDivider()
  // The frame rate list follows the same rule with 0 as "Any": 60 shows "60 fps". The action runs
  // with 1.
  ChoiceItem(preferences.maxFps.collectAsState().value, listOf(0, 60, 30), "Maximum frame rate",
    { if (it == 0) "Any" else "$it fps" }) { YtdlpQualityAction(preferences, it, 1).invoke() }
  PreferenceDivider()
  // Codec, HDR and container each list their enum entries in declaration order and write through
  // YtdlpSettingsScreenPreferenceLambda with that setting's own number.
  ChoiceItem(preferences.codecPreference.collectAsState().value, YtdlCodecPreference.entries, "Video codec", { it.displayName }, YtdlpSettingsScreenPreferenceLambda(preferences, 5))
  PreferenceDivider()
  ChoiceItem(preferences.hdrPreference.collectAsState().value, YtdlHdrPreference.entries, "HDR", { it.displayName }, YtdlpSettingsScreenPreferenceLambda(preferences, 6))
  PreferenceDivider()
  ChoiceItem(preferences.containerPreference.collectAsState().value, YtdlContainerPreference.entries, "Container", { it.displayName }, YtdlpSettingsScreenPreferenceLambda(preferences, 7))
  PreferenceDivider()
  // TextItem trims the entry before handing it to the string setter, so " res,fps " is stored as
  // "res,fps".
  TextItem(preferences.formatSort.collectAsState().value, label(29), "e.g. res,fps,codec") { YtdlpStringPreferenceSetter(preferences, it, 9) }
  PreferenceDivider()
  TextItem(preferences.mergeOutputFormat.collectAsState().value, { Text("Merge output format") }, "e.g. mkv") { YtdlpStringPreferenceSetter(preferences, it, 10) }
  PreferenceDivider()
  // The format string is shown read-only in monospace and redraws whenever the stored format
  // changes.
  val format by preferences.ytdlFormat.collectAsState()
  Text(
    text = format,
    modifier = Modifier.padding(16.dp),
    fontFamily = FontFamily.Monospace,
    style = MaterialTheme.typography.bodySmall,
    color = MaterialTheme.colorScheme.outline,
  )
}

/**
 * The subtitle rows follow the same pattern: two switches, a trimmed languages field whose
 * placeholder is "e.g. en.*,de", and the playlist mode choice.
 */
@Composable
internal fun SubtitleItems(preferences: YtdlPreferences) {
  SwitchItem(preferences.writeSubs.collectAsState().value, { Text("Load subtitles") }, label(14), YtdlpSettingsScreenPreferenceLambda(preferences, 0))
  PreferenceDivider()
  SwitchItem(preferences.writeAutoSubs.collectAsState().value, label(25), { Text("Also fetch machine-made captions") }, YtdlpSettingsScreenPreferenceLambda(preferences, 1))
  PreferenceDivider()
  TextItem(preferences.subtitleLanguages.collectAsState().value, { Text("Subtitle languages") }, "e.g. en.*,de") { YtdlpStringPreferenceSetter(preferences, it, 0) }
  PreferenceDivider()
  ChoiceItem(preferences.playlistMode.collectAsState().value, YtdlPlaylistMode.entries, "Playlist links", { it.displayName }, YtdlpSettingsScreenPreferenceLambda(preferences, 2))
}

@Composable
internal fun NetworkItems(preferences: YtdlPreferences) {
  // Each network row pairs a stored setting with a setter number. The text rows show "None" or
  // their example while blank and put the hint inside the edit field.
  SwitchItem(preferences.geoBypass.collectAsState().value, label(13), label(15), YtdlpSettingsScreenPreferenceLambda(preferences, 3))
  PreferenceDivider()
  SwitchItem(preferences.liveFromStart.collectAsState().value, label(16), label(18), YtdlpSettingsScreenPreferenceLambda(preferences, 4))
  PreferenceDivider()
  TextItem(preferences.customUserAgent.collectAsState().value, { Text("User agent") }, "Site default") { YtdlpStringPreferenceSetter(preferences, it, 1) }
  PreferenceDivider()
  TextItem(preferences.referer.collectAsState().value, label(4), "None", label(6)) { YtdlpStringPreferenceSetter(preferences, it, 4) }
  PreferenceDivider()
  TextItem(preferences.proxy.collectAsState().value, label(9), "None", label(10)) { YtdlpStringPreferenceSetter(preferences, it, 6) }
  PreferenceDivider()
  TextItem(preferences.cookiesFile.collectAsState().value, label(7), "None", label(8)) { YtdlpStringPreferenceSetter(preferences, it, 5) }
  PreferenceDivider()
  TextItem(preferences.extractorArgs.collectAsState().value, label(11), "None", label(12)) { YtdlpStringPreferenceSetter(preferences, it, 7) }
  PreferenceDivider()
  TextItem(preferences.sponsorBlockRemove.collectAsState().value, label(21), "e.g. sponsor,selfpromo", label(22)) { YtdlpStringPreferenceSetter(preferences, it, 2) }
  PreferenceDivider()
  TextItem(preferences.sponsorBlockMark.collectAsState().value, label(19), "e.g. intro,outro", label(20)) { YtdlpStringPreferenceSetter(preferences, it, 8) }
  PreferenceDivider()
  // Raw options use the "key=value,key2=value2" pattern shown as the placeholder; the text is only
  // trimmed before it is stored.
  TextItem(preferences.customRawOptions.collectAsState().value, label(23), "key=value,key2=value2", label(24)) { YtdlpStringPreferenceSetter(preferences, it, 3) }
}

/** A label of the first commit's yt-dlp settings (YtdlpSettingsLambda [kind]). */
private fun label(kind: Int): @Composable () -> Unit = { YtdlpSettingsLambda(kind)(currentComposer, 0) }

/** An on/off setting with its summary. */
@Composable
private fun SwitchItem(value: Boolean, title: @Composable () -> Unit, summary: @Composable () -> Unit, onChange: (Boolean) -> Unit) {
  SwitchPreference(value = value, onValueChange = onChange, title = title, summary = summary)
}

/** A choice among [values], each shown by [name]. */
@Composable
private fun <T> ChoiceItem(value: T, values: List<T>, title: String, name: (T) -> String, onChange: (T) -> Unit) {
  // The summary shows the name of the current value, not the title, so a quality of 720 reads
  // "720p".
  ListPreference(
    value = value,
    onValueChange = onChange,
    values = values,
    title = { Text(title) },
    summary = { Text(name(value)) },
    valueToText = { AnnotatedString(name(it)) },
  )
}

/** A text setting; [setter] gets a state that mirrors the stored value and writes both. */
@Composable
private fun TextItem(
  value: String,
  title: @Composable () -> Unit,
  placeholder: String,
  hint: (@Composable () -> Unit)? = null,
  setter: (MutableState<String>) -> (String) -> Unit,
) {
  // The mirror is created once, then overwritten with the stored value on every composition, so
  // the setter always receives one state object that matches the stored text.
  val mirror = remember { mutableStateOf(value) }
  mirror.value = value
  val onChange = setter(mirror)
  // The summary falls back to the placeholder when the value is blank, so "" shows "None". The
  // field is single-line, and the keyboard action confirms just as OK does.
  TextFieldPreference(
    value = value,
    onValueChange = onChange,
    title = title,
    textToValue = { it.trim() },
    summary = { Text(value.ifBlank { placeholder }) },
    textField = { text, onTextChange, onOk ->
      OutlinedTextField(text, onTextChange, singleLine = true, placeholder = hint, keyboardActions = KeyboardActions { onOk() })
    },
  )
}

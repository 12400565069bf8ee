/*
 * Builds two subtitle settings cards and a reusable set-choice dialog. The screen hands every
 * value over as an untyped State, and each card casts it on every composition. Cards never keep
 * their own copy of a setting: writes go to SubtitlesPreferences, either directly or through
 * helper lambda objects, and the shown values change once those states update. The fonts card ties
 * three things together: the folder picker launcher, the scanned font list, and a copy job that
 * raises the shared counter. SetChoice keeps its open flag and working selection locally and sends
 * the choice only when OK is pressed.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.ui.player.controls.PlayerSheetsLambda10
import app.torvozo.mpvrx.ui.player.controls.PlayerSheetsLambda23
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.player.controls.components.sheets.`ChaptersSheetKt$$ExternalSyntheticLambda3`
import androidx.compose.foundation.gestures.DragSuspendLambda
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchMode
import app.torvozo.mpvrx.repository.subtitlehub.MpvRxSubtitleHubSources
import app.torvozo.mpvrx.repository.wyzie.WyzieEncodings
import app.torvozo.mpvrx.repository.wyzie.WyzieFormats
import app.torvozo.mpvrx.repository.wyzie.WyzieSourcesResponse
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import com.github.k1rakishou.fsaf.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.TextFieldPreference

/**
 * The fonts card of the subtitle settings: the fonts folder (picked with [launcher]), the subtitle
 * font among the fonts found there ([fonts]), and copying the folder's fonts to where mpv reads them,
 * which then bumps [bucket] and so reruns the screen's font scan.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SubtitlesFontsCardContent(
  launcher: ManagedActivityResultLauncher<*, *>,
  preferences: SubtitlesPreferences,
  scope: CoroutineScope,
  context: Context,
  fileManager: FileManager,
  fontsFolder: State<*>,
  fonts: State<*>,
  font: State<*>,
  bucket: State<*>,
) {
  // Each read casts the untyped state, so a state holding another type throws ClassCastException
  // during composition.
  val folder = fontsFolder.value as String
  val found = fonts.value as List<String>
  PreferenceCard {
    // Tapping hands the screen's folder launcher to PlayerSheetsLambda10. The summary is drawn
    // straight from fontsFolder, so a newly picked folder shows as soon as that state changes.
    Preference(
      title = { Text(stringResource(R.string.pref_subtitles_fonts)) },
      summary = { AiIntegrationScreenLambda40(fontsFolder, 3)(currentComposer, 0) },
      onClick = PlayerSheetsLambda10(launcher as ManagedActivityResultLauncher<Any?, *>, 2),
    )
    PreferenceDivider()
    // With no scanned fonts there is nothing to choose from, so the current font name appears in a
    // disabled row instead of a list.
    if (found.isEmpty()) {
      Preference(
        title = { Text(font.value as String) },
        summary = { Text(stringResource(R.string.pref_subtitles_font_no_custom)) },
        enabled = false,
      )
    } else {
      // The summary counts the scanned fonts; with three found, fonts_loaded is formatted with 3.
      // A pick is written through PlayerSheetsLambda23 with the preferences.
      ListPreference(
        value = font.value as String,
        onValueChange = PlayerSheetsLambda23(preferences, 3),
        values = found,
        title = { Text(font.value as String) },
        summary = { Text(stringResource(R.string.fonts_loaded, found.size)) },
        valueToText = { AnnotatedString(it) },
      )
    }
    PreferenceDivider()
    // The row is enabled only when the folder string is non-empty, so the copy job cannot start
    // before a folder is picked. Each tap launches a new coroutine in the given scope.
    Preference(
      title = { YtdlpSettingsLambda(1)(currentComposer, 0) },
      summary = { YtdlpSettingsLambda(3)(currentComposer, 0) },
      enabled = folder.isNotEmpty(),
      onClick = {
        scope.launch {
          // The first commit's reload (DragSuspendLambda 24) imports the folder's fonts on IO, then bumps the scan's counter.
          (DragSuspendLambda(fileManager, context, fontsFolder, bucket, null, 24) as suspend (Any?) -> Any?).invoke(null)
        }
      },
    )
  }
}

/**
 * The online subtitles card: where searches go ([searchMode]), the Subtitle Hub sources, the Wyzie
 * key and the Wyzie sources the key reaches ([sourcesResult], loaded by the screen while
 * [sourcesLoading], failed with [sourcesError]; bumping [sourcesRefresh] loads them again), the
 * Wyzie filters, and the folder downloaded subtitles are saved in.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SubtitlesStyleCardContent(
  preferences: SubtitlesPreferences,
  searchMode: State<*>,
  hubSources: State<*>,
  wyzieApiKey: State<*>,
  sourcesResult: State<*>,
  wyzieSources: State<*>,
  sourcesLoading: State<*>,
  sourcesRefresh: State<*>,
  sourcesError: State<*>,
  hearingImpaired: State<*>,
  aiSubtitles: State<*>,
  formats: State<*>,
  encodings: State<*>,
  saveFolder: State<*>,
  context: Context,
) {
  // The player looks the folder up as a document tree, as the fonts folder is picked.
  val saveFolderPicker =
    rememberLauncherForActivityResult(OpenDocumentTreeContract(3) as ActivityResultContract<Uri?, Uri?>) { uri ->
      if (uri != null) preferences.subtitleSaveFolder.set(uri.toString())
    }
  // The search mode list offers every OnlineSubtitleSearchMode entry in declaration order and
  // writes the pick straight to the preference.
  PreferenceCard {
    ListPreference(
      value = searchMode.value as OnlineSubtitleSearchMode,
      onValueChange = { preferences.onlineSubtitleSearchMode.set(it) },
      values = OnlineSubtitleSearchMode.entries,
      title = { `ChaptersSheetKt$$ExternalSyntheticLambda3`(21)(currentComposer, 0) },
      summary = { AiIntegrationScreenLambda40(searchMode, 11)(currentComposer, 0) },
      valueToText = { AnnotatedString(it.displayName) },
    )
    PreferenceDivider()
    // SetChoice stores {"all"} when nothing is ticked, so the hub sources preference never
    // receives an empty set from this row.
    SetChoice({ Text("Subtitle Hub sources") }, MpvRxSubtitleHubSources.ALL, hubSources.value as Set<String>, PlayerSheetsLambda23(preferences, 17)) {
      AiIntegrationScreenLambda40(hubSources, 15)(currentComposer, 0)
    }
    PreferenceDivider()
    // textToValue trims the entry, so "  abc " is stored as "abc". A key that is empty or only
    // blanks brings back the dialog hint in the summary.
    val key = wyzieApiKey.value as String
    TextFieldPreference(
      value = key,
      onValueChange = { preferences.wyzieApiKey.set(it) },
      title = { Text("Wyzie API key") },
      textToValue = { it.trim() },
      summary = { Text(if (key.isBlank()) stringResource(R.string.pref_wyzie_api_key_dialog_text) else "API key saved on device") },
    )
    PreferenceDivider()
    // A null response gives an empty list. available maps key to name for the summary; with
    // duplicate keys, associate keeps the last one.
    val sources = (sourcesResult.value as WyzieSourcesResponse?)?.sources.orEmpty()
    val available = sources.associate { it.key to it.name }
    val error = sourcesError.value as String?
    var sourcesOpen by remember { mutableStateOf(false) }
    // Each row is the first commit's source row, whose tap adds or removes its source at once.
    if (sourcesOpen) {
      // The dialog only opens and closes. Each source row writes its change itself, so OK and
      // dismiss both just hide it.
      AlertDialog(
        onDismissRequest = { sourcesOpen = false },
        title = { Text("Wyzie sources") },
        text = {
          LazyColumn(Modifier.heightIn(max = 360.dp)) {
            // The rows get a copy of the source list plus the selection state, so the item count
            // and the drawn items come from the same list.
            items(sources.size, itemContent = SubtitlesPreferencesScreenItemContent(ArrayList(sources), wyzieSources as State<Set<String>>, preferences, 1)
              as @Composable LazyItemScope.(Int) -> Unit)
          }
        },
        confirmButton = { TextButton(onClick = { sourcesOpen = false }) { Text(stringResource(R.string.generic_ok)) } },
      )
    }
    // The summary checks loading first, then an error, then the "all" case, which is an empty set
    // or one containing "all". Otherwise it joins names, falling back to the raw key: with
    // {"a","x"} and a→"Alpha", it shows "Alpha, x".
    Preference(title = { Text("Wyzie sources") }, onClick = { sourcesOpen = true }, summary = {
      Text(
        when {
          sourcesLoading.value as Boolean -> "Loading sources..."
          error != null -> error
          (wyzieSources.value as Set<String>).let { it.isEmpty() || "all" in it } -> stringResource(R.string.pref_all_sources)
          else -> (wyzieSources.value as Set<String>).joinToString(", ") { available[it] ?: it }
        },
        color = if (error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.outline,
      )
    })
    // Retry raises the shared counter, for example from 0 to 1, which is what makes the screen
    // load the sources again. It appears only while an error is set.
    if (error != null) {
      TextButton(
        onClick = { (sourcesRefresh as MutableState<Int>).value = (sourcesRefresh.value as Int) + 1 },
        modifier = Modifier.padding(horizontal = 8.dp),
      ) { Text("Retry") }
    }
    PreferenceDivider()
    SwitchPreference(
      value = hearingImpaired.value as Boolean,
      onValueChange = PlayerSheetsLambda23(preferences, 13),
      title = { Text("Hearing impaired subtitles") },
    )
    PreferenceDivider()
    // The setting is a single choice, but the writer takes a set, so "exclude" is passed as
    // setOf("exclude"). Both the summary and the list capitalise the first letter, so "only" shows
    // as "Only".
    ListPreference(
      value = aiSubtitles.value as String,
      onValueChange = { PlayerSheetsLambda23(preferences, 14)(setOf(it)) },
      values = listOf("include", "exclude", "only"),
      title = { Text("AI-made subtitles") },
      summary = { Text((aiSubtitles.value as String).replaceFirstChar { it.uppercase() }) },
      valueToText = { AnnotatedString(it.replaceFirstChar { c -> c.uppercase() }) },
    )
    PreferenceDivider()
    // Formats and encodings use the same SetChoice rule: an empty pick is saved as {"all"}.
    SetChoice({ Text("Formats") }, WyzieFormats.ALL, formats.value as Set<String>, PlayerSheetsLambda23(preferences, 15)) {
      AiIntegrationScreenLambda40(formats, 13)(currentComposer, 0)
    }
    PreferenceDivider()
    SetChoice({ Text("Encodings") }, WyzieEncodings.ALL, encodings.value as Set<String>, PlayerSheetsLambda23(preferences, 16)) {
      AiIntegrationScreenLambda40(encodings, 14)(currentComposer, 0)
    }
    PreferenceDivider()
    // The picker stores the tree URI as a string only when one comes back. Cancelling the picker
    // leaves the saved folder unchanged.
    Preference(
      title = { Text("Downloaded subtitles folder") },
      summary = { AiIntegrationScreenLambda40(saveFolder, 3)(currentComposer, 0) },
      onClick = PlayerSheetsLambda10(saveFolderPicker as ManagedActivityResultLauncher<Any?, *>, 2),
    )
  }
}

/** A preference over a set of [choices] (key to name): a dialog of check boxes, "all" when none is picked. */
@Composable
internal fun SetChoice(
  title: @Composable () -> Unit,
  choices: Map<String, String>,
  selected: Set<String>,
  onChange: (Set<String>) -> Unit,
  enabled: Boolean = true,
  summary: @Composable () -> Unit,
) {
  // The open flag is remembered here. While it is false the function returns early, so the dialog
  // and its working selection leave composition.
  var open by remember { mutableStateOf(false) }
  Preference(title = title, summary = summary, enabled = enabled, onClick = { open = true })
  if (!open) return
  // The working selection is rebuilt whenever the dialog re-enters composition or selected
  // changes, so every opening starts from the stored set minus "all". For example, {"all"} opens
  // with nothing ticked.
  var picked by remember(selected) { mutableStateOf(selected - "all") }
  // OK sends the ticked keys, or {"all"} when none are ticked. Cancel and dismiss drop the edits.
  AlertDialog(
    onDismissRequest = { open = false },
    title = title,
    text = {
      Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) {
        // Rows follow the map's iteration order. Tapping the row and tapping the box toggle the
        // same key.
        choices.forEach { (key, name) ->
          Row(
            modifier = Modifier.fillMaxWidth().clickable { picked = if (key in picked) picked - key else picked + key },
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Checkbox(checked = key in picked, onCheckedChange = { picked = if (it) picked + key else picked - key })
            Text(name)
          }
        }
      }
    },
    confirmButton = {
      TextButton(onClick = {
        onChange(picked.ifEmpty { setOf("all") })
        open = false
      }) { Text(stringResource(R.string.generic_ok)) }
    },
    dismissButton = { TextButton(onClick = { open = false }) { Text(stringResource(R.string.generic_cancel)) } },
  )
}

/*
 * Builds the advanced-preferences screen: it takes the preference stores and a settings manager
 * from Koin, registers three document-picker launchers and passes all of them to
 * AdvancedPreferencesContent inside a Scaffold with a back button. Export and import run on a
 * coroutine scope tied to this composition. On success the returned stats are stored and a flag is
 * raised, and the matching dialog appears only while both are set. On an error the message is
 * shown in a short toast. The script picker writes the chosen document and its name straight into
 * the preferences.
 */
package app.torvozo.mpvrx.ui.preferences

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.SettingsManager
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

@Serializable
object AdvancedPreferencesScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    // The context formats toast messages in the launcher callbacks and is also passed to the
    // content.
    val context = LocalContext.current
    val backstack = LocalBackStack.current
    // The content below receives these same objects, so the launchers here and the rows there read
    // and write the same stores.
    val advancedPreferences = koinInject<AdvancedPreferences>()
    val settingsManager = koinInject<SettingsManager>()
    val foldersPreferences = koinInject<FoldersPreferences>()
    val subtitlesPreferences = koinInject<SubtitlesPreferences>()
    // This scope is cancelled when the screen leaves composition, so an export or import still
    // running at that point stops and shows no result.
    val scope = rememberCoroutineScope()
    // Each dialog needs both its flag and its stats. Dismissing clears only the flag, and the
    // stats stay until the next success replaces them.
    val showImportDialog = remember { mutableStateOf(false) }
    val showExportDialog = remember { mutableStateOf(false) }
    val importStats = remember { mutableStateOf<SettingsManager.ImportStats?>(null) }
    val exportStats = remember { mutableStateOf<SettingsManager.ExportStats?>(null) }
    // These strings are resolved during composition because stringResource works only in
    // composable scope, not inside callbacks or coroutines.
    val playbackHistoryClearedMessage =
      stringResource(R.string.pref_advanced_cleared_playback_history)
    val fontsCacheClearedMessage = stringResource(R.string.pref_advanced_cleared_fonts_cache)
    val genericExportError = stringResource(R.string.pref_export_failed, "Unknown error")
    val genericImportError = stringResource(R.string.pref_import_failed, "Unknown error")
    // CreateDocument lets the user choose where a new XML file goes. If the picker is cancelled,
    // the URI is null and nothing happens.
    val exportLauncher =
      rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/xml")) { uri
        ->
        if (uri != null) {
          // exportSettings suspends, so it runs on the remembered scope rather than in the
          // activity-result callback itself.
          scope.launch {
            val result = settingsManager.exportSettings(uri)
            // Only the Success and Error results are handled. Any other result leaves the screen
            // unchanged.
            if (result is SettingsManager.ExportResult.Success) {
              exportStats.value = result.stats
              showExportDialog.value = true
            } else if (result is SettingsManager.ExportResult.Error) {
              // context.getString is used here because the coroutine is outside composition, and
              // the error message fills the string's placeholder.
              Toast.makeText(context, context.getString(R.string.pref_export_failed, result.message), Toast.LENGTH_SHORT).show()
            }
          }
        }
      }
    // Import opens one document, the XML file an export wrote.
    val importLauncher =
      rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(false) as ActivityResultContract<Array<String>, Uri?>,
      ) { uri ->
        if (uri != null) {
          // Import follows the same path as export: the call suspends on the scope, and then
          // either a stats dialog or a toast follows.
          scope.launch {
            val result = settingsManager.importSettings(uri)
            if (result is SettingsManager.ImportResult.Success) {
              importStats.value = result.stats
              showImportDialog.value = true
            } else if (result is SettingsManager.ImportResult.Error) {
              Toast.makeText(context, context.getString(R.string.pref_import_failed, result.message), Toast.LENGTH_SHORT).show()
            }
          }
        }
      }

    // A script file the user picks: its document and its name, which the scripts section shows.
    val scriptFileLauncher =
      rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(false) as ActivityResultContract<Array<String>, Uri?>,
      ) { uri ->
        if (uri != null) {
          // The URI string and the file name are written one after the other from the same pick,
          // so the stored name describes the stored document.
          foldersPreferences.scriptFileStorageUri = StoragePref(uri.toString())
          advancedPreferences.scriptFileName.set(PlayerActivity.extractFileNameFromUri(uri))
        }
      }

    // The stats check also keeps the dialog body from ever running with a null value.
    if (showExportDialog.value && exportStats.value != null) {
      AlertDialog(
        onDismissRequest = { showExportDialog.value = false },
        confirmButton = { `MpvHelpScreen$$ExternalSyntheticLambda11`(showExportDialog, 23)(currentComposer, 0) },
        title = { Text(stringResource(R.string.pref_manage_export_confirm_title)) },
        text = { `MpvHelpScreen$$ExternalSyntheticLambda11`(exportStats, 24)(currentComposer, 0) },
      )
    }

    // Both conditions must hold, just as for the export dialog, so the dialog stays hidden until a
    // successful import has filled the stats.
    if (showImportDialog.value && importStats.value != null) {
      AlertDialog(
        onDismissRequest = { showImportDialog.value = false },
        confirmButton = { `MpvHelpScreen$$ExternalSyntheticLambda11`(showImportDialog, 17)(currentComposer, 0) },
        title = { Text(stringResource(R.string.pref_manage_import_confirm_title)) },
        text = { `MpvHelpScreen$$ExternalSyntheticLambda11`(importStats, 18)(currentComposer, 0) },
      )
    }

    // The Scaffold's inner padding is handed to the content so the list does not sit under the top
    // bar.
    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.screen_advanced_title)) },
          navigationIcon = {
            IconButton(onClick = { backstack.removeLastOrNull() }) {
              // removeLastOrNull returns null instead of throwing when the back stack is already
              // empty, so extra taps on back are harmless.
              Icon(
                Icons.AutoMirrored.Default.ArrowBack,
                stringResource(R.string.back),
              )
            }
          },
        )
      },
    ) { padding ->
      val mpvConfStorageUri = advancedPreferences.mpvConfStorageUri.collectAsState()
      // The content gets the launchers rather than creating its own, so the results always come
      // back to the handlers above.
      AdvancedPreferencesContent(
        paddingValues = padding,
        advanced = advancedPreferences,
        exportSettingsLauncher = exportLauncher,
        settingsManager = settingsManager,
        importSettingsLauncher = importLauncher,
        showToolbarButtonSettings = mpvConfStorageUri,
        scriptFileLauncher = scriptFileLauncher,
        folders = foldersPreferences,
        subtitles = subtitlesPreferences,
        context = context,
        backstack = backstack,
        scope = scope,
        mpvConfStorageLocationText = playbackHistoryClearedMessage,
        scriptFileStorageLocationText = fontsCacheClearedMessage,
      )
    }
  }
}

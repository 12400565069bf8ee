@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.ui.player.controls.PlayerSheetsLambda10
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.documentfile.provider.DocumentFile
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

/*
 * The advanced settings' sections, as AdvancedPreferencesListContent lays them out: each draws the
 * body (classId 1) of the first commit's compiled card, or the base folder row.
 */

/** The config files: mpv.conf and input.conf, read again when [showToolbarButtonSettings] changes. */
@Composable
internal fun AdvancedBehaviorItems(showToolbarButtonSettings: State<String>, context: Context, advanced: AdvancedPreferences, backstack: NavBackStack<NavKey>) {
  AdvancedPreferencesLambda21(showToolbarButtonSettings, context, advanced, backstack, 1)(ColumnScopeInstance, currentComposer, 0)
}

/** Lua scripts (selectable once [showToolbarButtonSettings], the scripts folder, is set), custom buttons, yt-dlp. */
@Composable
internal fun AdvancedPreferencesRows(advanced: AdvancedPreferences, backstack: NavBackStack<NavKey>, showToolbarButtonSettings: State<String>) {
  AdvancedPreferencesLambda22(advanced, backstack, showToolbarButtonSettings, 1)(ColumnScopeInstance, currentComposer, 0)
}

/** Recently played, playback history, config and thumbnail caches, fonts cache; the texts are the toasts of history and fonts. */
@Composable
internal fun AdvancedPreferencesFolders(advanced: AdvancedPreferences, scope: CoroutineScope, context: Context, mpvConfStorageLocationText: String, scriptFileStorageLocationText: String) {
  AdvancedPreferencesScreenExternalSyntheticLambda23(advanced, scope, context, mpvConfStorageLocationText, scriptFileStorageLocationText, 1)(ColumnScopeInstance, currentComposer, 0)
}

/** The notification style. */
@Composable
internal fun AdvancedPreferencesActions(advanced: AdvancedPreferences) {
  AdvancedPreferencesScreenExternalSyntheticLambda24(advanced, 1)(ColumnScopeInstance, currentComposer, 0)
}

/** The base folder: picking one makes its folders and keeps the config and scripts in it. */
@Composable
internal fun AdvancedPreferencesDialogs(advanced: AdvancedPreferences, scope: CoroutineScope, context: Context) {
  val foldersPreferences = koinInject<FoldersPreferences>()
  val subtitlesPreferences = koinInject<SubtitlesPreferences>()
  // Collected as state so the base folder subtitle updates as soon as a folder is picked. An
  // empty value shows the summary text instead.
  val baseFolderUri by foldersPreferences.baseStorageFolder.collectAsState()

  val baseFolderLauncher =
    rememberLauncherForActivityResult(
      contract = OpenDocumentTreeContract(3) as ActivityResultContract<Uri?, Uri?>,
    ) { uri: Uri? ->
      if (uri != null) {
        // If the grant cannot be made persistable, this is only logged and the folder is still
        // saved. Access then lasts only as long as Android's temporary grant from the picker.
        try {
          context.contentResolver.takePersistableUriPermission(
            uri,
            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
              android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
          )
        } catch (e: SecurityException) {
          Log.w("AdvancedPrefs", "Could not take persistable permission for $uri", e)
        }
        // The config and scripts locations become the new base folder (their readers look in its
        // root and scripts folder) before the new base folder is stored and its structure is
        // created; the fonts folder then becomes the structure's fonts folder.
        advanced.mpvConfStorageUri.set(uri.toString())
        foldersPreferences.scriptsDirectoryTreeUri = StoragePref(uri.toString())
        foldersPreferences.baseStorageFolder.set(uri.toString())
        // Gets the same string that was just stored, so the structure is built in the folder
        // that is now the saved base folder.
        foldersPreferences.createBaseStorageStructure(context, uri.toString())
        subtitlesPreferences.customFontsFolder.set(DocumentFile.fromTreeUri(context, uri)?.findFile("fonts")?.uri?.toString() ?: "")
        Toast.makeText(context, context.getString(R.string.pref_advanced_generated_folder_structure_success), Toast.LENGTH_SHORT).show()
      }
    }

  TextPreferenceWidget(
    title = stringResource(R.string.pref_advanced_base_folder),
    subtitle = baseFolderUri.ifEmpty { stringResource(R.string.pref_advanced_base_folder_summary) },
    icon = Icons.Default.CreateNewFolder,
    onPreferenceClick = PlayerSheetsLambda10(baseFolderLauncher as ManagedActivityResultLauncher<Any?, *>, 2),
  )
}

/*
 * Shows the script file row and, when a name is stored, a row that forgets the script. Whether a
 * script counts as loaded is decided only by whether the scriptFileName string is empty, and both
 * the summary text and the removal row depend on that test.
 */
package app.torvozo.mpvrx.ui.preferences

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import me.zhanghai.compose.preference.Preference

@Composable
internal fun AdvancedPreferenceStateItems(
  scriptFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
  folders: FoldersPreferences,
  advanced: AdvancedPreferences,
  subtitles: SubtitlesPreferences,
  scriptFileName: State<String>,
) {
  Preference(
    title = { Text("Script file") },
    icon = { Icon(imageVector = Icons.Outlined.Description, contentDescription = null) },
    summary = {
      Text(if (scriptFileName.value.isNotEmpty()) "Loaded script file: ${scriptFileName.value}" else "Not set")
    },
    onClick = { scriptFileLauncher.launch(arrayOf("*/*")) },
  )

  // The removal entry is only offered once a script file has been loaded
  if (scriptFileName.value.isNotEmpty()) {
    PreferenceDivider()
    // Clears the script file URI, its name and its bookmark data. It also resets the scripts
    // directory tree and the external subtitles tree.
    Preference(
      title = { Text("Remove script file") },
      icon = { Icon(imageVector = Icons.Outlined.Delete, contentDescription = null) },
      onClick = {
        folders.scriptFileStorageUri = StoragePref(null)
        advanced.scriptFileName.set("")

        advanced.scriptFileBookmarkData = StoragePref(null)

        folders.scriptsDirectoryTreeUri = StoragePref(null)
        subtitles.externalSubtitlesTreeUri = StoragePref(null)
      },
    )
  }
}

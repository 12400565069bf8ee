/*
 * Lays out the advanced settings screen as one padded lazy list. It collects the script file name
 * into Compose state, then passes that state and every other argument to
 * AdvancedPreferencesListContent, which chooses the sections and their order. Apart from that
 * collected name, no state is kept here; launchers, preference objects and display strings all
 * come from the caller.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.SettingsManager
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.ProvidePreferenceLocals

@Composable
internal fun AdvancedPreferencesContent(
  paddingValues: PaddingValues,
  advanced: AdvancedPreferences,
  exportSettingsLauncher: ManagedActivityResultLauncher<String, Uri?>,
  settingsManager: SettingsManager,
  importSettingsLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
  showToolbarButtonSettings: State<String>,
  scriptFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
  folders: FoldersPreferences,
  subtitles: SubtitlesPreferences,
  context: Context,
  backstack: NavBackStack<NavKey>,
  scope: CoroutineScope,
  mpvConfStorageLocationText: String,
  scriptFileStorageLocationText: String,
) {
  // The library's Preference composables inside the list read their shared locals from this
  // wrapper, so it has to enclose the whole LazyColumn.
  ProvidePreferenceLocals {
    // The name is collected once here and handed to the scripts section, which recomposes when it
    // changes.
    val scriptFileName = advanced.scriptFileName.collectAsState()
    // Horizontal padding is fixed at 16dp, while top and bottom add 16dp to the incoming insets.
    // For example, a 64dp top inset places the first item 80dp down.
    LazyColumn(
      contentPadding = PaddingValues(
        start = 16.dp,
        end = 16.dp,
        top = paddingValues.calculateTopPadding() + 16.dp,
        bottom = paddingValues.calculateBottomPadding() + 16.dp,
      ),
      verticalArrangement = Arrangement.spacedBy(20.dp),
      content = AdvancedPreferencesListContent(
        exportSettingsLauncher = exportSettingsLauncher,
        settingsManager = settingsManager,
        importSettingsLauncher = importSettingsLauncher,
        scriptFileLauncher = scriptFileLauncher,
        folders = folders,
        advanced = advanced,
        subtitles = subtitles,
        scriptFileName = scriptFileName,
        showToolbarButtonSettings = showToolbarButtonSettings,
        context = context,
        backstack = backstack,
        scope = scope,
        mpvConfStorageLocationText = mpvConfStorageLocationText,
        scriptFileStorageLocationText = scriptFileStorageLocationText,
      ),
    )
  }
}

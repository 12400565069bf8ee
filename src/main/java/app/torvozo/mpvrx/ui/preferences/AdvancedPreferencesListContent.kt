/*
 * Fills the advanced settings list with seven sections. Each section is a category header item
 * followed by a card item, in a fixed order from settings backup to danger zone. The class
 * implements (LazyListScope) -> Unit, so an instance can be passed straight in as LazyColumn
 * content. Its constructor only stores the arguments, and invoke sends each one to the sections
 * that use it.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.SettingsManager
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.PreferenceCategory

/**
 * Every constructor value is kept only to be passed on from invoke; the class never reads or
 * changes any of them itself.
 */
internal class AdvancedPreferencesListContent(
  private val exportSettingsLauncher: ManagedActivityResultLauncher<String, Uri?>,
  private val settingsManager: SettingsManager,
  private val importSettingsLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
  private val scriptFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
  private val folders: FoldersPreferences,
  private val advanced: AdvancedPreferences,
  private val subtitles: SubtitlesPreferences,
  private val scriptFileName: State<String>,
  private val showToolbarButtonSettings: State<String>,
  private val context: Context,
  private val backstack: NavBackStack<NavKey>,
  private val scope: CoroutineScope,
  private val mpvConfStorageLocationText: String,
  private val scriptFileStorageLocationText: String,
) : (LazyListScope) -> Unit {
  /**
   * Adds fourteen items in all. The order of the calls below is the order of the screen, so moving
   * a header-and-card pair moves that section.
   */
  override fun invoke(content: LazyListScope) {
    content.item { PreferenceCategory(title = { Text("Settings backup") }) }
    content.item {
      PreferenceCard {
        AdvancedPreferenceItems(
          exportSettingsLauncher = exportSettingsLauncher,
          settingsManager = settingsManager,
          importSettingsLauncher = importSettingsLauncher,
        )
      }
    }

    content.item { PreferenceCategory(title = { Text("Scripts") }) }
    // Only this section receives scriptFileName, which sets its summary text and decides whether
    // the remove row appears.
    content.item {
      PreferenceCard {
        AdvancedPreferenceStateItems(
          scriptFileLauncher = scriptFileLauncher,
          folders = folders,
          advanced = advanced,
          subtitles = subtitles,
          scriptFileName = scriptFileName,
        )
      }
    }

    content.item { PreferenceCategory(title = { Text("Behavior") }) }
    // This section and the navigation one both receive showToolbarButtonSettings, advanced and
    // backstack; only this one also gets context.
    content.item {
      PreferenceCard {
        AdvancedBehaviorItems(
          showToolbarButtonSettings = showToolbarButtonSettings,
          context = context,
          advanced = advanced,
          backstack = backstack,
        )
      }
    }

    content.item { PreferenceCategory(title = { Text("Navigation") }) }
    content.item {
      PreferenceCard {
        AdvancedPreferencesRows(
          advanced = advanced,
          backstack = backstack,
          showToolbarButtonSettings = showToolbarButtonSettings,
        )
      }
    }

    content.item { PreferenceCategory(title = { Text("Storage") }) }
    // The two storage location strings are computed by the caller and go only to this section,
    // together with scope and context.
    content.item {
      PreferenceCard {
        AdvancedPreferencesFolders(
          advanced = advanced,
          scope = scope,
          context = context,
          mpvConfStorageLocationText = mpvConfStorageLocationText,
          scriptFileStorageLocationText = scriptFileStorageLocationText,
        )
      }
    }

    content.item { PreferenceCategory(title = { Text("Tools") }) }
    content.item {
      // The tools section needs nothing except advanced.
      PreferenceCard {
        AdvancedPreferencesActions(
          advanced = advanced,
        )
      }
    }

    content.item { PreferenceCategory(title = { Text("Danger zone") }) }
    // The danger zone receives scope and context alongside advanced, the same three values storage
    // gets besides its location strings.
    content.item {
      PreferenceCard {
        AdvancedPreferencesDialogs(
          advanced = advanced,
          scope = scope,
          context = context,
        )
      }
    }
  }
}

/*
 * Lists the scripts found in the chosen mpv config location, below a header card. Three
 * AdvancedPreferences are mirrored into MutableState by collectAsMutableState.
 * rememberLuaScriptsCatalog builds the catalog from the location and the current selection, and
 * its callback writes selection changes back to selectedLuaScripts. The header card and every row
 * receive the same state objects. A write to a preference comes back through changes() into these
 * states and recomposes the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.lua.rememberLuaScriptsCatalog
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

/**
 * The scripts screen: the scripts of the chosen mpv folder's scripts folder, each with a switch
 * that selects it for the player, under a card that turns scripts on and off as a whole. The add
 * button opens the script editor on a new script.
 */
@Serializable
object LuaScriptsScreen : Screen {
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val context = LocalContext.current
    val preferences = koinInject<AdvancedPreferences>()
    // Each of these three states follows its preference. Assigning to .value alone does not store
    // anything; a write needs the preference's set().
    val enableLuaScripts = preferences.enableLuaScripts.collectAsMutableState()
    val selectedScripts = preferences.selectedLuaScripts.collectAsMutableState()
    val mpvConfStorageLocation = preferences.mpvConfStorageUri.collectAsMutableState()
    // The callback stores a new selection, and that write comes back through selectedScripts'
    // collector.
    val catalog =
      rememberLuaScriptsCatalog(context, mpvConfStorageLocation.value, selectedScripts.value) {
        preferences.selectedLuaScripts.set(it)
      }.value
    // Rows are enabled only when scripts are turned on and a location is set. For example, scripts
    // on with a blank location gives false.
    val scriptsListEnabled = enableLuaScripts.value && mpvConfStorageLocation.value.isNotBlank()

    Scaffold(
      // The compiled top bar (title, back icon) and add button of this screen.
      topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 24)(currentComposer, 0) },
      floatingActionButton = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 25)(currentComposer, 0) },
    ) { padding ->
      LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // The header card receives the number of selected scripts, for example 3 when three are
        // chosen, along with the catalog and the enable and location states.
        item {
          LuaScriptsScreenLambda9(selectedScripts.value.size, catalog, preferences, enableLuaScripts, mpvConfStorageLocation)
            .invoke(this, currentComposer, 0)
        }
        // The progress bar is its own item and appears only while the catalog is loading. The rows
        // from availableScripts are still listed below it.
        if (catalog.isLoading) {
          item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
        }
        val scripts = catalog.availableScripts
        // Items are created by count. Each row receives the whole list and its index and picks its
        // own script from them.
        items(scripts.size) { index ->
          LuaScriptsItemContent(scripts, scriptsListEnabled, selectedScripts, context, preferences, mpvConfStorageLocation, backStack)
            .invoke(this as LazyItemScopeImpl, index, currentComposer as GapComposer, 0)
        }
      }
    }
  }
}

/** The preference's value as a state that follows the preference. */
@Composable
private fun <T> AndroidPreference<T>.collectAsMutableState(): MutableState<T> {
  // The state is keyed on the preference, so a different preference instance gets a fresh state
  // seeded from get(). That seed shows the stored value before the first change is collected.
  val state = remember(this) { mutableStateOf(get()) }
  // The collector runs while this is in the composition and restarts for a new preference. Each
  // emitted value overwrites the state.
  LaunchedEffect(this) { changes().collect { state.value = it } }
  return state
}

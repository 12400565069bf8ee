/*
 * Shows the folders hidden from Home, a switch for including .nomedia folders, and a way to clear
 * the whole hidden list. The hidden set and the include flag are observed from FoldersPreferences,
 * so any write by the switch, a row's button or the clear-all confirmation recomposes the screen.
 * A remembered flag decides whether the clear-all AlertDialog is shown. The top bar's action sets
 * the flag, and the Cancel button or a dismissal resets it.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda8`
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.browser.dialogs.`BrowserSortDialogsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

/**
 * The folders left out of Home: each is shown again by its remove button (DecoderPreferencesLambda
 * 24), or all at once by the bar's clear-all button (18) after the first commit's question (22, 23,
 * MainScreenAction 28).
 */
@Serializable
object FoldersPreferencesScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    // The back icon pops the last entry. removeLastOrNull does nothing if the stack is empty.
    val backStack = LocalBackStack.current
    val preferences = koinInject<FoldersPreferences>()
    // The delegated read subscribes Content to the hidden set, so the list and the top bar action
    // both follow it.
    val hiddenFolders by preferences.blacklistedFolders.collectAsState()
    val includeNoMedia by preferences.includeNoMediaFolders.collectAsState()
    // This uses plain remember, not a saved state, so an open dialog does not survive recreation
    // of the activity.
    val showClearDialog = remember { mutableStateOf(false) }
    // The dialog is part of the composition only while the flag is true. A tap outside it or the
    // back key goes through onDismissRequest and closes it.
    if (showClearDialog.value) {
      AlertDialog(
        onDismissRequest = { showClearDialog.value = false },
        confirmButton = {
          TextButton(onClick = MainScreenAction(28, preferences, showClearDialog)) { Text(stringResource(R.string.pref_folders_clear_all)) }
        },
        dismissButton = { TextButton(onClick = { showClearDialog.value = false }) { Text(stringResource(R.string.generic_cancel)) } },
        title = slot(DecoderPreferencesLambda(22)),
        text = slot(DecoderPreferencesLambda(23)),
      )
    }
    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_folders_blacklist)) },
          navigationIcon = {
            IconButton(onClick = { backStack.removeLastOrNull() }, content = slot(`BrowserSortDialogsKt$$ExternalSyntheticLambda7`(0, 14)))
          },
          actions = {
            if (hiddenFolders.isNotEmpty()) {
              // The clear-all action is shown only when at least one folder is hidden, so the
              // dialog cannot be opened over an empty list.
              IconButton(onClick = { showClearDialog.value = true }, content = slot(DecoderPreferencesLambda(18)))
            }
          },
        )
      },
    ) { padding ->
      LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        // The first commit's "Include .nomedia folders" switch row (SliderKt lambda 8's last branch); Home scans again.
        item {
          // The preference is set before notifyChanged runs, so a listener that reads
          // includeNoMediaFolders in response to the event already sees the new value.
          Column { `SliderKt$$ExternalSyntheticLambda8`({ it: Boolean -> preferences.includeNoMediaFolders.set(it); MediaLibraryEvents.notifyChanged() }, includeNoMedia, 7)(this, currentComposer, 0) }
        }
        // sorted() builds a new list in natural String order every time, so rows do not depend on
        // the stored order. Upper case sorts before lower case, so "/a/B" comes before "/a/b". The
        // path is used as the row's text and as the argument to toggleHidden.
        items(hiddenFolders.sorted()) { path ->
          ListItem(
            headlineContent = { Text(path) },
            trailingContent = {
              IconButton(onClick = { preferences.toggleHidden(path) }, content = slot(DecoderPreferencesLambda(24)))
            },
          )
        }
      }
    }
  }
}

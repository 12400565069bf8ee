/*
 * Holds the player's custom buttons in a snapshot state list that is loaded once from a JSON
 * preference, changed by drag reordering and XML import, and written back as JSON after each
 * change. The list, the reorder state and both launchers go to the screen's content lambda. The
 * import launcher's callback fills the imported list and the selection, then raises the dialog
 * flag. Confirming the dialog merges the chosen entries into the list, and export writes the
 * current list as XML to a document the user creates.
 */
package app.torvozo.mpvrx.ui.preferences

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import kotlinx.coroutines.flow.drop
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The player's custom buttons, in their slots' order (the first four show in the controls): the
 * compiled top bar (id 16) and list (`MainScreen$$ExternalSyntheticLambda8` 4 with MainScreen
 * lambda 16), stored whenever the list changes; an XML file opened by the import button is read
 * by MainScreen lambda 15 and offered in a dialog whose rows are its lambda 18, under the first
 * commit's title, Import and Cancel (`CardPreferencesComposableLambda` 23, 25, 24).
 */
@Serializable
object CustomButtonScreen : Screen {
  /**
   * ignoreUnknownKeys lets stored JSON with extra fields still decode, and encodeDefaults writes
   * every field, even one equal to its default.
   */
  private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val context = LocalContext.current
    val preferences = koinInject<PlayerPreferences>()
    val buttons = remember {
      // A preference that fails to parse becomes null, so the screen starts empty instead of
      // throwing. Null slots are dropped, so the list holds only buttons, which the casts to
      // CustomButton below depend on.
      val stored = runCatching { json.decodeFromString(CustomButtonSlots.serializer(), preferences.customButtons.get()).slots }.getOrNull()
      mutableStateListOf<Any?>(*stored.orEmpty().filterNotNull().toTypedArray())
    }
    // The effect is keyed on the remembered list, so one collector runs for as long as the screen
    // stays composed.
    LaunchedEffect(buttons) {
      // drop(1) skips the first emission, which is the list just loaded, so opening the screen
      // does not rewrite the preference; each later change stores the whole list.
      snapshotFlow { buttons.toList() }.drop(1).collect { list ->
        preferences.customButtons.set(json.encodeToString(CustomButtonSlots.serializer(), CustomButtonSlots(list.map { it as CustomButton })))
      }
    }
    // These states are typed Any? so they can be passed to the shared lambda classes; the casts
    // below rely on them holding a button list, a set of indices and a Boolean.
    val importedButtons = remember { mutableStateOf<Any?>(emptyList<CustomButton?>()) }
    val selectedIndices = remember { mutableStateOf<Any?>(emptySet<Int>()) }
    val showImportDialog = remember { mutableStateOf<Any?>(false) }
    val importLauncher =
      rememberLauncherForActivityResult(
        OpenDocumentTreeContract(false) as ActivityResultContract<Array<String>, Uri?>,
        `MainScreen$$ExternalSyntheticLambda10`(context, importedButtons, selectedIndices, showImportDialog, 15) as (Uri?) -> Unit,
      )
    val exportLauncher =
      rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/xml")) { uri ->
        if (uri != null) {
          // The "wt" mode truncates an existing file, so a shorter export leaves no old bytes
          // behind; an exception from opening or writing ends in the failure toast.
          runCatching { context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(exportCustomButtonsXml(buttons.map { it as CustomButton? }).toByteArray()) } }
            .onSuccess { Toast.makeText(context, "Buttons exported", Toast.LENGTH_SHORT).show() }
            .onFailure { Toast.makeText(context, "Export failed: ${it.message}", Toast.LENGTH_LONG).show() }
        }
      }
    // The same list state goes to the reorder state and the content lambda. For example, dragging
    // the card at list index 3 to index 1 removes slot 2 and inserts it at slot 0.
    val listState = rememberLazyListState()
    // The list's first item is empty, so a card's list index is its slot plus one.
    val reorderState = rememberReorderableLazyListState(listState) { from, to -> buttons.add(to.index - 1, buttons.removeAt(from.index - 1)) }

    Scaffold(
      topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 16)(currentComposer, 0) },
      content = `MainScreen$$ExternalSyntheticLambda8`(listState, reorderState, importLauncher, exportLauncher, buttons, 4) as @Composable (PaddingValues) -> Unit,
    )

    // The comparison with true is needed because the flag's state is typed Any?.
    if (showImportDialog.value == true) {
      val imported = importedButtons.value as List<CustomButton?>
      AlertDialog(
        onDismissRequest = { showImportDialog.value = false },
        title = { CardPreferencesComposableLambda(23)(currentComposer, 0) },
        text = {
          LazyColumn(
            Modifier.heightIn(max = 480.dp),
            content = `MainScreen$$ExternalSyntheticLambda10`(imported, selectedIndices, buttons, null, 18) as LazyListScope.() -> Unit,
          )
        },
        confirmButton = {
          IconButton({
            (selectedIndices.value as Set<Int>).sorted().forEach { index ->
              // A button the list already holds (same id) is replaced where it is, not added twice.
              imported[index]?.let { button ->
                val at = buttons.indexOfFirst { (it as CustomButton).id == button.id }.takeIf { it >= 0 } ?: index
                // With no matching id the entry's import index is used, and an index at or past
                // the end appends: index 2 into a one-button list lands at slot 1. The ascending
                // sort keeps appended entries in import order.
                if (at < buttons.size) buttons[at] = button else buttons.add(button)
              }
            }
            // Only the flag is reset; the imported list and the selection keep their values until
            // the next import replaces them.
            showImportDialog.value = false
          }) { CardPreferencesComposableLambda(25)(currentComposer, 0) }
        },
        dismissButton = { IconButton({ showImportDialog.value = false }) { CardPreferencesComposableLambda(24)(currentComposer, 0) } },
      )
    }
  }
}

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import org.koin.compose.koinInject
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.ui.browser.networkstreaming.AddConnectionSheet as addConnectionSheet
import app.torvozo.mpvrx.ui.browser.networkstreaming.EditConnectionSheet as editConnectionSheet
import app.torvozo.mpvrx.ui.browser.dialogs.EmptyPlaylistsMessage as emptyPlaylistsMessage
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog as fileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderSortDialog as folderSortDialog
import app.torvozo.mpvrx.ui.browser.dialogs.ProgressSection as progressSection
import app.torvozo.mpvrx.ui.browser.dialogs.VideoSortDialog as videoSortDialog

/**
 * The browser dialogs under the holder name and compiled form (composer and change flags last, a
 * bit set in the default mask meaning "use the default") that lowered callers use.
 */
object SortDialogKt {
  /** The compressor result's badge, share button, save-copy button and back button contents. */
  @JvmField val compressionBadgeContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.singleton(-1) {
    androidx.compose.material3.Icon(
      androidx.compose.material.icons.Icons.Default.Check, null,
      Modifier.padding(20.dp).size(40.dp), androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer,
    )
  }
  // The buttons' contents are the first commit's VideoCompressorOverlayLambda55 slots 21 to 23.
  @JvmField val compressionButtonContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.rowSingleton(-2) { VideoCompressorOverlayLambda55(21)(this) }
  @JvmField val compressionTonalButtonContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.rowSingleton(-3) { VideoCompressorOverlayLambda55(22)(this) }
  @JvmField val compressionTextButtonContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.rowSingleton(-4) { VideoCompressorOverlayLambda55(23)(this) }

  /** A compressed or original file size, e.g. "12.0 MB". */
  @JvmStatic fun formatCompressionFileSize(bytes: Long): String = app.torvozo.mpvrx.ui.preferences.formatFileSize(bytes)

  /** Label of the dialog's name field. */
  /** Label of the rename dialog's name field. */
  @JvmField val `lambda$350898538`: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.singleton(350898538, app.torvozo.mpvrx.compat.ui(RenameDialogComposableLambda(0)))

  @JvmField val `_lambda$_2317987`: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.singleton(-2317987) { androidx.compose.material3.Text("Name") }

  @JvmStatic
  fun FilePickerDialog(
    modifier: Modifier, title: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, onNavigate: Function1<*, *>,
    onBack: Function0<*>, path: String, entries: List<*>, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    @Suppress("UNCHECKED_CAST")
    FilePickerDialog(modifier, title, { onDismiss() }, onSelect as (Any?) -> Unit, onNavigate as (Any?) -> Unit, { onBack() }, path, entries)
  }

  @JvmStatic
  fun VideoSortDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    sortType: VideoSortType,
    sortOrder: SortOrder,
    onSortTypeChange: (VideoSortType) -> Unit,
    onSortOrderChange: (SortOrder) -> Unit,
    composer: Composer,
    changed: Int,
  ) = runRestartable(composer, 1829344610, `CopyPasteDialogKt$$ExternalSyntheticLambda5`(isOpen, onDismiss, sortType, sortOrder, onSortTypeChange, onSortOrderChange, changed, 1)) {
    videoSortDialog(isOpen, onDismiss, sortType, sortOrder, onSortTypeChange, onSortOrderChange)
  }

  @JvmStatic
  fun FolderSortDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    sortType: FolderSortType,
    sortOrder: SortOrder,
    onSortTypeChange: (FolderSortType) -> Unit,
    onSortOrderChange: (SortOrder) -> Unit,
    composer: Composer,
    changed: Int,
  ) = runRestartable(composer, -447151118, `CopyPasteDialogKt$$ExternalSyntheticLambda5`(isOpen, onDismiss, sortType, sortOrder, onSortTypeChange, onSortOrderChange, changed, 2)) {
    folderSortDialog(isOpen, onDismiss, sortType, sortOrder, onSortTypeChange, onSortOrderChange)
  }

  @JvmStatic
  fun DeleteConfirmationDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    itemType: String,
    itemCount: Int,
    itemNames: List<String>?,
    composer: Composer,
    changed: Int,
    default: Int,
  ) =
    // It recomposes through the first commit's holder.
    runRestartable(
      composer, -1394628187,
      `DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`(isOpen, onDismiss, onConfirm, itemType, itemCount, itemNames, changed, default, 0),
    ) {
      // Asks before deleting itemCount items of itemType ("video", "folder" …); the names, when
      // given, are listed in the dialog. Confirming only calls onConfirm: the caller closes the dialog.
      if (isOpen) {
        val names = if (default and (1 shl 5) != 0) emptyList() else itemNames.orEmpty()
        // "video" becomes "videos" for any count but one.
        val noun = if (itemCount == 1) itemType else "${itemType}s"
        AlertDialog(
          onDismissRequest = onDismiss,
          // The first commit's title (SortDialogLambda16 id 1) and card (its last branch).
          title = ui(SortDialogLambda16(itemCount, noun, 1)),
          text = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
              if (names.isNotEmpty()) {
                Card(
                  shape = MaterialTheme.shapes.extraLarge,
                  colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f)),
                ) {
                  Column(
                    Modifier.fillMaxWidth().heightIn(max = 200.dp).verticalScroll(rememberScrollState()).padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                  ) {
                    names.forEach { name ->
                      Text(name, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                  }
                }
              }
              ui<@Composable () -> Unit>(SortDialogLambda16(itemCount, noun, 4))()
            }
          },
          confirmButton = {
            TextButton(
              onClick = onConfirm,
              colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            ) {
              Text("Delete", fontWeight = FontWeight.Bold)
            }
          },
          dismissButton = {
            TextButton(onClick = onDismiss) {
              Text("Cancel", fontWeight = FontWeight.Medium)
            }
          },
          shape = MaterialTheme.shapes.extraLarge,
        )
      }
    }

  @JvmStatic
  fun EmptyPlaylistsMessage(changed: Int, composer: Composer) = runComposable(composer) { emptyPlaylistsMessage() }

  @JvmStatic
  fun FileOperationProgressDialog(
    isOpen: Boolean,
    operationType: CopyPasteOps.OperationType,
    progress: CopyPasteOps.FileOperationProgress?,
    onDismiss: () -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    fileOperationProgressDialog(isOpen, operationType, progress, onDismiss, onComplete, modifier)
  }

  @JvmStatic
  fun ProgressSection(label: String, progress: Float, composer: Composer, changed: Int) =
    runComposable(composer) { progressSection(label, progress) }

  @JvmStatic
  fun RenameDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    currentName: String,
    itemType: String,
    extension: String?,
    composer: Composer,
    changed: Int,
    default: Int,
  ) =
    // It recomposes through the first commit's holder.
    runRestartable(
      composer, 1279443582,
      RenameDialogSyntheticLambda0(isOpen, onDismiss, onConfirm, currentName, itemType, extension.orEmpty(), changed, default, 0),
    ) {
      // Asks for a new name of an itemType ("file", "folder" …). The extension, when given, is kept
      // outside the editable name and put back on confirming, so onConfirm gets the full new name.
      // With AI renaming on, a button asks the AI for a cleaner name.
      if (isOpen) {
        val aiPreferences = koinInject<AiPreferences>()
        val aiService = koinInject<AiService>()
        val scope = rememberCoroutineScope()
        val suffix = if (default and (1 shl 5) != 0) "" else extension.orEmpty()
        val nameState = rememberSaveable(currentName) { mutableStateOf(currentName) }
        val errorState = remember { mutableStateOf(false) }
        val messageState = remember { mutableStateOf("") }
        val loadingState = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

        AlertDialog(
          onDismissRequest = onDismiss,
          // The first commit's title ("Rename " and the item type) and button texts (overlay lambda 55 slots 13 and 14).
          title = ui(`SheetDefaultsKt$$ExternalSyntheticLambda7`(itemType, 9)),
          // The first commit's body of the dialog's text: the name field and, with AI renaming on, the suggestion button.
          text = ui(
            RenameDialogSyntheticLambda4(
              nameState, focusRequester, errorState, onConfirm, suffix, onDismiss, aiPreferences, scope, aiService, currentName, messageState, loadingState,
            ),
          ),
          confirmButton = {
            TextButton(onClick = RenameDialogSyntheticLambda6(nameState, errorState, messageState, onConfirm, suffix, onDismiss, 0)) {
              VideoCompressorOverlayLambda55(13)(this)
            }
          },
          dismissButton = {
            TextButton(onClick = onDismiss) { VideoCompressorOverlayLambda55(14)(this) }
          },
          shape = MaterialTheme.shapes.extraLarge,
        )
      }
    }

  // Characters no file name may hold.
  private val INVALID_NAME_CHARS = Regex("[\\\\/:*?\"<>|]")

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun `RenameDialog$validateAndConfirm`(
    nameState: MutableState<*>,
    errorState: MutableState<*>,
    messageState: MutableState<*>,
    onConfirm: Function1<*, *>,
    suffix: String,
    onDismiss: Function0<*>,
  ) {
    // Checks the typed name; a good one goes to onConfirm with the suffix put back, then the dialog closes.
    nameState as MutableState<String>
    errorState as MutableState<Boolean>
    messageState as MutableState<String>
    val name = nameState.value.trim()
    when {
      name.isEmpty() -> {
        errorState.value = true
        messageState.value = "Name cannot be empty"
      }
      INVALID_NAME_CHARS.containsMatchIn(name) -> {
        errorState.value = true
        messageState.value = "Name cannot contain \\ / : * ? \" < > |"
      }
      else -> {
        (onConfirm as (String) -> Unit)(name + suffix)
        (onDismiss as () -> Unit)()
      }
    }
  }

  /** The add-connection sheet, shown while [isVisible]. */
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun AddConnectionSheet(
    isVisible: Boolean,
    onDismiss: Function0<*>,
    onAdd: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    if (isVisible) addConnectionSheet(onDismiss as () -> Unit, onAdd as (NetworkConnection) -> Unit)
  }

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun EditConnectionSheet(
    connection: NetworkConnection,
    onDismiss: Function0<*>,
    onSave: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    editConnectionSheet(connection, onDismiss as () -> Unit, onSave as (NetworkConnection) -> Unit)
  }
}

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.compat.ui
import org.koin.compose.koinInject

/**
 * Asks for a new name of an [itemType] ("file", "folder" …). [extension], when given, is kept
 * outside the editable name and put back on confirming, so [onConfirm] gets the full new name.
 * With AI renaming on, a button asks the AI for a cleaner name.
 */
@Composable
fun RenameDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onConfirm: (String) -> Unit,
  currentName: String,
  itemType: String,
  extension: String? = null,
) {
  if (!isOpen) return
  val aiPreferences = koinInject<AiPreferences>()
  val aiService = koinInject<AiService>()
  val scope = rememberCoroutineScope()
  val suffix = extension.orEmpty()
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

// Characters no file name may hold.
private val INVALID_NAME_CHARS = Regex("[\\\\/:*?\"<>|]")

/** Checks the typed name; a good one goes to [onConfirm] with [suffix] put back, then the dialog closes. */
internal fun validateAndConfirm(
  nameState: MutableState<String>,
  errorState: MutableState<Boolean>,
  messageState: MutableState<String>,
  onConfirm: (String) -> Unit,
  suffix: String,
  onDismiss: () -> Unit,
) {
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
      onConfirm(name + suffix)
      onDismiss()
    }
  }
}

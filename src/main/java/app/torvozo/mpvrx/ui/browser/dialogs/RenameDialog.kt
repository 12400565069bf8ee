package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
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
  val aiEnabled = aiPreferences.enabled.collectAsState().value && aiPreferences.renameWithAi.collectAsState().value
  LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

  AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text("Rename $itemType", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        OutlinedTextField(
          value = nameState.value,
          onValueChange = {
            nameState.value = it
            errorState.value = false
            messageState.value = ""
          },
          modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
          label = ui(RenameDialogComposableLambda(0)),
          suffix = if (suffix.isNotEmpty()) ({ Text(suffix) }) else null,
          supportingText = if (errorState.value) ({ Text(messageState.value) }) else null,
          isError = errorState.value,
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
          keyboardActions =
            KeyboardActions(onDone = { validateAndConfirm(nameState, errorState, messageState, onConfirm, suffix, onDismiss) }),
          singleLine = true,
          shape = MaterialTheme.shapes.extraLarge,
          colors =
            OutlinedTextFieldDefaults.colors(
              focusedBorderColor = MaterialTheme.colorScheme.primary,
              focusedLabelColor = MaterialTheme.colorScheme.primary,
            ),
        )
        if (aiEnabled) {
          OutlinedButton(
            onClick = RenameDialogSyntheticLambda10(scope, aiService, currentName, suffix, loadingState, nameState, errorState, messageState),
            enabled = !loadingState.value,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.extraLarge,
          ) {
            if (loadingState.value) {
              CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
              Spacer(Modifier.width(8.dp))
              Text("Thinking…")
            } else {
              Icon(Icons.Default.AutoAwesome, null, Modifier.size(18.dp))
              Spacer(Modifier.width(8.dp))
              Text("Suggest name with AI")
            }
          }
        }
      }
    },
    confirmButton = {
      TextButton(onClick = { validateAndConfirm(nameState, errorState, messageState, onConfirm, suffix, onDismiss) }) {
        Text("Rename", fontWeight = FontWeight.Bold)
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text("Cancel", fontWeight = FontWeight.Medium) }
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

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalResources
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.cards.FolderCardSlotLambda
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`
import org.koin.compose.koinInject

/**
 * The gesture settings: the compiled top bar, the settings list (FolderCardSlotLambda 6) and the
 * dialog that takes a custom double-tap seek duration (saved by `ConnectPlan$$ExternalSyntheticLambda0` 9).
 */
@Serializable
object GesturePreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val playerPreferences = koinInject<PlayerPreferences>()
    val gesturePreferences = koinInject<GesturePreferences>()
    val resources = LocalResources.current
    val doubleTapToSeekDuration = gesturePreferences.doubleTapToSeekDuration.collectAsState()
    val customSeekInput = remember { mutableStateOf("") }
    val showSeekTimeDialog = remember { mutableStateOf(false) }
    if (showSeekTimeDialog.value) {
      AlertDialog(
        onDismissRequest = { showSeekTimeDialog.value = false },
        confirmButton = {
          TextButton({ `ConnectPlan$$ExternalSyntheticLambda0`(gesturePreferences, customSeekInput, showSeekTimeDialog, 9)() }) {
            Text(stringResource(R.string.generic_ok))
          }
        },
        dismissButton = { TextButton({ showSeekTimeDialog.value = false }) { Text(stringResource(R.string.generic_cancel)) } },
        text = {
          OutlinedTextField(
            customSeekInput.value,
            { customSeekInput.value = it },
            label = { DecoderPreferencesLambda(26)(currentComposer as GapComposer, 0) },
            singleLine = true,
          )
        },
      )
    }
    Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 19)(currentComposer, 0) }) { padding ->
      FolderCardSlotLambda(playerPreferences, gesturePreferences, resources, doubleTapToSeekDuration, customSeekInput, showSeekTimeDialog, 6)
        .invoke(padding, currentComposer, 0)
    }
  }
}

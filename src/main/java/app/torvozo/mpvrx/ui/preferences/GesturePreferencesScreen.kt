/*
 * Builds the gesture settings screen from the player and gesture preferences, plus two remembered
 * states that the list and a dialog share. The list body receives customSeekInput and
 * showSeekTimeDialog, so a row can fill the input and open the dialog. The dialog's confirm action
 * receives the gesture preferences together with both states. The cancel and dismiss paths close
 * the dialog by resetting showSeekTimeDialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.AlertDialog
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
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import org.koin.compose.koinInject

/**
 * The gesture settings: the compiled top bar, the settings list (FolderCardSlotLambda 6) and the
 * dialog that takes a custom double-tap seek duration (title DecoderPreferencesLambda 26, field
 * `ModelSearchDialogKt$$ExternalSyntheticLambda2` 20, Cancel its 19, OK `FooterPreferenceKt$$ExternalSyntheticLambda1` 10).
 */
@Serializable
object GesturePreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val playerPreferences = koinInject<PlayerPreferences>()
    val gesturePreferences = koinInject<GesturePreferences>()
    // Resources are passed into the list body for its text.
    val resources = LocalResources.current
    // The duration is kept as a State and handed to the list body without being read here, so
    // Content itself does not subscribe to changes in it.
    val doubleTapToSeekDuration = gesturePreferences.doubleTapToSeekDuration.collectAsState()
    // The input starts empty and keeps its text across recompositions while the screen stays.
    // Nothing here clears it when the dialog closes.
    val customSeekInput = remember { mutableStateOf("") }
    val showSeekTimeDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true. onDismissRequest resets the flag, so a
    // tap outside or the back key closes it.
    if (showSeekTimeDialog.value) {
      AlertDialog(
        onDismissRequest = { showSeekTimeDialog.value = false },
        confirmButton = { `FooterPreferenceKt$$ExternalSyntheticLambda1`(gesturePreferences, customSeekInput, showSeekTimeDialog, 10)(currentComposer, 0) },
        dismissButton = { `ModelSearchDialogKt$$ExternalSyntheticLambda2`(showSeekTimeDialog, 19)(currentComposer, 0) },
        title = { DecoderPreferencesLambda(26)(currentComposer as GapComposer, 0) },
        text = { `ModelSearchDialogKt$$ExternalSyntheticLambda2`(customSeekInput, 20)(currentComposer, 0) },
      )
    }
    // The back stack goes to the top bar so that its icon can leave the screen. The padding goes
    // to the list body so the list does not sit under the bar.
    Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 19)(currentComposer, 0) }) { padding ->
      FolderCardSlotLambda(playerPreferences, gesturePreferences, resources, doubleTapToSeekDuration, customSeekInput, showSeekTimeDialog, 6)
        .invoke(padding, currentComposer, 0)
    }
  }
}

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.playerButtonLabel
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.sheets.`PlaylistActionSheetKt$$ExternalSyntheticLambda1`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.coroutines.flow.drop
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`

/** Gives the haptic feedback of [type]. */
fun HapticFeedback.perform(type: HapticFeedbackType) = performHapticFeedback(type)

/** A player button shown as its round icon, as it looks in the player. */
@Composable
fun ControlButton(
  button: PlayerButton,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  FilledTonalIconButton(onClick = onClick, modifier = modifier.size(40.dp), shape = CircleShape) {
    Icon(button.icon.imageVector, contentDescription = playerButtonLabel(button), modifier = Modifier.size(20.dp))
  }
}

/** Edits the top-right button row of the player. */
@Serializable
object TopRightControlsPickerScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AppearancePreferences>()
    ControlsPicker(stringResource(R.string.pref_layout_top_right_controls), preferences.topRightControls, preferences)
  }
}

/** Edits the bottom-right button row of the player. */
@Serializable
object BottomRightControlsPickerScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AppearancePreferences>()
    ControlsPicker(stringResource(R.string.pref_layout_bottom_right_controls), preferences.bottomRightControls, preferences)
  }
}

/** Edits the bottom-left button row of the player. */
@Serializable
object BottomLeftControlsPickerScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AppearancePreferences>()
    ControlsPicker(stringResource(R.string.pref_layout_bottom_left_controls), preferences.bottomLeftControls, preferences)
  }
}

/** Edits the button row of the player in portrait. */
@Serializable
object PortraitBottomControlsPickerScreen : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AppearancePreferences>()
    ControlsPicker(stringResource(R.string.pref_layout_portrait_bottom_controls), preferences.portraitBottomControls, preferences)
  }
}

/**
 * One button row in the first commit's layout editor (`PlaylistActionSheetKt$$ExternalSyntheticLambda1`:
 * the row's buttons in a reorderable grid, then the buttons to add, those placed in the other
 * landscape rows greyed out) under the first commit's top bar (`FooterPreferenceKt$$ExternalSyntheticLambda1` 7,
 * whose Reset action asks first). Each change to the row is stored; reset puts the row's default back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ControlsPicker(
  title: String,
  row: AndroidPreference<String>,
  preferences: AppearancePreferences,
) {
  val backStack = LocalBackStack.current
  val buttons = remember { mutableStateOf(AppearancePreferences.parseButtons(row.get(), mutableSetOf())) }
  val usedElsewhere = remember {
    val landscapeRows = listOf(preferences.topRightControls, preferences.bottomRightControls, preferences.bottomLeftControls)
    val others = if (row in landscapeRows) landscapeRows.filter { it.key() != row.key() } else emptyList()
    mutableStateOf(others.flatMap { AppearancePreferences.parseButtons(it.get(), mutableSetOf()) }.toSet())
  }
  LaunchedEffect(buttons) { snapshotFlow { buttons.value }.drop(1).collect { list -> row.set(list.joinToString(",") { it.name }) } }
  val showReset = remember { mutableStateOf(false) }
  if (showReset.value) {
    AlertDialog(
      onDismissRequest = { showReset.value = false },
      title = { Text(stringResource(R.string.generic_reset)) },
      confirmButton = {
        TextButton({
          row.delete()
          buttons.value = AppearancePreferences.parseButtons(row.get(), mutableSetOf())
          showReset.value = false
        }) { Text(stringResource(R.string.generic_reset)) }
      },
      dismissButton = { TextButton({ showReset.value = false }) { Text(stringResource(R.string.generic_cancel)) } },
    )
  }
  Scaffold(topBar = { `FooterPreferenceKt$$ExternalSyntheticLambda1`(title, backStack, showReset, 7)(currentComposer, 0) }) { padding ->
    `PlaylistActionSheetKt$$ExternalSyntheticLambda1`(buttons, usedElsewhere, 4).Content(padding)
  }
}

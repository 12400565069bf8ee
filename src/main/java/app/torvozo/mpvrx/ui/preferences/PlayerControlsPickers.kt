package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.allPlayerButtons
import app.torvozo.mpvrx.preferences.playerButtonLabel
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.preferences.components.PlayerButtonChip
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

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
 * One button row: its buttons in order (tap to remove, arrows to move), then the buttons not
 * placed in any landscape row (tap to add). Reset puts the row's default back.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun ControlsPicker(
  title: String,
  row: AndroidPreference<String>,
  preferences: AppearancePreferences,
) {
  val backStack = LocalBackStack.current
  val value by row.collectAsState()
  val buttons = remember(value) { AppearancePreferences.parseButtons(value, mutableSetOf()) }
  val landscapeRows = listOf(preferences.topRightControls, preferences.bottomRightControls, preferences.bottomLeftControls)
  val usedElsewhere =
    if (row in landscapeRows) {
      landscapeRows.filter { it.key() != row.key() }.flatMap { AppearancePreferences.parseButtons(it.get(), mutableSetOf()) }.toSet()
    } else {
      emptySet()
    }
  val available = allPlayerButtons.filter { it !in buttons && it !in usedElsewhere }
  fun store(list: List<PlayerButton>) = row.set(list.joinToString(",") { it.name })
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(title) },
        navigationIcon = {
          IconButton(onClick = { backStack.removeLastOrNull() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
          }
        },
        actions = {
          IconButton(onClick = { row.delete() }) { Icon(Icons.Filled.Refresh, contentDescription = "Reset to default") }
        },
      )
    },
  ) { padding ->
    Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
      PreferenceSectionHeader("In this row")
      PreferenceCard {
        if (buttons.isEmpty()) {
          Text(
            "Tap buttons from the list below to add them",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.outline,
          )
        }
        buttons.forEachIndexed { index, button ->
          Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            PlayerButtonChip(button, true, { store(buttons - button) }, null, null)
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
              IconButton(enabled = index > 0, onClick = { store(buttons.toMutableList().apply { add(index - 1, removeAt(index)) }) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Move earlier")
              }
              IconButton(enabled = index < buttons.size - 1, onClick = { store(buttons.toMutableList().apply { add(index + 1, removeAt(index)) }) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Move later")
              }
            }
          }
        }
      }
      PreferenceSectionHeader("Available")
      PreferenceCard {
        FlowRow(
          modifier = Modifier.fillMaxWidth().padding(12.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          available.forEach { button -> PlayerButtonChip(button, true, { store(buttons + button) }, null, null) }
        }
      }
    }
  }
}

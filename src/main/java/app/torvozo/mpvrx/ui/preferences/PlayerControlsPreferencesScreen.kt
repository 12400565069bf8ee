/*
 * Renders the player-controls settings screen by reading values from the injected
 * AppearancePreferences and PlayerPreferences, showing them in cards, and writing each change
 * straight back through the preference's set. The four button-layout strings are collected as
 * state and parsed into PlayerButton lists. PreferenceIconSummary shows each list as a wrapping
 * row under its heading, and each heading's action pushes the matching picker screen onto
 * LocalBackStack. Because values are collected as state, a write recomposes the screen and each
 * control then shows the stored value.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.PlayerClockFormat
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SeekbarStyle
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarStyleLivePreview
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.RadioButtonPreference
import org.koin.compose.koinInject

@Serializable
object PlayerControlsPreferencesScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    // The same back stack pops this screen from the top bar and pushes the picker screens from the
    // layout headings.
    val backStack = LocalBackStack.current
    val appearancePreferences = koinInject<AppearancePreferences>()
    // PlayerPreferences supplies the cutout gap and clock format. AppearancePreferences supplies
    // the button layouts, clock visibility and seekbar style.
    val playerPreferences = koinInject<PlayerPreferences>()
    val topRightControlsString by appearancePreferences.topRightControls.collectAsState()
    val bottomRightControlsString by appearancePreferences.bottomRightControls.collectAsState()
    val bottomLeftControlsString by appearancePreferences.bottomLeftControls.collectAsState()
    val portraitControlsString by appearancePreferences.portraitBottomControls.collectAsState()
    // Keyed on the stored string, so parsing reruns only when that layout string changes. Each
    // parse is given a fresh empty mutable set.
    val topRightControls = remember(topRightControlsString) {
      AppearancePreferences.parseButtons(topRightControlsString, mutableSetOf())
    }
    val bottomRightControls = remember(bottomRightControlsString) {
      AppearancePreferences.parseButtons(bottomRightControlsString, mutableSetOf())
    }
    val bottomLeftControls = remember(bottomLeftControlsString) {
      AppearancePreferences.parseButtons(bottomLeftControlsString, mutableSetOf())
    }
    val portraitControls = remember(portraitControlsString) {
      AppearancePreferences.parseButtons(portraitControlsString, mutableSetOf())
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_player_controls_title)) },
          navigationIcon = {
            IconButton(onClick = { backStack.removeLastOrNull() }) {
              // The back arrow has no content description. Its tap calls removeLastOrNull, which
              // does nothing when the stack is empty.
              Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
              )
            }
          },
        )
      },
    ) { padding ->
      LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(vertical = 8.dp),
      ) {
        item {
          PreferenceCard {
            // Each layout heading is built by `FooterPreferenceKt$$ExternalSyntheticLambda1` from
            // this screen, a localized title, a callback that pushes the matching picker screen,
            // and 12. It is then invoked with the current composer and 0, and the parsed buttons
            // for that layout follow it.
            `FooterPreferenceKt$$ExternalSyntheticLambda1`(this@PlayerControlsPreferencesScreen, stringResource(R.string.pref_layout_top_right_controls), { backStack.add(TopRightControlsPickerScreen) }, 12)
              .invoke(currentComposer, 0)
            PreferenceIconSummary(topRightControls)
            PreferenceDivider()

            `FooterPreferenceKt$$ExternalSyntheticLambda1`(this@PlayerControlsPreferencesScreen, stringResource(R.string.pref_layout_bottom_right_controls), { backStack.add(BottomRightControlsPickerScreen) }, 12)
              .invoke(currentComposer, 0)
            PreferenceIconSummary(bottomRightControls)
            PreferenceDivider()

            `FooterPreferenceKt$$ExternalSyntheticLambda1`(this@PlayerControlsPreferencesScreen, stringResource(R.string.pref_layout_bottom_left_controls), { backStack.add(BottomLeftControlsPickerScreen) }, 12)
              .invoke(currentComposer, 0)
            PreferenceIconSummary(bottomLeftControls)
          }
        }
        item {
          PreferenceCard {
            // The portrait layout sits in a card of its own, with one heading and one summary and
            // no divider.
            `FooterPreferenceKt$$ExternalSyntheticLambda1`(this@PlayerControlsPreferencesScreen, stringResource(R.string.pref_layout_portrait_bottom_controls), { backStack.add(PortraitBottomControlsPickerScreen) }, 12)
              .invoke(currentComposer, 0)
            PreferenceIconSummary(portraitControls)
          }
        }
        item {
          val showPlayerClock by appearancePreferences.showPlayerClock.collectAsState()
          val useDefaultCutoutGap by playerPreferences.playerControlsUseDefaultCutoutGap.collectAsState()
          // Read from the preference once, when this item first composes, and afterwards changed
          // only by the cutout list's callback. While the default flag is on, it still holds the
          // last chosen preset.
          var selectedCutoutGap by remember {
            mutableStateOf(playerPreferences.playerControlsCutoutGapDp.get())
          }
          // Eight fixed dp presets. Appending -1 after them gives nine choices, with the default
          // entry last.
          val gapPresets = remember { listOf(8, 16, 24, 32, 40, 48, 56, 64) }
          val clockFormat by playerPreferences.playerClockFormat.collectAsState()
          PreferenceCard {
            SwitchPreference(
              value = showPlayerClock,
              onValueChange = { appearancePreferences.showPlayerClock.set(it) },
              title = { Text(stringResource(R.string.pref_player_controls_show_clock)) },
              summary = { Text(stringResource(R.string.pref_player_controls_show_clock_summary)) },
            )
            // The list shows -1 whenever the default flag is set, and otherwise shows the locally
            // held preset.
            PreferenceDivider()
            // -1 stands for the default cutout gap
            ListPreference(
              value = if (useDefaultCutoutGap) -1 else selectedCutoutGap,
              onValueChange = { value ->
                if (value == -1) {
                  // Choosing -1 only raises the default flag. The stored dp value and
                  // selectedCutoutGap keep the previous preset, so turning the flag off later
                  // starts from that number.
                  playerPreferences.playerControlsUseDefaultCutoutGap.set(true)
                } else {
                  // Example: picking 24 sets local state to 24, clears the default flag and stores
                  // 24. The list then marks 24, and the summary is formatted with 24.
                  selectedCutoutGap = value
                  playerPreferences.playerControlsUseDefaultCutoutGap.set(false)
                  playerPreferences.playerControlsCutoutGapDp.set(value)
                }
              },
              values = gapPresets + listOf(-1),
              title = { Text(stringResource(R.string.pref_player_controls_cutout_gap)) },
              summary = {
                Text(
                  text = if (useDefaultCutoutGap) {
                    // Shown whenever the flag is on, regardless of the dp value still held.
                    stringResource(R.string.pref_player_controls_cutout_gap_default)
                  } else {
                    // The held preset fills the format argument of the summary string.
                    stringResource(R.string.pref_player_controls_cutout_gap_summary, selectedCutoutGap)
                  },
                )
              },
              valueToText = { AnnotatedString(it.toString()) },
            )
            PreferenceDivider()
            // The choices are every PlayerClockFormat entry in declaration order, and both the
            // summary and each option are labelled with the entry's title.
            ListPreference(
              value = clockFormat,
              onValueChange = { playerPreferences.playerClockFormat.set(it) },
              values = PlayerClockFormat.entries,
              title = { Text(stringResource(R.string.pref_player_controls_clock_format)) },
              summary = { Text(clockFormat.title) },
              valueToText = { AnnotatedString(it.title) },
            )
          }
        }
        item {
          val seekbarStyle by appearancePreferences.seekbarStyle.collectAsState()
          PreferenceCard {
            // One radio row per SeekbarStyle entry, titled by the enum name. A row is selected
            // only when it equals the stored style, and its summary draws a live preview of that
            // style.
            SeekbarStyle.entries.forEach { style ->
              RadioButtonPreference(
                selected = seekbarStyle == style,
                title = { Text(style.name) },
                summary = {
                  SeekbarStyleLivePreview(
                    style = style,
                    modifier =
                      Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp, bottom = 2.dp),
                  )
                },
                onClick = { appearancePreferences.seekbarStyle.set(style) },
              )
            }
          }
        }
      }
    }
  }

  /** The compiled form that lowered callers use: the composer passed in. */
  fun PreferenceCategoryWithEditButton(title: String, onEdit: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.torvozo.mpvrx.compat.runComposable(composer) { PreferenceCategoryWithEditButton(title, onEdit as () -> Unit) }

  /**
   * A full-width row with the title and an edit icon at the end. Weight 1f lets the title take all
   * the width the icon leaves. The icon's content description reuses the title, so accessibility
   * services announce which section it edits.
   */
  @Composable
  fun PreferenceCategoryWithEditButton(
    title: String,
    onEdit: () -> Unit,
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyLarge,
      )
      IconButton(onClick = onEdit) {
        Icon(
          imageVector = Icons.Default.Edit,
          contentDescription = title,
        )
      }
    }
  }

  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  fun PreferenceIconSummary(icons: List<PlayerButton>) {
    // FlowRow wraps the buttons onto new lines when they exceed the width, with 8 dp gaps both
    // between items and between lines.
    FlowRow(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
      verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    ) {
      // Each button gets an empty click handler, so the summary only displays the layout. An empty
      // list draws just the padded row with no buttons.
      icons.forEach { button ->
        ControlButton(
          button = button,
          onClick = {},
        )
      }
    }
  }
}

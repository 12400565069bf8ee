/*
 * Builds the audio settings as items added to the LazyListScope passed in, one item per
 * preference. Each item reads its preference from the captured AudioPreferences as Compose state
 * and writes every change straight back through that preference's set, so the rows never hold a
 * copy of their own. Titles come from piece, which runs a CardPreferencesComposableLambda with the
 * given id in the current composer. Only the channel row keeps local state: a remembered flag that
 * opens its dialog.
 */
package kotlinx.coroutines.android

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.preferences.CardPreferencesComposableLambda
import app.torvozo.mpvrx.ui.preferences.`ModelSearchDialogKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.preferences.slot
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.SliderPreference
import me.zhanghai.compose.preference.TextFieldPreference
import kotlin.math.roundToInt

/** A row's title or summary: the first commit's audio pieces ([CardPreferencesComposableLambda] [id]). */
private fun piece(id: Int): @Composable () -> Unit = { CardPreferencesComposableLambda(id)(currentComposer, 0) }

/**
 * An app lambda R8 put under this name (no class of it is in kotlinx-coroutines). classId 2: the
 * audio settings' list: preferred languages, the channel layout (a dialog over the first commit's
 * channel list, `MpvHelpScreen$$ExternalSyntheticLambda15` 26), pitch correction, volume
 * normalization, background playback (which the player reads as it leaves the screen) and the
 * volume boost limit; the languages, channels and boost summaries are `ModelSearchDialogKt$$ExternalSyntheticLambda2` 6, 7 and 5.
 */
class `HandlerContext$$ExternalSyntheticLambda1`(
  private val classId: Int,
  private val preferences: AudioPreferences,
  private val resources: Resources,
) : (Any?) -> Unit {
  /**
   * The cast of the channel dialog's lambda to a LazyListScope receiver function is unchecked;
   * this suppression covers it.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(receiver: Any?) {
    // Any receiver that is not a LazyListScope makes this cast throw a ClassCastException.
    with(receiver as LazyListScope) {
      item {
        // The collected state recomposes this item whenever the stored languages change.
        val languages = preferences.preferredLanguages.collectAsState()
        // textToValue trims what is typed before it is saved, so "  eng " is stored as "eng".
        TextFieldPreference(
          value = languages.value,
          onValueChange = preferences.preferredLanguages::set,
          title = piece(7),
          textToValue = { it.trim() },
          summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(languages as MutableState<*>, 6)),
        )
      }
      item {
        val channels = preferences.defaultChannels.collectAsState()
        // The dialog's list gets the current layout as a one-element set, and derivedStateOf
        // rebuilds that set only when the stored layout changes.
        val activeChannels = remember { derivedStateOf { setOf(channels.value) } }
        // The flag starts false and is remembered per item, so the dialog stays shut until the row
        // is clicked.
        val showChannels = remember { mutableStateOf(false) }
        Preference(
          title = piece(4),
          summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(channels as MutableState<*>, 7)),
          onClick = { showChannels.value = true },
        )
        // The dialog is composed only while the flag is true; both dismissing it and its OK button
        // only clear the flag.
        if (showChannels.value) {
          AlertDialog(
            onDismissRequest = { showChannels.value = false },
            confirmButton = { TextButton({ showChannels.value = false }) { Text(resources.getString(R.string.generic_ok)) } },
            title = piece(4),
            text = {
              LazyColumn(content = `MpvHelpScreen$$ExternalSyntheticLambda15`(preferences, activeChannels) as LazyListScope.() -> Unit)
            },
          )
        }
      }
      item {
        // The by delegate unwraps the state, so the switch gets a plain Boolean.
        val pitch by preferences.audioPitchCorrection.collectAsState()
        SwitchPreference(pitch, preferences.audioPitchCorrection::set, piece(8), piece(9))
      }
      item {
        val normalization by preferences.volumeNormalization.collectAsState()
        SwitchPreference(normalization, preferences.volumeNormalization::set, piece(10), piece(2))
      }
      item {
        val background by preferences.automaticBackgroundPlayback.collectAsState()
        // No summary is passed, so this row shows only its title.
        SwitchPreference(background, preferences.automaticBackgroundPlayback::set, piece(3))
      }
      item {
        val boost = preferences.volumeBoostCap.collectAsState()
        // Both value callbacks write the rounded value on every change. With valueSteps 9 over 0
        // to 100, the slider has 11 stops, 10 apart. roundToInt turns a float such as 29.999998
        // into 30.
        SliderPreference(
          value = boost.value.toFloat(),
          onValueChange = { preferences.volumeBoostCap.set(it.roundToInt()) },
          sliderValue = boost.value.toFloat(),
          onSliderValueChange = { preferences.volumeBoostCap.set(it.roundToInt()) },
          valueRange = 0f..100f,
          valueSteps = 9,
          title = piece(5),
          summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(boost as MutableState<*>, 5)),
        )
      }
    }
  }
}

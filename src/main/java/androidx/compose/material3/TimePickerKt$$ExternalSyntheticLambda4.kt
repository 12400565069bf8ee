/*
 * Builds the gesture settings screen as one composable: each row reads a player or gesture
 * preference as observed state and writes back through that preference's own set, so the list
 * redraws when a stored value changes. Plain on/off rows go through the private GestureSwitch
 * helper, sliders through states from asMutableState, and the three double-tap rows come from a
 * list built once per instance. Labels and summaries are slots wrapping other merged lambdas
 * picked by id, so a change to a row's text is made in those classes, not here.
 */
package androidx.compose.material3

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import app.torvozo.mpvrx.ui.player.SingleActionGesture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.browser.dialogs.FolderPickerDialogLambda7
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.SliderPreference
import app.torvozo.mpvrx.ui.player.controls.PlayerControlsExternalSyntheticLambda2
import app.torvozo.mpvrx.ui.player.controls.asMutableState
import app.torvozo.mpvrx.ui.preferences.DecoderPreferencesLambda
import app.torvozo.mpvrx.ui.preferences.LuaScriptsScreenContent
import app.torvozo.mpvrx.ui.preferences.`ModelSearchDialogKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.preferences.slot
import kotlin.math.roundToInt
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference

/**
 * The gesture settings' list inside the screen's padding, its rows labelled by the first commit's
 * gesture labels (`LuaScriptsScreenContent`, `DecoderPreferencesLambda` 28 and else, the summaries
 * of `ModelSearchDialogKt$$ExternalSyntheticLambda2` 21-23): the double-tap seek duration (a custom
 * value opens the screen's dialog through `MainScreen$$ExternalSyntheticLambda10` 21, and is summed
 * up by `FolderPickerDialogLambda7` 2) and the width
 * of the double-tap seek areas, the brightness, volume, subtitle-position and seek swipes with the
 * swipe's sensitivity, the hold speed (set through `PlayerControlsExternalSyntheticLambda2` 5-8) and
 * its overlay, whether a tap on a thumbnail selects the video, and what a double tap on each side does
 * (summed up by `ModelSearchDialogKt$$ExternalSyntheticLambda2` 13-15, whose bodies 13-18 are alike).
 */
class `TimePickerKt$$ExternalSyntheticLambda4`(
  private val padding: PaddingValues,
  private val playerPreferences: PlayerPreferences,
  private val gesturePreferences: GesturePreferences,
  private val resources: Resources,
  private val observedState: Any?,
  private val firstState: Any?,
  private val secondState: Any?,
) : (Composer, Int) -> Unit {
  /**
   * Built once when the instance is made, in left, center, right order; each item's index picks
   * the summary id in the list below (13, 14, 15), so reordering these pairs shifts which summary
   * each row shows.
   */
  private val doubleTapActions =
    listOf(
      slot(DecoderPreferencesLambda(29)) to gesturePreferences.leftSingleActionGesture,
      @Composable { Text(resources.getString(R.string.pref_gesture_double_tap_center_title)) } to gesturePreferences.centerSingleActionGesture,
      slot(LuaScriptsScreenContent(1)) to gesturePreferences.rightSingleActionGesture,
    )

  /**
   * Each call makes a new handler bound to the player preferences; ids 5 and 7 go in a slider's
   * value position and 6 and 8 in its live slider position.
   */
  @Suppress("UNCHECKED_CAST")
  private fun setter(classId: Int) = PlayerControlsExternalSyntheticLambda2(playerPreferences, classId) as (Float) -> Unit

  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
    // Values read here at the top of the body recompose the whole list when they change.
    val seekDuration by gesturePreferences.doubleTapToSeekDuration.collectAsState()
    val tapToSelect by gesturePreferences.tapThumbnailToSelect.collectAsState()
    val areaWidth = gesturePreferences.doubleTapSeekAreaWidth.asMutableState()
    val sensitivity = playerPreferences.horizontalSwipeSensitivity.asMutableState()
    val holdSpeed = playerPreferences.holdForMultipleSpeed.asMutableState()
    // Keyed on the gesture preferences only: the three captured states are taken when the handler
    // is first built and kept until that key changes.
    val onSeekDuration = remember(gesturePreferences) {
      `MainScreen$$ExternalSyntheticLambda10`(gesturePreferences, observedState, firstState, secondState, 21)
    }
    LazyColumn(contentPadding = padding) {
      item {
        // -1 is the custom choice; a stored value outside the five presets, such as 45, makes the
        // flag passed to the summary true.
        ListPreference(
          value = seekDuration,
          onValueChange = { onSeekDuration(it) },
          values = listOf(5, 10, 15, 20, 30, -1),
          title = slot(LuaScriptsScreenContent(20)),
          summary = slot(FolderPickerDialogLambda7(seekDuration !in listOf(5, 10, 15, 20, 30), observedState as MutableState<*>, 2)),
          valueToText = { AnnotatedString(if (it == -1) resources.getString(R.string.pref_custom_seek_label) else "${it}s") },
        )
      }
      item {
        // The slider gives floats in 10..50 but the width is stored as an Int, so 27.6 is saved as
        // 28; the same setter fills both setter slots, so dragging writes the preference as well.
        val set = { width: Float -> gesturePreferences.doubleTapSeekAreaWidth.set(width.roundToInt()) }
        SliderPreference(
          areaWidth.value.toFloat(), set, areaWidth.value.toFloat(), set, slot(DecoderPreferencesLambda(28)),
          valueRange = 10f..50f, summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(areaWidth, 21)),
        )
      }
      item { GestureSwitch(gesturePreferences.brightnessGesture, slot(LuaScriptsScreenContent(10))) }
      item { GestureSwitch(gesturePreferences.volumeGesture, slot(LuaScriptsScreenContent(11))) }
      item { GestureSwitch(gesturePreferences.centerVerticalSubtitlePositionGesture, slot(LuaScriptsScreenContent(4)), slot(LuaScriptsScreenContent(5))) }
      item { GestureSwitch(gesturePreferences.horizontalSwipeToSeek, slot(LuaScriptsScreenContent(15))) }
      item {
        SliderPreference(
          sensitivity.value, setter(5), sensitivity.value,
          setter(6), slot(LuaScriptsScreenContent(6)),
          valueRange = 0.01f..0.1f, summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(sensitivity, 22)),
        )
      }
      item { GestureSwitch(gesturePreferences.pinchToZoom, slot(LuaScriptsScreenContent(12))) }
      item {
        // With 15 steps the 0..4 range has 17 stops, 0.25 apart, so a drag to 2.6 snaps to 2.5.
        SliderPreference(
          holdSpeed.value, setter(7), holdSpeed.value,
          setter(8), slot(LuaScriptsScreenContent(16)),
          valueRange = 0f..4f, valueSteps = 15, summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(holdSpeed, 23)),
        )
      }
      item { GestureSwitch(gesturePreferences.showDynamicSpeedOverlay, slot(LuaScriptsScreenContent(18)), slot(LuaScriptsScreenContent(19))) }
      item {
        // Wired by hand rather than through GestureSwitch, as its title and summary are read from
        // string resources rather than slots.
        SwitchPreference(
          value = tapToSelect,
          onValueChange = gesturePreferences.tapThumbnailToSelect::set,
          title = { Text(resources.getString(R.string.pref_gesture_tap_thumbnail_to_select_title)) },
          summary = { Text(resources.getString(R.string.pref_gesture_tap_thumbnail_to_select_summary)) },
        )
      }
      // Each pair becomes one row: the preference is collected per row, and the row's index is
      // added to 13 for its summary id.
      itemsIndexed(doubleTapActions) { index, (title, preference) ->
        val action = preference.collectAsState()
        ListPreference(
          value = action.value,
          onValueChange = preference::set,
          values = SingleActionGesture.entries,
          title = title,
          summary = slot(`ModelSearchDialogKt$$ExternalSyntheticLambda2`(action as MutableState<*>, 13 + index)),
          valueToText = { AnnotatedString(resources.getString(it.titleRes)) },
        )
      }
    }
  }
}

/**
 * The summary defaults to null for rows that have a title only, such as brightness, volume, swipe
 * to seek and pinch to zoom.
 */
@Composable
private fun GestureSwitch(preference: AndroidPreference<Boolean>, title: @Composable () -> Unit, summary: (@Composable () -> Unit)? = null) {
  val value by preference.collectAsState()
  SwitchPreference(value = value, onValueChange = preference::set, title = title, summary = summary)
}

package androidx.compose.material3

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import app.torvozo.mpvrx.ui.player.SingleActionGesture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import me.zhanghai.compose.preference.ListPreference
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference

/**
 * The gesture settings' list inside the screen's padding: the double-tap seek duration (a custom
 * value opens the screen's dialog through `MainScreen$$ExternalSyntheticLambda10` 21), the
 * brightness, volume, subtitle-position and seek swipes the player's gesture layer reads, whether
 * a tap on a thumbnail selects the video, and what a double tap on each third of the player does.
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
  private val doubleTapActions =
    listOf(
      R.string.pref_gesture_double_tap_left_title to gesturePreferences.leftSingleActionGesture,
      R.string.pref_gesture_double_tap_center_title to gesturePreferences.centerSingleActionGesture,
      R.string.pref_gesture_double_tap_right_title to gesturePreferences.rightSingleActionGesture,
    )

  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
    val seekDuration by gesturePreferences.doubleTapToSeekDuration.collectAsState()
    val tapToSelect by gesturePreferences.tapThumbnailToSelect.collectAsState()
    val onSeekDuration = remember(gesturePreferences) {
      `MainScreen$$ExternalSyntheticLambda10`(gesturePreferences, observedState, firstState, secondState, 21)
    }
    LazyColumn(contentPadding = padding) {
      item {
        ListPreference(
          value = seekDuration,
          onValueChange = { onSeekDuration(it) },
          values = listOf(5, 10, 15, 20, 30, -1),
          title = { Text(resources.getString(R.string.pref_player_double_tap_seek_duration)) },
          summary = { Text("${seekDuration}s") },
          valueToText = { AnnotatedString(if (it == -1) resources.getString(R.string.pref_custom_seek_label) else "${it}s") },
        )
      }
      item { GestureSwitch(gesturePreferences.brightnessGesture, resources.getString(R.string.pref_player_gestures_brightness)) }
      item { GestureSwitch(gesturePreferences.volumeGesture, resources.getString(R.string.pref_player_gestures_volume)) }
      item {
        GestureSwitch(
          gesturePreferences.centerVerticalSubtitlePositionGesture,
          resources.getString(R.string.pref_gesture_center_vertical_subtitle_position_title),
        )
      }
      item { GestureSwitch(gesturePreferences.horizontalSwipeToSeek, resources.getString(R.string.pref_player_gestures_horizontal_swipe_to_seek)) }
      item { GestureSwitch(gesturePreferences.pinchToZoom, resources.getString(R.string.pref_player_gestures_pinch_to_zoom)) }
      item {
        SwitchPreference(
          value = tapToSelect,
          onValueChange = gesturePreferences.tapThumbnailToSelect::set,
          title = { Text(resources.getString(R.string.pref_gesture_tap_thumbnail_to_select_title)) },
          summary = { Text(resources.getString(R.string.pref_gesture_tap_thumbnail_to_select_summary)) },
        )
      }
      items(doubleTapActions) { (title, preference) ->
        val action by preference.collectAsState()
        ListPreference(
          value = action,
          onValueChange = preference::set,
          values = SingleActionGesture.entries,
          title = { Text(resources.getString(title)) },
          summary = { Text(resources.getString(action.titleRes)) },
          valueToText = { AnnotatedString(resources.getString(it.titleRes)) },
        )
      }
    }
  }
}

@Composable
private fun GestureSwitch(preference: AndroidPreference<Boolean>, title: String) {
  val value by preference.collectAsState()
  SwitchPreference(value = value, onValueChange = preference::set, title = { Text(title) })
}

package androidx.compose.material3

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.ui.player.SingleActionGesture
import me.zhanghai.compose.preference.ListPreference
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.components.SliderItem
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference

/**
 * The gesture settings' list inside the screen's padding: the double-tap seek duration, whether a
 * tap on a thumbnail selects the video, what a double tap on each third of the player does, and
 * the player's gesture switches.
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
  private val switches =
    listOf(
      R.string.pref_player_gestures_brightness to gesturePreferences.brightnessGesture,
      R.string.pref_player_gestures_volume to gesturePreferences.volumeGesture,
      R.string.pref_gesture_center_vertical_subtitle_position_title to gesturePreferences.centerVerticalSubtitlePositionGesture,
      R.string.pref_player_gestures_horizontal_swipe_to_seek to gesturePreferences.horizontalSwipeToSeek,
    )

  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
    val seekDuration by gesturePreferences.doubleTapToSeekDuration.collectAsState()
    val tapToSelect by gesturePreferences.tapThumbnailToSelect.collectAsState()
    LazyColumn(contentPadding = padding) {
      item {
        SliderItem(
          label = resources.getString(R.string.pref_player_double_tap_seek_duration),
          value = seekDuration,
          valueText = "${seekDuration}s",
          onChange = gesturePreferences.doubleTapToSeekDuration::set,
          max = 60,
          min = 1,
        )
      }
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
      items(switches) { (title, preference) ->
        val on by preference.collectAsState()
        SwitchPreference(value = on, onValueChange = preference::set, title = { Text(resources.getString(title)) })
      }
    }
  }
}

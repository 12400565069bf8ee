package androidx.compose.material3

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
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
 * The gesture settings' list inside the screen's padding: the double-tap seek duration and
 * whether a tap on a thumbnail selects the video.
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
    }
  }
}

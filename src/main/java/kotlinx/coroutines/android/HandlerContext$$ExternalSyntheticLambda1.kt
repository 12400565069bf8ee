package kotlinx.coroutines.android

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference

/**
 * An app lambda R8 put under this name (no class of it is in kotlinx-coroutines). classId 2: the
 * audio settings' list, pitch correction and volume normalization.
 */
class `HandlerContext$$ExternalSyntheticLambda1`(
  private val classId: Int,
  private val preferences: AudioPreferences,
  private val resources: Resources,
) : (Any?) -> Unit {
  override fun invoke(receiver: Any?) {
    with(receiver as LazyListScope) {
      item {
        val pitch by preferences.audioPitchCorrection.collectAsState()
        SwitchPreference(pitch, preferences.audioPitchCorrection::set, { Text(resources.getString(R.string.pref_audio_pitch_correction_title)) })
      }
      item {
        val normalization by preferences.volumeNormalization.collectAsState()
        SwitchPreference(normalization, preferences.volumeNormalization::set, { Text(resources.getString(R.string.pref_audio_volume_normalization_title)) })
      }
    }
  }
}

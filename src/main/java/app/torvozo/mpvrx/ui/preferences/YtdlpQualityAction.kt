/*
 * Stores value as the quality (classId 0) or max fps (any other id) preference, then rebuilds the
 * format string from the updated preferences.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.YtdlPreferences

class YtdlpQualityAction(
  val preferences: YtdlPreferences,
  val value: Int,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> {
        preferences.ytdlQuality.set(value)
        YtdlpSettingsScreen.updateFormatString(preferences)
      }
      else -> {
        preferences.maxFps.set(value)
        YtdlpSettingsScreen.updateFormatString(preferences)
      }
    }
  }
}

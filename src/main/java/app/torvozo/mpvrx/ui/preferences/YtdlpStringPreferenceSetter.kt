/*
 * Writes an edited string first into the shared state and then into the preference that classId
 * selects, one of eleven string preferences.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.preferences.YtdlPreferences

class YtdlpStringPreferenceSetter(
  val preferences: YtdlPreferences,
  val state: MutableState<String>,
  val classId: Int,
) : (String) -> Unit {
  override fun invoke(value: String) {
    // Ids 0 to 9 each map to one preference; 10 and any other id fall to mergeOutputFormat. In
    // every branch state is set before the preference.
    when (classId) {
      0 -> {
        state.value = value
        preferences.subtitleLanguages.set(value)
      }
      1 -> {
        state.value = value
        preferences.customUserAgent.set(value)
      }
      2 -> {
        state.value = value
        preferences.sponsorBlockRemove.set(value)
      }
      3 -> {
        state.value = value
        preferences.customRawOptions.set(value)
      }
      4 -> {
        state.value = value
        preferences.referer.set(value)
      }
      5 -> {
        state.value = value
        preferences.cookiesFile.set(value)
      }
      6 -> {
        state.value = value
        preferences.proxy.set(value)
      }
      7 -> {
        state.value = value
        preferences.extractorArgs.set(value)
      }
      8 -> {
        state.value = value
        preferences.sponsorBlockMark.set(value)
      }
      9 -> {
        state.value = value
        preferences.formatSort.set(value)
      }
      else -> {
        state.value = value
        preferences.mergeOutputFormat.set(value)
      }
    }
  }
}

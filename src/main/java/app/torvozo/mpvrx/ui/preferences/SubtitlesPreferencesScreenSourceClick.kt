package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.State

import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.wyzie.WyzieSourceItem

/**
 * Toggles one Wyzie source in the selected set; an empty selection falls back to "all".
 * Both values of [mode] toggle the source the same way.
 */
class SubtitlesPreferencesScreenSourceClick(
  val wasSelected: Boolean,
  val sourceItem: WyzieSourceItem,
  val preferences: SubtitlesPreferences,
  val selectedKeys: State<Set<String>>,
  val mode: Int,
) : Function0<Unit> {
  /**
   * "all" is dropped first, so picking one source replaces the catch-all. For example, {"all"}
   * with "a" clicked becomes {"a"}.
   */
  override fun invoke() {
    val current = selectedKeys.value
    val set = current.toMutableSet()
    set.remove("all")
    if (wasSelected) {
      set.remove(sourceItem.key)
    } else {
      set.add(sourceItem.key)
    }
    // Unchecking the last source saves {"all"}, never an empty set.
    if (set.isEmpty()) {
      set.add("all")
    }
    preferences.wyzieSources.set(set)
  }
}

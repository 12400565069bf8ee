/*
 * Effect that persists the selected playlist view mode only when saving isn't skipped and it
 * differs from the other state, e.g. selected true versus other false saves true.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.preferences.PlayerPreferences
import kotlinx.coroutines.CoroutineScope

internal class PlaylistViewModeSync(
  private val skipSave: Boolean,
  private val preferences: PlayerPreferences,
  private val selected: MutableState<Boolean>,
  private val other: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (!skipSave && selected.value != other.value) {
      preferences.playlistViewMode.set(selected.value)
    }
  }
}

/*
 * Acts as one flow collector shared by several flows, where classId picks the behaviour: 0 handles
 * the Lua script enable flag, 1 handles chapter lists, and any other value reapplies the OSD
 * safe-area margins. Values are cast to the type each branch expects.
 */
package app.torvozo.mpvrx.ui.player

import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlayerActivityFlowCollector internal constructor(
  private val activity: PlayerActivity,
  private val classId: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (classId) {
      0 -> {
        val enabled = value as Boolean
        if (enabled) {
          // Turning scripts on loads each selected script at runtime; the toast appears only if
          // none are selected.
          activity.advancedPreferences.selectedLuaScripts.get().forEach { scriptId ->
            activity.loadScriptAtRuntime(scriptId)
          }
          if (activity.advancedPreferences.selectedLuaScripts.get().isEmpty()) {
            activity.viewModel.showToast("Scripts enabled")
          }
        } else {
          activity.viewModel.showToast("Scripts disabled. Reopen the video if a script stays active.")
        }
      }

      1 -> {
        val chapters = value as List<dev.vivvvek.seeker.Segment>
        activity.mediaPlaybackService?.let { service ->
          service.serviceScope.launch {
            service.updateSessionChapters(chapters)
          }
        }
      }

      else -> {
        value as Boolean
        with(activity) {
          binding.player.applyOsdSafeAreaMargins(ViewCompat.getRootWindowInsets(binding.rootView))
        }
      }
    }
  }

}

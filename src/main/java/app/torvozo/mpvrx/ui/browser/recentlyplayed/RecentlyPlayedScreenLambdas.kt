package app.torvozo.mpvrx.ui.browser.recentlyplayed

import androidx.compose.runtime.State
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click actions of the recently played rows, as R8 left them: one class per action, the classId
// picks the call site. A tap on an entry acts on it (through onAction, or by launching onNavigate,
// a suspend function of the entry, in the given scope), or toggles its selection while entries are
// selected; a long press toggles its selection.

/** Toggles the selection of a video entry (0: its tap while selecting, 1: its long press). */
class RecentlyPlayedScreenLambda12(
  private val selectionManager: SelectionManager,
  private val item: RecentlyPlayedItem.VideoItem,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      else -> selectionManager.toggle(item)
    }
  }
}

/** A video entry's tap: 0 passes it to [onAction]; 1 toggles it instead while entries are selected. */
class RecentlyPlayedScreenLambda13(
  private val selectionManager: SelectionManager,
  private val item: RecentlyPlayedItem.VideoItem,
  private val onAction: (Any?) -> Unit,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> onAction(item)
      else -> if (selectionManager.isInSelectionMode) selectionManager.toggle(item) else onAction(item)
    }
  }
}

/** A playlist entry's tap: toggles it while entries are selected, else runs [onNavigate] for it in [scope]. */
class RecentlyPlayedScreenLambda16(
  private val selectionManager: SelectionManager,
  private val item: RecentlyPlayedItem.PlaylistItem,
  private val scope: CoroutineScope,
  private val onNavigate: Function2<*, *, *>,
  private val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (classId) {
      else ->
        if (selectionManager.isInSelectionMode) {
          selectionManager.toggle(item)
        } else {
          scope.launch { (onNavigate as suspend (Any?) -> Unit)(item) }
        }
    }
  }
}

/** A playlist entry's long press: toggles its selection. */
class RecentlyPlayedScreenLambda17(
  private val selectionManager: SelectionManager,
  private val item: RecentlyPlayedItem.PlaylistItem,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      else -> selectionManager.toggle(item)
    }
  }
}

/** A playlist entry's thumbnail: toggles it while [selectionMode] holds, else runs [onNavigate] for it in [scope]. */
class RecentlyPlayedScreenLambda18(
  private val selectionManager: SelectionManager,
  private val item: RecentlyPlayedItem.PlaylistItem,
  private val scope: CoroutineScope,
  private val selectionMode: State<*>,
  private val onNavigate: Function2<*, *, *>,
  private val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (classId) {
      else ->
        if (selectionMode.value == true) {
          selectionManager.toggle(item)
        } else {
          scope.launch { (onNavigate as suspend (Any?) -> Unit)(item) }
        }
    }
  }
}

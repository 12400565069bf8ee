/*
 * Fills a lazy grid or list scope with one batch of items, choosing the batch by classId. Folder
 * batches (0 and 1) take their count from the supplied list and pass the query, files, selection
 * manager, selected keys and callbacks on to a per-item lambda. The mode batch (2) uses no list
 * argument and builds one item per Anime4KManager.Mode entry. The untyped fields are shared across
 * batches, so each branch casts them back to the types its constructor stored there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.torvozo.mpvrx.compat.items
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda42
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenContentItems3
import app.torvozo.mpvrx.ui.player.controls.components.sheets.MoreSheetItems4
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Shared item-builder lambda: [classId] 0 fills a folder grid, 1 a folder list
 * and 2 the Anime4K mode list.
 */
class FolderListScreenLambda13 private constructor(
    val classId: Int,
    val itemsOrPreferences: Any?,
    val queryOrManager: Any?,
    val filesOrScope: Any?,
    val selectionOrModeState: Any?,
    val flag: Boolean,
    val callbackOrState: Any?,
    val keysOrState: Any?,
    val clickOrState: Any?,
    val action: Function<*>?,
) : Function1<Any?, Unit> {

  /**
   * Builds the mode batch: classId is fixed at 2 and the arguments are reordered into the shared
   * fields, with manager in queryOrManager, scope in filesOrScope, statusState in keysOrState and
   * visibleState in clickOrState.
   */
  constructor(
    flag: Boolean,
    preferences: DecoderPreferences,
    scope: CoroutineScope,
    manager: Anime4KManager,
    modeState: State<*>,
    enabledState: State<*>,
    visibleState: State<*>,
    onAction: Function0<*>,
    statusState: State<*>,
  ) : this(2, preferences, manager, scope, modeState, flag, enabledState, statusState, visibleState, onAction)

  /**
   * Builds a folder batch. The caller supplies classId, and any value other than 0 or 1 lands in
   * the mode branch, whose first cast of the List to DecoderPreferences throws.
   */
  constructor(
    list: List<*>,
    query: String,
    files: List<*>,
    manager: SelectionManager,
    flag: Boolean,
    function: Function1<*, *>,
    set: Set<*>,
    function1: Function1<*, *>,
    function2: Function1<*, *>,
    classId: Int,
  ) : this(classId, list, query, files, manager, flag, function, set, function1, function2)

  /**
   * p1 must be the interval content that matches the branch, a grid scope for 0 and a list scope
   * otherwise; a mismatch throws ClassCastException.
   */
  override fun invoke(p1: Any?) {
    when (classId) {
      0 -> {
        val list = itemsOrPreferences as List<*>
        val query = queryOrManager as String?
        val files = filesOrScope as List<*>?
        val manager = selectionOrModeState as SelectionManager?
        val function1 = callbackOrState as Function1<*, *>?
        val set = keysOrState as Set<*>?
        val function2 = clickOrState as Function1<*, *>?
        val function3 = action as Function1<*, *>?
        val content = p1 as LazyGridIntervalContent
        val size = list.size
        // Grid items get explicit keys from PlaylistScreenLambda42 over the same list, and the
        // item count is fixed to list.size at the time of this call.
        val keyLambda = PlaylistScreenLambda42(list, 5)
        val itemLambda = FolderListScreenLambda28(list, query, files, manager, flag, function1, set, function2, function3)
        content.items(size, key = keyLambda, itemContent = ComposableLambdaImpl(-1312407829, true, itemLambda))
      }
      1 -> {
        val list = itemsOrPreferences as List<*>
        val query = queryOrManager as String?
        val files = filesOrScope as List<*>?
        val manager = selectionOrModeState as SelectionManager?
        val function1 = callbackOrState as Function1<*, *>?
        val set = keysOrState as Set<*>?
        val function2 = clickOrState as Function1<*, *>?
        val function3 = action as Function1<*, *>?
        val content = p1 as LazyListIntervalContent
        val size = list.size
        val contentType = MpvHelpScreenContentItems3(list, 8)
        val itemLambda = FolderListScreenListContentItems4(list, query, files, manager, flag, function1, set, function2, function3)
        // The list batch passes null as the key, so items are identified by position, while
        // MpvHelpScreenContentItems3 over the list supplies the content types.
        content.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemLambda))
      }
      else -> {
        val preferences = itemsOrPreferences as DecoderPreferences?
        val scope = filesOrScope as CoroutineScope?
        val manager = queryOrManager as Anime4KManager?
        val modeState = selectionOrModeState as State<*>?
        val enabledState = callbackOrState as State<*>?
        val visibleState = clickOrState as State<*>?
        val onAction = action as Function0<*>?
        val statusState = keysOrState as State<*>?
        val content = p1 as LazyListIntervalContent
        // The item count always equals the number of Mode constants, whatever the other fields
        // hold.
        val modes = Anime4KManager.Mode.entries
        val size = modes.size
        val contentType = MpvHelpScreenContentItems3(modes, 17)
        val itemLambda = MoreSheetItems4(modes, flag, preferences, scope, manager, modeState, enabledState, visibleState, onAction, statusState)
        content.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemLambda))
      }
    }
  }
}

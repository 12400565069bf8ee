package app.torvozo.mpvrx.ui.browser.selection

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.DragSuspendLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenExternalSyntheticLambda58
import app.torvozo.mpvrx.utils.media.MediaUtils
import coil3.RealImageLoaderExecuteResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Multi-selection over the items of one list. Items are told apart by the id [getId] gives, so a
 * selection survives a reload of the list as long as the ids stay the same. Items are kept
 * untyped; callers cast them back to the type of their list.
 */
class SelectionManager(
  val context: Context,
  private val scope: CoroutineScope,
  items: List<Any?>,
  private val getId: (Any?) -> Any?,
  private val onDeleteItems: suspend (List<Any?>, Boolean) -> Pair<Int, Int>,
  val onRenameItem: suspend (Any?, String) -> Result<*>,
  val onOperationComplete: () -> Unit,
) {
  private val state: MutableState<SelectionState> = mutableStateOf(SelectionState(emptySet(), null))
  private val itemsState: MutableState<List<Any?>> = mutableStateOf(items)

  /** The current list; selected ids whose item is gone stop counting. */
  var items: List<Any?>
    get() = itemsState.value
    set(value) {
      itemsState.value = value
      val ids = value.mapTo(HashSet()) { getId(it) }
      val current = state.value
      if (!ids.containsAll(current.selectedIds)) {
        state.value = current.copy(selectedIds = current.selectedIds.filterTo(LinkedHashSet()) { it in ids })
      }
    }

  val selectionState: SelectionState
    get() = state.value

  @get:JvmName("inSelectionMode")
  val isInSelectionMode: Boolean
    get() = state.value.isInSelectionMode()

  fun isInSelectionMode(): Boolean = isInSelectionMode

  /** The selected items, in list order. */
  @get:JvmName("selectedItemList")
  val selectedItems: List<Any?>
    get() {
      val ids = state.value.selectedIds
      return items.filter { getId(it) in ids }
    }

  fun getSelectedItems(): List<Any?> = selectedItems

  @get:JvmName("selectedItemCount")
  val selectedCount: Int
    get() = selectedItems.size

  fun getSelectedCount(): Int = selectedCount

  @get:JvmName("singleSelection")
  val isSingleSelection: Boolean
    get() = selectedCount == 1

  fun isSingleSelection(): Boolean = isSingleSelection

  fun isSelected(item: Any?): Boolean = getId(item) in state.value.selectedIds

  fun toggle(item: Any?) {
    val id = getId(item)
    val current = state.value.selectedIds
    val next = if (id in current) current - id else current + id
    state.value = SelectionState(next, id)
  }

  fun selectAll() {
    state.value = SelectionState(items.mapTo(LinkedHashSet()) { getId(it) }, state.value.lastToggledId)
  }

  fun invertSelection() {
    val current = state.value.selectedIds
    state.value =
      SelectionState(items.map { getId(it) }.filterTo(LinkedHashSet()) { it !in current }, state.value.lastToggledId)
  }

  fun clear() {
    AiIntegrationScreenExternalSyntheticLambda58(state, 26).invoke()
  }

  /**
   * Hands the selection to the delete callback, [alsoDeleteFiles] telling it to remove the files
   * too; the selection is cleared and [onOperationComplete] runs afterwards, whether it worked or
   * not.
   */
  fun deleteSelected(alsoDeleteFiles: Boolean = false) {
    val selected = selectedItems
    if (selected.isEmpty()) return
    scope.launch {
      runCatching { onDeleteItems(selected, alsoDeleteFiles) }
        .onFailure { error ->
          Toast.makeText(context, "Failed to delete: " + error.message, Toast.LENGTH_SHORT).show()
        }
      clear()
      onOperationComplete()
    }
  }

  /** Renames the one selected item through the rename callback and reports the outcome (the first commit's renameSelected). */
  fun renameSelected(newName: String) {
    val item = selectedItems.firstOrNull() ?: return
    scope.launch { RealImageLoaderExecuteResult(this@SelectionManager, item, newName, null, 17).invoke(this) }
  }

  /** Opens the share sheet for the selected videos through [launcher]; nothing happens without videos. */
  fun shareSelected(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val chooser = MediaUtils.createShareIntent(selectedItems.filterIsInstance<Video>()) ?: return
    launcher.launch(chooser)
  }

  /** Set by [removeSelected]: the screen asks before [deleteSelected] removes the selection from its list. */
  val removeRequest: MutableState<Boolean> = mutableStateOf(false)

  /** Set by [addSelectedToPlaylist]: the screen shows its add-to-playlist dialog for the selection. */
  val addToPlaylistRequest: MutableState<Boolean> = mutableStateOf(false)

  fun removeSelected(context: Context) {
    if (selectedCount > 0) removeRequest.value = true
  }

  fun addSelectedToPlaylist(context: Context) {
    if (selectedCount > 0) addToPlaylistRequest.value = true
  }

  /** Plays the selected videos as one playlist, in list order, and leaves selection mode (the first commit's playSelectedVideos). */
  fun playSelected() {
    scope.launch(block = DragSuspendLambda(context, this, ArrayList(selectedItems), ArrayList<Any?>(), null, 18) as suspend CoroutineScope.() -> Unit)
  }
}

/**
 * A [SelectionManager] kept across recompositions; it follows [items] as they change. Without an
 * [onRenameItem], renaming fails with an error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberSelectionManager(
  items: List<T>,
  getId: (T) -> Any?,
  onDeleteItems: suspend (List<T>, Boolean) -> Pair<Int, Int>,
  onRenameItem: (suspend (T, String) -> Result<*>)? = null,
  onOperationComplete: () -> Unit = {},
): SelectionManager {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  // The callbacks are read through states, so the manager always calls the latest ones.
  val currentGetId = rememberUpdatedState(getId)
  val currentOnDelete = rememberUpdatedState(onDeleteItems)
  val currentOnRename = rememberUpdatedState(onRenameItem)
  val currentOnComplete = rememberUpdatedState(onOperationComplete)
  val manager =
    remember {
      SelectionManager(
        context = context,
        scope = scope,
        items = items,
        getId = { currentGetId.value(it as T) },
        onDeleteItems = { selected, alsoDeleteFiles -> currentOnDelete.value(selected as List<T>, alsoDeleteFiles) },
        onRenameItem = { item, newName ->
          currentOnRename.value?.invoke(item as T, newName)
            ?: Result.failure<Unit>(UnsupportedOperationException("Renaming is not available here"))
        },
        onOperationComplete = { currentOnComplete.value() },
      )
    }
  if (manager.items !== items) manager.items = items
  return manager
}

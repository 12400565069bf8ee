package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.MutableState

/** classId 1: a reorderable grid's move, the dragged item taken to the place it is dropped on. */
class `FileSystemBrowserViewModel$4$1`(
  private val itemsState: MutableState<*>,
  private val completion: Any?,
  private val classId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, from: Any?, to: Any?, continuation: Any?): Any? {
    val items = (itemsState.value as List<Any?>).toMutableList()
    // The grid's indices count the items before the row's (its header): the row's are found by their keys.
    items.add(items.indexOf((to as LazyGridItemInfo).key), items.removeAt(items.indexOf((from as LazyGridItemInfo).key)))
    (itemsState as MutableState<Any?>).value = items
    return Unit
  }
}

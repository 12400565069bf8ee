/*
 * Emits one PlaylistItem per entry into a lazy grid or lazy list. The untyped scope argument is
 * cast according to contentKind, so the caller must pass the kind that matches its container, or
 * the cast throws a ClassCastException.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items

import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

class PlaylistItemsContent(
  private val items: List<Any>,
  private val selectionManager: SelectionManager,
  private val onClick: Any.() -> Unit,
  private val onLongClick: Any.() -> Unit,
  // 0 fills a lazy grid, any other value fills a lazy list
  private val contentKind: Int,
) : Function1<Any?, Unit> {
  override operator fun invoke(scope: Any?) {
    when (contentKind) {
      0 -> {
        val gridScope = scope as LazyGridScope
        // The grid form iterates by index and keys each cell by the item's hashCode; the click
        // lambdas capture the item, not the index.
        gridScope.items(items.size, key = { index -> items[index].hashCode() }) { index ->
          val item = items[index]
          PlaylistItem(
            item = item,
            selectionManager = selectionManager,
            onClick = { onClick(item) },
            onLongClick = { onLongClick(item) },
          )
        }
      }
      else -> {
        val listScope = scope as LazyListScope
        // The list form iterates the items directly and uses the same hashCode key, so an item
        // gets the same key in either layout.
        listScope.items(items, key = { item -> item.hashCode() }) { item ->
          PlaylistItem(
            item = item,
            selectionManager = selectionManager,
            onClick = { onClick(item) },
            onLongClick = { onLongClick(item) },
          )
        }
      }
    }
  }
}

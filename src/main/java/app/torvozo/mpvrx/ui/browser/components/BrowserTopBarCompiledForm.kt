/*
 * Provides static JVM entry points under the class BrowserTopBarKt for the browser's bottom bar,
 * top bar and fast-scroll bar. Each takes untyped function objects, a nullable modifier, a
 * Composer, change masks and a default bitmask. It casts each function to its typed form,
 * substitutes a default wherever the bit is set, and forwards to the typed composable inside
 * runComposable. The file-wide UNCHECKED_CAST suppression covers these casts.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * The browser's bars as compiled callers call them, under the class they name: the composer and
 * change flags last, and `default` with one bit per parameter left at its default.
 */
object BrowserTopBarKt {
  /**
   * The changed masks are accepted but never read; only the default mask changes the values passed
   * on.
   */
  @JvmStatic
  fun BrowserBottomBar(
    onCopyClick: Function0<*>,
    onMoveClick: Function0<*>,
    onRenameClick: Function0<*>?,
    onAddToPlaylistClick: Function0<*>,
    onDeleteClick: Function0<*>,
    onShareClick: Function0<*>,
    modifier: Modifier?,
    showCopy: Boolean,
    showMove: Boolean,
    showRename: Boolean,
    showAddToPlaylist: Boolean,
    showDelete: Boolean,
    showShare: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
  ) = runComposable(composer) {
    // Bit 2 swaps the rename handler for an empty lambda. Bits 7, 8, 11 and 12 force the copy,
    // move, delete and share flags to true. For example, default = 0x180 (bits 7 and 8) shows copy
    // and move even if false was passed.
    BrowserBottomBar(
      onCopyClick as () -> Unit,
      onMoveClick as () -> Unit,
      if (default.bit(2)) ({}) else onRenameClick as (() -> Unit)?,
      onAddToPlaylistClick as () -> Unit,
      onDeleteClick as () -> Unit,
      onShareClick as () -> Unit,
      modifier ?: Modifier,
      default.bit(7) || showCopy,
      default.bit(8) || showMove,
      showRename,
      showAddToPlaylist,
      default.bit(11) || showDelete,
      default.bit(12) || showShare,
    )
  }

  /**
   * The bar as compiled callers pass it, each selection action by its job: [onAction] (an action of
   * the bar outside selection, the Playlists bar's import), [onRenameClick] and [onInfoClick] for one
   * selected item, then share, copy of the paths, play, hiding the selected folders ([onHideClick])
   * and a folder action ([onFolderClick]) that the bar has no control for.
   */
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun BrowserTopBar(
    title: String,
    isInSelectionMode: Boolean,
    selectedCount: Int,
    totalCount: Int,
    onCancelSelection: Function0<*>,
    modifier: Modifier?,
    onBackClick: Function0<*>?,
    onSortClick: Function0<*>?,
    onSearchClick: Function0<*>?,
    onSettingsClick: Function0<*>?,
    onAction: Function0<*>?,
    onRenameClick: Function0<*>?,
    isSingleSelection: Boolean,
    onInfoClick: Function0<*>?,
    onShareClick: Function0<*>?,
    onCopyClick: Function0<*>?,
    onPlayClick: Function0<*>?,
    onHideClick: Function0<*>?,
    onFolderClick: Function0<*>?,
    onSelectAll: Function0<*>?,
    onInvertSelection: Function0<*>?,
    onDeselectAll: Function0<*>?,
    actions: Any?,
    showShare: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int,
  ) = runComposable(composer) {
    // The action slot becomes the import button built from onAction when bit 22 is set or actions
    // is null; otherwise actions is passed through ui. Bit 23 forces showShare to true.
    BrowserTopBar(
      title,
      isInSelectionMode,
      selectedCount,
      totalCount,
      onCancelSelection as () -> Unit,
      modifier ?: Modifier,
      onBackClick as (() -> Unit)?,
      onSortClick as (() -> Unit)?,
      onSearchClick as (() -> Unit)?,
      onSettingsClick as (() -> Unit)?,
      onShareClick as (() -> Unit)?,
      onInfoClick as (() -> Unit)?,
      isSingleSelection,
      onRenameClick as (() -> Unit)?,
      onCopyClick as (() -> Unit)?,
      null,
      null,
      null,
      onPlayClick as (() -> Unit)?,
      onSelectAll as (() -> Unit)?,
      onInvertSelection as (() -> Unit)?,
      onDeselectAll as (() -> Unit)?,
      if (default.bit(22) || actions == null) importAction(onAction) else ui(actions),
      default.bit(23) || showShare,
      onHideClick as (() -> Unit)?,
    )
  }

  /**
   * Returns row content that emits an Import icon button only when a handler exists, and nothing
   * otherwise. The click invokes the untyped function object.
   */
  private fun importAction(onImport: Function0<*>?): @Composable RowScope.() -> Unit = {
    onImport?.let { IconButton(onClick = { it() }) { Icon(Icons.Default.FileUpload, "Import") } }
  }

  /** The fast-scroll bar; the sizes arrive as dp values, the hide delay in milliseconds. */
  @JvmStatic
  fun ExpressiveScrollBar_gGDLiQ8(
    modifier: Modifier?,
    listState: LazyListState?,
    gridState: LazyGridState?,
    thumbHeight: Float,
    collapsedWidth: Float,
    activeThumbWidth: Float,
    activeThumbPadding: Float,
    thumbInset: Float,
    edgePadding: Float,
    trackWidth: Float,
    labelForIndex: Function1<*, *>,
    bubbleSize: Float,
    bubbleGap: Float,
    hideDelayMillis: Long,
    composer: Composer,
    changed: Int,
    default: Int,
  ) = runComposable(composer) {
    // A set bit picks the fallback size, and a clear bit turns the raw float into dp. For example,
    // bit 3 clear with thumbHeight = 60f gives 60.dp, and bit 3 set gives 54.dp whatever was
    // passed.
    fun size(index: Int, value: Float, fallback: Dp) = if (default.bit(index)) fallback else value.dp
    // Bits 0 to 2 restore a plain Modifier and null states, and bit 13 restores the 700 ms hide
    // delay.
    ExpressiveScrollBar(
      if (default.bit(0)) Modifier else modifier ?: Modifier,
      if (default.bit(1)) null else listState,
      if (default.bit(2)) null else gridState,
      size(3, thumbHeight, 54.dp),
      size(4, collapsedWidth, 8.dp),
      size(5, activeThumbWidth, 24.dp),
      size(6, activeThumbPadding, 4.dp),
      size(7, thumbInset, 6.dp),
      size(8, edgePadding, 4.dp),
      size(9, trackWidth, 8.dp),
      labelForIndex as (Int) -> String?,
      size(11, bubbleSize, 40.dp),
      size(12, bubbleGap, 10.dp),
      if (default.bit(13)) 700L else hideDelayMillis,
    )
  }

  /**
   * Shifts the chosen bit down and masks it. For example, 10.bit(1): 10 shr 1 = 5, and 5 and 1 =
   * 1, so the result is true.
   */
  private fun Int.bit(index: Int) = (this shr index) and 1 != 0
}

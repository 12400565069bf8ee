/*
 * Draws the folder browser's body inside a Box. When neither showLoading nor showEmpty is set, it
 * hands the lists, states and callbacks to GridContent_8u0NR3k or ListContent_6qCrX9Q, chosen by
 * useGrid, together with the float read from offsetFraction. Otherwise it builds a full-size
 * centered layout node holding LoadingState or EmptyState. Each branch opens its own replace group
 * and closes it before returning, so the composer sees balanced groups whichever path runs. A
 * skipped invocation jumps straight to the group end instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.LoadingState
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons
import kotlin.Unit
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope

class FolderListScreenLambda0(
    val showLoading: Boolean,
    val showEmpty: Boolean,
    val useGrid: Boolean,
    val folders: List<*>,
    val files: List<*>,
    val selectedKeys: Set<*>,
    val query: String,
    val columnCount: Int,
    val showThumbs: Boolean,
    val spacing: Float,
    val gridState: LazyGridState,
    val selectionManager: SelectionManager,
    val onFolderClick: Function1<*, *>,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>,
    val listState: LazyListState,
    val loadingText: String?,
    val offsetFraction: State<*>,
) : Function3<BoxScope, GapComposer, Int, Unit> {
  override fun invoke(
    p1: BoxScope,
    p2: GapComposer,
    p3: Int,
  ) {
    // The first argument is the low bit of p3, and the second tests bits 0 and 4 together: p3 = 16
    // gives (16 and 0x11) = 16 and so false, while p3 = 17 gives 17 and so true. When
    // shouldExecute returns false, the body is skipped.
    if (p2.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
      if (!showLoading && !showEmpty) {
        p2.startReplaceGroup(-67131808)
        if (useGrid) {
          p2.startReplaceGroup(-67127344)
          // The state is read here, inside the grid group, so composition tracks the read for this
          // call; a value that is not a Number throws ClassCastException.
          val fraction = (offsetFraction.value as Number).toFloat()
          GridContent_8u0NR3k(
            folders,
            files,
            selectedKeys,
            query,
            columnCount,
            showThumbs,
            spacing,
            gridState,
            fraction,
            selectionManager,
            onFolderClick,
            onItemClick,
            onItemLongClick,
            p2,
            0,
          )
          p2.end(false)
        } else {
          p2.startReplaceGroup(-66491007)
          val fraction = (offsetFraction.value as Number).toFloat()
          ListContent_6qCrX9Q(
            folders,
            files,
            selectedKeys,
            query,
            showThumbs,
            spacing,
            listState,
            fraction,
            selectionManager,
            onFolderClick,
            onItemClick,
            onItemLongClick,
            p2,
            0,
          )
          p2.end(false)
        }
        // Closes the group opened before the useGrid test, after the inner grid or list group has
        // already ended.
        p2.end(false)
      } else {
        p2.startReplaceGroup(-67745763)
        // Full-size centered box hosting the loading or empty state
        val element = Modifier.fillMaxSize()
        // Children are centered, and false means the incoming minimum constraints are not
        // propagated to them.
        val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        // The hash, composition locals and modifier are gathered before the node is started,
        // because the Updater calls below write them into that node.
        val currentCompositeKeyHash = p2.compositeKeyHashCode.hashCode()
        val localMap = p2.currentCompositionLocalScope()
        val materialized = p2.materializeModifier(element)
        val factory = ComposeUiNode.Constructor
        p2.startReusableNode()
        // While inserting, a fresh node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (p2.inserting) {
          p2.createNode(factory)
        } else {
          p2.useNode()
        }

        // Each set writes only when the value differs from what the node already holds, and the
        // modifier is applied last.
        Updater<ComposeUiNode>(p2).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(p2).set(currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(p2).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
        if (showLoading) {
          p2.startReplaceGroup(-842592294)
          val icon: AppIcon = Icons.Filled.Folder
          // A null loadingText falls back to the fixed search message.
          LoadingState(
            icon,
            loadingText ?: "Please wait while we search your device",
            null,
            p2,
            54,
          )
          p2.end(false)
        } else if (showEmpty) {
          p2.startReplaceGroup(-842361251)
          EmptyState(
            Icons.Filled.Folder,
            "No video folders found",
            "Add some video files to your device to see them here",
            null,
            p2,
            438,
            8,
          )
          p2.end(false)
        } else {
          p2.startReplaceGroup(-842160402)
          p2.end(false)
        }
        // Passing true closes the layout node started above; the next call then closes the group
        // opened for this branch.
        p2.end(true)
        p2.end(false)
      }
    } else {
      p2.skipToGroupEnd()
    }
  }
}

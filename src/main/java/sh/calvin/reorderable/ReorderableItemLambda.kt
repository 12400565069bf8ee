/*
 * A Compose-style two-argument function object that re-invokes ReorderableItem with captured
 * arguments. classId 0 selects the grid overload, casting scope and state to their grid types, and
 * any other value selects the list overload. The changed value passed at call time is ignored. The
 * captured flags, with their lowest bit set, go through updateChangedFlags instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package sh.calvin.reorderable

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ReorderableItem

class ReorderableItemLambda(
    private val scope: Any?,
    private val state: ReorderableLazyCollectionState<*>,
    private val key: Any?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val animateItemModifier: Modifier,
    private val content: ComposableLambdaImpl,
    private val changed: Int,
    private val classId: Int
) : Function2<GapComposer, Int, Unit> {
    /**
     * Only the composer is used. A scope or state of the wrong type for the chosen classId throws
     * ClassCastException.
     */
    override fun invoke(composer: GapComposer, ignoredChanged: Int) {
        when (classId) {
            0 -> ReorderableItem(
                scope as LazyGridItemScopeImpl,
                state as ReorderableLazyGridState,
                key,
                modifier,
                enabled,
                animateItemModifier,
                content,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> ReorderableItem(
                scope as LazyItemScopeImpl,
                state as ReorderableLazyListState,
                key,
                modifier,
                enabled,
                animateItemModifier,
                content,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

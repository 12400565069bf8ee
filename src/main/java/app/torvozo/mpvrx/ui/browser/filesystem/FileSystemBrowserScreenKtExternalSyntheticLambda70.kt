/*
 * Holds one set of arguments for BreadcrumbNavigationKt.FileSystemBrowserContent_WV7vWSg and, when
 * invoked with a composer, calls that composable with exactly those stored values. The change
 * flags it passes come from Updater.updateChangedFlags applied to a fixed constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/**
 * Stored values are passed positionally in declaration order. Adding, removing or reordering a
 * property here must match the target's parameter list, or values land in the wrong parameters, or
 * the call fails to compile where the types differ.
 */
class FileSystemBrowserScreenKtExternalSyntheticLambda70
    (
    val listState: LazyListState,
    val items: List<Any>,
    val map: Map<Any, Any>,
    val set: Set<Any>,
    val canPaste: Boolean,
    val state1: MutableState<Boolean>,
    val currentTheme: String,
    val state2: Boolean,
    val items1: List<Any>,
    val state: Boolean,
    val showScrollBar: Boolean,
    val gridColumns: Boolean,
    val padding: Float,
    val onItemClick: (Any) -> Unit,
    val onAction: (Any) -> Unit,
    val onAction1: (Any) -> Unit,
    val onAction2: (Any) -> Unit,
    val onAction3: (Any) -> Unit,
    val onAction4: (Any) -> Unit,
    val manager: SelectionManager,
    val isSelected: Boolean,
    flags: Int
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(
        composer: GapComposer,
        changed: Int
    ) {
        // The flags are derived from a fixed constant, not from the changed argument of invoke.
        val updateChangedFlags = Updater.updateChangedFlags(196615)
        // The composer passed to invoke goes straight through, so the content composes at the
        // caller's current position.
        BreadcrumbNavigationKt.FileSystemBrowserContent_WV7vWSg(
            listState,
            items,
            map,
            set,
            canPaste,
            state1,
            currentTheme,
            state2,
            items1,
            state,
            showScrollBar,
            gridColumns,
            padding,
            onItemClick,
            onAction,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            manager,
            isSelected,
            composer,
            updateChangedFlags
        )
    }
}

/*
 * Keeps the arguments for BreadcrumbNavigationKt.FileSystemSearchContent_TCVpFMg and calls that
 * composable with them whenever it is invoked with a composer. The flags passed are
 * Updater.updateChangedFlags applied to a fixed constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

/**
 * Properties are forwarded positionally in declaration order, with modifier last before the
 * composer. Their order must match the search content's parameter list.
 */
class FileSystemBrowserScreenKtExternalSyntheticLambda73
    (
    val listState: LazyListState,
    val currentTheme: String,
    val items: List<Any>,
    val flag: Boolean,
    val map: Map<Any, Any>,
    val set: Set<Any>,
    val enableGestures: Boolean,
    val showVideoThumbnails: Boolean,
    val padding: Float,
    val state1: MutableState<Boolean>,
    val onAction: (Any) -> Unit,
    val onAction1: (Any) -> Unit,
    val modifier: Modifier,
    flags: Int
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(
        composer: GapComposer,
        changed: Int
    ) {
        // The flags come from a fixed constant, not from the changed argument of invoke.
        val updateChangedFlags = Updater.updateChangedFlags(805306375)
        // Each call reuses the stored values, including the same MutableState and callbacks.
        // Changes made through state1 are therefore seen here without building a new instance.
        BreadcrumbNavigationKt.FileSystemSearchContent_TCVpFMg(
            listState,
            currentTheme,
            items,
            flag,
            map,
            set,
            enableGestures,
            showVideoThumbnails,
            padding,
            state1,
            onAction,
            onAction1,
            modifier,
            composer,
            updateChangedFlags
        )
    }
}

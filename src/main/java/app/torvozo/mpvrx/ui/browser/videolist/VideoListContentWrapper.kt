/*
 * Bundles the inputs of one VideoListContent call into an object that Compose can invoke with a
 * composer. invoke forwards the stored values to VideoListContent, passes the same composer on,
 * and supplies changed flags computed from skeletonRevealEpoch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/**
 * Each field is passed on positionally to VideoListContent in declaration order, except
 * skeletonRevealEpoch.
 */
class VideoListContentWrapper(
    val title: String?,
    val videos: List<*>,
    val isLoading: Boolean,
    val showOnlySkeletonsWhenLoading: MutableState<*>,
    val emptyMessage: String,
    val isListScrolling: Boolean,
    val forceTopAlignedEmptyState: Boolean,
    val onVideoClick: Function1<*, *>,
    val selectionManager: SelectionManager,
    val onVideoLongClick: Function1<*, *>,
    val visibleWindowProvider: Function1<*, *>,
    val visibleWindowState: MutableState<*>,
    val modifier: Modifier,
    val showScrollBar: Boolean,
    val skeletonRevealEpoch: Int,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        // The incoming changed value is not used. The flags come from skeletonRevealEpoch with its
        // lowest bit set, run through Updater.updateChangedFlags.
        val updateChangedFlags = Updater.updateChangedFlags(skeletonRevealEpoch or 1)
        VideoListContent(title, videos, isLoading, showOnlySkeletonsWhenLoading, emptyMessage, isListScrolling, forceTopAlignedEmptyState, onVideoClick, selectionManager, onVideoLongClick, visibleWindowProvider, visibleWindowState, modifier, showScrollBar, composer, updateChangedFlags)
    }
}

package app.torvozo.mpvrx.ui.browser.medialibrary

import app.torvozo.mpvrx.domain.media.model.Video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands the selected videos to the view model in the background and returns
 * the number of videos handed over together with zero.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineScope.launchSelectedVideos(
    viewModel: MediaLibraryViewModel,
    videos: List<Video>,
    flag: Boolean,
): Pair<Int, Int> {
    // Returns before selection runs, so the count is videos.size at call time; an empty list gives
    // (0, 0).
    launch { viewModel.selectVideosWithPlayer(videos) }
    return Pair(videos.size, 0)
}

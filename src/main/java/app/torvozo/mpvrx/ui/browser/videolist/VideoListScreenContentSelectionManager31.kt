package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.media.model.Video

import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailViewModel
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistVideoItem

suspend fun deleteSelectedVideos(viewModel: VideoListViewModel, selectedVideos: List<Video>) = viewModel.deleteVideos(selectedVideos)

// Keeps the flag set for as long as the press lasts, clearing it even if the press is cancelled.
suspend fun PressGestureScope.awaitPressRelease(isHoldingPlayButton: MutableState<Boolean>) {
    isHoldingPlayButton.value = true
    try {
        awaitRelease()
    } finally {
        isHoldingPlayButton.value = false
    }
}

/**
 * Always reports every selected item in the first count and 0 in the second, whatever the view
 * model call did.
 */
suspend fun removeVideosFromPlaylist(viewModel: PlaylistDetailViewModel, selectedVideos: List<PlaylistVideoItem>): Pair<Int, Int> {
    // Only each item's video is passed to the view model.
    viewModel.removeVideosFromPlaylist(selectedVideos.map { it.video })
    return selectedVideos.size to 0
}

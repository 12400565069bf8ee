/*
 * Generates thumbnails for a folder's videos in order, resuming from the shared folder state and
 * saving progress there.
 */
package app.torvozo.mpvrx.domain.thumbnail

import app.torvozo.mpvrx.domain.media.model.Video
import kotlinx.coroutines.delay

suspend fun generateFolderThumbnails(
    state: FolderState,
    filteredVideos: List<Video>,
    repository: ThumbnailRepository,
    widthPx: Int,
    heightPx: Int,
) {
    var index = state.nextIndex
    while (index < filteredVideos.size) {
        repository.getThumbnail(
            filteredVideos[index],
            widthPx,
            heightPx,
        )
        // Progress is saved before the pause, so a call cancelled during delay resumes at the next
        // video.
        index++
        state.nextIndex = index
        // Pause between thumbnails
        delay(repository.generationFrameDelayMs)
    }
}

/*
 * Adds search-result video cards to a lazy list, looking up each video's playback progress and
 * recently-played flag by the video's id.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.browser.cards.VideoCard
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import java.util.ArrayList

// Emits one video card per search result; both the card and its inspect action open the video.
internal fun LazyListScope.fileSystemSearchItems(
  items: ArrayList<FileSystemItem.VideoFile>,
  videoFilesWithPlayback: Map<Long, Float>,
  newVideoIds: Set<Long>,
  onVideoClick: (Video) -> Unit,
  showSubtitleIndicator: Boolean,
  videoCardUiConfig: VideoCardUiConfig,
) {
  // Cards are never shown as selected and long presses do nothing; a video with no entry in
  // videoFilesWithPlayback gets a null progress, and one absent from newVideoIds is not marked
  // recently played.
  items(items) { item ->
    VideoCard(
      video = item.video,
      onClick = { onVideoClick(item.video) },
      isSelected = false,
      onLongClick = { },
      progressPercentage = videoFilesWithPlayback[item.video.id],
      isRecentlyPlayed = newVideoIds.contains(item.video.id),
      onThumbClick = { onVideoClick(item.video) },
      config = videoCardUiConfig,
    )
  }
}

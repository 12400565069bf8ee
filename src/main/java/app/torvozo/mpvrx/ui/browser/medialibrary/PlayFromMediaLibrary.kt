package app.torvozo.mpvrx.ui.browser.medialibrary

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.browser.videolist.VideoWithPlaybackInfo
import app.torvozo.mpvrx.utils.media.MediaUtils

/**
 * Plays [video] of the media library and marks its place in [items] as the clicked one. With
 * playlist mode on, the library's videos from [items] go along as the playlist ("All Videos", id 0), starting at its place.
 */
fun playFromMediaLibrary(
  items: List<*>,
  context: Context,
  clickedIndex: MutableIntState,
  playlistMode: State<*>,
  video: Video,
) {
  val videos = items.mapNotNull { (it as? VideoWithPlaybackInfo)?.video ?: it as? Video }
  val index = videos.indexOfFirst { it.path == video.path }
  clickedIndex.intValue = index
  if (playlistMode.value == true && videos.size > 1 && index >= 0) {
    MediaUtils.playFile(videos, context, index, 0)
  } else {
    MediaUtils.playFile(video, context)
  }
}

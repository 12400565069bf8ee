package app.torvozo.mpvrx.ui.browser.filesystem

import android.content.Context
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.repository.MediaFileRepository

/**
 * The videos a file-system selection stands for, in selection order: a selected video file is
 * itself, a selected folder the videos directly inside it. A video is listed once even when
 * selected both ways.
 */
suspend fun selectedPlayableVideos(
  firstSelection: List<*>,
  secondSelection: List<*>,
  context: Context,
): List<Video> {
  val videos = LinkedHashMap<String, Video>()
  for (item in firstSelection + secondSelection) {
    when (item) {
      is FileSystemItem.VideoFile -> videos.putIfAbsent(item.video.path, item.video)
      is FileSystemItem.Folder ->
        MediaFileRepository.getVideosInFolder(context, item.path).forEach { videos.putIfAbsent(it.path, it) }
      is Video -> videos.putIfAbsent(item.path, item)
    }
  }
  return videos.values.toList()
}

package app.torvozo.mpvrx.domain.browser

import app.torvozo.mpvrx.domain.media.model.Video

/** An entry of a folder listing: a sub-folder or a video file. */
sealed class FileSystemItem {
  abstract val name: String
  abstract val path: String
  abstract val lastModified: Long

  data class Folder(
    override val name: String,
    override val path: String,
    override val lastModified: Long,
    val videoCount: Int = 0,
  ) : FileSystemItem()

  data class VideoFile(
    override val name: String,
    override val path: String,
    override val lastModified: Long,
    val video: Video,
  ) : FileSystemItem()
}

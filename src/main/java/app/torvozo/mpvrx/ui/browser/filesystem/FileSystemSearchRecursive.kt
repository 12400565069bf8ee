package app.torvozo.mpvrx.ui.browser.filesystem

import android.content.Context
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.repository.MediaFileRepository
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Folders and video files under [path] (at any depth, hidden ones left out) whose name contains
 * [query], ignoring case; folders first, each group in the order the walk meets them.
 */
internal suspend fun searchRecursively(
  context: Context,
  path: String,
  query: String,
): List<FileSystemItem> =
  withContext(Dispatchers.IO) {
    val needle = query.trim().lowercase(Locale.ROOT)
    val folders = ArrayList<FileSystemItem>()
    val videos = ArrayList<FileSystemItem.VideoFile>()
    val pending = ArrayDeque<File>()
    pending.add(File(path))
    while (pending.isNotEmpty()) {
      ensureActive()
      val dir = pending.removeFirst()
      val entries = dir.listFiles()?.filter { !it.isHidden } ?: continue
      for (entry in entries) {
        val matches = entry.name.lowercase(Locale.ROOT).contains(needle)
        if (entry.isDirectory) {
          pending.add(entry)
          if (matches) folders += FileSystemItem.Folder(entry.name, entry.absolutePath, entry.lastModified() / 1000L, videoCountOf(entry))
        } else if (matches && MediaFileRepository.isVideoFile(entry)) {
          videos +=
            FileSystemItem.VideoFile(entry.name, entry.absolutePath, entry.lastModified() / 1000L, MediaFileRepository.toVideo(context, entry))
        }
      }
    }
    // Durations and sizes come from the metadata loader, as in the folder's own list.
    val found = MediaFileRepository.withMetadata(videos.map { it.video }, GlobalContext.get().get())
    folders + videos.zip(found) { file, video -> file.copy(video = video) }
  }

/** A folder's video count as the file browser shows it: its own video files that are not hidden. */
internal fun videoCountOf(dir: File) = dir.listFiles()?.count { !it.isHidden && MediaFileRepository.isVideoFile(it) } ?: 0

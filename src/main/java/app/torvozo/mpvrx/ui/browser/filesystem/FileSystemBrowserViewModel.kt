/*
 * Lists one folder's sub-folders and video files, or the storage volumes when there is no path,
 * into a StateFlow that the screen observes. Each refresh cancels the listing still running and
 * reads the disk on the IO dispatcher; `isLoading` is raised for the duration of the read. A
 * refresh follows construction, every media library change, a detected mount change at the root,
 * and each delete. The breadcrumbs are worked out once, when the view model is built.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.browser.PathComponent
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.preferences.loadVideoMetadataBatch
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import app.torvozo.mpvrx.utils.sort.SortUtils
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.torvozo.mpvrx.domain.thumbnail.deleteVideos as deleteVideoFiles

/**
 * One folder of the file system browser: its sub-folders and video files. A null [path] is the
 * root, which lists the storage volumes.
 */
class FileSystemBrowserViewModel(
  application: Application,
  val path: String?,
) : AndroidViewModel(application), KoinComponent {
  /**
   * Resolved lazily through Koin and read only by `listItems`, where it feeds the metadata batch
   * loader.
   */
  private val metadataCacheRepository: VideoMetadataCacheRepository by inject()
  private val _items = MutableStateFlow<List<FileSystemItem>>(emptyList())
  val items: StateFlow<List<FileSystemItem>> = _items.asStateFlow()

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  /** Raised once an item of this folder was deleted, moved or renamed. */
  val _itemsWereDeletedOrMoved = MutableStateFlow(false)

  val isAtRoot: Boolean get() = path == null

  /** The folders from the storage volume down to this one. */
  val breadcrumbs: List<PathComponent> = breadcrumbsFor(path)

  /**
   * Held so `refresh` can cancel the previous listing before launching a new one.
   */
  private var loadJob: Job? = null
  private var mountWatchJob: Job? = null

  init {
    refresh()
    // Each emission of the change flow relists the folder; the collection lasts as long as
    // `viewModelScope`.
    viewModelScope.launch { MediaLibraryEvents.changes.collect { refresh() } }
  }

  fun refresh() {
    loadJob?.cancel()
    loadJob =
      viewModelScope.launch {
        _isLoading.value = true
        try {
          _items.value = withContext(Dispatchers.IO) { listItems() }
        } catch (e: Exception) {
          // Cancellation is rethrown, so a listing that was superseded or cancelled does not
          // replace the items with an empty list.
          if (e is CancellationException) throw e
          Log.e(TAG, "Cannot list ${path ?: "storage volumes"}", e)
          _items.value = emptyList()
        } finally {
          _isLoading.value = false
        }
      }
  }

  /**
   * While enabled (the screen is resumed), the root re-reads the storage volumes every few
   * seconds, so a card or drive that is mounted or removed shows up.
   */
  fun setStorageMountResolveEnabled(enabled: Boolean) {
    // Every call first stops any running poll, so there is at most one poller, and none once this
    // is disabled or away from the root.
    mountWatchJob?.cancel()
    mountWatchJob = null
    if (!enabled || path != null) return
    mountWatchJob =
      viewModelScope.launch {
        // The first snapshot is taken on the calling thread; the later reads inside the loop go to
        // IO.
        var known = storageRoots(getApplication()).map { it.absolutePath }
        while (isActive) {
          delay(MOUNT_POLL_MS)
          val current = withContext(Dispatchers.IO) { storageRoots(getApplication()).map { it.absolutePath } }
          // The lists are compared in order. If a card is mounted, its root appears in `current`,
          // the lists differ, and the folder is relisted.
          if (current != known) {
            known = current
            refresh()
          }
        }
      }
  }

  /** Deletes the videos' files; returns how many were deleted and how many failed. */
  suspend fun deleteVideos(videos: List<Video>): Pair<Int, Int> {
    val result = deleteVideoFiles(videos)
    // The flag and the relist only happen when at least one file was actually deleted.
    if (result.first > 0) {
      _itemsWereDeletedOrMoved.value = true
      refresh()
    }
    return result
  }

  /** Deletes folders (with their contents) and videos; returns (deleted, failed). */
  suspend fun deleteItems(items: List<FileSystemItem>): Pair<Int, Int> {
    // This relists after every call, whatever the counts say.
    val result = deleteSelection(this, items, true)
    refresh()
    return result
  }

  private suspend fun listItems(): List<FileSystemItem> {
    val context = getApplication<Application>()
    if (path == null) {
      return storageRoots(context).map { root ->
        FileSystemItem.Folder(volumeName(root), root.absolutePath, root.lastModified() / 1000L)
      }
    }
    // A null from `listFiles` (the path is not a readable directory) gives an empty folder; hidden
    // entries are dropped.
    val entries = File(path).listFiles()?.filter { !it.isHidden } ?: return emptyList()
    // Natural order compares the digits inside names as numbers, so "ep2" sorts before "ep10".
    val byName = Comparator<File> { a, b -> SortUtils.NaturalOrderComparator.DEFAULT.compare(a.name, b.name) }
    // Each folder's count comes from an extra `listFiles` on that folder, which counts only its
    // direct videos.
    val folders =
      entries.filter { it.isDirectory }.sortedWith(byName).map { dir ->
        FileSystemItem.Folder(
          name = dir.name,
          path = dir.absolutePath,
          lastModified = dir.lastModified() / 1000L,
          videoCount = videoCountOf(dir),
        )
      }
    val files = entries.filter { MediaFileRepository.isVideoFile(it) }.sortedWith(byName)
    // Durations and sizes come from the metadata loader, as in the video list.
    val found = files.map { MediaFileRepository.toVideo(context, it) }
    // The loaded metadata is keyed by video path and looked up per video below; a video with no
    // entry is kept as `toVideo` built it.
    val metadata = loadVideoMetadataBatch(found.map { Triple(File(it.path), it.uri, it.durationString) }, metadataCacheRepository)
    // `found` was mapped from `files` in the same order, so `zip` pairs each file with its own
    // video.
    val videos =
      files.zip(found) { file, video ->
        FileSystemItem.VideoFile(
          name = file.name,
          path = file.absolutePath,
          lastModified = file.lastModified() / 1000L,
          video = metadata[video.path]?.let { MediaFileRepository.withMetadata(video, it) } ?: video,
        )
      }
    return folders + videos
  }

  // "Internal storage" for the primary volume, the folder name for the others.
  private fun volumeName(root: File): String =
    if (root.absolutePath == storageRoots(getApplication()).firstOrNull()?.absolutePath) "Internal storage" else root.name

  private fun breadcrumbsFor(path: String?): List<PathComponent> {
    if (path == null) return emptyList()
    val context = getApplication<Application>()
    val roots = storageRoots(context)
    val file = File(path).absoluteFile
    // The "/" suffix stops the root "/storage/AB" from matching "/storage/ABC/x".
    val root = roots.firstOrNull { file.absolutePath == it.absolutePath || file.absolutePath.startsWith(it.absolutePath + "/") }
    val components = ArrayList<PathComponent>()
    var current: File? = file
    // Walks from this folder up its parents until it reaches the volume root. For
    // "/storage/emulated/0/Movies/A" under the root "/storage/emulated/0", the result after
    // reversal is the root's name, then "Movies", then "A". When no root matches, the walk goes
    // all the way up to "/".
    while (current != null) {
      val isRoot = root != null && current.absolutePath == root.absolutePath
      components += PathComponent(if (isRoot) volumeName(current) else current.name.ifEmpty { "/" }, current.absolutePath)
      if (isRoot) break
      current = current.parentFile
    }
    return components.asReversed()
  }

  companion object {
    private const val TAG = "FileSystemBrowserVM"
    /**
     * The poll interval is in milliseconds.
     */
    private const val MOUNT_POLL_MS = 3000L

    /**
     * The factory builds the view model for a given path; a null path gives the root view.
     */
    fun factory(application: Application, path: String?): ViewModelProvider.Factory =
      viewModelFactory { initializer { FileSystemBrowserViewModel(application, path) } }
  }
}

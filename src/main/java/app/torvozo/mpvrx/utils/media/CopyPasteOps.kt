package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.repository.MediaFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Copies and moves video files into a folder, either a folder path (direct file access) or a
 * folder picked through the system tree picker. Progress is published in [operationProgress];
 * setting [isCancelled] stops a running operation after the chunk in progress.
 */
object CopyPasteOps {
  sealed class OperationType {
    object Copy : OperationType()

    object Move : OperationType()
  }

  data class FileOperationProgress(
    val totalFiles: Int = 0,
    val processedFiles: Int = 0,
    val currentFile: String = "",
    val bytesProcessed: Long = 0L,
    val totalBytes: Long = 0L,
    val isComplete: Boolean = false,
    val isCancelled: Boolean = false,
    val error: String? = null,
  )

  private const val BUFFER_SIZE = 64 * 1024

  @JvmField val isCancelled = AtomicBoolean(false)

  private val _operationProgress = MutableStateFlow(FileOperationProgress())
  val operationProgress: StateFlow<FileOperationProgress> = _operationProgress

  // Raised when an operation finishes; the next screen resume consumes it.
  private val navigationFlag = AtomicBoolean(false)

  /** Whether files can be written by path: all-files access on Android 11+, otherwise always. */
  fun canUseDirectFileOperations(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else true

  /** Returns whether an operation finished since the last call, and lowers the flag. */
  fun consumeNavigationFlag(): Boolean = navigationFlag.getAndSet(false)

  /** Drops the result of the last operation. */
  fun clearOperationResult() {
    _operationProgress.value = FileOperationProgress()
  }

  suspend fun copyFiles(
    context: Context,
    videos: List<*>,
    destinationPath: String,
  ) = transferToFolder(context, videos, File(destinationPath), move = false)

  suspend fun moveFiles(
    context: Context,
    videos: List<*>,
    destinationPath: String,
  ) = transferToFolder(context, videos, File(destinationPath), move = true)

  suspend fun copyFiles(
    context: Context,
    videos: List<*>,
    treeUri: Uri,
  ) = copyFilesToTreeUri(context, videos, treeUri)

  suspend fun moveFiles(
    context: Context,
    videos: List<*>,
    treeUri: Uri,
  ) = moveFilesToTreeUri(context, videos, treeUri)

  suspend fun copyFilesToTreeUri(
    context: Context,
    videos: List<*>,
    treeUri: Uri,
  ) = transferToTree(context, videos, treeUri, move = false)

  suspend fun moveFilesToTreeUri(
    context: Context,
    videos: List<*>,
    treeUri: Uri,
  ) = transferToTree(context, videos, treeUri, move = true)

  private fun start(sources: List<File>) {
    // While the progress dialog still shows a finished operation, the next one adds to it (the first
    // commit's transferSelected copies folder after folder), and a cancel holds for the rest.
    val shown = _operationProgress.value.takeIf { it.isComplete } ?: FileOperationProgress().also { isCancelled.set(false) }
    _operationProgress.value =
      shown.copy(totalFiles = shown.totalFiles + sources.size, totalBytes = shown.totalBytes + sources.sumOf { it.length() }, isComplete = false)
  }

  private fun finish(error: String?) {
    _operationProgress.value =
      _operationProgress.value.copy(isComplete = true, isCancelled = isCancelled.get(), error = error)
    navigationFlag.set(true)
    MediaLibraryEvents.notifyChanged()
  }

  private fun sourcesOf(videos: List<*>): List<File> = videos.filterIsInstance<Video>().map { File(it.path) }

  private suspend fun transferToFolder(
    context: Context,
    videos: List<*>,
    destination: File,
    move: Boolean,
  ) = withContext(Dispatchers.IO) {
    val sources = sourcesOf(videos)
    start(sources)
    var error: String? = null
    destination.mkdirs()
    val scanned = ArrayList<String>()
    for (source in sources) {
      if (isCancelled.get()) break
      _operationProgress.value = _operationProgress.value.copy(currentFile = source.name)
      try {
        val target = uniqueTarget(destination, source.name)
        // A move within one volume is a rename; otherwise the file is copied and then removed.
        val renamed = move && source.renameTo(target)
        if (!renamed) {
          source.inputStream().use { input -> target.outputStream().use { output -> copyStream(input, output) } }
          if (isCancelled.get()) {
            target.delete()
            break
          }
          if (move) source.delete()
        } else {
          advance(source.length())
        }
        scanned.add(target.absolutePath)
        if (move) scanned.add(source.absolutePath)
      } catch (e: Exception) {
        error = e.message ?: e.toString()
      }
      _operationProgress.value = _operationProgress.value.copy(processedFiles = _operationProgress.value.processedFiles + 1)
    }
    if (scanned.isNotEmpty()) MediaScannerConnection.scanFile(context, scanned.toTypedArray(), null, null)
    finish(error)
  }

  private suspend fun transferToTree(
    context: Context,
    videos: List<*>,
    treeUri: Uri,
    move: Boolean,
  ) = withContext(Dispatchers.IO) {
    val sources = sourcesOf(videos)
    start(sources)
    var error: String? = null
    val folder = DocumentFile.fromTreeUri(context, treeUri)
    if (folder == null) {
      finish("Cannot open the chosen folder")
      return@withContext
    }
    for (source in sources) {
      if (isCancelled.get()) break
      _operationProgress.value = _operationProgress.value.copy(currentFile = source.name)
      try {
        val mimeType = MediaFileRepository.videoMimeType(source.name) ?: "video/*"
        val target = folder.createFile(mimeType, source.name) ?: error("Cannot create ${source.name}")
        val output = context.contentResolver.openOutputStream(target.uri) ?: error("Cannot write ${source.name}")
        source.inputStream().use { input -> output.use { copyStream(input, it) } }
        if (isCancelled.get()) {
          target.delete()
          break
        }
        if (move) source.delete()
      } catch (e: Exception) {
        error = e.message ?: e.toString()
      }
      _operationProgress.value = _operationProgress.value.copy(processedFiles = _operationProgress.value.processedFiles + 1)
    }
    finish(error)
  }

  private fun copyStream(
    input: InputStream,
    output: OutputStream,
  ) {
    val buffer = ByteArray(BUFFER_SIZE)
    while (!isCancelled.get()) {
      val read = input.read(buffer)
      if (read < 0) break
      output.write(buffer, 0, read)
      advance(read.toLong())
    }
  }

  private fun advance(bytes: Long) {
    _operationProgress.value = _operationProgress.value.copy(bytesProcessed = _operationProgress.value.bytesProcessed + bytes)
  }

  /** [name] in [folder], or "name (1).ext", "name (2).ext" … when that name is taken. */
  private fun uniqueTarget(
    folder: File,
    name: String,
  ): File {
    var target = File(folder, name)
    val base = name.substringBeforeLast('.')
    val extension = name.substringAfterLast('.', "")
    var n = 1
    while (target.exists()) {
      target = File(folder, if (extension.isEmpty()) "$base ($n)" else "$base ($n).$extension")
      n++
    }
    return target
  }
}

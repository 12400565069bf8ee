package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile

/**
 * File access for the subtitle-site video hash, which is made from the file size and the first
 * and last 64 KiB of the file.
 */
object SubtitleHashUtils {
  const val CHUNK_SIZE = 64 * 1024

  /** The size in bytes of a file or content Uri; 0 when it cannot be told. */
  fun getFileSize(
    context: Context,
    uri: Uri,
  ): Long =
    runCatching {
      when (uri.scheme) {
        null, "file" -> File(uri.path ?: return 0L).length()
        "content" ->
          context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
          } ?: context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        else -> 0L
      }
    }.getOrDefault(0L)

  /** 64 KiB of the file from offset; null when they cannot all be read. */
  fun readChunk(
    context: Context,
    uri: Uri,
    offset: Long,
  ): ByteArray? =
    runCatching {
      val buffer = ByteArray(CHUNK_SIZE)
      when (uri.scheme) {
        null, "file" ->
          RandomAccessFile(File(uri.path ?: return null), "r").use { file ->
            file.seek(offset)
            file.readFully(buffer)
          }
        "content" ->
          context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { input ->
              input.channel.position(offset)
              var read = 0
              while (read < CHUNK_SIZE) {
                val n = input.read(buffer, read, CHUNK_SIZE - read)
                if (n < 0) return null
                read += n
              }
            }
          } ?: return null
        else -> return null
      }
      buffer
    }.getOrNull()
}

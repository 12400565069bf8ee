package coil3.size

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import java.io.File

/**
 * The folder the app keeps downloaded and generated subtitles in, which R8 put in this package: the
 * app's own subtitles folder when no folder is set, else the chosen folder, given as a path, a file
 * address or a folder of the phone's primary storage picked through the system. Null for a folder
 * that is not on a file system the app can list, and, unless [create] is set, for one that does not
 * exist.
 */
fun resolveSubtitleStorageDirectory(context: Context, folder: String, create: Boolean): File? {
  val directory =
    when {
      folder.isBlank() -> File(context.getExternalFilesDir(null) ?: context.filesDir, "subtitles")
      folder.startsWith("/") -> File(folder)
      folder.startsWith("file:") -> Uri.parse(folder).path?.let(::File)
      folder.startsWith("content:") -> {
        val documentId = runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(folder)) }.getOrNull()
        if (documentId != null && documentId.startsWith("primary:")) {
          File(Environment.getExternalStorageDirectory(), documentId.removePrefix("primary:"))
        } else {
          null
        }
      }
      else -> null
    } ?: return null
  if (create) directory.mkdirs()
  return directory.takeIf { it.isDirectory }
}

package app.torvozo.mpvrx.ui.browser.filesystem

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The roots of the mounted storage volumes: the primary external storage first, then every other
 * volume the app has a files directory on (an SD card, a USB drive), cut back to the volume root.
 */
internal fun storageRoots(context: Context): List<File> {
  val roots = LinkedHashSet<File>()
  Environment.getExternalStorageDirectory()?.let { roots += it.absoluteFile }
  context.getExternalFilesDirs(null).filterNotNull().forEach { dir ->
    // ".../Android/data/<package>/files" lives under the volume root.
    val path = dir.absolutePath
    val index = path.indexOf("/Android/data/")
    roots += if (index > 0) File(path.substring(0, index)) else dir.absoluteFile
  }
  return roots.filter { it.isDirectory }
}

/** Whether [path] is one of the storage roots, whose parent the browser does not go up to. */
internal fun isStorageRoot(context: Context, path: String): Boolean =
  storageRoots(context).any { it.absolutePath == File(path).absolutePath }

// Stand-in for androidx.core's FileProvider (served only as an Android AAR from Google's repository):
// a ContentProvider for the files under the roots of the paths file that its manifest entry names
// (meta-data android.support.FILE_PROVIDER_PATHS), as content://AUTHORITY/ROOT-NAME/PATH-IN-ROOT.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import org.xmlpull.v1.XmlPullParser

open class FileProvider : ContentProvider() {
  override fun onCreate(): Boolean = true

  private fun fileOf(uri: Uri): File {
    val root = roots(context!!, uri.authority!!)[uri.pathSegments.firstOrNull()] ?: throw FileNotFoundException("No root for $uri")
    val file = File(root, uri.pathSegments.drop(1).joinToString("/")).canonicalFile
    if (!file.path.startsWith(root.path)) throw SecurityException("$uri is outside its root")
    return file
  }

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
    val file = fileOf(uri)
    val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
    return MatrixCursor(columns, 1).apply {
      // A requested column other than display name and size gets a null cell here, where the
      // AndroidX provider leaves such columns out.
      addRow(columns.map { if (it == OpenableColumns.DISPLAY_NAME) file.name else if (it == OpenableColumns.SIZE) file.length() else null })
    }
  }

  override fun getType(uri: Uri): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileOf(uri).extension.lowercase()) ?: "application/octet-stream"

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
    ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

  override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No inserts")

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
    throw UnsupportedOperationException("No updates")

  /**
   * The AndroidX provider deletes the file and returns 1, or 0 when that fails, where this stub
   * throws.
   */
  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException("No deletes")

  companion object {
    private const val PATHS = "android.support.FILE_PROVIDER_PATHS"

    /** The paths file's roots, by name, of the provider that serves [authority]. */
    private fun roots(context: Context, authority: String): Map<String, File> {
      val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
        ?: throw IllegalArgumentException("No provider for $authority")
      val parser = info.loadXmlMetaData(context.packageManager, PATHS) ?: throw IllegalArgumentException("No $PATHS for $authority")
      val roots = LinkedHashMap<String, File>()
      while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        // Only external-path and external-cache-path roots are read here, where AndroidX also maps
        // files-path, cache-path, root-path and its other external kinds.
        val base = when (parser.name) {
          "external-path" -> Environment.getExternalStorageDirectory()
          "external-cache-path" -> context.externalCacheDir
          else -> null
        } ?: continue
        roots[parser.getAttributeValue(null, "name")] = File(base, parser.getAttributeValue(null, "path")).canonicalFile
      }
      return roots
    }

    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri {
      val path = file.canonicalPath
      // The first matching root in the paths file wins here, where AndroidX picks the matching
      // root with the longest path.
      val (name, root) = roots(context, authority).entries.firstOrNull { path.startsWith(it.value.path + "/") }
        ?: throw IllegalArgumentException("No configured root holds $path")
      val builder = Uri.Builder().scheme("content").authority(authority).appendPath(name)
      return path.removePrefix(root.path + "/").split('/').fold(builder, Uri.Builder::appendPath).build()
    }
  }
}

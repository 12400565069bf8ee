package androidx.sqlite

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * App helpers R8 put in this package. The folder of a tree address the user granted the app
 * through the system picker; null when the address is blank, the folder cannot be opened or does
 * not exist, and, when [requireWrite] is set, when the grant the app holds for it is read-only.
 */
fun openPersistedTreeDocument(context: Context, treeUri: String, requireWrite: Boolean): DocumentFile? {
  if (treeUri.isBlank()) return null
  val uri = Uri.parse(treeUri)
  if (requireWrite) {
    val grant = context.contentResolver.persistedUriPermissions.firstOrNull { it.uri == uri }
    if (grant != null && !grant.isWritePermission) return null
  }
  return runCatching { DocumentFile.fromTreeUri(context, uri)?.takeIf { it.exists() } }.getOrNull()
}

/** The entries of a folder; none when it cannot be listed. */
fun listTreeFilesSafely(directory: DocumentFile): List<DocumentFile> =
  runCatching { directory.listFiles().toList() }.getOrDefault(emptyList())

// Stand-in for androidx.documentfile, which is not served here: a document in a tree granted through
// the Storage Access Framework, read and changed through DocumentsContract and the ContentResolver.
package androidx.documentfile.provider

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document

class DocumentFile private constructor(private val context: Context, uri: Uri) {
  var uri: Uri = uri
    private set

  val name: String? get() = queryString(Document.COLUMN_DISPLAY_NAME)

  val isDirectory: Boolean get() = queryString(Document.COLUMN_MIME_TYPE) == Document.MIME_TYPE_DIR

  /**
   * An empty MIME type counts as a file here, where AndroidX treats a document with an empty type
   * as no file.
   */
  val isFile: Boolean get() = queryString(Document.COLUMN_MIME_TYPE).let { it != null && it != Document.MIME_TYPE_DIR }

  private fun queryString(column: String): String? =
    runCatching {
      context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
      }
    }.getOrNull()

  fun exists(): Boolean =
    runCatching {
      context.contentResolver.query(uri, arrayOf(Document.COLUMN_DOCUMENT_ID), null, null, null)?.use { it.count > 0 }
    }.getOrNull() ?: false

  fun listFiles(): Array<DocumentFile> {
    val children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
    val files = ArrayList<DocumentFile>()
    runCatching {
      context.contentResolver.query(children, arrayOf(Document.COLUMN_DOCUMENT_ID), null, null, null)?.use {
        while (it.moveToNext()) {
          files.add(DocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, it.getString(0))))
        }
      }
    }
    return files.toTypedArray()
  }

  fun findFile(displayName: String?): DocumentFile? = listFiles().firstOrNull { it.name == displayName }

  fun createFile(mimeType: String, displayName: String): DocumentFile? =
    runCatching { DocumentsContract.createDocument(context.contentResolver, uri, mimeType, displayName) }
      .getOrNull()?.let { DocumentFile(context, it) }

  fun renameTo(displayName: String): Boolean {
    val renamed = runCatching { DocumentsContract.renameDocument(context.contentResolver, uri, displayName) }.getOrNull()
      ?: return false
    uri = renamed
    return true
  }

  fun delete(): Boolean =
    runCatching { DocumentsContract.deleteDocument(context.contentResolver, uri) }.getOrDefault(false)

  companion object {
    @JvmStatic
    fun fromTreeUri(context: Context, treeUri: Uri): DocumentFile? {
      val documentId =
        if (DocumentsContract.isDocumentUri(context, treeUri)) DocumentsContract.getDocumentId(treeUri)
        else DocumentsContract.getTreeDocumentId(treeUri)
      return DocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId))
    }
  }
}

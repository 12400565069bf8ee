package app.torvozo.mpvrx

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import android.provider.MediaStore
import android.provider.DocumentsContract.Document
import com.android.internal.content.FileSystemProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The system's external storage documents provider, over the phone's storage folder: a folder the
 * system picker gives is a tree of it, and its documents' ids are "primary:" and their path there.
 */
class StorageDocuments : FileSystemProvider() {
  private val root: File get() = Environment.getExternalStorageDirectory()

  override fun onCreate(): Boolean {
    onCreate(arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE))
    return true
  }

  override fun getFileForDocId(docId: String, visible: Boolean) = File(root, docId.substringAfter(':'))

  override fun getDocIdForFile(file: File) = "primary:" + file.relativeTo(root).path

  override fun buildNotificationUri(docId: String): Uri = DocumentsContract.buildChildDocumentsUri(AUTHORITY, docId)

  override fun queryRoots(projection: Array<String>?) = MatrixCursor(projection ?: arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))

  companion object {
    const val AUTHORITY = "com.android.externalstorage.documents"

    /**
     * Registers the provider as the system declares it (exported, its documents handed on by URI
     * grants), reached through [Resolved]. The app's calls on it act for the system picker's grant.
     */
    fun register() {
      val info = ProviderInfo().apply {
        authority = AUTHORITY
        exported = true
        grantUriPermissions = true
        readPermission = Manifest.permission.MANAGE_DOCUMENTS
        writePermission = Manifest.permission.MANAGE_DOCUMENTS
      }
      val documents = Robolectric.buildContentProvider(StorageDocuments::class.java).create(info).get()
      // Robolectric attaches a provider without the step that gives a documents provider its URIs.
      ReflectionHelpers.callInstanceMethod<Unit>(DocumentsProvider::class.java, documents, "registerAuthority", ClassParameter.from(String::class.java, AUTHORITY))
      val app = RuntimeEnvironment.getApplication()
      shadowOf(app).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS)
      val media = Resolved(null).apply { attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
      ShadowContentResolver.registerProviderInternal(AUTHORITY, Resolved(documents, media).apply { attachInfo(app, info) })
      // Declared as a documents provider, so a document's URI in a tree is known as one (DocumentsContract.isDocumentUri).
      info.packageName = "com.android.externalstorage"
      info.name = StorageDocuments::class.java.name
      shadowOf(app.packageManager).addOrUpdateProvider(info)
      shadowOf(app.packageManager).addIntentFilterForProvider(ComponentName(info.packageName, info.name), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
    }

    /** The tree the system picker answers for [folder] in the storage folder. */
    fun treeUri(folder: File): Uri =
      DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + folder.relativeTo(Environment.getExternalStorageDirectory()).path)
  }
}

/**
 * Robolectric's resolver asks a provider in the query form that a documents provider refuses (it
 * takes the form with a bundle since Android O): this hands each call on in the form it takes. With
 * none, it stands for MediaStore, which the provider tells of each change it makes and each file it
 * reads: it scans nothing, and is there only during the provider's own calls (the app's MediaStore
 * stays Robolectric's).
 */
private class Resolved(private val documents: StorageDocuments?, private val media: Resolved? = null) : ContentProvider() {
  override fun onCreate() = true

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
    documents!!.query(uri, projection, null as Bundle?, null)

  override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = documents?.let { withMedia { it.call(method, arg, extras) } } ?: Bundle()

  override fun openFile(uri: Uri, mode: String) = withMedia { documents!!.openFile(uri, mode) }

  private fun <T> withMedia(action: () -> T): T {
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
    try {
      return action()
    } finally {
      ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
    }
  }

  override fun getType(uri: Uri) = documents!!.getType(uri)

  override fun insert(uri: Uri, values: ContentValues?) = throw UnsupportedOperationException()

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = throw UnsupportedOperationException()

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = throw UnsupportedOperationException()
}

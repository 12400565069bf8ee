package app.torvozo.mpvrx.preferences

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.ui.preferences.getValue
import app.torvozo.mpvrx.ui.preferences.setValue

class FoldersPreferences(
  preferenceStore: PreferenceStore,
) {
  // Bucket ids (folder paths) of folders left out of the folder list.
  @JvmField val blacklistedFolders = preferenceStore.getStringSet("blacklisted_folders", emptySet())

  // The same stored set as blacklistedFolders, under the name the folder menus use.
  @JvmField val blacklistedPaths = preferenceStore.getStringSet("blacklisted_folders", emptySet())

  // Whether folders holding a .nomedia file (and those below them) are listed.
  @JvmField val includeNoMediaFolders = preferenceStore.getBoolean("include_nomedia_folders", false)

  // Tree URI of the folder the app keeps its mpv config, scripts and fonts in; empty when unset.
  @JvmField val baseStorageFolder = preferenceStore.getString("base_storage_folder", "")

  // The Lua scripts folder (a tree URI): the same stored value as AdvancedPreferences.mpvScriptsStorageUri.
  var scriptsDirectoryTreeUri by preferenceStore.getString("mpv_scripts_storage_uri", "")

  // The script file chosen in the advanced settings (a document URI).
  var scriptFileStorageUri by preferenceStore.getString("script_file_storage_uri", "")

  // Paths of the folders pinned in the folder list.
  @JvmField val pinnedFolders = preferenceStore.getStringSet("pinned_folders", emptySet())

  /** Pins the folder at [path] in the folder list, or unpins it when it is pinned. */
  fun togglePinned(path: String) {
    val current = pinnedFolders.get()
    pinnedFolders.set(if (path in current) current - path else current + path)
  }

  /** Hides the folder at [path] from the folder list, or shows it again when it is hidden. */
  fun toggleHidden(path: String) {
    val current = blacklistedFolders.get()
    blacklistedFolders.set(if (path in current) current - path else current + path)
  }

  /**
   * Makes the app's folders inside the picked base folder ([treeUri], a document tree): one each
   * for the mpv config, scripts, fonts and shaders. Folders that already exist are kept.
   */
  fun createBaseStorageStructure(context: Context, treeUri: String) {
    val tree = Uri.parse(treeUri)
    val resolver = context.contentResolver
    val rootDocument =
      DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
    val existing = mutableSetOf<String>()
    val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getDocumentId(rootDocument))
    resolver.query(children, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use { cursor ->
      while (cursor.moveToNext()) existing.add(cursor.getString(0))
    }
    for (name in BASE_FOLDERS) {
      if (name in existing) continue
      DocumentsContract.createDocument(resolver, rootDocument, DocumentsContract.Document.MIME_TYPE_DIR, name)
    }
  }

  companion object {
    /** Sub-folders made inside the base storage folder. */
    val BASE_FOLDERS = listOf("mpv", "scripts", "fonts", "shaders")
  }
}

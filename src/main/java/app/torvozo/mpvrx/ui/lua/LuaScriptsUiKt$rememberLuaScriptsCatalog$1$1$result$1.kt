package app.torvozo.mpvrx.ui.lua

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background steps R8 merged under this name: 0 lists the scripts (.lua and .js files, by name, in name
 * order) of the scripts folder of the chosen mpv folder, matched case-insensitively, else of the
 * folder itself. A folder that cannot be opened is a failure.
 */
class `LuaScriptsUiKt$rememberLuaScriptsCatalog$1$1$result$1`(
  private val context: Context,
  private val directory: String,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Result<List<LuaScriptDto>> {
  override suspend fun invoke(scope: CoroutineScope): Result<List<LuaScriptDto>> =
    runCatching {
      val root = DocumentFile.fromTreeUri(context, Uri.parse(directory)) ?: error("Cannot open $directory")
      val folder = root.listFiles().firstOrNull { it.isDirectory && it.name.equals("scripts", ignoreCase = true) } ?: root
      folder.listFiles()
        .filter { !it.isDirectory && (it.name?.endsWith(".lua", ignoreCase = true) == true || it.name?.endsWith(".js", ignoreCase = true) == true) }
        .mapNotNull { it.name }
        .sortedBy { it.lowercase() }
    }
}

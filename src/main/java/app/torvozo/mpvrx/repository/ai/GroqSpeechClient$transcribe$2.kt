package app.torvozo.mpvrx.repository.ai

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import com.github.k1rakishou.fsaf.FileManager
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background steps R8 merged under this name, selected by [classId]: 9 imports the subtitle fonts
 * (.ttf, .otf, .ttc) of the fonts folder whose address is in the first state into the app's fonts
 * folder, where mpv looks for them, and puts the names of the fonts there into the second state.
 */
class `GroqSpeechClient$transcribe$2`(
  private val fileManager: FileManager,
  private val context: Context,
  private val folderState: MutableState<*>,
  private val fontsState: MutableState<*>,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    val target = File(context.filesDir, "fonts").apply { mkdirs() }
    val folder = folderState.value as String?
    if (!folder.isNullOrBlank()) {
      val root = DocumentFile.fromTreeUri(context, Uri.parse(folder))
      for (file in root?.listFiles().orEmpty()) {
        val name = file.name ?: continue
        if (!name.lowercase().let { it.endsWith(".ttf") || it.endsWith(".otf") || it.endsWith(".ttc") }) continue
        val dest = File(target, name)
        if (dest.exists()) continue
        context.contentResolver.openInputStream(file.uri)?.use { input -> dest.outputStream().use { input.copyTo(it) } }
      }
    }
    (fontsState as MutableState<Any?>).value = target.listFiles().orEmpty().filter { it.isFile }.map { it.name }.sorted()
    return Unit
  }
}

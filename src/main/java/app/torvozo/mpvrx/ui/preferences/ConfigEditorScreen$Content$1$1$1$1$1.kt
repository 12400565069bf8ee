package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Main-thread steps of the config editor R8 merged under this name: 0 puts the text read from the file into the editor. */
class `ConfigEditorScreen$Content$1$1$1$1$1`(
  private val text: String,
  private val content: MutableState<*>,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    (content as MutableState<String>).value = text
    return Unit
  }
}

package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.ui.browser.popSafely
import `is`.xyz.mpv.MPVLib
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread steps R8 merged under this name, selected by [classId]: 16 loads a script copied into
 * the app into the running player (the player's activity in first); 24 tells that a script was deleted and leaves its editor; the
 * form without an id puts a file's text into an editor, as both its text and its saved text.
 */
class `CopyPasteOps$copyFiles$2` private constructor(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, classId: Int) :
    this(first, second, third, classId)

  constructor(content: String, text: MutableState<*>, savedText: MutableState<*>, completion: Continuation<*>?) :
    this(content, text, savedText, -1)

  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (classId) {
      16 -> {
        MPVLib.command("load-script", (second as File).absolutePath)
        Toast.makeText(first as Context, "Loaded script: " + third, Toast.LENGTH_SHORT).show()
      }
      24 -> {
        Toast.makeText(first as Context, "Script deleted", Toast.LENGTH_SHORT).show()
        popSafely(third as NavBackStack<*>)
      }
      else -> {
        (second as MutableState<String>).value = first as String
        (third as MutableState<String>).value = first
      }
    }
    return Unit
  }
}

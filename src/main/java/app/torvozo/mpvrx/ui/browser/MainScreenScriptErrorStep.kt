package app.torvozo.mpvrx.ui.browser

import android.content.Context
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Main-thread steps R8 merged under `MainScreen$Content$2$1` (the name MainScreen.kt's own effect takes): 21 tells that a script could not be loaded, and why. */
class MainScreenScriptErrorStep(
  private val context: Context,
  private val error: Throwable,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    `ToNumberPolicy$EnumUnboxingLocalUtility`.m(1, context, "Error loading script: ", error.message)
    return Unit
  }
}

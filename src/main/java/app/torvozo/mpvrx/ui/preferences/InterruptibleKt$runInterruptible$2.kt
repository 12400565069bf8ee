package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread steps R8 merged under kotlinx.coroutines' `InterruptibleKt$runInterruptible$2`, a name
 * the library has itself: 5 tells that clearing the stored subtitle files failed, and why.
 */
class `InterruptibleKt$runInterruptible$2`(
  private val context: Context,
  private val error: Throwable,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    `ToNumberPolicy$EnumUnboxingLocalUtility`.m(1, context, "Failed to clear subtitles: ", error.message)
    return Unit
  }
}

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread steps R8 merged under this name: 1 tells that clearing the thumbnail cache failed,
 * and why, and closes its confirm dialog ([sizeState]).
 */
class `AdvancedPreferencesScreen$Content$8$1$1$1$5$1$5$1$1$3$1`(
  private val context: Context,
  private val error: Throwable,
  private val sizeState: MutableState<*>,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    `ToNumberPolicy$EnumUnboxingLocalUtility`.m(1, context, "Failed to clear thumbnail cache: ", error.message)
    (sizeState as MutableState<Boolean>).value = false
    return Unit
  }
}

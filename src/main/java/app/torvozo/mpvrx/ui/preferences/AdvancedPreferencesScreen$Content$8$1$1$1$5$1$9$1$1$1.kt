package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread steps R8 merged under this name: 1 tells that the thumbnail cache was cleared and
 * closes its confirm dialog ([sizeState]).
 */
class `AdvancedPreferencesScreen$Content$8$1$1$1$5$1$9$1$1$1`(
  private val classId: Int,
  private val context: Context,
  private val sizeState: MutableState<*>,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    Toast.makeText(context, context.getString(R.string.pref_thumbnail_cache_cleared), Toast.LENGTH_SHORT).show()
    (sizeState as MutableState<Boolean>).value = false
    return Unit
  }
}


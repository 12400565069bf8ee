package coil3

import android.content.Context
import app.torvozo.mpvrx.utils.update.Release
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies R8 put under coil's `RealImageLoader$execute$2$job$1` (a name coil itself has,
 * so this one is free): classId 9 deletes the custom subtitle fonts and tells so in [first]'s
 * toast, 14 downloads the update release. The bodies are [ExecuteJob]'s.
 */
class RealImageLoaderExecuteJob(
  private val first: Any?,
  private val second: Any?,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (classId) {
      9 -> ExecuteJob().clearFontFiles(first as Context, second as String)
      else -> ExecuteJob().downloadUpdate(first as UpdateViewModel, second as Release)
    }
  }
}

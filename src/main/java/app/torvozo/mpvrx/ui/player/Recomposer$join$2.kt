package app.torvozo.mpvrx.ui.player

import android.graphics.Bitmap
import `is`.xyz.mpv.MPVLib
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambdas (arity 2) R8 merged under the runtime's `Recomposer$join$2`, a name compose has
 * itself: 1 grabs a thumbnail of the current frame from mpv for the background playback
 * notification; null when mpv gives none.
 */
class `Recomposer$join$2`(
  arity: Int,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Bitmap? {
  override suspend fun invoke(scope: CoroutineScope): Bitmap? = MPVLib.grabThumbnail(THUMBNAIL_SIZE)

  private companion object {
    const val THUMBNAIL_SIZE = 512
  }
}

/*
 * Runs MediaPlaybackService.setMediaInfo as a two-argument suspend block. The bitmap, service,
 * title, artist, uri and identifier are held in fields; create copies them into a fresh instance
 * for each run, and invoke starts that instance's body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST", "ClassName")

package app.torvozo.mpvrx.ui.player

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Passes the playing item's title, artist, artwork and source to the media session service. */
class `MediaPlaybackService$setMediaInfo$1`(
  @JvmField val bitmap: Bitmap?,
  @JvmField val service: MediaPlaybackService,
  @JvmField val title: String,
  @JvmField val artist: String,
  @JvmField val uri: String?,
  @JvmField val identifier: String?,
  continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  /**
   * The received value is ignored; only the held fields and the new continuation carry over.
   */
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> =
    `MediaPlaybackService$setMediaInfo$1`(bitmap, service, title, artist, uri, identifier, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `MediaPlaybackService$setMediaInfo$1`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // Rethrows a failure the block was resumed with before the service is touched.
    result.getOrThrow()
    service.setMediaInfo(title, artist, bitmap, uri, identifier)
    return Unit
  }
}

/*
 * Runs one of two context-bound jobs as a coroutine body. create copies the lambda with the same
 * context and classId for a new continuation. invoke makes that copy and calls invokeSuspend on it
 * at once, which finishes the job in one pass and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST", "ClassName")

package app.torvozo.mpvrx.ui.player.ytdlp

import android.content.Context
import android.widget.Toast
import app.torvozo.mpvrx.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Small file steps run on another dispatcher, selected by [classId]: 0 copies the yt-dlp assets,
 * 7 tells that the stored subtitle files were cleared.
 */
class `YtdlpManager$copyAssets$2`(
  @JvmField val context: Context,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> = `YtdlpManager$copyAssets$2`(context, completion as Continuation<Any?>, classId) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `YtdlpManager$copyAssets$2`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result passed in is rethrown before any work starts.
    result.getOrThrow()
    when (classId) {
      // Any classId other than 0 shows the storage-cleared toast, not only 7.
      0 -> YtdlpManager.copyAssetDir(context, "ytdl", YtdlpManager.getYtdlDir(context))
      else -> Toast.makeText(context, context.getString(R.string.pref_subtitles_storage_cleared), Toast.LENGTH_SHORT).show()
    }
    return Unit
  }
}

/*
 * Suspend-lambda bodies that call back into PlayerViewModel, mpv or a Toast. Each class keeps what
 * it captured as @JvmField fields and follows the SuspendLambda protocol: invoke(scope,
 * continuation) calls create for a fresh copy bound to that continuation, then runs invokeSuspend
 * once with a successful Unit result. No body ever suspends, so each one finishes in a single
 * step. The suppressions let the file subclass the library's internal SuspendLambda and make the
 * unchecked continuation casts. Some classes choose their action by classId, and create copies
 * classId into every new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST", "ClassName")

package app.torvozo.mpvrx.ui.player

import android.content.Context
import android.net.Uri
import android.widget.Toast
import `is`.xyz.mpv.MPVLib
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of the player's background work, selected by [classId]; 1 reports an audio Uri
 * that could not be opened.
 */
class `PlayerViewModel$pause$1$1`(
  @JvmField val model: PlayerViewModel,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  /**
   * Ignores value (the scope) and copies the captured fields and classId into a new instance bound
   * to completion, so a single instance is never resumed twice.
   */
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> = `PlayerViewModel$pause$1$1`(model, completion as Continuation<Any?>, classId) as Continuation<Unit>

  /**
   * The arity of 2 matches these two arguments. A wrong argument type fails here with a
   * ClassCastException.
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `PlayerViewModel$pause$1$1`).invokeSuspend(Result.success(Unit))

  /**
   * Never returns COROUTINE_SUSPENDED, so whoever resumes this gets Unit at once.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // Rethrows when resumed with a failure. invoke always passes success, so only a direct resume
    // with a failure can throw.
    result.getOrThrow()
    model.showInvalidAudioUriToast()
    return Unit
  }
}

/** Adds a resolved audio file to mpv on the main thread and says so. */
class `PlayerViewModel$addAudio$1$1$1`(
  @JvmField val path: String,
  @JvmField val model: PlayerViewModel,
  continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> = `PlayerViewModel$addAudio$1$1$1`(path, model, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `PlayerViewModel$addAudio$1$1$1`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    // The "cached" flag tells mpv to reuse a track already loaded from this path instead of adding
    // it again.
    MPVLib.command("audio-add", path, "cached")
    // Announces only after the command has been sent to mpv.
    AddAudioToast(model, path).announce()
    return Unit
  }
}

/**
 * Reports a failure on the main thread: [classId] 0 adding audio, 1 generating subtitles, any
 * other value translating them.
 */
class `PlayerViewModel$addAudio$1$2$1`(
  @JvmField val model: PlayerViewModel,
  @JvmField val error: Throwable,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> = `PlayerViewModel$addAudio$1$2$1`(model, error, completion as Continuation<Any?>, classId) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `PlayerViewModel$addAudio$1$2$1`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    // Any classId other than 0 or 1, for example 2 or -1, is reported as a translation failure.
    when (classId) {
      0 -> model.reportAddAudioFailure(error)
      1 -> model.reportSubtitleGenerationFailure(error)
      else -> model.reportTranslationFailure(error)
    }
    return Unit
  }
}

/**
 * Loads a saved subtitle on the main thread: [classId] 0 after generating it, any other value
 * after translating it.
 */
class `PlayerViewModel$generateSubtitles$1$1$1`(
  @JvmField val model: PlayerViewModel,
  @JvmField val savedUri: Uri,
  @JvmField val fileName: String,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> =
    `PlayerViewModel$generateSubtitles$1$1$1`(model, savedUri, fileName, completion as Continuation<Any?>, classId) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `PlayerViewModel$generateSubtitles$1$1$1`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    // Only 0 means generation. Every other classId takes the translation path with the same Uri
    // and file name.
    when (classId) {
      0 -> model.onSubtitlesGenerated(savedUri, fileName)
      else -> model.onTranslationComplete(savedUri, fileName)
    }
    return Unit
  }
}

/** Shows a failed file operation on the main thread; [classId] 2 is deleting a script. */
class `PlayerViewModel$takeSnapshot$1$2`(
  @JvmField val context: Context,
  @JvmField val error: Exception,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> = `PlayerViewModel$takeSnapshot$1$2`(context, error, completion as Continuation<Any?>, classId) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as `PlayerViewModel$takeSnapshot$1$2`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    // The message text is fixed and does not depend on classId. If error.message is null, the word
    // "null" is appended.
    Toast.makeText(context, "Error deleting script: " + error.message, Toast.LENGTH_LONG).show()
    return Unit
  }
}

/*
 * Builds a click handler that starts one of three jobs on a captured coroutine scope and gives
 * each job aiService. The public constructor that was called fixes classId and stores its
 * arguments in loosely typed fields. invoke casts those fields back to the types that constructor
 * put in them. Variant 0 sends a name and suffix off for a new name. Variant 1 searches with the
 * typed query or the parsed title. Variant 2 reuses a cached list or fetches a new one. The
 * handler talks to the UI only through the MutableState objects it was given.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.utils.media.ParsedMediaInfo
import coil3.intercept.EngineInterceptorIntercept
import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.JobKt

/**
 * The fields are untyped so that one class can serve three call shapes. The order each secondary
 * constructor uses to fill these slots decides what invoke must cast each slot to, so the two have
 * to change together.
 */
class RenameDialogSyntheticLambda10 private constructor(
  public val classId: Int,
  public val scope: CoroutineScope,
  public val aiService: AiService,
  public val request: Any?,
  public val requestContext: Any?,
  public val inputState: MutableState<*>,
  public val outputState: MutableState<*>,
  public val extraValue: Any?,
  public val controlValue: Any?,
) : () -> Unit {

  /**
   * Variant 2 puts provider in request, context in requestContext, visibleState in extraValue and
   * loadingState in controlValue. inputState holds the cached list.
   */
  constructor(
    inputState: MutableState<*>,
    scope: CoroutineScope,
    outputState: MutableState<*>,
    visibleState: MutableState<*>,
    loadingState: MutableState<*>,
    aiService: AiService,
    provider: AiProvider,
    context: Context,
  ) : this(2, scope, aiService, provider, context, inputState, outputState, visibleState, loadingState)

  /**
   * Variant 1 puts info in request, context in requestContext, onResult in extraValue and
   * controller in controlValue. queryState becomes inputState.
   */
  constructor(
    info: ParsedMediaInfo,
    context: Context,
    scope: CoroutineScope,
    queryState: MutableState<*>,
    aiService: AiService,
    resultState: MutableState<*>,
    onResult: Function1<*, *>,
    controller: SoftwareKeyboardController,
  ) : this(1, scope, aiService, info, context, queryState, resultState, onResult, controller)

  /**
   * Variant 0 stores name and suffix in request and requestContext, loadingState as inputState,
   * nameState as outputState, and errorState and messageState in the last two slots.
   */
  constructor(
    scope: CoroutineScope,
    aiService: AiService,
    name: String,
    suffix: String,
    loadingState: MutableState<*>,
    nameState: MutableState<*>,
    errorState: MutableState<*>,
    messageState: MutableState<*>,
  ) : this(0, scope, aiService, name, suffix, loadingState, nameState, errorState, messageState)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): Unit {
    when (classId) {
      0 -> {
        val name = request as String
        val suffix = requestContext as String
        val errorState = extraValue as MutableState<*>
        val messageState = controlValue as MutableState<*>
        // No check runs before this launch. The job gets inputState and outputState, which here
        // are the loading and name states, together with both message states.
        JobKt.`launch$default`(
          scope,
          null,
          EngineInterceptorIntercept(
            aiService, name, suffix, inputState, outputState, errorState, messageState, null, 5
          ),
          3
        )
      }
      1 -> {
        val info = request as ParsedMediaInfo
        val context = requestContext as Context
        val onResult = extraValue as Function1<*, *>
        val controller = controlValue as SoftwareKeyboardController
        val queryState = inputState
        // An explicit query wins; otherwise fall back to the parsed title.
        val query = if (!(queryState.value as String).isBlank()) queryState.value as String else info.title
        // If the typed query is blank and info.title is also blank, only a short toast appears and
        // no job starts. For example, a query of "  " with an empty title shows the toast.
        if (query.isBlank()) {
          Toast.makeText(context, "Search query is empty", Toast.LENGTH_SHORT).show()
        } else {
          JobKt.`launch$default`(
            scope,
            null,
            EngineInterceptorIntercept(
              aiService, query, outputState, onResult, controller, queryState, context, null, 9
            ),
            3
          )
        }
      }
      else -> {
        val visibleState = extraValue as MutableState<Any?>
        val loadingState = controlValue as MutableState<Any?>
        val provider = request as AiProvider
        val context = requestContext as Context
        // inputState must hold a List or null here. Any non-null list counts as cached, even an
        // empty one, and it skips the fetch entirely.
        val cached = inputState.value as List<*>?
        val targetState = outputState as MutableState<Any?>
        // Reuse cached suggestions, otherwise fetch them.
        if (cached != null) {
          targetState.value = cached
          visibleState.value = true
        } else {
          // The loading flag is raised before the launch so the UI can react at once. The launched
          // job is also handed loadingState.
          loadingState.value = true
          JobKt.`launch$default`(
            scope,
            null,
            EngineInterceptorIntercept(
              aiService, provider, inputState, targetState, visibleState, context, loadingState, null, 10
            ),
            3
          )
        }
      }
    }
  }
}

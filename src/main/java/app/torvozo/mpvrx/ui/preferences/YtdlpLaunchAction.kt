package app.torvozo.mpvrx.ui.preferences

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a coroutine in scope. classId 0 passes mode 1 to subtitlesPreferencesContent, and any
 * other id passes 2. state is the running flag and progressState the output, as the callers pass them.
 */
class YtdlpSettingsScreenExternalSyntheticLambda32(
  val scope: CoroutineScope,
  val context: Context,
  val state: MutableState<*>,
  val progressState: MutableState<*>,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 ->
        scope.launch {
          subtitlesPreferencesContent(context, progressState as MutableState<String?>, state as MutableState<Boolean?>, 1)
        }
      else ->
        scope.launch {
          subtitlesPreferencesContent(context, progressState as MutableState<String?>, state as MutableState<Boolean?>, 2)
        }
    }
  }
}

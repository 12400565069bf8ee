package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import coil3.RealImageLoaderExecuteResult

/*
 * The background tasks that `GapComposer$$ExternalSyntheticLambda0` launches. Ids 18 and 19 are
 * the Advanced screen's mpv.conf row and its thumbnail-cache dialog; no caller builds ids 6, 20
 * and 22, whose tasks do what their names and arguments say.
 */

/** Selected files: the paths of the first list that are not in the second are added to it. */
internal fun handleSelectedFiles(context: Context, selected: ArrayList<String>, handled: ArrayList<String>) {
  selected.filterNot { it in handled }.forEach { handled.add(it) }
}

/** Reads the mpv.conf text that the preferences hold into [state]. */
@Suppress("UNCHECKED_CAST")
internal fun loadLuaScripts(context: Context, preferences: AdvancedPreferences, state: MutableState<*>) {
  (state as MutableState<String>).value = preferences.mpvConf.get()
}

/** Clears the thumbnail cache and closes the dialog, through the first commit's body (id 23). */
internal suspend fun loadThumbnailCacheInfo(repository: ThumbnailRepository, context: Context, state: MutableState<*>) {
  RealImageLoaderExecuteResult(repository, context, state, null, 23).invoke(null)
}

/** Whether the AI provider answers: [available] gets the outcome, [message] the error, if any. */
@Suppress("UNCHECKED_CAST")
internal suspend fun checkAiService(service: AiService, available: MutableState<*>, message: MutableState<*>) {
  val result = service.fetchModels()
  (available as MutableState<Any?>).value = result.isSuccess
  (message as MutableState<Any?>).value = result.exceptionOrNull()?.message
}

/** Runs the settings task that [state] holds, if any, with the context. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runSettingsTask(context: Context, state: State<Any?>) {
  (state.value as? suspend (Context) -> Unit)?.invoke(context)
}

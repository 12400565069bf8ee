package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The subtitle settings' font scan, the effect keyed on the fonts folder: it loads the custom fonts
 * and puts their family names into [fonts].
 */
class `SubtitlesPreferencesScreen$Content$2$1$1$1`(
  private val context: Context,
  private val fonts: MutableState<*>,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: CoroutineScope): Any? {
    loadCustomFontFamilies(context, fonts as MutableState<List<String>>)
    return Unit
  }
}

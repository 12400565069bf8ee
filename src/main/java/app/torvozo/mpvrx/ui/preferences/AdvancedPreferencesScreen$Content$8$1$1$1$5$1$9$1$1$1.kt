package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread steps R8 merged under this name: 1 tells that the thumbnail cache was cleared and
 * shows the cache's size again.
 */
class `AdvancedPreferencesScreen$Content$8$1$1$1$5$1$9$1$1$1`(
  private val classId: Int,
  private val context: Context,
  private val sizeState: MutableState<*>,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    Toast.makeText(context, context.getString(R.string.pref_thumbnail_cache_cleared), Toast.LENGTH_SHORT).show()
    (sizeState as MutableState<String>).value = thumbnailCacheSize(context)
    return Unit
  }
}

/** The size of the thumbnail cache folder, as the settings show it. */
internal fun thumbnailCacheSize(context: Context): String =
  Formatter.formatFileSize(context, File(context.cacheDir, "thumbnails").walkTopDown().filter { it.isFile }.sumOf { it.length() })

package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.ui.graphics.AndroidImageBitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend lambda R8 put under this name that reads a video's first frame as an image, for the
 * compressor's preview; null when the video has no frame that can be read.
 */
class `M3UParser$parseFromUri$2`(
  private val context: Context,
  private val uri: Uri,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AndroidImageBitmap? {
  override suspend fun invoke(scope: CoroutineScope): AndroidImageBitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
      retriever.setDataSource(context, uri)
      retriever.frameAtTime?.let { AndroidImageBitmap(it) }
    } catch (e: Exception) {
      null
    } finally {
      retriever.release()
    }
  }
}

package app.torvozo.mpvrx.utils.permission

import android.content.Context
import app.torvozo.mpvrx.domain.media.model.Video
import coil3.RealImageLoaderExecuteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PermissionUtils {
  /** File changes made directly on storage, which needs all-files access. */
  object StorageOps {
    /**
     * Renames the video's file in its folder to [newName], off the main thread. The first commit's
     * body is the shared suspend lambda's renameVideo branch (any id past 27).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun renameVideoDirectly(
      context: Context,
      video: Video,
      newName: String,
    ): Result<Unit> =
      withContext(Dispatchers.IO) { RealImageLoaderExecuteResult(video, newName, context, null, 28).invoke(this) as Result<Unit> }
  }
}

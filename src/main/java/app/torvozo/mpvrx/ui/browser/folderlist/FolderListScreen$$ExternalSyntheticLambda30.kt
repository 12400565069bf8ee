package app.torvozo.mpvrx.ui.browser.folderlist

import android.content.Context
import androidx.compose.foundation.gestures.DragSuspendLambda
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.MediaUtils
import coil3.network.NetworkFetcherDoFetchFetchResult1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The folder selection bar's share (classId 0) and play (1): the videos of the selected folders
 * are read (NetworkFetcherDoFetchFetchResult1 id 3), then shared, or played as a video selection
 * plays (DragSuspendLambda id 18).
 */
@Suppress("UNCHECKED_CAST")
class `FolderListScreen$$ExternalSyntheticLambda30`(
  @JvmField val `f$0`: CoroutineScope,
  @JvmField val `f$1`: SelectionManager,
  @JvmField val `f$2`: Context,
  @JvmField val classId: Int,
) : () -> Unit {
  override fun invoke() {
    val folders = `f$1`.getSelectedItems().filterIsInstance<VideoFolder>().map { it.bucketId }.toSet()
    `f$0`.launch {
      val videos = NetworkFetcherDoFetchFetchResult1(folders, `f$2`, 3).invoke(null) as List<Video>
      if (classId == 0) {
        MediaUtils.shareVideos(`f$2`, videos)
      } else {
        launch(block = DragSuspendLambda(`f$2`, `f$1`, ArrayList(videos), ArrayList<Any?>(), null, 18) as suspend CoroutineScope.() -> Unit)
      }
    }
  }
}

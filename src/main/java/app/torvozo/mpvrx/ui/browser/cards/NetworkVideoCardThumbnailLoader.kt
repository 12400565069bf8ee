/*
 * Fetches a network video card's thumbnail into Compose state, but only when a key exists, network
 * thumbnails are enabled and no bitmap is held yet.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun networkVideoCardLoadThumbnail(
  thumbnailKey: String?,
  showNetworkThumbs: MutableState<Boolean>,
  thumbnailState: MutableState<Bitmap?>,
  thumbnailRepository: ThumbnailRepository,
  file: NetworkFile,
  thumbSizePx: Int,
  connection: NetworkConnection,
) {
  if (thumbnailKey == null || !showNetworkThumbs.value) return
  // Skip loading when a thumbnail is already present
  if (thumbnailState.value != null) return

  // Both dimensions use thumbSizePx, so the request is square; a null result leaves the state
  // empty, so a later call will try again.
  withContext(Dispatchers.IO) {
    thumbnailRepository.getThumbnailForNetworkPath(file.path, connection, thumbSizePx, thumbSizePx)
  }.also { bitmap ->
    thumbnailState.value = bitmap
  }
}

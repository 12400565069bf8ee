/*
 * Collects a flow of thumbnail keys and reacts only to emissions equal to this card's key,
 * fetching the network file's thumbnail on the IO dispatcher and publishing it to the card's
 * Compose state. Every matching emission refetches and overwrites the state with whatever the
 * repository returns.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class NetworkVideoCardThumbnailCollector(
  private val thumbnailKey: String?,
  private val thumbnailRepository: ThumbnailRepository,
  private val file: NetworkFile,
  private val thumbSizePx: Int,
  private val connection: NetworkConnection,
  private val thumbnailState: MutableState<Bitmap?>,
) : FlowCollector<String?> {
  /**
   * Because the check is plain equality, a null emission also triggers a reload when thumbnailKey
   * is null.
   */
  override suspend fun emit(value: String?) {
    // Reload only when the emitted key belongs to this card's thumbnail
    if (value != thumbnailKey) return
    val bitmap = withContext(Dispatchers.IO) {
      thumbnailRepository.getThumbnailForNetworkPath(file.path, connection, thumbSizePx, thumbSizePx)
    }
    thumbnailState.value = bitmap
  }
}

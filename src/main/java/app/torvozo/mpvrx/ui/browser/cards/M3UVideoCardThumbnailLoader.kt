/*
 * Fills the shared thumbnail state at most once per call. It runs M3UVideoCardLoadThumbnail on the
 * IO dispatcher and writes the result back on the caller's context.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class M3UVideoCardThumbnailLoader(
    private val thumbnail: MutableState<Bitmap?>,
    private val isNetwork: Boolean,
    private val repository: ThumbnailRepository,
    private val url: String,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val actualVideo: Video,
) {
    suspend fun load() {
        // An existing bitmap skips the load. A null result leaves the state null, so the card
        // keeps its URL or icon fallback.
        if (thumbnail.value == null) {
            val loaded = withContext(Dispatchers.IO) {
                M3UVideoCardLoadThumbnail(isNetwork, repository, url, thumbWidthPx, thumbHeightPx, actualVideo).load()
            }
            thumbnail.value = loaded
        }
    }
}

/*
 * For each forwarded key, it ignores the key itself and re-reads the bitmap from the repository's
 * memory cache at the card's size. It assigns the result, even null, to the shared thumbnail
 * state.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository

import kotlinx.coroutines.flow.FlowCollector

internal class ThumbnailReadyCollector(
    private val repository: ThumbnailRepository,
    private val video: Video,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val thumbnail: MutableState<Bitmap?>,
) : FlowCollector<String> {
    override suspend fun emit(key: String) {
        thumbnail.value = repository.getThumbnailFromMemory(video, thumbWidthPx, thumbHeightPx)
    }
}

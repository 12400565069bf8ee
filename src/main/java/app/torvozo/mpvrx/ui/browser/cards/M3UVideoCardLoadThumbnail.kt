/*
 * Picks the thumbnail source. Network entries are looked up by URL and others by the Video model,
 * both at the requested pixel size. The repository's result is returned unchanged, null included.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository

internal class M3UVideoCardLoadThumbnail(
    private val isNetwork: Boolean,
    private val repository: ThumbnailRepository,
    private val url: String,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val actualVideo: Video,
) {
    suspend fun load(): Bitmap? = if (isNetwork) {
        repository.getThumbnailForNetworkPath(url, thumbWidthPx, thumbHeightPx)
    } else {
        repository.getThumbnail(actualVideo, thumbWidthPx, thumbHeightPx)
    }
}

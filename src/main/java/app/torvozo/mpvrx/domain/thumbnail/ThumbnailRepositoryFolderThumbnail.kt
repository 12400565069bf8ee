/*
 * Returns the thumbnail of the first eligible video in a folder, or null when the list is empty or
 * no video qualifies.
 */
package app.torvozo.mpvrx.domain.thumbnail

import android.graphics.Bitmap
import app.torvozo.mpvrx.domain.media.model.Video

internal suspend fun ThumbnailRepository.folderThumbnail(
  videos: List<Video>,
  widthPx: Int,
  heightPx: Int,
): Bitmap? {
  if (videos.isEmpty()) return null
  // Skip network videos in folder thumbnails unless network thumbnails are enabled.
  val eligible =
    if (appearancePreferences.showNetworkThumbnails.get()) {
      videos
    } else {
      videos.filterNot { ThumbnailRepository.isNetworkUrl(it.path) }
    }
  if (eligible.isEmpty()) return null
  // Only the first eligible video is tried; if its thumbnail is null, later videos are not
  // consulted.
  return getThumbnail(eligible.first(), widthPx, heightPx)
}

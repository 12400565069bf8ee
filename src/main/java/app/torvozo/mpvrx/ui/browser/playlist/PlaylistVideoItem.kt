package app.torvozo.mpvrx.ui.browser.playlist

import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import app.torvozo.mpvrx.domain.media.model.Video

/** One entry of a playlist with the video it names. */
data class PlaylistVideoItem(
  val playlistItem: PlaylistItemEntity,
  val video: Video,
) {
  /** The entry's id in its playlist. */
  val videoId: Int
    get() = playlistItem.id
}

/** The name the playlist detail bodies give [PlaylistVideoItem]. */
typealias VideoItem = PlaylistVideoItem

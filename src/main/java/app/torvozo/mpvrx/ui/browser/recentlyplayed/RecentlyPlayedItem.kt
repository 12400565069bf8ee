package app.torvozo.mpvrx.ui.browser.recentlyplayed

import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.domain.media.model.Video

/** One entry of the recently-played list: a video, or a playlist that was played. */
sealed class RecentlyPlayedItem {
  /** When it was last played, in milliseconds. */
  abstract val timestamp: Long

  data class VideoItem(
    val video: Video,
    override val timestamp: Long,
  ) : RecentlyPlayedItem()

  data class PlaylistItem(
    val playlist: PlaylistEntity,
    val videoCount: Int,
    override val timestamp: Long,
  ) : RecentlyPlayedItem()
}

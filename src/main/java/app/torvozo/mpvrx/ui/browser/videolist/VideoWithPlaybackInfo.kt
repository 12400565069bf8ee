package app.torvozo.mpvrx.ui.browser.videolist

import app.torvozo.mpvrx.domain.media.model.Video

/**
 * A video with what the player saved about it: [progressPercentage] is the share played so far
 * (0 to 100, null when never played), [isWatched] whether it was played to the end, and
 * [isOldAndUnplayed] whether it has waited long without being played.
 */
data class VideoWithPlaybackInfo(
  val video: Video,
  val progressPercentage: Float? = null,
  val isWatched: Boolean = false,
  val isOldAndUnplayed: Boolean = false,
)

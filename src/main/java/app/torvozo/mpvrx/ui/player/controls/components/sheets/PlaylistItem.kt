package app.torvozo.mpvrx.ui.player.controls.components.sheets

import android.net.Uri

/**
 * Playlist item with metadata
 */
data class PlaylistItem(
  val uri: Uri,
  val title: String,
  val index: Int,
  val isPlaying: Boolean,
  val progressPercent: Float,
  val isWatched: Boolean,
  val path: String,
  val duration: String,
  val resolution: String,
)

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import app.torvozo.mpvrx.ui.player.TrackNode

/**
 * Represents an organized subtitle item (header, divider, or track)
 */
sealed class SubtitleItem {
  data class Header(val title: String) : SubtitleItem()

  object Divider : SubtitleItem()

  /**
   * Only Track entries hold a TrackNode; headers and dividers carry none.
   */
  data class Track(val node: TrackNode) : SubtitleItem()
}

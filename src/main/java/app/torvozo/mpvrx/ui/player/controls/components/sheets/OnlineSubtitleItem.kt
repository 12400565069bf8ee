package app.torvozo.mpvrx.ui.player.controls.components.sheets

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle

/**
 * Represents an online subtitle list item (header, divider, or subtitle)
 */
sealed class OnlineSubtitleItem {
  /**
   * Divider carries no data, so one shared instance serves every separator in the list.
   */
  data class Header(val title: String) : OnlineSubtitleItem()

  object Divider : OnlineSubtitleItem()

  data class OnlineTrack(val subtitle: OnlineSubtitle) : OnlineSubtitleItem()
}

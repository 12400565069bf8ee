/*
 * Runs a selection action chosen by type against the SelectionManager: clear, share, play, select
 * all, or invert (any unlisted number).
 */
package app.torvozo.mpvrx.ui.browser.videolist

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.MediaUtils

internal class VideoListScreenLambda47(
  private val manager: SelectionManager,
  private val type: Int,
) : () -> Unit {
  override fun invoke() {
    when (type) {
    0 -> {
      manager.clear()
    }

    1 -> {
      val selectedItems = manager.selectedItems
      // Only the first item's type is checked, and the whole list is then treated as videos; an
      // empty selection shares nothing.
      if (selectedItems.isNotEmpty() && selectedItems.first() is Video) {
        @Suppress("UNCHECKED_CAST")
        MediaUtils.shareVideos(manager.context, selectedItems as List<Video>)
      }
    }

    2 -> {
      manager.playSelected()
    }

    3 -> {
      manager.selectAll()
    }

    else -> {
      manager.invertSelection()
    }
  }
  }
}

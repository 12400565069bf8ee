/*
 * Runs one action on the shared SelectionManager each time it is invoked, with classId fixed at
 * construction picking the action. Most ids clear, select all or invert the selection. Id 13
 * shares, 14 plays, and 19 and 27 delete what is selected. Any id outside 0 to 28 falls back to
 * clear.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.MediaUtils

/** Selection actions shared by several screens; [classId] selects the action. */
class `PlaylistScreen$$ExternalSyntheticLambda28`(
  private val manager: SelectionManager,
  private val classId: Int,
) : Function0<Any?> {
  /**
   * The action runs for its effect on manager, and invoke returns Unit in every case.
   */
  override fun invoke(): Any? {
      when (this.classId) {
      0 -> this.manager.clear()
      1 -> this.manager.selectAll()
      2 -> this.manager.invertSelection()
      3 -> this.manager.clear()
      4 -> this.manager.clear()
      5 -> this.manager.selectAll()
      6 -> this.manager.invertSelection()
      7 -> this.manager.clear()
      8 -> this.manager.clear()
      9 -> this.manager.selectAll()
      10 -> this.manager.invertSelection()
      11 -> this.manager.clear()
      12 -> this.manager.clear()
      13 -> {
        val selectedItems = this.manager.getSelectedItems()
        // Only the first item's type is checked before the whole list is passed on as videos, and
        // an empty selection shares nothing.
        if (selectedItems.isNotEmpty() && selectedItems.first() is Video) {
          MediaUtils.shareVideos(this.manager.context, selectedItems as List<Video>)
        }
        }
      14 -> this.manager.playSelected()
      15 -> this.manager.clear()
      16 -> this.manager.clear()
      17 -> this.manager.selectAll()
      18 -> this.manager.invertSelection()
      19 -> this.manager.deleteSelected()
      20 -> this.manager.selectAll()
      21 -> this.manager.invertSelection()
      22 -> this.manager.clear()
      23 -> this.manager.clear()
      24 -> this.manager.selectAll()
      25 -> this.manager.invertSelection()
      26 -> this.manager.clear()
      27 -> this.manager.deleteSelected()
      28 -> this.manager.clear()
      else -> this.manager.clear()
        }
      return Unit
  }
}

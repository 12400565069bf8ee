/*
 * Runs a sheet switch chosen by an integer kind, called as a plain no-argument function. Kinds 0
 * to 7 close the current sheet first and then show a fixed sheet.
 */
package app.torvozo.mpvrx.ui.player.controls

import app.torvozo.mpvrx.ui.player.Sheets

class PlayerControlsSheetAction(
  private val kind: Int,
  private val closeSheet: () -> Unit,
  private val showSheet: (Any) -> Unit,
) : () -> Unit {
  /**
   * Kind 8 matches no listed case, so this constructor always takes the else branch.
   */
  constructor(closeSheet: () -> Unit, showSheet: (Any) -> Unit) : this(8, closeSheet, showSheet)

  override fun invoke() {
    when (kind) {
      0, 1, 2 -> {
        closeSheet()
        showSheet(Sheets.Playlist)
      }
      3, 4 -> {
        closeSheet()
        showSheet(Sheets.VideoZoom)
      }
      5 -> {
        closeSheet()
        showSheet(Sheets.AmbientConfig)
      }
      6 -> {
        closeSheet()
        showSheet(Sheets.PlaybackSpeed)
      }
      7 -> {
        closeSheet()
        showSheet(Sheets.Decoders)
      }
      else -> {
        // This variant passes 0 first and runs the other callback afterwards.
        showSheet(0)
        closeSheet()
      }
    }
  }
}

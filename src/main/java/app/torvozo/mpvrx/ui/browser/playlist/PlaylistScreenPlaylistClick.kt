/*
 * A click callback that hands the captured playlistWithCount to onPlaylistClick. Every classId
 * branch makes the same call.
 */
package app.torvozo.mpvrx.ui.browser.playlist

class PlaylistScreenPlaylistClick(
  val onPlaylistClick: (PlaylistWithCount) -> Unit,
  val playlistWithCount: PlaylistWithCount,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
      when (classId) {
          0 -> onPlaylistClick(playlistWithCount)
          1 -> onPlaylistClick(playlistWithCount)
          else -> onPlaylistClick(playlistWithCount)
      }
  }
}

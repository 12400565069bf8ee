/*
 * Deletes each given playlist through the view model's repository DAO, one suspending call after
 * another, and returns the deleted count paired with a failure count.
 */
package app.torvozo.mpvrx.ui.browser.playlist

class PlaylistScreenContentSelectionManager21(
  val viewModel: PlaylistViewModel,
) : suspend (List<PlaylistWithCount>, Boolean) -> Pair<Int, Int> {
  override suspend fun invoke(playlists: List<PlaylistWithCount>, deleteFiles: Boolean): Pair<Int, Int> {
      var successCount = 0
      val failureCount = 0
      playlists.forEach { playlistWithCount ->
          viewModel.repository.playlistDao.deletePlaylist(playlistWithCount.playlist)
          successCount++
      }
      return Pair(successCount, failureCount)
  }
}

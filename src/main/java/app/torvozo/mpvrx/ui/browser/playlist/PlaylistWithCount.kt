package app.torvozo.mpvrx.ui.browser.playlist

import app.torvozo.mpvrx.database.entities.PlaylistEntity

/** A playlist with the number of entries it holds. */
data class PlaylistWithCount(
  val playlist: PlaylistEntity,
  val itemCount: Int,
)

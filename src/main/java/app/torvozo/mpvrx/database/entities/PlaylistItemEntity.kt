package app.torvozo.mpvrx.database.entities

/** One entry of a playlist, deleted with it; table PlaylistItemEntity. */
data class PlaylistItemEntity(
  val id: Int = 0,
  val playlistId: Int,
  val filePath: String,
  val fileName: String,
  val position: Int,
  val addedAt: Long,
  val lastPlayedAt: Long = 0,
  val playCount: Int = 0,
  val lastPosition: Long = 0,
  val tvgId: String? = null,
  val tvgLogo: String? = null,
  val groupTitle: String? = null,
  val licenseType: String? = null,
  val licenseKey: String? = null,
  val userAgent: String? = null,
  val isFavorite: Boolean = false,
)

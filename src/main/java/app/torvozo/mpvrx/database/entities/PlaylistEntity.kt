package app.torvozo.mpvrx.database.entities

/** A playlist; table PlaylistEntity. An id of 0 lets the insert choose one. */
data class PlaylistEntity(
  val id: Int = 0,
  val name: String,
  val createdAt: Long,
  val updatedAt: Long,
  val m3uSourceUrl: String? = null,
  val isM3uPlaylist: Boolean = false,
  val userAgent: String? = null,
)

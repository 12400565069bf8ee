package app.torvozo.mpvrx.database.entities

/** One play of a file or URL; table RecentlyPlayedEntity. An id of 0 lets the insert choose one. */
data class RecentlyPlayedEntity(
  val id: Int = 0,
  val filePath: String,
  val fileName: String,
  val videoTitle: String? = null,
  val duration: Long = 0,
  val fileSize: Long = 0,
  val width: Int = 0,
  val height: Int = 0,
  val timestamp: Long,
  val launchSource: String? = null,
  val playlistId: Int? = null,
)

package app.torvozo.mpvrx.domain.network

/** One entry of a folder listing on a network share; [lastModified] is in milliseconds. */
data class NetworkFile(
  val name: String,
  val path: String,
  val isDirectory: Boolean,
  val size: Long = 0L,
  val lastModified: Long = 0L,
  val mimeType: String? = null,
)

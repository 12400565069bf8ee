package app.torvozo.mpvrx.domain.browser

/** One step of a breadcrumb path: the folder's name and its full path. */
data class PathComponent(
  val name: String,
  val fullPath: String,
)

package app.torvozo.mpvrx.preferences

/** How the browser lays out folders and videos. */
enum class MediaLayoutMode {
  LIST,
  GRID,
}

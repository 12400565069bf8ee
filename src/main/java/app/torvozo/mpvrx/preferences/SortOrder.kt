package app.torvozo.mpvrx.preferences

/** Direction of a browser sort. */
enum class SortOrder {
  Ascending,
  Descending,
}

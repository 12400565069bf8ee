package app.torvozo.mpvrx.preferences

/** What the folder list is sorted by; [displayName] is the label the sort dialog shows. */
enum class FolderSortType(val displayName: String) {
  Title("Title"),
  Date("Date"),
  Size("Size"),
}

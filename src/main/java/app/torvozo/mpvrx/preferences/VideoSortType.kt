package app.torvozo.mpvrx.preferences

/** What the videos of a folder are sorted by; [displayName] is the label the sort dialog shows. */
enum class VideoSortType(val displayName: String) {
  Title("Title"),
  Duration("Duration"),
  Date("Date"),
  Size("Size"),
}

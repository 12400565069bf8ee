package app.torvozo.mpvrx.preferences

/** Shape of the player's seekbar; the settings list shows one row per entry, in this order. */
enum class SeekbarStyle {
  Medium,
  Bold,
  Gap,
  Wavy,
}

package app.torvozo.mpvrx.ui.player

/**
 * Where debanding runs: off, the CPU gradfun filter or mpv's GPU deband.
 */
enum class Debanding {
  None,
  CPU,
  GPU,
}

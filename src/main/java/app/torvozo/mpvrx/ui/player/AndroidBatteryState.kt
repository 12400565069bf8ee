/*
 * A battery snapshot with its charge level and its charging and plugged flags.
 */
package app.torvozo.mpvrx.ui.player

data class AndroidBatteryState(
  val level: Int,
  val charging: Boolean,
  val plugged: Boolean,
)

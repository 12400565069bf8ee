/*
 * Groups time, network and battery text into one value with structural equality.
 */
package app.torvozo.mpvrx.ui.player.controls

data class TimeAndNetworkStat(
  val time: String,
  val network: String,
  val battery: String,
)

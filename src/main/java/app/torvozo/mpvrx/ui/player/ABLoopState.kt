/*
 * Holds optional A and B loop points, either of which forces precise seeking, plus an expanded
 * flag.
 */
package app.torvozo.mpvrx.ui.player

data class ABLoopState(
  val a: Double?,
  val b: Double?,
  val isExpanded: Boolean,
)

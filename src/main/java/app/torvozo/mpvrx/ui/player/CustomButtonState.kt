/*
 * Identifies one custom button by id and label, with a flag for left placement.
 */
package app.torvozo.mpvrx.ui.player

data class CustomButtonState(
  val id: String,
  val label: String,
  val isLeft: Boolean,
)

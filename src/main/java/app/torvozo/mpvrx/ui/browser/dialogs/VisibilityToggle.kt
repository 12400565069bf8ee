package app.torvozo.mpvrx.ui.browser.dialogs

/** One field of a browser card that the sort dialog lets the user show or hide. */
data class VisibilityToggle(
  val label: String,
  val checked: Boolean,
  val onToggle: () -> Unit,
)

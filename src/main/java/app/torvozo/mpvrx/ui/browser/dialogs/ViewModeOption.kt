package app.torvozo.mpvrx.ui.browser.dialogs

/** One choice of a [MultiViewModeSelector]. */
data class ViewModeOption(
  val label: String,
  val isSelected: Boolean,
  val onClick: () -> Unit,
)

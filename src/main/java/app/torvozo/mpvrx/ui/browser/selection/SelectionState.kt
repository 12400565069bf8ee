package app.torvozo.mpvrx.ui.browser.selection

/** The ids picked in a list and the id that was toggled last (null when none). */
data class SelectionState(
  val selectedIds: Set<Any?>,
  val lastToggledId: Any?,
) {
  fun isInSelectionMode(): Boolean = selectedIds.isNotEmpty()
}

package app.torvozo.mpvrx.ui.browser.dialogs

import app.torvozo.mpvrx.ui.icons.AppIcon

/**
 * Two-way layout switch of the sort dialog: the first option is the list, the second the grid.
 * [onViewModeChange] gets true when the first option is picked.
 */
data class ViewModeSelector(
  val isFirstOptionSelected: Boolean,
  val firstOptionIcon: AppIcon,
  val secondOptionIcon: AppIcon,
  val onViewModeChange: (Boolean) -> Unit,
)

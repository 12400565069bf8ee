package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Action buttons shown at the end of the add-external subtitle row.
 * The picker button only appears when all three of its flags are set.
 */
class TrackRowActions(
  private val onEdit: () -> Unit,
  private val showPicker: Boolean,
  private val showTranslate: Boolean,
  private val pickerAvailable: Boolean,
  private val onPick: () -> Unit,
  private val onDelete: () -> Unit,
  private val onShare: () -> Unit,
) {
  @Composable
  operator fun invoke(
    rowScope: RowScope,
  ) {
    // The buttons keep a fixed order by callback: onEdit, then onPick, then onDelete, then
    // onShare.
    IconButton(
      content = closeIconContent,
      onClick = onEdit,
    )
    // Hiding any one of the three flags removes the picker button.
    if (showPicker && showTranslate && pickerAvailable) {
      IconButton(
        content = pickerIconContent,
        onClick = onPick,
      )
    }
    IconButton(
      content = editIconContent,
      onClick = onDelete,
    )
    IconButton(
      content = deleteIconContent,
      onClick = onShare,
    )
  }
}

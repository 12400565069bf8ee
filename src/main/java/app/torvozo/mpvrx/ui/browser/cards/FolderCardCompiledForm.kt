package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.icons.AppIcon

/**
 * [FolderCard] as compiled callers call it: the composer and change flags last, and [default] with
 * one bit per parameter left at its default.
 */
fun FolderCard(
  folder: VideoFolder,
  onClick: () -> Unit,
  modifier: Modifier?,
  isSelected: Boolean,
  onLongClick: (() -> Unit)?,
  isSelectionMode: Boolean,
  onMoreClick: (() -> Unit)?,
  showMoreButton: Boolean,
  icon: AppIcon?,
  iconRes: Int,
  trailingContent: (@Composable () -> Unit)?,
  showFolderIcon: Boolean,
  isGridMode: Boolean,
  onThumbnailClick: (() -> Unit)?,
  thumbnail: ImageBitmap?,
  composer: Composer,
  changed: Int,
  changed1: Int,
  default: Int,
) = runComposable(composer) {
  FolderCard(
    folder,
    onClick,
    if (default and (1 shl 2) != 0) Modifier else modifier ?: Modifier,
    if (default and (1 shl 3) != 0) false else isSelected,
    if (default and (1 shl 4) != 0) null else onLongClick,
    if (default and (1 shl 5) != 0) false else isSelectionMode,
    if (default and (1 shl 6) != 0) null else onMoreClick,
    if (default and (1 shl 7) != 0) true else showMoreButton,
    if (default and (1 shl 8) != 0) null else icon,
    if (default and (1 shl 9) != 0) null else iconRes,
    if (default and (1 shl 10) != 0) null else trailingContent,
    if (default and (1 shl 11) != 0) true else showFolderIcon,
    if (default and (1 shl 12) != 0) false else isGridMode,
    if (default and (1 shl 13) != 0) null else onThumbnailClick,
    if (default and (1 shl 14) != 0) null else thumbnail,
  )
}

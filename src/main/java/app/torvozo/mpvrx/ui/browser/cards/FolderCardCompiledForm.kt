/*
 * Turns a call that carries the composer, two change flags and a default mask into a plain call of
 * the FolderCard composable. Each parameter that has a default is taken from the caller unless its
 * bit in [default] is set, in which case the default value is used.
 */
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
@JvmName("FolderCardCompiled")
fun FolderCard(
  folder: VideoFolder,
  onClick: () -> Unit,
  modifier: Modifier?,
  isRecentlyPlayed: Boolean,
  onLongClick: (() -> Unit)?,
  isSelected: Boolean,
  onThumbClick: (() -> Unit)?,
  showIcon: Boolean,
  icon: AppIcon?,
  newVideoCount: Int,
  badgeContent: (@Composable () -> Unit)?,
  isGridMode: Boolean,
  isPinned: Boolean,
  onPinClick: (() -> Unit)?,
  thumbnail: ImageBitmap?,
  composer: Composer,
  changed: Int,
  changed1: Int,
  default: Int,
) = runComposable(composer) {
  // Bit n of default stands for the n-th parameter counting from zero. folder is bit 0 and onClick
  // is bit 1, and neither has a default, so the checks start at bit 2 for modifier. For example,
  // default = 1028 sets bits 2 and 10. That gives the plain Modifier and no badgeContent, and
  // every other argument is kept as passed. A null modifier also falls back to Modifier when bit 2
  // is clear.
  FolderCard(
    folder,
    onClick,
    if (default and (1 shl 2) != 0) Modifier else modifier ?: Modifier,
    if (default and (1 shl 3) != 0) false else isRecentlyPlayed,
    if (default and (1 shl 4) != 0) null else onLongClick,
    if (default and (1 shl 5) != 0) false else isSelected,
    if (default and (1 shl 6) != 0) null else onThumbClick,
    if (default and (1 shl 7) != 0) false else showIcon,
    if (default and (1 shl 8) != 0) null else icon,
    if (default and (1 shl 9) != 0) 0 else newVideoCount,
    if (default and (1 shl 10) != 0) null else badgeContent,
    if (default and (1 shl 11) != 0) false else isGridMode,
    if (default and (1 shl 12) != 0) false else isPinned,
    if (default and (1 shl 13) != 0) null else onPinClick,
    if (default and (1 shl 14) != 0) null else thumbnail,
  )
}

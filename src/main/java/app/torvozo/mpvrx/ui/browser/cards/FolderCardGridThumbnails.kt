/*
 * Draws a folder as a media card and, in grid mode with folder thumbnails turned on, builds a
 * mosaic thumbnail for it off the main thread. Preferences and the thumbnail repository come from
 * Koin. The effect reads the folder's videos, sizes the image to one grid cell, asks the
 * repository for a mosaic and stores it in state remembered per bucketId. The card's leading image
 * comes from the thumbnail parameter; when that is not shown, an icon and a count badge are drawn
 * instead.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.content.res.Configuration
import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.rememberOptimizedIcon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.compose.koinInject

@Suppress("UnusedParameter", "LongParameterList")
@Composable
fun FolderCard(
  folder: VideoFolder,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  isSelected: Boolean = false,
  onLongClick: (() -> Unit)? = null,
  isSelectionMode: Boolean = false,
  onMoreClick: (() -> Unit)? = null,
  showMoreButton: Boolean = true,
  icon: AppIcon? = null,
  iconRes: Int? = null,
  trailingContent: (@Composable () -> Unit)? = null,
  showFolderIcon: Boolean = true,
  isGridMode: Boolean = false,
  onThumbnailClick: (() -> Unit)? = null,
  thumbnail: ImageBitmap? = null,
) {
  val context = LocalContext.current
  val browserPreferences = koinInject<BrowserPreferences>()
  val showFolderThumbnails by browserPreferences.showFolderThumbnails.collectAsState()
  val density = LocalDensity.current // For DP to pixel conversion
  
  val thumbnailRepository = koinInject<ThumbnailRepository>()
  
  // Folder thumbnail state
  var folderThumbnail by remember(folder.bucketId) { mutableStateOf<Bitmap?>(null) }
  
  // Load folder thumbnail if enabled
  LaunchedEffect(folder.bucketId, isGridMode, showFolderThumbnails) {
      // The effect restarts whenever the bucketId, grid mode or the thumbnail preference changes;
      // when this check fails nothing is loaded and the stored bitmap is left as it was.
      if (isGridMode && showFolderThumbnails) {
          withContext(Dispatchers.IO) {
              // Get videos in this folder
              val videos = MediaFileRepository.getVideosInFolder(context, folder.bucketId)
              
              // An empty folder never reaches the repository, so its state stays null.
              if (videos.isNotEmpty()) {
                  // Calculate dynamic thumbnail size based on folder grid layout
                  val configuration = context.resources.configuration
                  val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                  val folderColumnsPortrait = browserPreferences.folderGridColumnsPortrait.get()
                  val folderColumnsLandscape = browserPreferences.folderGridColumnsLandscape.get()
                  val columns = if (isLandscape) folderColumnsLandscape else folderColumnsPortrait
                  // Both values are in dp: 32 is the total side padding and 8 is the gap between
                  // columns.
                  val padding = 32f // 16dp on each side
                  val spacing = 8f
                  val screenWidthDp = configuration.screenWidthDp
                  // The width left after padding and gaps is split evenly, e.g. 400dp wide with 2
                  // columns gives 400 - 32 - 8 = 360, so each cell is 180dp.
                  val availableWidth = screenWidthDp.toFloat() - padding - (spacing * (columns - 1))
                  // With one column, or fewer, the width is a fixed 160dp whatever the screen
                  // width.
                  val itemWidthDp = if (columns > 1) (availableWidth / columns).dp else 160f.dp
                  // Narrow cells are raised to 120dp, e.g. 4 columns on 400dp gives (400 - 32 -
                  // 24) / 4 = 86dp, which becomes 120dp.
                  val thumbnailWidthDp = itemWidthDp.coerceAtLeast(120.dp).value
                  val aspectRatio = 16f / 9f // 16:9 aspect ratio
                  
                  // Convert to pixels for thumbnail generation
                  val widthPx = with(density) { thumbnailWidthDp.dp.roundToPx() }
                  // The height is the width divided by 16/9 and truncated, e.g. 540px wide gives
                  // 303px high.
                  val heightPx = (widthPx / aspectRatio).toInt()
                  
                  // Generate mosaic thumbnail
                  val mosaicBitmap = thumbnailRepository.getFolderThumbnail(videos, widthPx, heightPx)
                  // The state is written back on the main dispatcher, not from the IO block.
                  withContext(Dispatchers.Main) {
                      folderThumbnail = mosaicBitmap
                  }
              }
          }
      }
  }

  // Choose icon - grid view uses grid icon, list view uses optimized or default folder icon
  val displayIcon = if (isGridMode && showFolderThumbnails) {
      // With thumbnails on in grid mode, no icon is passed, even if one was supplied.
      null // No icon overlay needed for thumbnails
  } else {
      // An explicit icon takes priority; otherwise the default folder icon is used only when
      // showFolderIcon is true.
      icon ?: if (showFolderIcon) rememberOptimizedIcon("ui.folder") else null
  }
  val displayIconRes =
    if (isGridMode && showFolderThumbnails) {
      null
    } else {
      iconRes ?: if (showFolderIcon) R.drawable.ic_folder_24 else null
    }

  // Use thumbnail if available and in grid mode, otherwise show icon
  val showThumbnailInline = isGridMode && showFolderThumbnails && thumbnail != null

  VideoMediaCard(
    title = folder.name,
    subtitle = folder.path,
    // Add checkmark when folder is fully watched
    ageBadge = {
      if (folder.watchedCount == folder.mediaCount && folder.mediaCount > 0) {
        app.torvozo.mpvrx.ui.browser.components.AnimatedCheckmark(size = 16.dp)
      }
    },
    leadingContent = {
      VideoMediaThumbnail(
        icon = displayIcon,
        iconRes = displayIconRes,
        imageBitmap = if (showThumbnailInline) thumbnail else null,
        badge = if (folder.mediaCount > 0 && !showThumbnailInline) "${folder.mediaCount}" else null,
        onClick = { if (showThumbnailInline && onThumbnailClick != null) onThumbnailClick() else onClick() },
        onLongClick = onLongClick,
        shape = MediaCardShape.FOLDER,
        showPlayOverlay = showThumbnailInline,
      )
    },
    modifier = modifier,
    onClick = onClick,
    isSelected = isSelected,
    onLongClick = onLongClick,
    isSelectionMode = isSelectionMode,
    onMoreClick = onMoreClick,
    showMoreButton = showMoreButton,
    trailingContent = trailingContent,
  )
}

package app.torvozo.mpvrx.ui.browser.cards

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.AppShapeScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/**
 * One folder of the browser as a grid tile ([isGridMode]) or a list row, drawn by
 * [FolderCardContent]: its thumbnail (the folder's mosaic in the grid, when thumbnails are on), name,
 * path and counts. A tap on the card calls [onClick], a tap on the thumbnail [onThumbClick] (else
 * [onClick]); a selected card or the folder of the last played video gets a backdrop.
 * [newVideoCount] shows as a badge on the thumbnail, [isPinned] as a pin; [onPinClick], when given,
 * adds a button that pins or unpins the folder. [showIcon] shows [icon] (else the folder icon) in
 * place of a thumbnail, as for playlists. [badgeContent] leads the row's counts.
 */
@Composable
fun FolderCard(
  folder: VideoFolder,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  isRecentlyPlayed: Boolean = false,
  onLongClick: (() -> Unit)? = null,
  isSelected: Boolean = false,
  onThumbClick: (() -> Unit)? = null,
  showIcon: Boolean = false,
  icon: AppIcon? = null,
  newVideoCount: Int = 0,
  badgeContent: (@Composable () -> Unit)? = null,
  isGridMode: Boolean = false,
  isPinned: Boolean = false,
  onPinClick: (() -> Unit)? = null,
  thumbnail: ImageBitmap? = null,
) {
  val context = LocalContext.current
  val density = LocalDensity.current
  val preferences = koinInject<BrowserPreferences>()
  val appearancePreferences = koinInject<AppearancePreferences>()
  val thumbnailRepository = koinInject<ThumbnailRepository>()
  val showFolderThumbnails by preferences.showFolderThumbnails.collectAsState()
  val unlimitedNameLines by appearancePreferences.unlimitedNameLines.collectAsState()
  val centerTitle = preferences.centerGridTitles.collectAsMutableState()
  val durationVisible = preferences.showTotalDurationChip.collectAsMutableState()
  val videoCountVisible = preferences.showTotalVideosChip.collectAsMutableState()
  val subtitleVisible = preferences.showFolderPath.collectAsMutableState()
  val typeBadgeVisible = preferences.showFolderTypeBadge.collectAsMutableState()
  val totalSizeVisible = preferences.showTotalSizeChip.collectAsMutableState()
  val dateVisible: State<Boolean> = preferences.showDateChip.collectAsMutableState()
  // A folder's counts line: [badgeContent] (the pin) first, then its count, size, duration and date.
  val folderChips = FolderCardSlotLambda(badgeContent, folder, videoCountVisible, totalSizeVisible, durationVisible, dateVisible, 0)
  // The "Folder" label is for folders, not for what is drawn with its own icon.
  val isFolder = remember(showIcon) { mutableStateOf(!showIcon) }

  // The folder's mosaic, made in the background for grid tiles when thumbnails are on.
  val folderThumbnail = remember(folder.bucketId) { mutableStateOf<Bitmap?>(null) }
  LaunchedEffect(folder.bucketId, isGridMode, showFolderThumbnails, showIcon) {
    if (isGridMode && showFolderThumbnails && !showIcon) {
      withContext(Dispatchers.IO) {
        val videos = MediaFileRepository.getVideosInFolder(context, folder.bucketId)
        if (videos.isNotEmpty()) {
          val configuration = context.resources.configuration
          val columns =
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
              preferences.folderGridColumnsLandscape.get()
            } else {
              preferences.folderGridColumnsPortrait.get()
            }
          // The tile's width as FolderCardContent lays it out, at 16:9.
          val widthDp =
            if (columns > 1) ((configuration.screenWidthDp - 32f - 8f * (columns - 1)) / columns).coerceAtLeast(120f) else 160f
          val widthPx = with(density) { widthDp.dp.roundToPx() }
          val bitmap = thumbnailRepository.getFolderThumbnail(videos, widthPx, (widthPx / (16f / 9f)).toInt())
          withContext(Dispatchers.Main) { folderThumbnail.value = bitmap }
        }
      }
    }
  }

  val content =
    FolderCardContent(
      showBackdrop = isSelected || isRecentlyPlayed,
      shape = AppShapeScale.large,
      backdropColor =
        if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
      isVertical = isGridMode,
      centerTitle = centerTitle,
      preferences = preferences,
      onLongClick = onLongClick,
      onClick = onThumbClick ?: onClick,
      folder = folder,
      isSelected = isSelected,
      maxLines = if (unlimitedNameLines) Int.MAX_VALUE else 2,
      thumbnail = if (showIcon || !showFolderThumbnails) null else thumbnail,
      folderIcon = icon,
      badgeCount = newVideoCount,
      isPinned = isPinned,
      thumbnailState = folderThumbnail,
      durationVisible = durationVisible,
      videoCountVisible = videoCountVisible,
      subtitle = folder.path,
      subtitleVisible = subtitleVisible,
      extraContent = if (showIcon) badgeContent else ({ ui<@Composable (Any?) -> Unit>(folderChips)(null) }),
      extraVisible = typeBadgeVisible,
      extraEnabled = isFolder,
    )
  Box(modifier = modifier.fillMaxWidth()) {
    Column(
      modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick),
    ) {
      content(this)
    }
    if (onPinClick != null) {
      IconButton(
        onClick = onPinClick,
        modifier = Modifier.align(if (isGridMode) Alignment.TopEnd else Alignment.CenterEnd).padding(4.dp),
      ) {
        Icon(
          Icons.Filled.PushPin,
          if (isPinned) "Unpin folder" else "Pin folder",
          tint = if (isPinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        )
      }
    }
  }
}

/** A preference as a state that follows the stored value. */
@Composable
private fun <T> AndroidPreference<T>.collectAsMutableState(): MutableState<T> {
  val state = remember(this) { mutableStateOf(get()) }
  LaunchedEffect(this) { changes().collect { state.value = it } }
  return state
}

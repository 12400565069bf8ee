/*
 * Draws one video of the browser as a grid cell or a list row. It also turns calls that carry a
 * composer, change flags and a default mask into plain calls of the card composables. VideoCard
 * loads its thumbnail through ThumbnailLoader and also collects the repository's ready keys, so a
 * bitmap finished elsewhere lands in the same remembered state. The mask-taking VideoCard resolves
 * each default bit and then runs the card inside a restartable group. VideoCardKt forwards both
 * mask-taking forms as static methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons
import org.koin.compose.koinInject

/**
 * One video of the browser: its thumbnail (made when missing, unless [allowThumbnailGeneration] is
 * off because the screen's own generation makes it; the card then shows it when ready), its name, the
 * folder or duration line, and the chips the config turns on. A progress bar shows how far it was
 * watched. The thumbnail tap goes to [onThumbClick] when given, else to [onClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoCard(
  video: Video,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  isRecentlyPlayed: Boolean = false,
  onLongClick: (() -> Unit)? = null,
  isSelected: Boolean = false,
  progressPercentage: Float? = null,
  isOldAndUnplayed: Boolean = false,
  isWatched: Boolean = false,
  onThumbClick: (() -> Unit)? = null,
  isGridMode: Boolean = false,
  gridColumns: Int = 0,
  showProgress: Boolean = true,
  isHighlighted: Boolean = false,
  config: VideoCardUiConfig,
  allowThumbnailGeneration: Boolean = true,
) {
  val thumbnailRepository = koinInject<ThumbnailRepository>()
  val density = LocalDensity.current
  // Both list and grid request the thumbnail at 96×64 dp converted to pixels. The same two sizes
  // also build the key the ready listener matches, so the load and the listener must use equal
  // values.
  val widthPx = with(density) { 96.dp.roundToPx() }
  val heightPx = with(density) { 64.dp.roundToPx() }
  // The state is keyed on the path, so a card reused for another video starts with no bitmap
  // instead of showing the previous one.
  val thumbnail = remember(video.path) { mutableStateOf<Bitmap?>(null) }
  // This reruns when the path or the thumbnail setting changes. The loader receives that setting,
  // the generation flag and the state it writes into.
  LaunchedEffect(video.path, config.showThumbnails) {
    ThumbnailLoader(config.showThumbnails, thumbnail, allowThumbnailGeneration, thumbnailRepository, video, widthPx, heightPx).load()
  }
  // This is keyed on the path only and collects the repository's ready keys for as long as the
  // card is shown. ThumbnailKeyFilter is given this card's key for that path and size.
  LaunchedEffect(video.path) {
    thumbnailRepository.thumbnailReadyKeys.collect(
      ThumbnailKeyFilter(
        ThumbnailReadyCollector(thumbnailRepository, video, widthPx, heightPx, thumbnail),
        thumbnailRepository.thumbnailKey(video, widthPx, heightPx),
      ),
    )
  }
  val nameLines = if (config.unlimitedNameLines) Int.MAX_VALUE else 2
  // Without the extension field, only the text after the last dot is dropped. For example,
  // clip.part1.mkv becomes clip.part1. A name with no dot stays whole.
  val name = if (config.showExtensionField) video.displayName else video.displayName.substringBeforeLast('.')
  // The parts keep a fixed order and are joined by a bullet. A recently played, watched video with
  // a positive duration gives its duration string, then Last played, then Watched. A duration of
  // zero or less is skipped. An empty list yields an empty string, which makes the grid branch
  // drop the line.
  val subtitle =
    buildList {
      if (config.showDurationField && video.duration > 0L) add(video.durationString)
      if (isRecentlyPlayed) add("Last played")
      if (isOldAndUnplayed && config.showUnplayedOldVideoLabel) add("Unplayed")
      if (isWatched) add("Watched")
    }.joinToString(" • ")
  // This thumbnail is shared by both layouts. The image is passed only when thumbnails are on,
  // while the play overlay depends only on a bitmap being held.
  val thumbnailContent: @Composable (Modifier) -> Unit = { thumbnailModifier ->
    VideoMediaThumbnail(
      icon = Icons.Filled.PlayArrow,
      onClick = onThumbClick ?: onClick,
      onLongClick = onLongClick,
      modifier = thumbnailModifier,
      imageBitmap = thumbnail.value?.takeIf { config.showThumbnails }?.let(::toImageBitmap),
      shape = MediaCardShape.VIDEO,
      showPlayOverlay = thumbnail.value != null,
    )
  }
  // The subtitle indicator is read from BrowserPreferences directly rather than from config, and
  // it goes to the labels first.
  val showSubtitles by koinInject<BrowserPreferences>().showSubtitleIndicator.collectAsState()
  val chips: @Composable () -> Unit = {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
      // The last argument tells the labels the layout: 1 for a grid cell and 0 for a list row. The
      // cast lets the result run as content inside this FlowRow.
      val labels =
        VideoCardInfoLabels(
          showSubtitles,
          video,
          config.showSizeChip,
          config.showResolutionChip,
          config.showFramerateInResolution,
          config.showDateChip,
          if (isGridMode) 1 else 0,
        ) as @Composable FlowRowScope.() -> Unit
      labels()
    }
  }
  Column(modifier = modifier) {
    if (isGridMode) {
      // A grid cell as the folder grid's (FolderCardContent): the picture across the cell at 16:9, the name, its line and chips below.
      val centerTitle by koinInject<BrowserPreferences>().centerGridTitles.collectAsState()
      // Modifier order matters here. The clip comes before the background, so the selection tint
      // has rounded corners. The click comes before the padding, so the padded edge is tappable
      // too.
      Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
          .background(if (isSelected || isHighlighted) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
          .combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(4.dp),
        horizontalAlignment = if (centerTitle) Alignment.CenterHorizontally else Alignment.Start,
      ) {
        // The picture fills the cell width and takes its height from the 16:9 ratio. For example,
        // a 180 dp wide cell gets a 101.25 dp tall picture.
        thumbnailContent(Modifier.fillMaxWidth().aspectRatio(16f / 9f))
        Text(name, style = MaterialTheme.typography.titleSmall, maxLines = nameLines, overflow = TextOverflow.Ellipsis)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        chips()
      }
    } else {
      // In a list, selection and highlight share one flag. The thumbnail leads, the chips trail,
      // and the more button is off.
      VideoMediaCard(
        title = name,
        subtitle = subtitle,
        leadingContent = { thumbnailContent(Modifier) },
        onClick = onClick,
        isSelected = isSelected || isHighlighted,
        onLongClick = onLongClick,
        showMoreButton = false,
        trailingContent = chips,
        titleMaxLines = nameLines,
      )
    }
    // The value is copied into a local so the null check can smart-cast it. The bar needs the
    // config setting and showProgress both on, plus a positive value. The value is a percentage:
    // 45 draws 0.45 of the bar, and anything above 100 is held at full.
    val progress = progressPercentage
    if (config.showProgressBar && showProgress && progress != null && progress > 0f) {
      LinearProgressIndicator(
        progress = { (progress / 100f).coerceIn(0f, 1f) },
        modifier = Modifier.fillMaxWidth().height(3.dp),
      )
    }
  }
}

/**
 * This is used as a function reference when the held bitmap is handed to the thumbnail.
 */
private fun toImageBitmap(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

/**
 * [VideoCard] as compiled callers call it: the composer and change flags last, and [default] with
 * one bit per parameter left at its default. Bit 16 is the thumbnail generation's: the folder's
 * video list passes it (its generation makes the cells' thumbnails), the other callers leave it at
 * its default, on. The card recomposes on its own through [VideoCardUpdate].
 */
@JvmName("VideoCardCompiled")
fun VideoCard(
  video: Video,
  onClick: () -> Unit,
  modifier: Modifier?,
  isRecentlyPlayed: Boolean,
  onLongClick: (() -> Unit)?,
  isSelected: Boolean,
  progressPercentage: Float?,
  isOldAndUnplayed: Boolean,
  isWatched: Boolean,
  onThumbClick: (() -> Unit)?,
  isGridMode: Boolean,
  gridColumns: Int,
  showProgress: Boolean,
  isHighlighted: Boolean,
  config: VideoCardUiConfig,
  composer: Composer,
  changed: Int,
  changed1: Int,
  default: Int,
) {
  // Bit 2 or a null modifier gives the plain Modifier. This is worked out once, so the update
  // holder and the card get the same value.
  val cardModifier = if (default and (1 shl 2) != 0) Modifier else modifier ?: Modifier
  // A callback left out is only a placeholder here: its default bit makes the rerun drop it again.
  runRestartable(
    composer, -1263394537,
    VideoCardUpdate(
      video, onClick, cardModifier, isRecentlyPlayed, onLongClick ?: {}, isSelected, progressPercentage, isOldAndUnplayed,
      isWatched, onThumbClick ?: {}, isGridMode, gridColumns, showProgress, isHighlighted, config, changed, changed1, default,
    ),
  ) {
    // Bits 3 to 13 map to the parameters in order. For example, bit 12 set restores showProgress
    // to true, and bit 11 set makes gridColumns 0. config has no bit and is passed as given. The
    // generation flag is read from bit 16.
    VideoCard(
      video,
      onClick,
      cardModifier,
      if (default and (1 shl 3) != 0) false else isRecentlyPlayed,
      if (default and (1 shl 4) != 0) null else onLongClick,
      if (default and (1 shl 5) != 0) false else isSelected,
      if (default and (1 shl 6) != 0) null else progressPercentage,
      if (default and (1 shl 7) != 0) false else isOldAndUnplayed,
      if (default and (1 shl 8) != 0) false else isWatched,
      if (default and (1 shl 9) != 0) null else onThumbClick,
      if (default and (1 shl 10) != 0) false else isGridMode,
      if (default and (1 shl 11) != 0) 0 else gridColumns,
      if (default and (1 shl 12) != 0) true else showProgress,
      if (default and (1 shl 13) != 0) false else isHighlighted,
      config,
      default and (1 shl 16) != 0,
    )
  }
}

/** Holder under which compiled callers reach the card composables. */
object VideoCardKt {
  /**
   * This is a static forward to the mask-taking VideoCard, with every argument passed through
   * unchanged.
   */
  @JvmStatic
  fun VideoCard(
    video: Video,
    onClick: () -> Unit,
    modifier: Modifier?,
    isRecentlyPlayed: Boolean,
    onLongClick: (() -> Unit)?,
    isSelected: Boolean,
    progressPercentage: Float?,
    isOldAndUnplayed: Boolean,
    isWatched: Boolean,
    onThumbClick: (() -> Unit)?,
    isGridMode: Boolean,
    gridColumns: Int,
    showProgress: Boolean,
    isHighlighted: Boolean,
    config: VideoCardUiConfig,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
  ) = app.torvozo.mpvrx.ui.browser.cards.VideoCard(
    video, onClick, modifier, isRecentlyPlayed, onLongClick, isSelected, progressPercentage, isOldAndUnplayed,
    isWatched, onThumbClick, isGridMode, gridColumns, showProgress, isHighlighted, config, composer, changed,
    changed1, default,
  )

  /**
   * This is a static forward to the mask-taking FolderCard, with every argument passed through
   * unchanged.
   */
  @JvmStatic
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
  ) = app.torvozo.mpvrx.ui.browser.cards.FolderCard(
    folder, onClick, modifier, isRecentlyPlayed, onLongClick, isSelected, onThumbClick, showIcon, icon, newVideoCount,
    badgeContent, isGridMode, isPinned, onPinClick, thumbnail, composer, changed, changed1, default,
  )
}

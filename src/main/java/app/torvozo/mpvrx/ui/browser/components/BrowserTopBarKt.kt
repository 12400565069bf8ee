/*
 * Renders the file browser's chrome: a floating row of file-action buttons, a top app bar that
 * swaps between a plain title bar and a selection bar, and a draggable fast-scroll bar for a lazy
 * list or grid. BrowserTopBar chooses between NormalTopBar and SelectionTopBar from
 * isInSelectionMode alone, and each action icon appears only when its callback is non-null.
 * ExpressiveScrollBar estimates scroll progress from the visible items on every composition,
 * keeping per-list size and stride samples in an AxisObservationTracker. Touches on the bar turn a
 * pixel position into an item index, which then drives scrollToItem. The helpers at the end supply
 * medians, stride fallbacks and the one-character label bubble.
 */
package app.torvozo.mpvrx.ui.browser.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Compress
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.ui.theme.DarkMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.theme.LocalThemeTransitionState
import app.torvozo.mpvrx.ui.browser.dialogs.`BrowserSortDialogsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.ui.preferences.slot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import kotlin.math.roundToInt

/**
 * Floating pill of file actions. Each button is drawn only when its show flag is true, so hidden
 * actions take no room in the row. The compress button is the exception: it depends only on
 * onCompressClick being non-null and ignores the show flags.
 */
@Composable
fun BrowserBottomBar(
  onCopyClick: () -> Unit,
  onMoveClick: () -> Unit,
  onRenameClick: (() -> Unit)? = {},
  onAddToPlaylistClick: () -> Unit,
  onDeleteClick: () -> Unit,
  onShareClick: () -> Unit,
  modifier: Modifier,
  showCopy: Boolean = true,
  showMove: Boolean = true,
  showRename: Boolean,
  showAddToPlaylist: Boolean,
  showDelete: Boolean = true,
  showShare: Boolean = true,
  onCompressClick: (() -> Unit)? = null,
) {
  val configuration = LocalConfiguration.current
  // Devices whose smallest width is 600dp or more count as tablets, whatever their current
  // orientation.
  val isTablet = configuration.smallestScreenWidthDp >= 600
  val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

  AnimatedVisibility(
    visible = true,
    modifier = modifier,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    // Tablets and landscape screens get slightly larger targets: 52dp buttons with 26dp icons,
    // instead of 48dp and 24dp.
    val buttonSize = if (isTablet || isLandscape) 52.dp else 48.dp
    val iconSize = if (isTablet || isLandscape) 26.dp else 24.dp
    Surface(
      shape = RoundedCornerShape(28.dp),
      color = MaterialTheme.colorScheme.surfaceContainerHigh,
      shadowElevation = 6.dp,
    ) {
      Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The order of these calls is the order on screen, left to right: Copy, Move, optional
        // Compress, Rename, Add to playlist, Share, Delete.
        BrowserBottomBarButton(showCopy, onCopyClick, AppIcon.Copy, "Copy", buttonSize, iconSize)
        BrowserBottomBarButton(showMove, onMoveClick, AppIcon.Move, "Move", buttonSize, iconSize)
        // The first commit's video list hands its compressor entry to the bar after Move.
        onCompressClick?.let { BrowserBottomBarButton(true, it, AppIcon(Icons.Filled.Compress), "Compress", buttonSize, iconSize) }
        // A null rename callback becomes a no-op, so a visible Rename button can still be tapped
        // without effect.
        BrowserBottomBarButton(showRename, onRenameClick ?: {}, AppIcon.Rename, "Rename", buttonSize, iconSize)
        BrowserBottomBarButton(
          showAddToPlaylist,
          onAddToPlaylistClick,
          AppIcon.PlaylistAdd,
          "Add to playlist",
          buttonSize,
          iconSize,
        )
        BrowserBottomBarButton(showShare, onShareClick, AppIcon.Share, "Share", buttonSize, iconSize)
        // Delete is the only button that overrides the default tint, using the theme's error
        // colour to stand out.
        BrowserBottomBarButton(
          showDelete,
          onDeleteClick,
          AppIcon.Delete,
          "Delete",
          buttonSize,
          iconSize,
          MaterialTheme.colorScheme.error,
        )
      }
    }
  }
}

/**
 * Draws nothing at all when visible is false, rather than a disabled button. The icon tint
 * defaults to the theme's primary colour.
 */
@Composable
private fun BrowserBottomBarButton(
  visible: Boolean,
  onClick: () -> Unit,
  icon: AppIcon,
  contentDescription: String,
  buttonSize: Dp,
  iconSize: Dp,
  tint: Color = MaterialTheme.colorScheme.primary,
) {
  if (visible) {
    IconButton(onClick = onClick, modifier = Modifier.size(buttonSize)) {
      Icon(
        imageVector = icon.imageVector,
        contentDescription = contentDescription,
        modifier = Modifier.size(iconSize),
        tint = tint,
      )
    }
  }
}

/**
 * Switches between the selection bar and the normal bar on isInSelectionMode only. Callbacks that
 * belong to the other mode are simply not passed on. The modifier goes to the surrounding Box, not
 * to either app bar.
 */
@Composable
fun BrowserTopBar(
  title: String,
  isInSelectionMode: Boolean,
  selectedCount: Int,
  totalCount: Int,
  onCancelSelection: () -> Unit,
  modifier: Modifier = Modifier,
  onBackClick: (() -> Unit)?,
  onSortClick: (() -> Unit)? = null,
  onSearchClick: (() -> Unit)? = null,
  onSettingsClick: (() -> Unit)? = null,
  onShareClick: (() -> Unit)? = null,
  onInfoClick: (() -> Unit)? = null,
  isSingleSelection: Boolean = false,
  onRenameClick: (() -> Unit)? = null,
  onCopyClick: (() -> Unit)? = null,
  onMoveClick: (() -> Unit)? = null,
  onDeleteClick: (() -> Unit)? = null,
  onAddToPlaylistClick: (() -> Unit)? = null,
  onPlayClick: (() -> Unit)? = null,
  onSelectAll: (() -> Unit)?,
  onInvertSelection: (() -> Unit)?,
  onDeselectAll: (() -> Unit)?,
  actions: @Composable RowScope.() -> Unit = {},
  showShare: Boolean = false,
  onHideClick: (() -> Unit)? = null,
) {
  Box(modifier = modifier) {
  if (isInSelectionMode) {
    SelectionTopBar(
      selectedCount,
      totalCount,
      onCancelSelection,
      onShareClick,
      onInfoClick,
      isSingleSelection,
      onRenameClick,
      onCopyClick,
      onMoveClick,
      onDeleteClick,
      onAddToPlaylistClick,
      onPlayClick,
      onSelectAll,
      onInvertSelection,
      onDeselectAll,
      showShare,
      null,
      onHideClick,
    )
  } else {
    // Sort, search, settings and the caller's actions appear only in the normal bar.
    NormalTopBar(title, onBackClick, onSortClick, onSearchClick, onSettingsClick, actions)
  }
  }
}

/**
 * Title bar for browsing. When no back callback is given, tapping the title flips between light
 * and dark theme, with a transition that starts at the title's position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NormalTopBar(
  title: String,
  onBackClick: (() -> Unit)?,
  onSortClick: (() -> Unit)?,
  onSearchClick: (() -> Unit)?,
  onSettingsClick: (() -> Unit)?,
  actions: @Composable RowScope.() -> Unit,
) {
  // Appearance preferences come from the Koin container; darkMode is collected as state so the
  // toggle always reads the current setting.
  val preferences = koinInject<AppearancePreferences>()
  val darkMode by preferences.darkMode.collectAsState()
  val isSystemInDarkTheme = isSystemInDarkTheme()
  val themeTransitionState = LocalThemeTransitionState.current
  val scope = rememberCoroutineScope()
  // Updated on every layout pass so the theme transition can start from the title's centre in root
  // coordinates.
  var titleBounds by remember { mutableStateOf(Rect.Zero) }
  // When the theme background is pure black, the bar is black as well instead of the
  // surfaceContainer tone. SelectionTopBar repeats the same rule.
  val containerColor =
    if (MaterialTheme.colorScheme.background == Color.Black) {
      Color.Black
    } else {
      MaterialTheme.colorScheme.surfaceContainer
    }

  TopAppBar(
    title = {
      Text(
        text = title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier =
          Modifier
            .onGloballyPositioned { titleBounds = it.boundsInRoot() }
            // On the root screen the title switches between light and dark theme
            .clickable(enabled = onBackClick == null) {
              // Resolves the effective theme: explicit Dark or Light wins, and any other setting
              // follows the system. For example, a system setting on a dark phone gives true, so
              // the tap stores Light.
              val isDark =
                when (darkMode) {
                  DarkMode.Dark -> true
                  DarkMode.Light -> false
                  else -> isSystemInDarkTheme
                }
              // The transition is started before the preference is written, both in the same
              // coroutine. The new value is always an explicit Light or Dark, so one tap moves
              // away from following the system.
              scope.launch {
                themeTransitionState.startTransition(titleBounds.center)
                preferences.darkMode.set(if (isDark) DarkMode.Light else DarkMode.Dark)
              }
            },
      )
    },
    modifier = Modifier,
    navigationIcon = {
      onBackClick?.let {
        // A back arrow appears only when a back callback exists; that same null check enables the
        // title toggle.
        IconButton(onClick = it) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
      }
    },
    actions = {
      actions()
      onSearchClick?.let {
        // Caller-supplied actions come first, then Search, Sort and Settings, each only when its
        // callback is non-null.
        IconButton(onClick = it) { Icon(Icons.Filled.Search, contentDescription = "Search") }
      }
      onSortClick?.let {
        IconButton(onClick = it) { Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort") }
      }
      onSettingsClick?.let {
        IconButton(onClick = it) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
      }
    },
    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
  )
}

/**
 * Bar shown during multi-select. The title shows the selection count and opens a menu of bulk
 * selection commands. Actions appear only for non-null callbacks, and some also require a flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectionTopBar(
  selectedCount: Int,
  totalCount: Int,
  onCancelSelection: () -> Unit,
  onShareClick: (() -> Unit)?,
  onInfoClick: (() -> Unit)?,
  isSingleSelection: Boolean,
  onRenameClick: (() -> Unit)?,
  onCopyClick: (() -> Unit)?,
  onMoveClick: (() -> Unit)?,
  onDeleteClick: (() -> Unit)?,
  onAddToPlaylistClick: (() -> Unit)?,
  onPlayClick: (() -> Unit)?,
  onSelectAll: (() -> Unit)?,
  onInvertSelection: (() -> Unit)?,
  onDeselectAll: (() -> Unit)?,
  showShare: Boolean,
  onMoreClick: (() -> Unit)?,
  onHideClick: (() -> Unit)?,
) {
  // Local to this bar, so the menu closes when the bar leaves composition on exiting selection
  // mode.
  var selectionMenuExpanded by remember { mutableStateOf(false) }
  val containerColor =
    if (MaterialTheme.colorScheme.background == Color.Black) {
      Color.Black
    } else {
      MaterialTheme.colorScheme.surfaceContainer
    }

  TopAppBar(
    title = {
      Box {
        // Shows, for example, "3 / 10" for three of ten items selected. Tapping the count opens
        // the menu below it.
        Text(
          text = "$selectedCount / $totalCount",
          modifier = Modifier.clickable { selectionMenuExpanded = true },
        )
        DropdownMenu(
          expanded = selectionMenuExpanded,
          onDismissRequest = { selectionMenuExpanded = false },
        ) {
          // Each menu entry exists only if its callback is non-null. It closes the menu before
          // running the callback, so the menu is already gone when the callback changes the
          // selection.
          onSelectAll?.let {
            DropdownMenuItem(
              text = { Text("Select all") },
              onClick = {
                selectionMenuExpanded = false
                it()
              },
            )
          }
          onInvertSelection?.let {
            DropdownMenuItem(
              text = { Text("Invert selection") },
              onClick = {
                selectionMenuExpanded = false
                it()
              },
            )
          }
          onDeselectAll?.let {
            DropdownMenuItem(
              text = { Text("Deselect all") },
              onClick = {
                selectionMenuExpanded = false
                it()
              },
            )
          }
        }
      }
    },
    modifier = Modifier.clip(RoundedCornerShape(0.dp, 0.dp, 28.dp, 28.dp)),
    navigationIcon = {
      IconButton(onClick = onCancelSelection) {
        Icon(Icons.Filled.Close, contentDescription = "Cancel")
      }
    },
    actions = {
      onPlayClick?.let {
        // Action order, left to right: Play, Share, Info, Rename, Copy, Move, Add to playlist,
        // Delete, Hide, More.
        IconButton(onClick = it) { Icon(Icons.Filled.PlayArrow, contentDescription = "Play") }
      }
      if (showShare) {
        // Share needs both the showShare flag and a callback.
        onShareClick?.let {
          IconButton(onClick = it) { Icon(Icons.Filled.Share, contentDescription = "Share") }
        }
      }
      if (isSingleSelection) {
        // Info and Rename need exactly one selected item, signalled by isSingleSelection, as well
        // as their callbacks.
        onInfoClick?.let {
          IconButton(onClick = it) { Icon(Icons.Filled.Info, contentDescription = "Info") }
        }
        onRenameClick?.let {
          IconButton(onClick = it) { Icon(Icons.Filled.Edit, contentDescription = "Rename") }
        }
      }
      onCopyClick?.let {
        // Copy, Move, Add to playlist and Delete have no flag of their own and depend only on
        // their callbacks.
        IconButton(onClick = it) { Icon(Icons.Filled.ContentCopy, contentDescription = "Copy") }
      }
      onMoveClick?.let {
        IconButton(onClick = it) { Icon(Icons.Filled.DriveFileMove, contentDescription = "Move") }
      }
      onAddToPlaylistClick?.let {
        IconButton(onClick = it) {
          Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = "Add to playlist")
        }
      }
      onDeleteClick?.let {
        IconButton(onClick = it) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
      }
      // The first commit's "Hidden folders" icon (BrowserSortDialogsKt lambda 7 id 13).
      onHideClick?.let { IconButton(onClick = it, content = slot(`BrowserSortDialogsKt$$ExternalSyntheticLambda7`(0, 13))) }
      onMoreClick?.let {
        IconButton(onClick = it) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
      }
    },
    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
  )
}

/**
 * Fast-scroll bar for exactly one of listState or gridState; the list state is used when both are
 * given. It fades in while content scrolls or the bar is touched and fades out after
 * hideDelayMillis of idleness. It widens while held, and shows a circular glyph from labelForIndex
 * beside the thumb. Dragging or pressing maps the touch to an item index and jumps there with
 * scrollToItem.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
fun ExpressiveScrollBar(
  modifier: Modifier,
  listState: LazyListState? = null,
  gridState: LazyGridState? = null,
  thumbHeight: Dp = 54.dp,
  collapsedWidth: Dp = 8.dp,
  activeThumbWidth: Dp = 24.dp,
  activeThumbPadding: Dp = 4.dp,
  thumbInset: Dp = 6.dp,
  edgePadding: Dp = 4.dp,
  trackWidth: Dp = 8.dp,
  labelForIndex: (Int) -> String?,
  bubbleSize: Dp = 40.dp,
  bubbleGap: Dp = 10.dp,
  hideDelayMillis: Long = 700L,
) {
  val density = LocalDensity.current
  // Each tracker is rebuilt when its state object changes, so size and stride samples never carry
  // over between different lists or grids.
  val listObservationTracker = remember(listState) { AxisObservationTracker() }
  val gridObservationTracker = remember(gridState) { AxisObservationTracker() }

  // isTouched covers a press and isDragging a drag. Either one expands the bar. isVisible keeps
  // the bar shown through the hide delay.
  var isTouched by remember { mutableStateOf(false) }
  var isDragging by remember { mutableStateOf(false) }
  var isOutsideDrag by remember { mutableStateOf(false) }
  var isVisible by remember { mutableStateOf(false) }

  // The value -1 marks "no touch in progress". thumbProgress then falls back to the animated list
  // position, and selectedMediaIndex triggers no scroll.
  var thumbProgress by remember { mutableFloatStateOf(-1f) }
  var selectedMediaIndex by remember { mutableIntStateOf(-1) }
  var outsideDragValue by remember { mutableStateOf<Float?>(null) }

  // Animated thumb position that follows the list while it isn't held
  val animatedProgress = remember { Animatable(0f) }

  val trackColor = MaterialTheme.colorScheme.secondaryContainer
  val thumbColor = MaterialTheme.colorScheme.primary

  // With the defaults, 24dp plus 4dp gives a 28dp expanded thumb. It never drops below
  // collapsedWidth, so the bar never shrinks on expansion.
  val expandedWidth = (activeThumbWidth + activeThumbPadding).coerceAtLeast(collapsedWidth)
  // Pixel offset subtracted from touch y, so a touch thumbInset below the top maps to progress 0.
  val thumbProgressPadding = with(density) { thumbInset.toPx() }

  val isExpanded = isTouched || isDragging
  // Derived state, so recomposition happens only when the scroll flag flips, not on every scrolled
  // pixel.
  val isScrolling by remember(listState, gridState) {
    derivedStateOf {
      listState?.isScrollInProgress == true || gridState?.isScrollInProgress == true
    }
  }
  // The bar is shown while held, while scrolling, or during the trailing hide delay.
  val showScrollBar = isExpanded || isScrolling || isVisible

  val visibilityAlpha by
    animateFloatAsState(
      targetValue = if (showScrollBar) 1f else 0f,
      animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing),
      label = "expressive_scroll_visibility_alpha",
    )
  // Width and icon alpha depend on isExpanded only, so a bar that shows just because the list is
  // scrolling stays thin.
  val thumbWidth by
    animateDpAsState(
      targetValue = if (isExpanded) expandedWidth else collapsedWidth,
      animationSpec = tween(durationMillis = 200),
      label = "expressive_scroll_width",
    )
  // Drives the bubble's fade. The bubble disappears 220ms after release, which is longer than this
  // 200ms fade, so the fade has time to finish.
  val animatedIconAlpha by
    animateFloatAsState(
      targetValue = if (isExpanded) 1f else 0f,
      animationSpec = tween(durationMillis = 200),
      label = "expressive_scroll_icon_alpha",
    )

  // Keeps the bar shown while the list scrolls or the bar is held, then hides it after a delay
  LaunchedEffect(isScrolling, isExpanded, hideDelayMillis) {
    // A change to any key cancels a pending delay. The bar therefore hides only after a full
    // hideDelayMillis with no scrolling and no touch.
    if (isScrolling || isExpanded) {
      isVisible = true
    } else {
      delay(hideDelayMillis)
      isVisible = false
    }
  }

  // Reserves the expanded width plus edge padding even while collapsed, so expanding never shifts
  // the surrounding layout.
  BoxWithConstraints(modifier = modifier.fillMaxHeight().width(expandedWidth + edgePadding)) {
    // Builds the bar's metrics from the current layout: progress from 0 to 1, item count, the
    // highest index a touch can reach, and the thumb's travel in pixels. Samples are recorded into
    // the tracker on each call. It runs every composition and on every touch, so it must stay
    // cheap.
    fun getScrollStats(): ScrollMetrics {
      var scrollableHeight: Float
      val maxScrollIndex: Int
      val totalItems: Int
      var estimatedCurrentScrollPx: Float

      if (listState != null) {
        val layoutInfo = listState.layoutInfo
        val visibleItems = layoutInfo.visibleItemsInfo
        val viewportStart = layoutInfo.viewportStartOffset
        val itemSpacing = layoutInfo.mainAxisItemSpacing
        totalItems = layoutInfo.totalItemsCount
        // With no visible items nothing can be sampled, so the list path returns zero progress at
        // once.
        if (visibleItems.isEmpty()) return ScrollMetrics(0f, totalItems, 1, 1f)
        // Called before any samples are read or written. It is given the item count and spacing,
        // presumably so stale samples can be dropped when either changes.
        listObservationTracker.resetIfNeeded(totalItems, itemSpacing)
        val sizesById = listObservationTracker.observedItemSizesPx
        if (visibleItems.isNotEmpty()) {
          // The median stride of this frame is offered as a representative sample, together with
          // the median item size.
          val fallbackStride = estimateListFallbackStridePx(visibleItems, itemSpacing)
          listObservationTracker.observeRepresentativeSample(
            fallbackStride,
            medianOrNull(visibleItems.map { it.size.toFloat() }),
          )
          // Sizes are stored by item index and floored at 1px, so a zero-height item never gives a
          // zero size later.
          visibleItems.forEach { item ->
            sizesById[item.index] =
              if (item.size.toFloat() >= 1f) item.size.toFloat() else 1f
          }
          // A stride is recorded only between items with consecutive indices; a gap in the indices
          // would overstate it.
          visibleItems.zipWithNext { current, next ->
            if (next.index == current.index + 1) {
              listObservationTracker.observeStride(next.offset - current.offset, current.index)
            }
          }
          // When items follow the last visible one, its size plus spacing stands in for the stride
          // that cannot be measured yet.
          visibleItems.last().let { trailing ->
            if (trailing.index < totalItems - 1) {
              listObservationTracker.observeStride(trailing.size + itemSpacing, trailing.index)
            }
          }
        }

        // Floored at 1px so the slot count below never divides by zero.
        val viewportSize =
          (layoutInfo.viewportEndOffset - viewportStart).toFloat().let { if (it >= 1f) it else 1f }
        val fallbackListStride = estimateListFallbackStridePx(visibleItems, itemSpacing)
        // Samples in the tracker take priority; the current frame's fallback is used only before
        // any sample exists.
        val estimatedRowStride =
          when {
            listObservationTracker.representativeStrideSampleCount > 0 ->
              listObservationTracker.representativeStridePx
            else -> fallbackListStride.coerceAtLeast(1f)
          }
        val fallbackSizeCandidate = medianOrNull(visibleItems.map { it.size.toFloat() })
        val representativeItemSize =
          when {
            listObservationTracker.representativeItemSizeSampleCount > 0 ->
              listObservationTracker.representativeItemSizePx
            else -> fallbackSizeCandidate?.coerceAtLeast(1f) ?: 1f
          }
        // Approximate number of items that fit on screen. For example, an 800px viewport with a
        // 120px stride gives about 6.67, never less than 1.
        val estimatedVisibleSlots = (viewportSize / estimatedRowStride).coerceAtLeast(1f)
        val lastIndex = (totalItems - 1).coerceAtLeast(0)
        // Position is the distance before the first visible item plus how far that item has
        // scrolled out of view, clamped so it is never negative.
        estimatedCurrentScrollPx =
          listObservationTracker.distanceBeforeIndex(
            estimatedRowStride,
            listState.firstVisibleItemIndex,
          ) + listState.firstVisibleItemScrollOffset
        estimatedCurrentScrollPx = estimatedCurrentScrollPx.coerceAtLeast(0f)
        // Adjusts the content length by the after-content padding, minus the viewport start
        // offset.
        val keepStartVisibleDelta = listState.layoutInfo.afterContentPadding - viewportStart
        val estimatedTailStartPx =
          listObservationTracker.distanceBeforeIndex(estimatedRowStride, lastIndex)
        val estimatedTailSizePx = sizesById[lastIndex] ?: representativeItemSize.coerceAtLeast(1f)
        // Total content length minus one viewport. For example, with a tail start of 4900, a tail
        // size of 100, an 800px viewport and a delta of 0, this gives 4200px. It is floored at 1
        // so the later division is safe.
        scrollableHeight =
          (estimatedTailSizePx + estimatedTailStartPx - viewportSize + keepStartVisibleDelta)
        if (scrollableHeight < 1f) scrollableHeight = 1f
        // For example, 50 items with 6.67 visible slots gives 43.33, truncated to 43. It is never
        // below 1.
        maxScrollIndex = (totalItems - estimatedVisibleSlots).toInt().let { if (it < 1) 1 else it }
      } else if (gridState != null) {
        val layoutInfo = gridState.layoutInfo
        totalItems = layoutInfo.totalItemsCount
        val viewportStart = layoutInfo.viewportStartOffset
        val slotsPerLine = layoutInfo.maxSpan
        val itemSpacing = layoutInfo.mainAxisItemSpacing
        gridObservationTracker.resetIfNeeded(totalItems, itemSpacing)
        val sizesById = gridObservationTracker.observedItemSizesPx
        // A grid's "line" is a row when the grid scrolls vertically and a column when it scrolls
        // horizontally. The tracker keys sizes and strides by line index here, not by item index.
        val isVertical = layoutInfo.orientation == Orientation.Vertical

        // Collapses visible cells into one entry per line: the line's leading offset is its
        // smallest cell offset, and its size is its largest cell. Negative line indices are
        // dropped. Sorting puts the lines in order for the stride pairing.
        val observedLineMetrics =
          layoutInfo.visibleItemsInfo
            .groupBy { if (isVertical) it.row else it.column }
            .filterKeys { it >= 0 }
            .map { (line, items) ->
              VisibleGridLineMetrics(
                line,
                items.minOf { if (isVertical) it.offset.y else it.offset.x },
                items.maxOf { if (isVertical) it.size.height else it.size.width },
              )
            }
            .sortedWith(compareBy<VisibleGridLineMetrics> { it.index }.thenBy { it.offsetPx })

        if (observedLineMetrics.isNotEmpty()) {
          val fallbackStride = estimateGridFallbackStridePx(observedLineMetrics, itemSpacing)
          gridObservationTracker.observeRepresentativeSample(
            fallbackStride,
            medianOrNull(observedLineMetrics.map { it.sizePx.toFloat() }),
          )
          observedLineMetrics.forEach { line ->
            sizesById[line.index] =
              if (line.sizePx.toFloat() >= 1f) line.sizePx.toFloat() else 1f
          }
          observedLineMetrics.zipWithNext { current, next ->
            if (next.index == current.index + 1) {
              gridObservationTracker.observeStride(
                next.offsetPx - current.offsetPx,
                current.index,
              )
            }
          }

          // Ceiling division. For example, 10 items at 3 per line gives 12 / 3 = 4 lines.
          val totalLineCount = ((layoutInfo.totalItemsCount + slotsPerLine - 1) / slotsPerLine)
          val safeTotalLineCount =
            when {
              totalLineCount >= 1 -> totalLineCount
              else -> 1
            }
          // The trailing line stride comes from its size plus spacing, but only when it is not the
          // last line of the grid.
          observedLineMetrics.last().let { trailing ->
            if (trailing.index < safeTotalLineCount - 1) {
              gridObservationTracker.observeStride(
                trailing.sizePx + itemSpacing,
                trailing.index,
              )
            }
          }
        }

        val viewportSize =
          (layoutInfo.viewportEndOffset - viewportStart).toFloat().let { if (it >= 1f) it else 1f }
        // Guards against a span of zero before the division below.
        val safeSlotsPerLine =
          when {
            slotsPerLine >= 1 -> slotsPerLine
            else -> 1
          }
        val totalLineCount =
          ((totalItems + safeSlotsPerLine - 1) / safeSlotsPerLine).let {
            if (it < 1) 1 else it
          }
        val fallbackGridStride = estimateGridFallbackStridePx(observedLineMetrics, itemSpacing)
        val estimatedRowStride =
          when {
            gridObservationTracker.representativeStrideSampleCount > 0 ->
              gridObservationTracker.representativeStridePx
            else -> fallbackGridStride.coerceAtLeast(1f)
          }
        val fallbackSizeCandidate = medianOrNull(observedLineMetrics.map { it.sizePx.toFloat() })
        val representativeItemSize =
          when {
            gridObservationTracker.representativeItemSizeSampleCount > 0 ->
              gridObservationTracker.representativeItemSizePx
            else -> fallbackSizeCandidate?.coerceAtLeast(1f) ?: 1f
          }
        val estimatedVisibleSlots = (viewportSize / estimatedRowStride).coerceAtLeast(1f)
        val firstVisibleLine = observedLineMetrics.firstOrNull()?.index ?: 0
        val lastLine = (totalLineCount - 1).coerceAtLeast(0)
        estimatedCurrentScrollPx =
          gridObservationTracker.distanceBeforeIndex(estimatedRowStride, firstVisibleLine) +
            gridState.firstVisibleItemScrollOffset
        estimatedCurrentScrollPx = estimatedCurrentScrollPx.coerceAtLeast(0f)
        val keepStartVisibleDelta = layoutInfo.afterContentPadding - viewportStart
        val estimatedTailStartPx =
          gridObservationTracker.distanceBeforeIndex(estimatedRowStride, lastLine)
        val estimatedTailSizePx = sizesById[lastLine] ?: representativeItemSize.coerceAtLeast(1f)
        scrollableHeight =
          (keepStartVisibleDelta + (estimatedTailSizePx + estimatedTailStartPx - viewportSize)).let {
            if (it < 1f) 1f else it
          }
        // Lines left to scroll, converted to an item index. For example, 4 lines with 2.5 visible
        // gives 1; times 3 per line gives 3. It is capped at the last item index.
        val remainingLines =
          (totalLineCount - estimatedVisibleSlots).toInt().let { if (it < 1) 1 else it }
        maxScrollIndex =
          (remainingLines * safeSlotsPerLine).coerceAtMost((totalItems - 1).coerceAtLeast(1))
      } else {
        return ScrollMetrics(0f, 0, 1, 1f)
      }

      // An empty list or grid resets to zero progress whatever was estimated above.
      if (totalItems == 0) return ScrollMetrics(0f, 0, 1, 1f)

      // The real scroll limits override the estimate. An unscrollable end reports exactly 1, an
      // unscrollable start reports 0, and positions in between never reach 1.
      val canScrollForward = listState?.canScrollForward ?: gridState?.canScrollForward ?: false
      val canScrollBackward =
        listState?.canScrollBackward ?: gridState?.canScrollBackward ?: false
      val offsetPx = estimatedCurrentScrollPx.coerceIn(0f, scrollableHeight)
      // For example, an offset of 500px over 1000px of scrollable height gives 0.5. A gap between
      // the estimate and the true end stays below 0.999 until canScrollForward turns false.
      val visualProgress =
        when {
          !canScrollForward && totalItems > 0 -> 1f
          !canScrollBackward -> 0f
          else -> (offsetPx / scrollableHeight).coerceIn(0f, 0.999f)
        }
      // The thumb's travel is the bar height minus the thumb height, floored at 1px. Progress is
      // multiplied by this value to place the thumb.
      val thumbHeightPx = with(density) { maxHeight.toPx() } - with(density) { thumbHeight.toPx() }
      return ScrollMetrics(
        visualProgress,
        totalItems,
        maxScrollIndex,
        if (thumbHeightPx < 1f) 1f else thumbHeightPx,
      )
    }

    // Maps a touch y to thumb progress and a target index. For example, y = 106px with a 6px inset
    // over 400px of travel gives 0.25; with 50 items and a maxScrollIndex of 43 that selects index
    // 10.
    fun updateProgressFromTouch(y: Float) {
      val stats = getScrollStats()
      val maxTrackHeightPx = stats.scrollableHeight
      // Progress is clamped to 0..1, so touches above or below the bar pin to the ends.
      val touchWithoutOffset = y - thumbProgressPadding
      var progress = (touchWithoutOffset / maxTrackHeightPx)
      if (progress < 0f) progress = 0f
      if (progress > 1f) progress = 1f
      thumbProgress = progress

      val totalItems = stats.totalItemsCount
      // Full progress always selects the very last item. Smaller values scale over maxScrollIndex,
      // so the top part of the track covers all the scrollable positions.
      if (totalItems > 1) {
        val maxScroll = stats.maxScrollIndex
        val clampedProgress = progress.coerceIn(0f, 1f)
        selectedMediaIndex =
          if (clampedProgress >= 1f) {
            totalItems - 1
          } else {
            val scrollableItems = maxScroll.coerceAtLeast(1)
            (clampedProgress * scrollableItems).toInt().coerceIn(0, totalItems - 1)
          }
      } else {
        // With one item or none, index 0 is selected.
        selectedMediaIndex = 0
      }
    }

    // Clears the touch selection shortly after the bar is released
    LaunchedEffect(isTouched, isDragging) {
      // Restarting on any key change cancels the reset if the user touches again within 220ms.
      if (!isTouched && !isDragging) {
        delay(220L)
        selectedMediaIndex = -1
        thumbProgress = -1f
        isOutsideDrag = false
        outsideDragValue = null
      }
    }

    // Scrolls only when the index changes, so repeated touches that map to the same item do not
    // scroll again.
    LaunchedEffect(selectedMediaIndex) {
      if (selectedMediaIndex != -1) {
        if (listState != null) listState.scrollToItem(selectedMediaIndex)
        else if (gridState != null) gridState.scrollToItem(selectedMediaIndex)
      }
    }

    // Computed once per composition and shared by the animation and the drawing below.
    val statsForUI = getScrollStats()

    // Spring animation to make the thumb movement feel "alive" and physical
    LaunchedEffect(statsForUI.progress, isDragging) {
      // While dragging, the spring is skipped and the thumb follows thumbProgress directly. A
      // change in progress restarts the spring from the current value.
      if (!isDragging) {
        animatedProgress.animateTo(
          targetValue = statsForUI.progress.coerceIn(0f, 1f),
          animationSpec =
            spring(
              dampingRatio = Spring.DampingRatioNoBouncy,
              stiffness = 800f,
            ),
        )
      }
    }

    // A live touch overrides the list-driven position until the reset effect sets thumbProgress
    // back to -1.
    val shownProgress = if (thumbProgress >= 0f) thumbProgress else animatedProgress.value
    val thumbTopPx = shownProgress * statsForUI.scrollableHeight
    // The glyph exists only while a touch has selected an index. A null glyph, for example from a
    // label with no letter or digit, shows no bubble.
    val glyph =
      if (selectedMediaIndex >= 0) fastScrollGlyph(labelForIndex(selectedMediaIndex)) else null

    Box(
      modifier =
        Modifier
          .fillMaxSize()
          .padding(end = edgePadding)
          .graphicsLayer { alpha = visibilityAlpha }
          .pointerInput(listState, gridState, showScrollBar) {
            // While the bar is hidden, no gesture detector is installed. Because showScrollBar is
            // a key, detection restarts when the bar reappears.
            if (!showScrollBar) return@pointerInput
            // A press expands the bar and jumps at once. tryAwaitRelease suspends until the finger
            // lifts or the press is cancelled.
            detectTapGestures(
              onPress = { offset ->
                isTouched = true
                updateProgressFromTouch(offset.y)
                tryAwaitRelease()
                isTouched = false
              },
            )
          }
          .pointerInput(listState, gridState, showScrollBar) {
            if (!showScrollBar) return@pointerInput
            // The change is consumed so the drag does not reach parents. A negative x means the
            // finger has moved left of the bar, which moves the bubble to the finger's y.
            detectDragGestures(
              onDragStart = { offset ->
                isDragging = true
                updateProgressFromTouch(offset.y)
              },
              onDragEnd = { isDragging = false },
              onDragCancel = { isDragging = false },
              onDrag = { change, _ ->
                change.consume()
                // Once the finger leaves the bar, the label bubble follows it
                isOutsideDrag = change.position.x < 0f
                outsideDragValue = change.position.y
                updateProgressFromTouch(change.position.y)
              },
            )
          },
    ) {
      // Background track
      Box(
        modifier =
          Modifier
            .align(Alignment.TopCenter)
            .fillMaxHeight()
            .width(trackWidth)
            .background(trackColor, RoundedCornerShape(trackWidth / 2)),
      )

      // Thumb
      Box(
        modifier =
          Modifier
            .align(Alignment.TopCenter)
            .offset { IntOffset(0, thumbTopPx.roundToInt()) }
            .size(width = thumbWidth, height = thumbHeight)
            .background(thumbColor, RoundedCornerShape(thumbWidth / 2)),
      )

      // Label bubble beside the thumb while it is held
      if (glyph != null) {
        // Outside the bar the bubble follows the finger's y; otherwise it sits level with the
        // thumb's top.
        val bubbleTopPx = if (isOutsideDrag) outsideDragValue ?: thumbTopPx else thumbTopPx
        Box(
          modifier =
            Modifier
              .align(Alignment.TopCenter)
              .offset {
                // Shifted left by the bubble size plus the gap; with the defaults that is 50dp
                // from the bar's centre.
                IntOffset(
                  (-(bubbleSize + bubbleGap).toPx()).roundToInt(),
                  bubbleTopPx.roundToInt(),
                )
              }
              .size(bubbleSize)
              .graphicsLayer { alpha = animatedIconAlpha }
              .background(thumbColor, CircleShape),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            text = glyph,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleMedium,
          )
        }
      }
    }
  }
}

/**
 * Line stride for a grid. It prefers the median offset gap between consecutive lines with a
 * positive gap; otherwise it uses the median line size plus spacing, and 1 if there is nothing to
 * measure.
 */
internal fun estimateGridFallbackStridePx(
  lines: List<VisibleGridLineMetrics>,
  spacingPx: Int,
): Float {
  val directStride =
    medianOrNull(
      lines
        .zipWithNext()
        .mapNotNull { (current, next) ->
          val stride = next.offsetPx - current.offsetPx
          // Non-adjacent line pairs and zero or negative gaps are skipped, so out-of-order or
          // overlapping lines never produce a stride.
          stride.takeIf { next.index == current.index + 1 && it > 0 }?.toFloat()
        },
    )
  if (directStride != null) return directStride

  // For example, a single visible line of 100px with 8px spacing gives 108.
  val sizeFallback = medianOrNull(lines.map { it.sizePx.toFloat() + spacingPx })
  return sizeFallback ?: 1f
}

/**
 * Same rule for list items: the median offset gap between index-adjacent items, else the median
 * size plus spacing, else 1. For example, offsets 0, 120 and 240 give 120.
 */
internal fun estimateListFallbackStridePx(
  items: List<LazyListItemInfo>,
  spacingPx: Int,
): Float {
  val directStride =
    medianOrNull(
      items
        .zipWithNext()
        .mapNotNull { (current, next) ->
          val stride = next.offset - current.offset
          stride.takeIf { next.index == current.index + 1 && it > 0 }?.toFloat()
        },
    )
  if (directStride != null) return directStride

  val sizeFallback = medianOrNull(items.map { it.size.toFloat() + spacingPx })
  return sizeFallback ?: 1f
}

/**
 * Bubble text from a label. The first letter or digit wins after trimming, digits collapse to "#"
 * and letters are uppercased. For example, "_abc" gives "A", "3 idiots" gives "#", and "--" or
 * null gives null.
 */
fun fastScrollGlyph(label: String?): String? {
  val first = (label ?: "").trim().firstOrNull { it.isLetterOrDigit() } ?: return null
  if (first.isDigit()) return "#"
  return first.uppercaseChar().toString()
}

/**
 * Median of the finite, positive values, or null when none remain; callers rely on the null to
 * fall back.
 */
internal fun medianOrNull(values: List<Float>): Float? {
  // Zero, negative, NaN and infinite values are dropped first. For example, [3, 0, 1, NaN, 5]
  // becomes [1, 3, 5], whose median is 3.
  val sorted = values.filter { it.isFinite() && it > 0f }.sorted()
  if (sorted.isEmpty()) return null
  val middle = sorted.size / 2
  // An even count averages the two middle values; for example, [2, 4, 6, 8] gives 5.
  return if (sorted.size % 2 == 0) {
    (sorted[middle - 1] + sorted[middle]) / 2f
  } else {
    sorted[middle]
  }
}

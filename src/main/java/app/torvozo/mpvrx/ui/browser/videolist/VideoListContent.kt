/*
 * Shows one video list as a loading screen, an empty screen or a pull-to-refresh list or grid. The
 * videos are enriched with playback progress off the main thread, the most recently played one
 * among them is found, and a floating button is hidden while the user scrolls down.
 * VideoListContent gathers preferences and derived state, then hands plain values to
 * videoListBoxContent. That function wraps them in states and builds the BoxScope content lambda.
 * The second VideoListContent takes erased types, casts them, and runs the typed overload through
 * runComposable with the given composer, which is why unchecked casts are suppressed.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.videolist

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import app.torvozo.mpvrx.presentation.components.pullrefresh.PullRefreshBoxWithDefaults
import app.torvozo.mpvrx.presentation.components.pullrefresh.refreshWhileMarked
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.browser.states.LoadingState
import app.torvozo.mpvrx.ui.icons.Icons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/**
 * The videos of one list ([listId]: a folder's bucket id, or "media_library") as cards, in a grid
 * or as rows as the browser settings say (the first commit's list content, VideoListBoxContent), with their saved progress, pull-to-refresh ([onRefresh])
 * and the last played of them marked (and scrolled to when [autoScrollToLastPlayed]).
 * [isRefreshing] drives the refresh indicator, [showRefreshing] keeps it shown as well. A tap runs
 * [onVideoClick], a long press [onVideoLongClick]; in selection mode the thumbnail toggles the
 * video's selection. [isFabVisible] follows the scrolling: hidden while scrolling down. With
 * [showSelectionBar] the end of the list stays clear of the selection bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListContent(
  listId: String,
  videos: List<Video>,
  isLoading: Boolean,
  isRefreshing: MutableState<Boolean>,
  title: String,
  showRefreshing: Boolean,
  autoScrollToLastPlayed: Boolean,
  onRefresh: suspend () -> Unit,
  selectionManager: SelectionManager,
  onVideoClick: (Video) -> Unit,
  onVideoLongClick: (Video) -> Unit,
  isFabVisible: MutableState<Boolean>,
  modifier: Modifier = Modifier,
  showSelectionBar: Boolean = false,
) {
  // The context is used only to read the current orientation, which picks the portrait or
  // landscape column preference.
  val context = LocalContext.current
  val browserPreferences = koinInject<BrowserPreferences>()
  val appearancePreferences = koinInject<AppearancePreferences>()
  val playbackStateRepository = koinInject<PlaybackStateRepository>()
  val recentlyPlayedRepository = koinInject<RecentlyPlayedRepository>()
  val layoutMode by browserPreferences.mediaLayoutMode.collectAsState()
  val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  val columns by
    (if (isLandscape) browserPreferences.videoGridColumnsLandscape else browserPreferences.videoGridColumnsPortrait).collectAsState()
  val config = rememberVideoCardUiConfig()
  val listState = rememberLazyListState()
  val gridState = rememberLazyGridState()

  // The initial value wraps each video with no playback info, so cards appear at once. Whenever
  // videos changes, the producer reruns and replaces that value with the repository-backed list
  // built on the IO dispatcher.
  val videosWithInfo by
    produceState(videos.map { VideoWithPlaybackInfo(it) }, videos) {
      value = withContext(Dispatchers.IO) { videos.map { videoWithPlaybackInfo(it, playbackStateRepository, appearancePreferences) } }
    }
  // The most recently played of these videos.
  val lastPlayedPath by
    produceState<String?>(null, videos) {
      // A set keeps each membership test below constant-time while up to 50 recent entries are
      // checked.
      val paths = videos.mapTo(HashSet()) { it.path }
      // Only the 50 entries the DAO returns are searched, so a video played longer ago gets no
      // mark. A failing DAO call gives an empty list and leaves the value null instead of throwing
      // out of the producer.
      val recent = runCatching { recentlyPlayedRepository.recentlyPlayedDao.getRecentlyPlayed(50) }.getOrDefault(emptyList())
      value = recent.firstOrNull { it.filePath in paths }?.filePath
    }
  // Keyed by listId, so the automatic scroll happens at most once per list. Switching to another
  // list id resets the flag, while recomposition or a new videos list for the same id does not.
  val scrolledToLastPlayed = remember(listId) { mutableStateOf(false) }
  // Reruns when the path resolves from null or the setting flips. The guards run before the flag
  // is set, so a null path, a disabled setting or a missing video never uses up the one scroll.
  LaunchedEffect(lastPlayedPath, autoScrollToLastPlayed) {
    val path = lastPlayedPath ?: return@LaunchedEffect
    if (!autoScrollToLastPlayed || scrolledToLastPlayed.value) return@LaunchedEffect
    // videosWithInfo is a map of videos in the same order, so this index also addresses the
    // displayed item.
    val index = videos.indexOfFirst { it.path == path }
    if (index < 0) return@LaunchedEffect
    // The flag is set before the suspending scroll, so a restart of the effect while the scroll
    // runs will not scroll a second time.
    scrolledToLastPlayed.value = true
    // layoutMode is read when the effect starts, and only the state of the layout shown at that
    // moment is scrolled.
    if (layoutMode == MediaLayoutMode.GRID) gridState.scrollToItem(index) else listState.scrollToItem(index)
  }

  // Scrolling down hides the floating button, scrolling up brings it back.
  val fabConnection =
    remember(isFabVisible) {
      // Remembered per isFabVisible state object, so the nestedScroll modifier receives the same
      // connection on every recomposition.
      object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
          // Negative y means content moving up, that is, the user scrolling down. Deltas within
          // one pixel either way change nothing, so tiny jitters do not toggle the button. For
          // example, available.y = -12 hides it, and 0.5 leaves it as it was.
          if (available.y < -1f) isFabVisible.value = false else if (available.y > 1f) isFabVisible.value = true
          // Returning zero consumes nothing, so the list still receives the whole scroll.
          return Offset.Zero
        }
      }
    }
  val navigationBarHeight = LocalNavigationBarHeight.current
  // A separate state is given to the refresh box. It is rewritten on every recomposition to be
  // true while either the caller's flag or showRefreshing is true.
  val refreshing = remember { mutableStateOf(false) }
  refreshing.value = isRefreshing.value || showRefreshing

  Box(modifier.fillMaxSize()) {
    // The loading state shows only while nothing is loaded yet, so a reload that still has videos
    // keeps the list on screen. In the list branch, columns is raised to at least 1 to guard a
    // zero preference, an empty path means no video is marked, and the content bottom padding is
    // 96 with the selection bar and 88 without it.
    when {
      isLoading && videos.isEmpty() ->
        LoadingState(icon = Icons.Filled.Folder, message = if (title.isBlank()) "Loading videos" else "Loading videos of $title")
      videos.isEmpty() -> EmptyState(icon = Icons.Filled.Folder, title = "No videos", message = "No videos were found here")
      else ->
        PullRefreshBoxWithDefaults(
          refreshing,
          refreshWhileMarked(isRefreshing, onRefresh),
          Modifier.fillMaxSize().nestedScroll(fabConnection), listState,
          videoListBoxContent(
            columns.coerceAtLeast(1), selectionManager, navigationBarHeight.value, layoutMode, if (showSelectionBar) 96f else 88f,
            videosWithInfo, lastPlayedPath ?: "", onVideoClick, onVideoLongClick, config, listState, gridState,
          ),
        )
    }
  }
}

/** The first commit's list content (VideoListBoxContent) over [videosWithInfo], with the states it reads. */
@Composable
internal fun videoListBoxContent(
  columns: Int,
  selectionManager: SelectionManager,
  bottomPadding: Float,
  layoutMode: MediaLayoutMode,
  contentBottomPadding: Float,
  videosWithInfo: List<VideoWithPlaybackInfo>,
  lastPlayedPath: String,
  onVideoClick: (Video) -> Unit,
  onVideoLongClick: (Video) -> Unit,
  config: VideoCardUiConfig,
  listState: LazyListState,
  gridState: LazyGridState,
): @Composable BoxScope.() -> Unit {
  // These states are created once and overwritten on every call. The lambda built below holds the
  // state objects, not their values, so it reads the current values.
  val layoutModeState = remember { mutableStateOf(layoutMode) }
  layoutModeState.value = layoutMode
  // With it on, a card's thumbnail selects the video; the card still opens it.
  val tapThumbnailToSelect = remember { mutableStateOf(false) }
  // The gesture preference is injected and collected here, so a change to it recomposes this
  // function and updates the state.
  tapThumbnailToSelect.value = koinInject<GesturePreferences>().tapThumbnailToSelect.collectAsState().value
  val showProgress = remember { mutableStateOf(true) }
  showProgress.value = config.showProgressBar
  // The scroll bar shows while the list is longer than the screen.
  val canScroll =
    if (layoutMode == MediaLayoutMode.GRID) gridState.canScrollForward || gridState.canScrollBackward
    else listState.canScrollForward || listState.canScrollBackward
  // Fades the scroll bar in when the active layout can scroll either way and out when everything
  // fits. Only the state of the active layout is consulted.
  val scrollBarAlpha = animateFloatAsState(if (canScroll) 1f else 0f)
  // Arguments go to VideoListBoxContent positionally in its own order, which differs from this
  // function's: gridState comes before videosWithInfo, and listState comes last. A change of order
  // there must be mirrored here.
  return ui(
    Expect_jvmKt.rememberComposableLambda(
      -1862452318,
      VideoListBoxContent(
        columns, selectionManager, bottomPadding, layoutModeState, contentBottomPadding, gridState, videosWithInfo, lastPlayedPath,
        tapThumbnailToSelect, onVideoClick, showProgress, onVideoLongClick, config, true, scrollBarAlpha, listState,
      ),
      currentComposer,
    ),
  )
}

/** [VideoListContent] as compiled callers call it: the composer and change flags last. */
@JvmName("VideoListContentCompiled")
fun VideoListContent(
  listId: String?,
  videos: List<*>,
  isLoading: Boolean,
  isRefreshing: MutableState<*>,
  title: String,
  showRefreshing: Boolean,
  autoScrollToLastPlayed: Boolean,
  onRefresh: Function1<*, *>,
  selectionManager: SelectionManager,
  onVideoClick: Function1<*, *>,
  onVideoLongClick: Function1<*, *>,
  isFabVisible: MutableState<*>,
  modifier: Modifier,
  showSelectionBar: Boolean,
  composer: Composer,
  changed: Int,
) = runComposable(composer) {
  // A null listId becomes an empty string, so all lists without an id share one remember key for
  // the scroll-once flag. The casts are unchecked, so an element of another type fails only when
  // it is used.
  VideoListContent(
    listId.orEmpty(), videos as List<Video>, isLoading, isRefreshing as MutableState<Boolean>, title, showRefreshing,
    autoScrollToLastPlayed, onRefresh as suspend () -> Unit, selectionManager, onVideoClick as (Video) -> Unit,
    onVideoLongClick as (Video) -> Unit, isFabVisible as MutableState<Boolean>, modifier, showSelectionBar,
  )
}

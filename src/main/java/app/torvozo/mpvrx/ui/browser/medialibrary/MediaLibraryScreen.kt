/*
 * Shows every video on the device as one searchable, sortable list. MediaLibraryContent reads the
 * items from MediaLibraryViewModel, filters them by the trimmed query while search is open, sorts
 * them by the stored video sort preferences and builds a selection manager keyed by path. It keeps
 * the dialog and progress flags as remembered state and passes them and the list to the
 * MediaLibraryContent overload that takes the padding, which draws the body.
 * rememberPreferenceState turns a stored preference into Compose state that follows its changes.
 */
package app.torvozo.mpvrx.ui.browser.medialibrary

import android.app.Application
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.deleteVideos
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.videolist.NavigationSelectionSync
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoWithPlaybackInfo
import coil3.renameVideo
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import app.torvozo.mpvrx.utils.sort.SortUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

/**
 * The media library: every video of the device in one list, sorted as the browser settings say, with
 * a search over the file names. A tap plays the video (from its place in the list when playlist mode
 * is on); a long press selects, and the selection can be shared, added to a playlist, deleted,
 * moved, copied, compressed or renamed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaLibraryContent() {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  val application = context.applicationContext as Application
  // viewModel returns the instance already kept for this owner, so the factory runs only on first
  // use.
  val viewModel: MediaLibraryViewModel =
    viewModel(factory = viewModelFactory { initializer { MediaLibraryViewModel(application) } })
  val preferences = koinInject<BrowserPreferences>()
  val playerPreferences = koinInject<PlayerPreferences>()
  val mediaItems = viewModel.mediaItems.collectAsState()
  val isLoading = viewModel.isLoading.collectAsState()
  val sortType = rememberPreferenceState(preferences.videoSortType)
  val sortOrder = rememberPreferenceState(preferences.videoSortOrder)
  val playlistMode = rememberPreferenceState(playerPreferences.playlistMode)
  val isSearching = remember { mutableStateOf(false) }
  val searchQuery = remember { mutableStateOf("") }
  // The query is empty whenever search is closed, so closing search shows every video even if text
  // is left in the field; surrounding spaces are dropped, so "  cat " searches for "cat".
  val currentQuery = rememberUpdatedState(if (isSearching.value) searchQuery.value.trim() else "")
  // Runs again only when the items, query or sort change; both sides are lowercased with the
  // default locale, so "cat" matches "My Cat.mp4", and an empty query skips filtering.
  val videos =
    remember(mediaItems.value, currentQuery.value, sortType.value, sortOrder.value) {
      val needle = currentQuery.value.lowercase(Locale.getDefault())
      val found = if (needle.isEmpty()) mediaItems.value else mediaItems.value.filter { it.displayName.lowercase(Locale.getDefault()).contains(needle) }
      SortUtils.sortVideos(found, sortType.value, sortOrder.value)
    }
  // Selections are tracked by file path; delete and rename go to deleteVideos and renameVideo, and
  // each completed operation reloads through viewModel.refresh.
  val selectionManager =
    rememberSelectionManager(
      items = videos,
      getId = { it.path },
      onDeleteItems = { selected, _ -> deleteVideos(selected) },
      onRenameItem = { video: Video, newName -> renameVideo(context, video, newName) },
      onOperationComplete = { viewModel.refresh() },
    )

  val showSortDialog = remember { mutableStateOf(false) }
  val showDeleteDialog = remember { mutableStateOf(false) }
  val showRenameDialog = remember { mutableStateOf(false) }
  val showAddToPlaylist = remember { mutableStateOf(false) }
  val showFolderPicker = remember { mutableStateOf(false) }
  val showFileOperation = remember { mutableStateOf(false) }
  val showVideoCompressor = remember { mutableStateOf(false) }
  val pendingOperation = remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
  val isRefreshing = remember { mutableStateOf(false) }
  val isFabVisible = remember { mutableStateOf(true) }
  // -1 means no video has been tapped yet.
  val clickedIndex = remember { mutableIntStateOf(-1) }
  val showSelectionBar = remember { mutableStateOf(false) }
  val fileProgress = CopyPasteOps.operationProgress.collectAsState()
  // The result of this launcher is ignored here.
  val launcher = rememberLauncherForActivityResult(OpenDocumentTreeContract(6) as ActivityResultContract<Intent, ActivityResult>) {}
  val bottomPadding = LocalNavigationBarHeight.current

  showSelectionBar.value = selectionManager.isInSelectionMode
  // True only while a load runs over items already shown; the first load, with an empty list,
  // gives false.
  isRefreshing.value = isLoading.value && mediaItems.value.isNotEmpty()

  LaunchedEffect(selectionManager.isInSelectionMode, block = NavigationSelectionSync(selectionManager, null, 0) as suspend CoroutineScope.() -> Unit)
  // Storage mounts are looked at again only while the screen is in front.
  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on the lifecycle owner and the model, so the effect is disposed and run again if either
  // changes.
  DisposableEffect(
    lifecycleOwner, viewModel,
    effect = `MpvHelpScreen$$ExternalSyntheticLambda15`(13, lifecycleOwner, viewModel) as DisposableEffectScope.() -> DisposableEffectResult,
  )
  // Back leaves selection mode first, then closes search and clears the query; with neither
  // active, back passes on.
  BackHandler(enabled = selectionManager.isInSelectionMode || isSearching.value) {
    if (selectionManager.isInSelectionMode) {
      selectionManager.clear()
    } else {
      isSearching.value = false
      searchQuery.value = ""
    }
  }

  // The play button gets the list wrapped as VideoWithPlaybackInfo, rebuilt only when the sorted
  // videos change, together with the bottom padding as a plain number.
  Scaffold(
    // The first commit's bar (MediaInfoActivity lambda 8, id 2): sort, search field, settings and the
    // selection's actions.
    topBar = ui(
      `MediaInfoActivity$$ExternalSyntheticLambda8`(
        selectionManager, mediaItems.value, showSortDialog, showSortDialog, isSearching, LocalBackStack.current, context,
        remember { FocusRequester() }, searchQuery,
      ),
    ),
    // The first commit's play button (lambda 6, id 0): it plays the last played video of the list.
    floatingActionButton = ui(
      `MediaLibraryContentKt$$ExternalSyntheticLambda6`(
        remember(videos) { videos.map { VideoWithPlaybackInfo(it) } }, bottomPadding.value, selectionManager, isFabVisible, scope,
        playlistMode, videos, context, clickedIndex,
      ),
    ),
  ) { padding ->
    MediaLibraryContent(
      padding,
      preferences,
      showSortDialog,
      showDeleteDialog,
      selectionManager,
      showRenameDialog,
      showAddToPlaylist,
      viewModel,
      showFolderPicker,
      showFileOperation,
      scope,
      context,
      pendingOperation,
      showVideoCompressor,
      videos,
      isRefreshing,
      playlistMode,
      videos,
      isFabVisible,
      isSearching,
      searchQuery,
      isLoading,
      mediaItems,
      currentQuery,
      clickedIndex,
      showSelectionBar,
      bottomPadding,
      launcher,
      sortType,
      sortOrder,
      fileProgress,
    )
  }
}

/** A preference as Compose state that follows the stored value. */
@Composable
private fun <T> rememberPreferenceState(preference: AndroidPreference<T>): MutableState<T> {
  // Works like the folder list's private helper: it reads the value once per preference, then
  // collects its changes until the preference changes or the caller leaves; writes to the state
  // are not stored.
  val state = remember(preference) { mutableStateOf(preference.get()) }
  LaunchedEffect(preference) { preference.changes().collect { state.value = it } }
  return state
}

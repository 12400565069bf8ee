/*
 * Builds the playlist detail screen: a view model keyed by playlist id, local state for search,
 * selection, dialogs and scrolling, and a Scaffold whose top bar and body receive that state as
 * arguments. The search filter is applied here, so the top bar, the body and the selection manager
 * all work on the same narrowed list. The top bar gets pendingAction; once it holds an entry, an
 * effect turns it into the stream URL dialog's state. The floating button shows only outside
 * selection mode, and the add-to-playlist dialog follows the selection manager's request flag.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Application
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.dialogs.AddToPlaylistDialog
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda6
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.removeVideosFromPlaylist
import app.torvozo.mpvrx.ui.utils.LocalBackStack

/**
 * The entries of one playlist: its top bar (search, selection actions) and body (pull to refresh,
 * the entry list, the remove and stream URL dialogs). Search narrows the entries by name; media
 * info of one selected entry shows its stream URL. The floating button (the first commit's
 * "Play recently played or first video" text and icon) resumes through RenameDialogSyntheticLambda6 id 4.
 */
@Composable
fun PlaylistDetailContent(screen: PlaylistDetailScreen) {
  val context = LocalContext.current
  val application = context.applicationContext as Application
  // The key includes the playlist id, so each playlist gets its own view model instead of reusing
  // the one of a playlist opened before.
  val viewModel: PlaylistDetailViewModel =
    viewModel(
      key = "PlaylistDetail_${screen.playlistId}",
      factory = viewModelFactory { initializer { PlaylistDetailViewModel(application, screen.playlistId) } },
    )
  val backStack = LocalBackStack.current
  val scope = rememberCoroutineScope()
  val entity by viewModel.playlist.collectAsState()
  // playlist is a MutableState copy of the flow's value, updated by the effect below whenever the
  // entity changes, so the children can be handed a state that follows it.
  val playlist = remember { mutableStateOf<PlaylistEntity?>(null) }
  LaunchedEffect(entity) { playlist.value = entity }
  val allItems by viewModel.items.collectAsState()
  val isLoading by viewModel.isLoading.collectAsState()
  val searchActive = remember { mutableStateOf(false) }
  val searchQuery = remember { mutableStateOf("") }
  val query = searchQuery.value.trim()
  // Filtering applies only while search is open with a non-blank query; a query of " ab " trims to
  // "ab" and keeps names containing "Ab" or "aB". With search closed every item shows.
  val items = if (searchActive.value && query.isNotEmpty()) allItems.filter { it.video.displayName.contains(query, ignoreCase = true) } else allItems
  val selectionManager =
    rememberSelectionManager(
      items = items,
      getId = { it.playlistItem.id },
      onDeleteItems = { selected, _ -> removeVideosFromPlaylist(viewModel, selected) },
    )
  // Back first leaves selection mode; only when nothing is selected does it close search, clearing
  // the query so the list is unfiltered again.
  BackHandler(enabled = selectionManager.isInSelectionMode) { selectionManager.clear() }
  BackHandler(enabled = searchActive.value && !selectionManager.isInSelectionMode) {
    searchQuery.value = ""
    searchActive.value = false
  }
  val isRefreshing = remember { mutableStateOf(false) }
  val refreshing = remember { mutableStateOf(false) }
  val loaded = remember { mutableStateOf(false) }
  // loaded turns true the first time loading ends and is not reset when later loads start.
  LaunchedEffect(isLoading) { if (!isLoading) loaded.value = true }
  val pendingAction = remember { mutableStateOf<VideoItem?>(null) }
  val showStreamUrlDialog = remember { mutableStateOf(false) }
  val streamUrl = remember { mutableStateOf("") }
  // The effect copies the entry's file path and then clears pendingAction, so picking the same
  // entry again is a new change that reopens the dialog; it also ends selection mode.
  LaunchedEffect(pendingAction.value) {
    val item = pendingAction.value ?: return@LaunchedEffect
    streamUrl.value = item.playlistItem.filePath
    showStreamUrlDialog.value = true
    pendingAction.value = null
    refreshing.value = false
    selectionManager.clear()
  }
  val focusRequester = remember { FocusRequester() }
  val keyboardController = LocalSoftwareKeyboardController.current
  LaunchedEffect(searchActive.value) { PlaylistScreenContent11(focusRequester, keyboardController, searchActive, 2)(this) }
  val listState = rememberLazyListState()
  // Every orientation other than landscape counts as compact, undefined included.
  val compact = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE

  val sheetVisible = remember { mutableStateOf(false) }
  val showMenu = remember { mutableStateOf(false) }
  val pendingRemoval = remember { mutableStateOf(false) }
  val deleteTarget = remember { mutableStateOf<VideoItem?>(null) }
  val scrollToTop = remember { mutableStateOf(false) }
  val loadingMore = remember { mutableStateOf(false) }
  Scaffold(
    topBar = {
      PlaylistDetailTopBarContent(
        selectionManager, items, playlist, refreshing, context, sheetVisible, backStack, showMenu, searchActive,
        focusRequester, searchQuery, pendingAction, pendingRemoval, scope, viewModel, screen,
      )()
    },
    content = { padding ->
      PlaylistDetailBodyContent(
        items, selectionManager, isRefreshing, refreshing, viewModel, context, listState, selectionManager.removeRequest,
        showStreamUrlDialog, searchActive, searchQuery, loaded, compact, deleteTarget, scope, playlist, screen,
        scrollToTop, loadingMore, streamUrl,
      )(padding)
    },
    floatingActionButton = {
      if (!selectionManager.isInSelectionMode) {
        // The click hands on a fresh state holding the full item list, not the searched one.
        ExtendedFloatingActionButton(
          text = ui(LuaScriptsUiLambda(17)),
          icon = ui(LuaScriptsUiLambda(18)),
          onClick = {
            val itemsState = mutableStateOf(allItems)
            RenameDialogSyntheticLambda6(scope, itemsState, viewModel, context, screen, itemsState, 4).invoke()
          },
        )
      }
    },
  )
  // The selected items are cast to VideoItem for the dialog; adding clears both the request and
  // the selection.
  AddToPlaylistDialog(
    isVisible = selectionManager.addToPlaylistRequest.value,
    videos = selectionManager.selectedItems.map { (it as VideoItem).video },
    onDismiss = { selectionManager.addToPlaylistRequest.value = false },
    onAdd = {
      selectionManager.addToPlaylistRequest.value = false
      selectionManager.clear()
    },
  )
}

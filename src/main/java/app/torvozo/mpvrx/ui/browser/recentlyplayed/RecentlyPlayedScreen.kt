/*
 * Shows the recently played history: a view model built from the application supplies the items,
 * the videos and a loading flag as state, and the body picks a disabled notice, a spinner, an
 * empty notice or the item list from them. A selection manager keys each entry by its video or
 * playlist id and sends deletions to the view model, adding up rows removed and files deleted. A
 * confirm dialog with a checkbox decides whether files go as well. The system back key, the top
 * bar arrow and the FAB menu each check selection mode first. The expandable FAB opens a link
 * sheet or a folder picker, and both paths start a play intent.
 */
package app.torvozo.mpvrx.ui.browser.recentlyplayed

import android.app.Application

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.presentation.components.ConfirmDialog
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.fab.FabScrollHelper
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreen
import app.torvozo.mpvrx.ui.browser.sheets.PlayLinkSheet
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.utils.media.MediaUtils
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract

import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

import org.koin.compose.koinInject
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.ui.browser.videolist.generateRecentlyPlayedThumbnails

import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * Being a Kotlin object, every back stack entry for this screen is the same instance, so it has no
 * arguments to serialize.
 */
@Serializable
object RecentlyPlayedScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backstack = LocalBackStack.current
    val playlistRepository = koinInject<PlaylistRepository>()

    // The view model constructor takes an Application, so the activity context is not handed to an
    // object that can outlive it.
    val application = context.applicationContext as Application
    val viewModel: RecentlyPlayedViewModel =
      viewModel(
        factory =
          viewModelFactory {
            // The factory runs only when no view model exists yet for this owner; later
            // recompositions get the existing instance and its flows.
            initializer { RecentlyPlayedViewModel(application) }
          },
      )
    val items by viewModel.recentItems.collectAsState()
    val allVideos by viewModel.recentVideos.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // The first commit's generation of Recent's thumbnails, at the cards' size.
    val thumbnailRepository = koinInject<ThumbnailRepository>()
    val showThumbnails by koinInject<BrowserPreferences>().showVideoThumbnails.collectAsState()
    val density = LocalDensity.current
    // Keyed on items and the preference, so a change to either cancels the running generation and
    // starts a new one; a change to allVideos alone does not. The 96 by 64 dp card size becomes
    // pixels here, e.g. 192 by 128 at density 2.0.
    LaunchedEffect(items, showThumbnails) {
      generateRecentlyPlayedThumbnails(allVideos, items, thumbnailRepository, with(density) { 96.dp.roundToPx() }, with(density) { 64.dp.roundToPx() }, mutableStateOf(showThumbnails))
    }

    // Delete confirmation dialog state
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    // Saveable so the checkbox survives a configuration change while the dialog is open; confirm
    // and dismiss both reset it so the next dialog starts unchecked.
    val deleteFilesToo = rememberSaveable { mutableStateOf(false) }
    val advancedPreferences = koinInject<AdvancedPreferences>()
    val recentlyPlayedEnabled by advancedPreferences.enableRecentlyPlayed.collectAsState()

    val navigationBarHeight = LocalNavigationBarHeight.current

    // FAB visibility and menu state
    val fabVisible = remember { mutableStateOf(true) }
    // Plain remember, not saveable, so the FAB menu comes back collapsed after a configuration
    // change.
    val isFabExpanded = remember { mutableStateOf(false) }

    // PlayLink sheet state
    val showPlayLinkSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Selection manager
    val selectionManager = rememberSelectionManager(
      items = items,
      getId = { item ->
        when (item) {
          is RecentlyPlayedItem.VideoItem -> item.video.id
          is RecentlyPlayedItem.PlaylistItem -> item.playlist.id
        }
      },
      onDeleteItems = { itemsToDelete, alsoDeleteFiles ->
        val videosToDelete = itemsToDelete.filterIsInstance<RecentlyPlayedItem.VideoItem>()
          .map { it.video }
        val playlistIdsToDelete = itemsToDelete.filterIsInstance<RecentlyPlayedItem.PlaylistItem>()
          .map { it.playlist.id }

        var totalDeletedFromDb = 0
        var totalFilesDeleted = 0

        val (videoDeleted, videoFilesDeleted) =
          if (videosToDelete.isNotEmpty()) {
            // Returns a pair of history rows removed and device files deleted; the flag from the
            // dialog checkbox is passed only here.
            viewModel.deleteVideosFromHistory(
              videoItems = videosToDelete,
              alsoDeleteFromDevice = alsoDeleteFiles,
            )
          } else {
            // With no videos selected the view model is not called, and the zero pair keeps the
            // destructuring and the sums uniform.
            0 to 0
          }
        totalDeletedFromDb += videoDeleted
        totalFilesDeleted += videoFilesDeleted

        if (playlistIdsToDelete.isNotEmpty()) {
          // Playlist removal takes no delete-files flag, so the checkbox only affects videos; its
          // file count is still added.
          val (playlistDeleted, playlistFilesDeleted) =
            viewModel.deletePlaylistsFromHistory(playlistIdsToDelete)
          totalDeletedFromDb += playlistDeleted
          // Example: if videos return 2 to 2 and playlists 1 to 0, the handler returns 3 to 2.
          totalFilesDeleted += playlistFilesDeleted
        }

        totalDeletedFromDb to totalFilesDeleted
      },
      null,
      onOperationComplete = {},
    )

    // Active only while there is something to undo. Selection wins: with both active, the first
    // press clears the selection and a second press collapses the menu.
    BackHandler(enabled = selectionManager.isInSelectionMode || isFabExpanded.value) {
      if (selectionManager.isInSelectionMode) {
        selectionManager.clear()
      } else {
        isFabExpanded.value = false
      }
    }

    // A null uri, from a cancelled picker, is ignored; otherwise the chosen tree's uri string is
    // turned into a play intent.
    val openFolderPicker =
      rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(false),
      ) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        context.startActivity(MediaUtils.createPlayIntent(uri.toString(), context))
      }

    // FAB scroll visibility logic
    val listState = remember { LazyListState() }
    // Both states are remembered whatever the layout, so each keeps its scroll position across
    // layout switches; the grid state only drives FAB visibility in GRID mode.
    val gridState = remember { LazyGridState() }
    val browserPreferences = koinInject<BrowserPreferences>()
    val mediaLayoutMode by browserPreferences.mediaLayoutMode.collectAsState()
    FabScrollHelper.trackScrollForFabVisibility(
      listState = listState,
      gridState = if (mediaLayoutMode == MediaLayoutMode.GRID) gridState else null,
      fabVisible = fabVisible,
      expanded = isFabExpanded.value,
      onExpandedChange = { isFabExpanded.value = it },
    )

    Scaffold(
      topBar = {
        TopAppBar(
          title = {
            Text(
              if (selectionManager.isInSelectionMode) {
                "${selectionManager.selectedCount} selected"
              } else {
                "Recently Played"
              },
            )
          },
          navigationIcon = {
            IconButton(
              onClick = {
                if (selectionManager.isInSelectionMode) {
                  // Same priority as the back handler, except that outside selection the arrow
                  // pops the back stack even while the FAB menu is open.
                  selectionManager.clear()
                } else {
                  backstack.removeLastOrNull()
                }
              },
            ) {
              Icon(MaterialIcons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
          },
          actions = {
            if (selectionManager.isInSelectionMode && items.isNotEmpty()) {
              // Only opens the dialog; nothing is deleted until it is confirmed.
              IconButton(onClick = { showDeleteDialog.value = true }) {
                Icon(MaterialIcons.Filled.Delete, contentDescription = null)
              }
            }
          },
        )
      },
      floatingActionButton = {
        AnimatedVisibility(visible = fabVisible.value && !selectionManager.isInSelectionMode) {
          // Hidden in selection mode and when scrolling hides it; the bottom padding lifts it
          // above the navigation bar.
          Column(
            modifier = Modifier.padding(bottom = navigationBarHeight),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(12.dp),
          ) {
            // The small buttons stack above the main one only while expanded, and each collapses
            // the menu before acting.
            if (isFabExpanded.value) {
              SmallFloatingActionButton(
                onClick = {
                  isFabExpanded.value = false
                  showPlayLinkSheet.value = true
                },
              ) {
                Icon(MaterialIcons.Filled.PlayArrow, contentDescription = null)
              }
              // The folder picker is launched with no starting location from a coroutine in the
              // composition scope.
              SmallFloatingActionButton(
                onClick = {
                  isFabExpanded.value = false
                  scope.launch { openFolderPicker.launch(null) }
                },
              ) {
                Icon(MaterialIcons.Filled.Add, contentDescription = null)
              }
            }
            // Toggles the menu; the icon shows Close while the menu is open and Menu while it is
            // closed.
            FloatingActionButton(onClick = { isFabExpanded.value = !isFabExpanded.value }) {
              Icon(
                if (isFabExpanded.value) MaterialIcons.Filled.Close else MaterialIcons.Filled.Menu,
                contentDescription = null,
              )
            }
          }
        }
      },
    ) { paddingValues ->
      if (!recentlyPlayedEnabled) {
        // Checked first, so disabling the feature hides any items already loaded.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
          EmptyState(
            icon = Icons.Filled.History,
            title = "Recently Played is disabled",
            message = "Enable it in Advanced Settings to track your playback history",
          )
        }
      } else if (isLoading && items.isEmpty()) {
        // The spinner appears only when nothing is loaded yet; a reload with items present keeps
        // the list on screen.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
          CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = MaterialTheme.colorScheme.primary,
          )
        }
      } else if (items.isEmpty() && !isLoading) {
        // Reached only once loading has finished with an empty result.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
          EmptyState(
            icon = Icons.Filled.History,
            title = "No recently played videos",
            message = "Videos you play will appear here",
          )
        }
      } else {
        // Taps play through the view model in the screen's coroutine scope; opening a playlist
        // pushes its detail screen by id instead.
        RecentItemsContent(
          items = items,
          playlistRepository = playlistRepository,
          selectionManager = selectionManager,
          onItemClick = { item -> scope.launch { viewModel.playRecentItem(item, context) } },
          onOpenPlaylist = { playlist ->
            backstack.add(PlaylistDetailScreen(playlist.id))
          },
          modifier = Modifier.padding(paddingValues),
          isSelectionMode = selectionManager.isInSelectionMode,
          listState = listState,
          gridState = gridState,
        )
      }

      // Delete confirmation dialog
      if (showDeleteDialog.value && selectionManager.isInSelectionMode) {
        // The dialog needs both the flag and selection mode, so it is not drawn once the selection
        // is cleared.
        val count = selectionManager.selectedCount
        // Example: 3 selected with the box unchecked gives "Remove 3 items from history?"; checked
        // gives "Delete 3 items?".
        val itemType = if (count == 1) "item" else "items"
        val deleteFiles = deleteFilesToo.value
        val title =
          if (deleteFiles) "Delete $count $itemType?" else "Remove $count $itemType from history?"
        val message =
          buildString {
            if (deleteFiles) {
              append(
                "This will permanently delete the original video file(s) from your device storage.\n\n" +
                  "This action cannot be undone.",
              )
            } else {
              append("This will remove the selected $itemType from your recently played list. ")
              append("The original video files will not be deleted.")
            }
          }
        // Confirm reads the checkbox at click time and hands it to the selection manager's delete,
        // then resets both flags.
        ConfirmDialog(
          title = title,
          subtitle = message,
          onConfirm = {
            selectionManager.deleteSelected(deleteFilesToo.value)
            deleteFilesToo.value = false
            showDeleteDialog.value = false
          },
          onDismiss = {
            showDeleteDialog.value = false
            deleteFilesToo.value = false
          },
          customContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
              // Toggling the checkbox recomposes the dialog, so the title and message switch
              // between removal and deletion wording.
              Checkbox(
                checked = deleteFilesToo.value,
                onCheckedChange = { deleteFilesToo.value = it },
              )
              Text("Also delete files from device")
            }
          },
        )
      }

      // PlayLink sheet
      PlayLinkSheet(
        showPlayLinkSheet.value,
        { showPlayLinkSheet.value = false },
        { url ->
          val intent = MediaUtils.createPlayIntent(url, context)
          // A link from the sheet is started as a play intent directly, without going through the
          // view model or the history list.
          context.startActivity(intent)
        },
        null,
      )
    }
  }
}

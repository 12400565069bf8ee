package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBar
import app.torvozo.mpvrx.ui.browser.dialogs.DeleteConfirmationDialog
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import java.util.Locale

/**
 * The playlists tab: the saved playlists with their entry counts. A tap opens a playlist, a long
 * press selects; selected playlists can be deleted, a single one renamed.
 */
@Serializable
object PlaylistScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val application = context.applicationContext as Application
    val viewModel: PlaylistViewModel =
      viewModel(factory = viewModelFactory { initializer { PlaylistViewModel(application) } })
    val playlists by viewModel.playlists.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val browserPreferences = koinInject<BrowserPreferences>()
    val layoutMode by browserPreferences.mediaLayoutMode.collectAsState()
    val columns by browserPreferences.folderGridColumnsPortrait.collectAsState()
    val navigationBarHeight = LocalNavigationBarHeight.current

    val isSearching = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val shown =
      remember(playlists, isSearching.value, searchQuery.value) {
        val query = searchQuery.value.trim().lowercase(Locale.getDefault())
        if (!isSearching.value || query.isEmpty()) {
          playlists
        } else {
          playlists.filter { it.playlist.name.lowercase(Locale.getDefault()).contains(query) }
        }
      }

    val selectionManager =
      rememberSelectionManager(
        items = shown,
        getId = { it.playlist.id },
        onDeleteItems = PlaylistScreenContentSelectionManager21(viewModel),
      )
    // Holds Boolean values; the back handler and the delete actions below read it as such.
    val showDeleteDialog = remember { mutableStateOf<Any?>(false) }
    val showCreateDialog = remember { mutableStateOf(false) }
    val renameTarget = remember { mutableStateOf<PlaylistWithCount?>(null) }
    val listState = remember { LazyListState() }
    val gridState = remember { LazyGridState() }
    val scrollFraction = remember { derivedStateOf { if (listState.isScrollInProgress || gridState.isScrollInProgress) 1f else 0f } }

    BackHandler(
      enabled = selectionManager.isInSelectionMode || showDeleteDialog.value == true,
      onBack = PlaylistScreenLambda9(showDeleteDialog, selectionManager),
    )

    val onOpen: (PlaylistWithCount) -> Unit = { backStack.add(PlaylistDetailScreen(it.playlist.id)) }

    Scaffold(
      topBar = {
        BrowserTopBar(
          title = "Playlists",
          isInSelectionMode = selectionManager.isInSelectionMode,
          selectedCount = selectionManager.selectedCount,
          totalCount = shown.size,
          onCancelSelection = { selectionManager.clear() },
          onBackClick = null,
          onSearchClick = {
            isSearching.value = !isSearching.value
            if (!isSearching.value) searchQuery.value = ""
          },
          isSingleSelection = selectionManager.isSingleSelection,
          onRenameClick = { renameTarget.value = selectionManager.selectedItems.firstOrNull() as PlaylistWithCount? },
          onDeleteClick = { showDeleteDialog.value = true },
          onSelectAll = { selectionManager.selectAll() },
          onInvertSelection = { selectionManager.invertSelection() },
          onDeselectAll = { selectionManager.clear() },
        )
      },
      floatingActionButton = {
        if (!selectionManager.isInSelectionMode) {
          ExtendedFloatingActionButton(
            text = { Text("Create Playlist") },
            icon = { Icon(Icons.Filled.Add, null) },
            onClick = { showCreateDialog.value = true },
            modifier = Modifier.padding(bottom = navigationBarHeight),
          )
        }
      },
    ) { paddingValues ->
      Column(Modifier.fillMaxSize().padding(paddingValues)) {
        if (isSearching.value) {
          OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            placeholder = { Text("Search playlists...") },
            leadingIcon = { Icon(Icons.Filled.Search, "Search") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
          )
        }
        Box(Modifier.fillMaxSize()) {
          when {
            isLoading && playlists.isEmpty() ->
              Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            shown.isEmpty() ->
              Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                EmptyState(
                  Icons.Filled.PlaylistPlay,
                  "No playlists yet",
                  if (playlists.isEmpty()) "Create a playlist to see it here" else "No playlists match your search",
                )
              }
            else ->
              PlaylistContent(
                layoutMode == MediaLayoutMode.GRID,
                columns.coerceAtLeast(1),
                gridState,
                shown,
                selectionManager,
                { if (selectionManager.isInSelectionMode) selectionManager.toggle(this) else onOpen(this as PlaylistWithCount) },
                { selectionManager.toggle(this) },
                true,
                scrollFraction,
                listState,
              ).invoke(this)
          }
        }
      }
    }

    if (showDeleteDialog.value == true && selectionManager.isInSelectionMode) {
      val selected = selectionManager.selectedItems.filterIsInstance<PlaylistWithCount>()
      DeleteConfirmationDialog(
        isOpen = true,
        onDismiss = { showDeleteDialog.value = false },
        onConfirm = PlaylistScreenLambda9(0, showDeleteDialog, selectionManager),
        itemType = "playlist",
        itemCount = selected.size,
        itemNames = selected.map { it.playlist.name },
      )
    }

    if (showCreateDialog.value) {
      PlaylistNameDialog(
        title = "Create Playlist",
        confirmLabel = "Create",
        initialName = "",
        onDismiss = { showCreateDialog.value = false },
        onConfirm = { name ->
          viewModel.createPlaylist(name)
          showCreateDialog.value = false
        },
      )
    }

    renameTarget.value?.let { target ->
      PlaylistNameDialog(
        title = "Rename Playlist",
        confirmLabel = "Rename",
        initialName = target.playlist.name,
        onDismiss = { renameTarget.value = null },
        onConfirm = { name ->
          viewModel.renamePlaylist(target, name)
          renameTarget.value = null
          selectionManager.clear()
        },
      )
    }
  }
}

/** Asks for a playlist name; the confirm button stays disabled while the name is blank. */
@Composable
private fun PlaylistNameDialog(
  title: String,
  confirmLabel: String,
  initialName: String,
  onDismiss: () -> Unit,
  onConfirm: (String) -> Unit,
) {
  val name: MutableState<String> = rememberSaveable { mutableStateOf(initialName) }
  AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(title, style = MaterialTheme.typography.headlineSmall) },
    text = {
      OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it },
        label = { Text("Playlist Name") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
      )
    },
    confirmButton = {
      Button(onClick = { onConfirm(name.value.trim()) }, enabled = name.value.isNotBlank()) { Text(confirmLabel) }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text("Cancel") }
    },
  )
}

/*
 * Builds the playlists tab as a Compose screen. It gets a PlaylistViewModel, collects its
 * playlists and loading flag, filters the playlists by the search query and hands the result to
 * PlaylistContent as a list or a grid. Each dialog, panel and import step has its own remembered
 * MutableState flag. Those flags are passed into the bar, bottom-bar, button and dialog lambdas,
 * and the dialogs after the Scaffold are drawn only while their flag is true. Both import routes
 * (the system folder launcher and the in-app file picker) go through importFile, and the selection
 * manager works over the filtered list only. The unchecked-cast suppression covers the casts of
 * the Any?-typed states and lambdas to their typed forms.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Application
import android.content.res.Configuration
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.components.BrowserBottomBar
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.browser.sheets.PlaylistActionSheet
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenExternalSyntheticLambda74
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import app.torvozo.mpvrx.compat.ui
import coil3.RealImageLoaderExecuteResult
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material3.Card
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.Dialog
import androidx.navigation3.runtime.NavBackStack
import android.net.Uri
import android.os.Environment
import java.io.File
import kotlinx.coroutines.launch
import app.torvozo.mpvrx.ui.browser.dialogs.`DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda6
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas
import app.torvozo.mpvrx.ui.browser.selection.rememberSelectionManager
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import java.util.Locale

/**
 * The playlists tab: the saved playlists with their entry counts, under the first commit's bar
 * (search, import, Settings; in selection mode rename and the selection actions). The bar's import
 * action shows the M3U import card and the playlist-URL form; the button opens create / import a
 * folder. A tap opens a playlist, a long press selects.
 */
@Serializable
object PlaylistScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    // PlaylistViewModel takes an Application, so the application context is cast to it. The
    // factory's initializer runs only when this owner has no such ViewModel yet, so the same
    // instance is reused across recompositions.
    val application = context.applicationContext as Application
    val viewModel: PlaylistViewModel =
      viewModel(factory = viewModelFactory { initializer { PlaylistViewModel(application) } })
    // Until the view model's flows first emit, playlists is empty and isLoading is true; the when
    // block below relies on both starting values.
    val playlists by viewModel.playlists.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val repository = viewModel.repository
    val scope = rememberCoroutineScope()
    val browserPreferences = koinInject<BrowserPreferences>()
    val layoutMode by browserPreferences.mediaLayoutMode.collectAsState()
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The landscape or portrait column preference is picked from the current orientation, so a
    // rotation switches which preference is collected.
    val columns by (if (isLandscape) browserPreferences.folderGridColumnsLandscape else browserPreferences.folderGridColumnsPortrait).collectAsState()
    val navigationBarHeight = LocalNavigationBarHeight.current

    // The state holds a Boolean but is typed Any?, and every reader compares it with == true.
    // rememberSaveable keeps an open search across configuration changes.
    val isSearching = rememberSaveable { mutableStateOf<Any?>(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val searchFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The filter is recomputed only when the playlists, the search flag or the query change. For
    // example, the query "  Rock " becomes "rock" and matches a playlist named "Classic ROCK".
    // With search closed or a blank query, every playlist is shown.
    val shown =
      remember(playlists, isSearching.value, searchQuery.value) {
        val query = searchQuery.value.trim().lowercase(Locale.getDefault())
        if (isSearching.value != true || query.isEmpty()) {
          playlists
        } else {
          playlists.filter { it.playlist.name.lowercase(Locale.getDefault()).contains(query) }
        }
      }
    // The top bar's lambda is built with this state object, so copying the filtered list into it
    // on every composition lets the bar read the current result.
    val shownState = remember { mutableStateOf<List<PlaylistWithCount>>(emptyList()) }
    shownState.value = shown
    // The effect restarts each time the search flag changes and runs PlaylistScreenContent11 with
    // the focus requester and keyboard controller. The state is cast to MutableState<Boolean>
    // because it is stored as Any?.
    LaunchedEffect(isSearching.value) {
      @Suppress("UNCHECKED_CAST")
      PlaylistScreenContent11(searchFocusRequester, keyboardController, isSearching as MutableState<Boolean>, 0)(this)
    }

    // Selection is keyed by playlist id over the filtered list, so only playlists currently shown
    // can be selected. onDeleteItems receives the view model.
    val selectionManager =
      rememberSelectionManager(
        items = shown,
        getId = { it.playlist.id },
        onDeleteItems = PlaylistScreenContentSelectionManager21(viewModel),
      )
    // Holds Boolean values; the back handler and the delete actions below read it as such.
    val showDeleteDialog = remember { mutableStateOf<Any?>(false) }
    // These flags start false and are read with == true, like showDeleteDialog.
    val showRenameDialog = remember { mutableStateOf<Any?>(false) }
    val showCreateDialog = remember { mutableStateOf<Any?>(false) }
    val showActionSheet = remember { mutableStateOf(false) }
    // While true, the import card and the playlist-URL form are drawn above the list.
    val showImport = remember { mutableStateOf<Any?>(false) }
    val isImporting = remember { mutableStateOf<Any?>(false) }
    val importSuccess = remember { mutableStateOf<Any?>(false) }
    // null means no import error has been reported.
    val importError = remember { mutableStateOf<Any?>(null) }
    val showFilePicker = remember { mutableStateOf<Any?>(false) }
    // The in-app M3U picker starts at the external storage root, and its navigation callbacks
    // replace this path.
    val pickerPath = remember { mutableStateOf(Environment.getExternalStorageDirectory().path) }
    val m3uName = remember { mutableStateOf<Any?>("") }
    val m3uUrl = remember { mutableStateOf<Any?>("") }
    // The list state and the grid state are both kept, so each layout keeps its own scroll
    // position; scrollFraction reads both.
    val listState = remember { LazyListState() }
    val gridState = remember { LazyGridState() }
    // The scroll bar shows while the list is longer than the screen; it hides itself when idle.
    val scrollFraction = remember { derivedStateOf { if (listState.canScrollForward || listState.canScrollBackward || gridState.canScrollForward || gridState.canScrollBackward) 1f else 0f } }

    // isImporting is set before the import starts, so the Add button is disabled straight away.
    // The work runs in the remembered scope and is cancelled if the screen leaves composition.
    val importFile: (Uri) -> Unit = { uri ->
      isImporting.value = true
      scope.launch { RealImageLoaderExecuteResult(repository, context, uri, isImporting, showFilePicker, null, 18).invoke(this) }
    }
    // A null uri (the picker was cancelled) imports nothing.
    val filePickerLauncher =
      rememberLauncherForActivityResult(OpenDocumentTreeContract(2) as ActivityResultContract<Array<String>, Uri?>) { uri ->
        if (uri != null) importFile(uri)
      }

    // Back is intercepted only in selection mode or while the delete dialog is open; otherwise it
    // goes to normal navigation.
    BackHandler(
      enabled = selectionManager.isInSelectionMode || showDeleteDialog.value == true,
      onBack = PlaylistScreenLambda9(showDeleteDialog, selectionManager),
    )

    // Opening a playlist pushes its detail screen, keyed by playlist id, onto the back stack.
    val onOpen: (PlaylistWithCount) -> Unit = { backStack.add(PlaylistDetailScreen(it.playlist.id)) }

    Scaffold(
      topBar = {
        ui<@Composable () -> Unit>(
          `MediaInfoActivity$$ExternalSyntheticLambda8`(
            selectionManager, showRenameDialog, isSearching, backStack as NavBackStack<*>, showImport, searchFocusRequester,
            searchQuery, shownState,
          ),
        )()
      },
      bottomBar = {
        if (selectionManager.isInSelectionMode) {
          // Only the rename and delete slots get callbacks, each given its flag. Rename is offered
          // only while exactly one playlist is selected, because the rename dialog acts on the
          // first selected item. Copy, move, add-to-playlist and share are hidden.
          BrowserBottomBar(
            {}, {}, `PlaylistScreen$$ExternalSyntheticLambda3`(showRenameDialog, 12) as () -> Unit, {}, `PlaylistScreen$$ExternalSyntheticLambda3`(showDeleteDialog, 18) as () -> Unit, {},
            Modifier.padding(bottom = navigationBarHeight),
            showCopy = false, showMove = false, showRename = selectionManager.isSingleSelection, showAddToPlaylist = false, showShare = false,
          )
        }
      },
      floatingActionButton = {
        if (!selectionManager.isInSelectionMode) {
          // The button is hidden in selection mode; its click lambda is given showCreateDialog.
          ExtendedFloatingActionButton(
            text = { MediaLibraryContentLambdas(0.toByte(), 25)() },
            icon = { MediaLibraryContentLambdas(0.toByte(), 26)() },
            onClick = `PlaylistScreen$$ExternalSyntheticLambda3`(showCreateDialog, 28) as () -> Unit,
            modifier = Modifier.padding(bottom = navigationBarHeight),
          )
        }
      },
    ) { paddingValues ->
      Column(Modifier.fillMaxSize().padding(paddingValues)) {
        // The import panel sits in the same Column as the list, so the list gets whatever height
        // is left.
        if (showImport.value == true) {
          ui<@Composable () -> Unit>(
            `MediaInfoActivity$$ExternalSyntheticLambda8`(
              filePickerLauncher, isImporting, importSuccess, showFilePicker, scope, repository, context, importError,
            ),
          )()
          Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both fields cast their state to String; the states start as "" and are only set from
            // the field's own text.
            OutlinedTextField(m3uName.value as String, { m3uName.value = it }, Modifier.fillMaxWidth(), label = ui(LuaScriptsUiLambda(11)), singleLine = true)
            OutlinedTextField(m3uUrl.value as String, { m3uUrl.value = it }, Modifier.fillMaxWidth(), label = ui(LuaScriptsUiLambda(12)), singleLine = true)
            // Add stays disabled while an import is running, so a second tap cannot start another
            // one.
            Button(
              onClick = { AiIntegrationScreenExternalSyntheticLambda74(scope, m3uName, isImporting, repository, m3uUrl, context, showImport).invoke() },
              enabled = isImporting.value != true,
            ) { Text("Add") }
            // This button is given showActionSheet, which controls the sheet composed after the
            // Scaffold.
            TextButton(onClick = `PlaylistScreen$$ExternalSyntheticLambda3`(showActionSheet, 10) as () -> Unit) { Text("Create or import a folder") }
          }
        }
        Box(Modifier.fillMaxSize()) {
          when {
            // The spinner shows only while loading with nothing to show. Once playlists exist,
            // they stay visible even if isLoading changes.
            isLoading && playlists.isEmpty() ->
              Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // The empty message tells apart having no playlists at all from having none that match
            // the search.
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
                { if (selectionManager.isInSelectionMode) selectionManager.toggle(this) else PlaylistScreenPlaylistClick(onOpen, this as PlaylistWithCount, 0)() },
                { PlaylistScreenLambda50({ selectionManager.toggle(it) }, this as PlaylistWithCount, 0)() },
                true,
                scrollFraction,
                listState,
              ).invoke(this)
          }
        }
      }
    }

    // The sheet is always composed; its visibility comes from showActionSheet's value.
    PlaylistActionSheet(showActionSheet.value, `PlaylistScreen$$ExternalSyntheticLambda3`(showActionSheet, 23) as () -> Unit, repository, context)

    // The in-app picker lists the current folder.
    if (showFilePicker.value == true) {
      val folder = File(pickerPath.value)
      // Only directories and .m3u/.m3u8 files are kept, with the extension compared
      // case-insensitively. An unreadable folder (listFiles returns null) gives an empty list.
      // Directories sort first, then names ignoring case: b.m3u, Music/ and A.M3U8 become Music/,
      // A.M3U8, b.m3u.
      val entries =
        folder.listFiles().orEmpty()
          .filter { it.isDirectory || it.extension.lowercase() in setOf("m3u", "m3u8") }
          .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
      // Choosing a file imports it through importFile as a file Uri. Choosing a directory replaces
      // pickerPath, which recomposes the picker with the new listing. Going up does nothing at the
      // root, where parentFile is null.
      ui<@Composable () -> Unit>(
        `MediaInfoActivity$$ExternalSyntheticLambda8`(
          Modifier, "Choose an M3U file", `PlaylistScreen$$ExternalSyntheticLambda3`(showFilePicker, 17), { file: Any? -> importFile(Uri.fromFile(file as File)) },
          { dir: Any? -> pickerPath.value = (dir as File).path }, { folder.parentFile?.let { pickerPath.value = it.path } },
          pickerPath.value, entries, 0,
        ),
      )()
    }

    // The dialog also requires selection mode, so it goes away once the selection is cleared. Only
    // PlaylistWithCount items are counted and named.
    if (showDeleteDialog.value == true && selectionManager.isInSelectionMode) {
      val selected = selectionManager.selectedItems.filterIsInstance<PlaylistWithCount>()
      // The first commit's holder of the delete dialog.
      ui<@Composable () -> Unit>(
        `DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`(
          true, `PlaylistScreen$$ExternalSyntheticLambda3`(showDeleteDialog, 15), PlaylistScreenLambda9(0, showDeleteDialog, selectionManager), "playlist",
          selected.size, selected.map { it.playlist.name }, 0, 0, 0,
        ),
      )()
    }

    if (showCreateDialog.value == true) {
      // newName is remembered inside the if, so it starts as "" each time the dialog opens.
      val newName = remember { mutableStateOf<Any?>("") }
      Dialog(onDismissRequest = `PlaylistScreen$$ExternalSyntheticLambda3`(showCreateDialog, 21) as () -> Unit) {
        Card(content = ui(`MainScreen$$ExternalSyntheticLambda8`(context, newName, showCreateDialog, repository, scope)))
      }
    }

    // The rename target is the first selected item; without one, the dialog is not drawn even if
    // its flag is set.
    val renameTarget = selectionManager.selectedItems.firstOrNull() as PlaylistWithCount?
    if (showRenameDialog.value == true && renameTarget != null) {
      // The field starts with the playlist's current name each time the dialog opens. Rename is
      // disabled while the text is blank or only whitespace.
      val renameName = rememberSaveable { mutableStateOf<Any?>(renameTarget.playlist.name) }
      AlertDialog(
        onDismissRequest = `PlaylistScreen$$ExternalSyntheticLambda3`(showRenameDialog, 16) as () -> Unit,
        title = { MediaLibraryContentLambdas(0.toByte(), 27)() },
        text = ui(`MpvHelpScreen$$ExternalSyntheticLambda11`(renameName, 11)),
        confirmButton = {
          Button(
            onClick = RenameDialogSyntheticLambda6(renameName, showRenameDialog, scope, repository, renameTarget, selectionManager, 5),
            enabled = (renameName.value as String).isNotBlank(),
          ) { Text("Rename") }
        },
        dismissButton = ui(`MpvHelpScreen$$ExternalSyntheticLambda11`(showRenameDialog, 10)),
      )
    }
  }
}

/*
 * Draws the playlist detail top bar. While search is active, a full-width search bar bound to
 * searchQuery takes its place; otherwise BrowserTopBar shows the playlist name and the selection
 * actions. Every callback either writes shared MutableState or calls SelectionManager, so the bar
 * and the body stay in step through the same state objects. Which actions appear depends on state
 * read during composition: info only for a single selection, delete only when the playlist is not
 * M3U, and the search button only outside selection mode with at least one item.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBar
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.`VideoListScreen$$ExternalSyntheticLambda51`
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a no-argument composable function so an instance can fill a top-bar slot. The focus
 * requester is attached to the search input field.
 */
internal class PlaylistDetailTopBarContent(
  private val selectionManager: SelectionManager,
  private val items: List<VideoItem>,
  private val playlist: MutableState<PlaylistEntity?>,
  private val refreshing: MutableState<Boolean>,
  private val context: Context,
  private val sheetVisible: MutableState<Boolean>,
  private val backStack: NavBackStack<NavKey>,
  private val showMenu: MutableState<Boolean>,
  private val searchActive: MutableState<Boolean>,
  private val focusRequester: FocusRequester,
  private val searchQuery: MutableState<String>,
  private val pendingAction: MutableState<VideoItem?>,
  private val pendingRemoval: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val viewModel: PlaylistDetailViewModel,
  private val screen: PlaylistDetailScreen,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    if (searchActive.value) {
      // expanded is fixed to false, onSearch does nothing and content is empty, so the bar acts as
      // a plain input field. Each keystroke goes straight into searchQuery.
      SearchBar(
        inputField = {
          SearchBarDefaults.InputField(
            query = searchQuery.value,
            onQueryChange = { searchQuery.value = it },
            onSearch = {},
            expanded = false,
            onExpandedChange = {},
            modifier = Modifier.focusRequester(focusRequester),
            trailingIcon = {
              IconButton(
                onClick = {
                  searchQuery.value = ""
                  searchActive.value = false
                },
              ) {
                // The button around this icon clears the query before closing search, so the field
                // is empty the next time search opens.
                Icon(Icons.Filled.Close, null)
              }
            },
          )
        },
        expanded = false,
        onExpandedChange = {},
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(28.dp),
        tonalElevation = 6.dp,
        content = {},
      )
      // Returning here skips BrowserTopBar entirely, so no selection actions are reachable while
      // searching.
      return
    }

    // The title falls back to "Playlist" while the playlist state is still null.
    BrowserTopBar(
      title = playlist.value?.name ?: "Playlist",
      isInSelectionMode = selectionManager.isInSelectionMode(),
      selectedCount = selectionManager.getSelectedCount(),
      totalCount = items.size,
      isSingleSelection = selectionManager.isSingleSelection(),
      onInfoClick =
        if (selectionManager.isSingleSelection()) {
          {
            // Only the first selected item is used, and it is stored as the pending action
            // together with setting refreshing to true. If nothing is selected, neither state is
            // written.
            selectionManager.getSelectedItems().firstOrNull()?.let {
              // The selected item must be a VideoItem; the cast fails for any other type.
              pendingAction.value = it as VideoItem
              refreshing.value = true
            }
          }
        } else {
          // With zero selected items or with several, the info action is passed as null.
          null
        },
      // M3U playlists are read-only, so removal is not offered for them
      onDeleteClick =
        if (playlist.value?.isM3uPlaylist == true) {
          // A null playlist does not compare equal to true, so delete is offered before the
          // playlist has loaded.
          null
        } else {
          { selectionManager.removeSelected(context) }
        },
      onCancelSelection = selectionManager::clear,
      onBackClick = {
        if (selectionManager.isInSelectionMode()) {
          // In selection mode, back only clears the selection and leaves navigation alone.
          selectionManager.clear()
        } else {
          // Outside selection mode, back hides the sheet and then pops the back stack.
          sheetVisible.value = false
          // removeLastOrNull returns null instead of throwing when the back stack is empty.
          backStack.removeLastOrNull()
        }
      },
      onAddToPlaylistClick = { selectionManager.addSelectedToPlaylist(context) },
      // The first commit's share of the selected entries' videos (VideoListScreen$$ExternalSyntheticLambda51 4).
      onShareClick = `VideoListScreen$$ExternalSyntheticLambda51`(selectionManager, context, 4),
      showShare = true,
      onSortClick = null,
      onSelectAll = { selectionManager.selectAll() },
      onInvertSelection = { selectionManager.invertSelection() },
      onDeselectAll = { selectionManager.clear() },
      actions = {
        if (!selectionManager.isInSelectionMode() && items.isNotEmpty()) {
          // Opening search only sets the flag; the search bar branch above replaces this bar on
          // the next composition.
          IconButton(onClick = { searchActive.value = true }) {
            MediaLibraryContentLambdas(0.toByte(), 13)()
          }
        }
      },
    )
  }
}

/*
 * Shows the network streaming screen: a scaffold with a back-arrow top bar, a floating add button
 * and a list of saved connections with their statuses. The view model is built by a factory that
 * receives the application and is kept by the current view model store owner. Its connection and
 * status flows are collected as Compose state. The list's scroll position drives a derived flag
 * that hides the add button while scrolling down. That flag, showFolderSortDialog and
 * editingConnection are passed into the button and content lambdas, so the two share them.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserScreenKtExternalSyntheticLambda80
import app.torvozo.mpvrx.ui.browser.medialibrary.`MediaLibraryContentKt$$ExternalSyntheticLambda43`
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject

@Serializable
object NetworkStreamingScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val backstack = LocalBackStack.current
    val context = LocalContext.current
    // The view model constructor needs an Application; the cast throws ClassCastException if the
    // application context is of another type.
    val application = context.applicationContext as Application
    // The factory runs only when the store owner has no instance yet, so recompositions reuse the
    // existing view model and its collected flows.
    val viewModel: NetworkStreamingViewModel =
      viewModel<NetworkStreamingViewModel>(
        factory = viewModelFactory { initializer { NetworkStreamingViewModel(application) } },
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        extras = if (LocalViewModelStoreOwner.current is HasDefaultViewModelProviderFactory) {
          (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
          CreationExtras.Empty
        },
      )
    val connections = viewModel.connections.collectAsState()
    val connectionStatuses = viewModel.connectionStatuses.collectAsState()
    val browserPreferences: BrowserPreferences = koinInject(scope = currentKoinScope())
    val showFolderSortDialog = remember { mutableStateOf(false) }
    val editingConnection = remember<MutableState<NetworkConnection?>> { mutableStateOf(null) }

    val navBarHeight = LocalNavigationBarHeight.current
    // Remembered so the scroll position survives recomposition; it starts at item 0 with offset 0.
    val gridState = remember { LazyListState() }
    // Baselines holding the scroll position from the previous evaluation of isFabVisible, which
    // overwrites them each time.
    var lastFirstVisibleItemIndex by remember { mutableIntStateOf(0) }
    var lastFirstVisibleItemScrollOffset by remember { mutableIntStateOf(0) }

    val scope = rememberCoroutineScope()

    // The add button is shown while the list is at rest or scrolled back up
    val isFabVisible = remember {
      derivedStateOf {
        val index = gridState.firstVisibleItemIndex
        val offset = gridState.firstVisibleItemScrollOffset
        // Visible when the list moved up or stayed put. From baseline (3, 40), a position of (3,
        // 20) gives true and (4, 0) gives false; at the start (0, 0) equals (0, 0), so the button
        // shows.
        val visible = index < lastFirstVisibleItemIndex ||
          (index == lastFirstVisibleItemIndex && offset <= lastFirstVisibleItemScrollOffset)
        // Updating the baselines here makes the next evaluation compare against this position
        // rather than the first one.
        lastFirstVisibleItemIndex = index
        lastFirstVisibleItemScrollOffset = offset
        visible
      }
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text("Network Streaming") },
          navigationIcon = {
            IconButton(onClick = { backstack.removeLastOrNull() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
          },
        )
      },
      // The add button ("Add Connection"), shown while isFabVisible, opens the add sheet.
      floatingActionButton = ui(FileSystemBrowserScreenKtExternalSyntheticLambda80(isFabVisible, showFolderSortDialog)),
      // The connection cards and the add and edit sheets.
      content =
        `MediaLibraryContentKt$$ExternalSyntheticLambda43`(
          navBarHeight.value, gridState, context, connections, connectionStatuses, viewModel, backstack, editingConnection,
          showFolderSortDialog,
        ) as @Composable (PaddingValues) -> Unit,
    )
  }
}

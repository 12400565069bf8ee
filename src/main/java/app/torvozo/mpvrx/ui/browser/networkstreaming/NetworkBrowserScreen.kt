/*
 * Shows one folder of a saved network connection as a navigation destination: a top bar with a
 * title and a back button over a body backed by the folder's view model. The view model is keyed
 * by connection id and path, so each folder pushed on the back stack keeps its own list. The
 * items, loading and error flows are collected here. They are passed, with a local refreshing flag
 * and the back stack, to MediaInfoActivity$$ExternalSyntheticLambda19, which draws the body.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable

/**
 * One folder of a saved network connection. Opening a sub-folder pushes another of these with its
 * path, so back returns to the parent folder; a video file plays from the server.
 */
@Serializable
data class NetworkBrowserScreen(
  val connectionId: Long,
  val connectionName: String,
  val path: String = "",
) : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val application = context.applicationContext as Application
    // The key gives each connection and folder its own instance; for example, connection 3 at
    // "/films" uses "NetworkBrowser_3_/films". With a shared key, a sub-folder would reuse its
    // parent's model and path.
    val viewModel: NetworkBrowserViewModel =
      viewModel(
        key = "NetworkBrowser_${connectionId}_$path",
        factory = viewModelFactory { initializer { NetworkBrowserViewModel(application, connectionId, path) } },
      )
    val items = viewModel.items.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val message = viewModel.errorMessage.collectAsState()
    // The flag is local to this screen, starts false and is handed to the body for
    // pull-to-refresh.
    val isRefreshing = remember { mutableStateOf(false) }

    // The title is the connection's name at the top folder and otherwise the last path segment;
    // for example, "/films/2020/" is trimmed to "/films/2020" and shows "2020".
    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(if (path.isBlank()) connectionName else path.trimEnd('/').substringAfterLast('/')) },
          navigationIcon = {
            IconButton(onClick = { backStack.removeLastOrNull() }) {
              // Back uses removeLastOrNull, which does nothing on an empty back stack instead of
              // throwing.
              Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
          },
        )
      },
    ) { paddingValues ->
      `MediaInfoActivity$$ExternalSyntheticLambda19`(this, isRefreshing, viewModel, backStack, items, isLoading, message)
        .invoke(paddingValues, currentComposer, 0)
    }
  }
}

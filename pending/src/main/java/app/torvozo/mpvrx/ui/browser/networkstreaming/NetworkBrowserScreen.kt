package app.torvozo.mpvrx.ui.browser.networkstreaming

import android.app.Application
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.states.EmptyState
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
    val viewModel: NetworkBrowserViewModel =
      viewModel(
        key = "NetworkBrowser_${connectionId}_$path",
        factory = viewModelFactory { initializer { NetworkBrowserViewModel(application, connectionId, path) } },
      )
    val items by viewModel.items.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val message by viewModel.errorMessage.collectAsState()
    val bottomPadding = LocalNavigationBarHeight.current

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(if (path.isBlank()) connectionName else path.trimEnd('/').substringAfterLast('/')) },
          navigationIcon = {
            IconButton(onClick = { backStack.removeLastOrNull() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
          },
        )
      },
    ) { paddingValues ->
      Box(Modifier.fillMaxSize().padding(paddingValues)) {
        when {
          isLoading && items.isEmpty() ->
            CircularProgressIndicator(Modifier.align(Alignment.Center))
          message != null ->
            EmptyState(Icons.Filled.Folder, "Cannot open this folder", message ?: "", Modifier.align(Alignment.Center))
          items.isEmpty() ->
            EmptyState(Icons.Filled.Folder, "No videos here", "This folder holds no folders or videos", Modifier.align(Alignment.Center))
          else ->
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomPadding)) {
              items(items, key = { it.path }) { file ->
                ListItem(
                  headlineContent = { Text(file.name) },
                  supportingContent =
                    if (file.isDirectory) null else ({ Text(Formatter.formatFileSize(context, file.size)) }),
                  leadingContent = { Icon(if (file.isDirectory) Icons.Filled.Folder else Icons.Filled.PlayArrow, null) },
                  modifier =
                    Modifier.clickable {
                      if (file.isDirectory) {
                        backStack.add(NetworkBrowserScreen(connectionId, connectionName, file.path))
                      } else {
                        viewModel.playFile(context, file)
                      }
                    },
                )
              }
            }
        }
      }
    }
  }
}

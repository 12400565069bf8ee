/*
 * Lists one folder of a network connection inside a pull-to-refresh box, choosing between a
 * spinner, an error, an empty notice and the file list. The connection is looked up once per
 * connectionId in the repository's first list of saved connections. It is then passed to each
 * video row, whose thumbnail work starts only once that lookup has found it. Folder rows and video
 * rows are drawn by separate helpers, and each gets a click that calls the caller's callback with
 * the file. The object at the end takes untyped arguments plus a Composer, casts them and runs the
 * typed composable.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.networkstreaming

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.presentation.components.pullrefresh.PullRefreshBoxWithDefaults
import app.torvozo.mpvrx.presentation.components.pullrefresh.refreshWhileMarked
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogLambda10
import app.torvozo.mpvrx.ui.browser.states.EmptyState
import app.torvozo.mpvrx.ui.icons.Icons
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.ui.browser.cards.networkVideoCardLoadThumbnail
import app.torvozo.mpvrx.ui.player.PlayerActivityGeneratePlaylistFromFolder1
import app.torvozo.mpvrx.ui.preferences.LuaScriptsScreenLambda9
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject

/**
 * One folder of a network connection ([connectionId], [connectionName]): a spinner while it loads
 * ([showLoading]), [message] when it cannot be read, else its folders and videos. A folder opens
 * with [onOpenFolder], a video plays with [onPlay]; pulling down reloads it ([onRefresh]) while
 * [isRefreshing] holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NetworkBrowserContent(
  items: List<NetworkFile>,
  connectionId: Long,
  connectionName: String,
  showLoading: Boolean,
  isRefreshing: MutableState<Boolean>,
  message: String?,
  onRefresh: suspend () -> Unit,
  onOpenFolder: (NetworkFile) -> Unit,
  onPlay: (NetworkFile) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Used as the list's bottom content padding, so the last rows can scroll clear of the navigation
  // bar.
  val bottomPadding = LocalNavigationBarHeight.current
  val networkRepository = koinInject<NetworkRepository>()
  // produceState starts at null and runs again when connectionId changes. Because it takes only
  // the first emission, later edits to the connection do not reach it. If no saved connection has
  // that id, the value stays null and no video row loads a thumbnail.
  val connection by produceState<NetworkConnection?>(null, connectionId) {
    value = networkRepository.getAllConnections().first().firstOrNull { it.id == connectionId }
  }
  // The order of the branches matters: loading wins over an error, and an error wins over an empty
  // list, so a failed read never shows the "No videos here" notice.
  val content: @Composable BoxScope.() -> Unit = {
    when {
      showLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
      message != null -> EmptyState(Icons.Filled.Folder, "Cannot open this folder", message, Modifier.align(Alignment.Center))
      items.isEmpty() ->
        EmptyState(Icons.Filled.Folder, "No videos here", "This folder of $connectionName holds no folders or videos", Modifier.align(Alignment.Center))
      else ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomPadding)) {
          // Keys join the connection id and the path, for example "3:/films/a.mkv", so each row
          // keeps its identity across reloads and stays unique within the list.
          items(items, key = { "$connectionId:${it.path}" }) { file ->
            if (file.isDirectory) {
              // The folder row comes from SortDialogLambda10, built with a click that opens this
              // folder and invoked at once with the current composer.
              SortDialogLambda10({ onOpenFolder(file) }, file, 1).invoke(null, currentComposer, 0)
            } else {
              NetworkVideoCard(file, connection, onPlay)
            }
          }
        }
    }
  }
  // isRefreshing is passed both as the box's state and to refreshWhileMarked together with
  // onRefresh.
  PullRefreshBoxWithDefaults(isRefreshing, refreshWhileMarked(isRefreshing, onRefresh), modifier.fillMaxSize(), null, content)
}

/**
 * A video of the folder: the first commit's card row (thumbnail, name, size chip), whose thumbnail the
 * card's loader fetches when network thumbnails are on and its collector refreshes when it is ready.
 */
@Composable
private fun NetworkVideoCard(
  file: NetworkFile,
  connection: NetworkConnection?,
  onPlay: (NetworkFile) -> Unit,
) {
  val repository = koinInject<ThumbnailRepository>()
  val appearance = koinInject<AppearancePreferences>()
  // The preference is read only when the card is first composed, so toggling it later does not
  // change cards already on screen.
  val showThumbnails = remember { mutableStateOf(appearance.showNetworkThumbnails.get()) }
  // The state is keyed on the path, so a card reused for another file starts without the previous
  // file's bitmap.
  val thumbnail = remember(file.path) { mutableStateOf<Bitmap?>(null) }
  // The thumbnail is requested as a square of 64 dp in pixels; for example, density 2.625 gives
  // 168 px.
  val sizePx = with(LocalDensity.current) { 64.dp.roundToPx() }
  // The key joins the path, the size twice and the repository's thumbnail mode. A change in any of
  // them restarts the effect below with a fresh key.
  val key = "${file.path}|network|$sizePx|$sizePx|${repository.thumbnailModeKey()}"
  // Without a resolved connection no thumbnail work starts, and the card is still drawn with an
  // empty thumbnail.
  if (connection != null) {
    LaunchedEffect(key) {
      // The launched job runs in the effect's scope beside the loader call, so both are cancelled
      // together when the key changes or the card leaves the composition.
      launch(block = PlayerActivityGeneratePlaylistFromFolder1(key, repository, file, sizePx, connection, thumbnail, null) as suspend CoroutineScope.() -> Unit)
      networkVideoCardLoadThumbnail(key, showThumbnails, thumbnail, repository, file, sizePx, connection)
    }
  }
  val details = remember { mutableStateOf<Any?>(null) }
  // A tap anywhere on the row plays the file, and the same action is also handed to the row's
  // body.
  Box(Modifier.clickable { onPlay(file) }) {
    LuaScriptsScreenLambda9({ onPlay(file) }, thumbnail, file, 2, details).invoke(null, currentComposer, 0)
  }
}

/** The network browser's composables as compiled callers call them: the composer and change flags last. */
object NetworkBrowserScreenKt {
  /**
   * Casts each untyped argument to the type NetworkBrowserContent takes and runs it under the
   * given composer. Callers must pass values of those types, because the casts are unchecked.
   */
  @JvmStatic
  fun NetworkBrowserContent(
    items: List<*>,
    connectionId: Long,
    connectionName: String,
    showLoading: Boolean,
    isRefreshing: MutableState<*>,
    message: String?,
    onRefresh: Function1<*, *>,
    onOpenFolder: Function1<*, *>,
    onPlay: Function1<*, *>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    NetworkBrowserContent(
      items as List<NetworkFile>, connectionId, connectionName, showLoading, isRefreshing as MutableState<Boolean>, message,
      onRefresh as suspend () -> Unit, onOpenFolder as (NetworkFile) -> Unit, onPlay as (NetworkFile) -> Unit, modifier,
    )
  }
}

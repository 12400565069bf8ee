package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas
import app.torvozo.mpvrx.ui.preferences.rowSingleton
import app.torvozo.mpvrx.ui.preferences.singleton

/** The playlist screens' composable singletons, under the JVM class compiled callers name them by. */
object PlaylistDetailScreenKt {
  /** Cancel button of the playlist dialog. */
  @JvmField val `_lambda$_730898858`: ComposableLambda = rowSingleton(-730898858) { Text("Cancel") }

  /** Label of the playlist name field: the first commit's (MediaLibraryContentLambdas 28), beside the rename title (27). */
  @JvmField val `lambda$919747126`: ComposableLambda = singleton(919747126) { MediaLibraryContentLambdas(0.toByte(), 28)() }

  /** What the playlists' search bar shows under its field while it is not expanded: nothing. */
  @JvmField val `_lambda$_175813939`: ComposableLambda = composableLambdaInstance(-175813939, false, noSearchResults)
}

private val noSearchResults: @Composable ColumnScope.() -> Unit = {}

package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import app.torvozo.mpvrx.ui.preferences.rowSingleton
import app.torvozo.mpvrx.ui.preferences.singleton

/** The playlist screens' composable singletons, under the JVM class compiled callers name them by. */
object PlaylistDetailScreenKt {
  /** Cancel button of the playlist dialog. */
  @JvmField val `_lambda$_730898858`: ComposableLambda = rowSingleton(-730898858) { Text("Cancel") }

  /** Label of the playlist name field. */
  @JvmField val `lambda$919747126`: ComposableLambda = singleton(919747126) { Text("Playlist Name") }
}

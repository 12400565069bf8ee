package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas

// The folder list's search field pieces, as the top-level values compiled callers read.

/** Placeholder of the folders' search field. */
val lambda1884268597: @Composable () -> Unit = { Text("Search folders...") }

/** Leading icon of the folders' search field. */
val lambda1634167318: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 1)() }

/** The folder list's composable singletons under the class compiled callers name them by. */
object FolderListScreenKt {
  /** What the folders' search bar shows under its field while it is not expanded: nothing. */
  @JvmField val `_lambda$_1755596490`: Any = app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentKt.`lambda$806515865`
}

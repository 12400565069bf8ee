package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas

// The playlist screens' search field pieces, as the top-level values compiled callers read, drawn
// by the first commit's small pieces (MediaLibraryContentLambdas).

/** The playlists' search field: placeholder and leading icon. */
val lambda86276514: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 22)() }
val lambda2089639807: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 20)() }

/** The playlist's videos' search field: placeholder and leading icon. */
val lambda2107531648: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 11)() }
val lambda852061919: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 23)() }

/**
 * One-argument callbacks of the search fields that R8 merged under one class; they do nothing (the
 * fields search as the query changes): onSearch and onExpandedChange.
 */
class PlaylistScreenLambda12(
  private val classId: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) = Unit
}

package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.domain.browser.FileSystemItem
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
 * One-argument lambdas that R8 merged under one class: 13 and 14 key a folder (by its path) and a
 * video file (by its video's id) of a folder listing, 15 and 16 those of the file browser's list; the others are callbacks of the search fields
 * that do nothing (the fields search as the query changes): onSearch and onExpandedChange.
 */
class `PlaylistScreen$$ExternalSyntheticLambda12`(
  private val classId: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
    when (classId) {
      13, 15 -> (p1 as FileSystemItem.Folder).path
      14, 16 -> (p1 as FileSystemItem.VideoFile).video.id
      else -> Unit
    }
}

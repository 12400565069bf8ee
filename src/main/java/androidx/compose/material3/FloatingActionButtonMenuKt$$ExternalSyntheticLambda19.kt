package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.layout.Placeable
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistWithCount

/**
 * R8 merged two lambdas under this name. With a placeable (no classId), the placement of an
 * animated child: it sits at its own origin. classId 6: the search results' list, a row for each
 * playlist, folder and video found, with its name.
 */
class `FloatingActionButtonMenuKt$$ExternalSyntheticLambda19` private constructor(
  private val placeable: Placeable?,
  private val lists: List<List<*>>,
  private val classId: Int,
) : (Any?) -> Unit {
  constructor(
    placeable: Placeable, firstState: Any?, scope: Any?, firstSpec: Any?, secondState: Any?, secondSpec: Any?, thirdState: Any?,
  ) : this(placeable, emptyList(), -1)

  constructor(
    backStack: Any?, localPlaylists: List<*>, filteredPlaylists: List<*>, filteredFolders: List<*>, videoFiles: List<*>,
    appearancePreferences: Any?, playerPreferences: Any?, classId: Int,
  ) : this(null, listOf(localPlaylists, filteredPlaylists, filteredFolders, videoFiles), classId)

  override fun invoke(receiver: Any?) {
    when (classId) {
      6 -> lists.forEach { list -> (receiver as LazyListScope).items(list) { Text(nameOf(it)) } }
      else -> with(receiver as Placeable.PlacementScope) { placeable!!.place(0, 0) }
    }
  }

  private fun nameOf(item: Any?): String =
    when (item) {
      is PlaylistEntity -> item.name
      is PlaylistWithCount -> item.playlist.name
      is VideoFolder -> item.name
      is Video -> item.displayName
      else -> item.toString()
    }
}

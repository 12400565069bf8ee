package androidx.compose.ui.text

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistTrackListItem
import coil3.ImageLoader
import kotlinx.collections.immutable.ImmutableList

/**
 * The playlist sheet's list content (R8 put it under this ui-text name): one track row per item,
 * keyed by its playlist index, a click handing the item to the callback. The colour is packed.
 */
class `MultiParagraph$$ExternalSyntheticLambda0`(
  @JvmField val `f$0`: ImmutableList<PlaylistItem>,
  @JvmField val `f$1`: ImageLoader,
  @JvmField val `f$2`: Function1<PlaylistItem, Unit>,
  @JvmField val `f$3`: Long,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val content = p1 as LazyListScope
    val list = `f$0`
    content.items(list.size, key = { list[it].index }) { index ->
      val item = list[index]
      PlaylistTrackListItem(item, `f$1`, { `f$2`(item) }, Color(`f$3`.toULong()))
    }
    return Unit
  }
}

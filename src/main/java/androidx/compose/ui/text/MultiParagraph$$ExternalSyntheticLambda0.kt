@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.`Latch$await$2$2`
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistSheetLambda10
import app.torvozo.mpvrx.ui.preferences.`AboutScreen$$ExternalSyntheticLambda10`
import coil3.ImageLoader
import kotlinx.collections.immutable.ImmutableList

/**
 * The playlist sheet's list content (R8 put it under this ui-text name): one item per playlist
 * entry, keyed by its uri (`AboutScreen$$ExternalSyntheticLambda10` 27), each drawn by the first
 * commit's [PlaylistSheetLambda10]. The colour is packed.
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
    content.items(list.size, `Latch$await$2$2`(20, `AboutScreen$$ExternalSyntheticLambda10`(27), list), { null }, ui(ComposableLambdaImpl(-1290612412, true, PlaylistSheetLambda10(list, `f$1`, `f$2`, `f$3`))))
    return Unit
  }
}

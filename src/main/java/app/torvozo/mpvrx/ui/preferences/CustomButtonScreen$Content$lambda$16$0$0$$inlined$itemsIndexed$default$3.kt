package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.presentation.Screen
import dev.vivvvek.seeker.Segment
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistTrackListItem
import coil3.ImageLoader

/**
 * Item contents of lazy lists R8 merged under this name: the item at the index of `f$0`, drawn as
 * classId says. 6 is a chapter of the chapters sheet (`f$2` takes its index); 8 is a track of the playlist sheet's row (`f$1` the image loader, `f$2` the click
 * callback); 9 a settings search result (`f$1` the keyboard controller, `f$2` the back stack), whose
 * tap hides the keyboard and opens the result's screen.
 */
@Suppress("UNCHECKED_CAST")
class `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(
  @JvmField val `f$0`: List<*>,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val `$r8$classId`: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
    when (`$r8$classId`) {
      6 -> {
        val onClick = `f$2` as (Int) -> Unit
        CustomButtonCardContent(`f$0`[index] as Segment, index, false, { onClick(index) }, Modifier)()
      }
      8 -> {
        val item = `f$0`[index] as PlaylistItem
        val onClick = `f$2` as (PlaylistItem) -> Unit
        PlaylistTrackListItem(item, `f$1` as ImageLoader, { onClick(item) }, MaterialTheme.colorScheme.primary, Modifier.width(280.dp))
      }
      else -> {
        val controller = `f$1` as SoftwareKeyboardController?
        val backStack = `f$2` as NavBackStack<Screen>
        val result = `f$0`[index] as SearchablePreference
        CardPreferencesKt.SearchResultItem(
          result,
          {
            controller?.hide()
            backStack.add(result.screen)
          },
          null, currentComposer, 0,
        )
      }
    }
  }
}

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.presentation.Screen
import dev.vivvvek.seeker.Segment
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistTrackListItem
import app.torvozo.mpvrx.ui.player.controls.CloseIcon
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AspectRatio
import app.torvozo.mpvrx.ui.player.controls.components.sheets.`AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$2$1`
import app.torvozo.mpvrx.ui.player.controls.components.sheets.`AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$3`
import coil3.ImageLoader
import kotlin.math.abs

/**
 * Item contents of lazy lists R8 merged under this name: the item at the index of `f$0`, drawn as
 * classId says. 4 is a ratio of the aspect-ratio sheet (`f$1` the current ratio, `f$2` the
 * select callback), marked when it is the current one, with a close icon when custom (its callback then
 * also takes the whole entry, to delete it); 6 is a chapter of the chapters sheet (`f$2` takes its index); 8 is a track of the playlist sheet's row (`f$1` the image loader, `f$2` the click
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
      4 -> {
        val ratio = `f$0`[index] as AspectRatio
        val onClick = `AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$2$1`(`f$2` as Function1<*, *>, ratio, 0) as () -> Unit
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
          ui<@Composable () -> Unit>(`AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$3`(ratio, 0))()
          Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = abs((`f$1` as Double? ?: -1.0) - ratio.ratio) < 0.01, onClick = onClick)
            if (ratio.isCustom) CloseIcon(ratio, `f$2` as (AspectRatio) -> Unit)
          }
        }
      }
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

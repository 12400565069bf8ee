/*
 * Runs one of nine callback bodies picked by the stored class id. Ids 0, 1, 4 and 7 take a Boolean
 * toggle and write preferences, Compose state or an mpv property. Ids 2, 3, 5 and the else branch
 * add one item per list entry to a lazy list, and id 6 builds a lazy grid. Three untyped slots
 * hold the captured values, and each body casts them back to the types it expects, so the
 * constructor and slot layout a caller uses must match the id it passes. Every branch returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.torvozo.mpvrx.compat.LazyGridIntervalContent
import app.torvozo.mpvrx.compat.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.`MainActivity$onCreate$1$1$1`
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.browser.sheets.`PlaylistActionSheetKt$$ExternalSyntheticLambda1`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`
import app.torvozo.mpvrx.ui.player.controls.`PlayerPanelsKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.player.controls.components.sheets.`ChaptersSheetKt$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.utils.sort.`SortUtils$$ExternalSyntheticLambda0`
import coil3.ImageLoader
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.`MPVLib$$ExternalSyntheticLambda0`
import kotlinx.collections.immutable.ImmutableList
import app.torvozo.mpvrx.compat.JobKt
import app.torvozo.mpvrx.compat.items
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyGridState

// One class holds several captured lambdas; `$r8$classId` selects which body runs.
class `AiIntegrationScreen$$ExternalSyntheticLambda46` : Function1<Any?, Any?> {
  /**
   * Fixed when the object is built. Ids 0 to 7 each have a branch, and any other value, including
   * the 8 set by the first constructor, runs the else branch.
   */
  @JvmField val `$r8$classId`: Int
  @JvmField val `f$2`: Any?
  @JvmField val `f$0`: Any?
  @JvmField val `f$1`: Any?

  constructor(state: State<*>?, controller: SoftwareKeyboardController?, stack: NavBackStack<*>?) {
    // Id 8 lands in the else branch, which reads f$1 as the list State, f$0 as the keyboard
    // controller and f$2 as the back stack, matching these assignments.
    `$r8$classId` = 8
    `f$1` = state
    `f$0` = controller
    `f$2` = stack
  }

  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(p1: Any?): Any? {
    when (`$r8$classId`) {
      0 -> {
        val aiPreferences = `f$0` as AiPreferences
        val autoTranslationEnabled = `f$1` as State<*>
        val showSrtCacheDialog = `f$2` as MutableState<Any?>
        val enabled = p1 as Boolean
        // The preference always takes the new value first. The cache dialog opens only when
        // translation is switched on while auto-translation is already on: enabled=true with
        // auto=true shows it, while enabled=false never does.
        aiPreferences.subtitleTranslationEnabled.set(enabled)
        if (enabled && autoTranslationEnabled.value as Boolean) {
          showSrtCacheDialog.value = true
        }
      }
      1 -> {
        val subtitlesPreferences = `f$0` as SubtitlesPreferences
        val playerPreferences = `f$1` as PlayerPreferences
        val blendState = `f$2` as MutableState<Any?>
        val enabled = p1 as Boolean
        // The local state and the stored preference both take the new value before mpv is told.
        blendState.value = enabled
        subtitlesPreferences.blendSubtitlesWithVideo.set(enabled)
        // mpv's blend-subtitles gets "video" only when blending is switched on and ambient mode is
        // enabled. On with ambient off gives "no", and so does off.
        val blendMode = if (enabled && playerPreferences.isAmbientEnabled.get()) "video" else "no"
        MPVLib.setPropertyString("blend-subtitles", blendMode)
      }
      2 -> {
        val list = `f$0` as List<*>
        val value = `f$1` as Double?
        val function = `f$2` as Function1<*, *>?
        val content = p1 as LazyListIntervalContent
        // The key lambda, the item count, the content-type lambda and the item body all capture
        // the same list, so keys and item count stay in step with the list passed in.
        val keySelector = `AboutScreen$$ExternalSyntheticLambda10`(25)
        val size = list.size
        val key = `Latch$await$2$2`(17, keySelector, list)
        val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(list, 13)
        val itemContent = `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(list, value, function, 4)
        // The number is a fixed group key for the composable item body, and branch 5 reuses the
        // same key.
        content.items(size, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
      }
      3 -> {
        val list = `f$0` as ImmutableList<*>
        val segment = `f$1` as Segment?
        val function = `f$2` as Function1<*, *>?
        val content = p1 as LazyListIntervalContent
        val keySelector = `ChaptersSheetKt$$ExternalSyntheticLambda3`(0)
        // The size is read through an AbstractCollection cast, so the list passed here must be one
        // or invoke throws ClassCastException.
        val size = (list as AbstractCollection<*>).size
        val key = `Latch$await$2$2`(19, keySelector, list)
        val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(list, 16)
        val itemContent = `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(list, segment, function, 6)
        content.items(size, key, contentType, ComposableLambdaImpl(2039820996, true, itemContent))
      }
      4 -> {
        val scope = `f$0` as CoroutineScope
        val state = `f$2` as MutableState<Any?>
        val playerPreferences = `f$1` as PlayerPreferences?
        val enabled = p1 as Boolean
        // The toggle state changes at once, while the work built from the preferences and the new
        // value runs in a coroutine launched on the captured scope and finishes later.
        state.value = enabled
        JobKt.`launch$default`(scope, null, `MainActivity$onCreate$1$1$1`(playerPreferences, enabled, null, 6), 3)
      }
      5 -> {
        val list = `f$0` as ImmutableList<*>
        val loader = `f$1` as ImageLoader?
        val function = `f$2` as Function1<*, *>?
        val content = p1 as LazyListIntervalContent
        val keySelector = `AboutScreen$$ExternalSyntheticLambda10`(28)
        val size = (list as AbstractCollection<*>).size
        val key = `Latch$await$2$2`(21, keySelector, list)
        val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(list, 21)
        val itemContent = `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(list, loader, function, 8)
        content.items(size, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
      }
      6 -> {
        val cards = `f$2` as MutableState<*>
        val reorderableState = `f$0` as ReorderableLazyGridState?
        val footerState = `f$1` as MutableState<*>
        val content = p1 as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
        // The grid is built in a fixed order: a header item, then either one placeholder or one
        // item per card, then a fixed item, a footer built from the cards and a second state, and
        // a last fixed item.
        LazyGridIntervalContent.`item$default`(content, `MPVLib$$ExternalSyntheticLambda0`(4), CardPreferencesKt.`lambda$1999995131`)
        // Cards are read from the state when the grid content is built, and an empty list replaces
        // all per-card items with a single placeholder item.
        if ((cards.value as List<*>).isEmpty()) {
          LazyGridIntervalContent.`item$default`(content, `MPVLib$$ExternalSyntheticLambda0`(5), CardPreferencesKt.`_lambda$_249467178`)
        } else {
          val size = (cards.value as List<*>).size
          val itemKey = `CustomButtonScreen$$ExternalSyntheticLambda5`(cards, 6)
          val itemSpan = `ModelSearchDialogKt$$ExternalSyntheticLambda2`(cards, 8)
          val itemContent = `PlayerPanelsKt$$ExternalSyntheticLambda2`(2, reorderableState, cards)
          // Item keys, spans and the item body all read the same cards state, and the body also
          // gets the reorderable grid state.
          LazyGridIntervalContent.`items$default`(content, size, itemKey, itemSpan, ComposableLambdaImpl(2020336070, true, itemContent), 8)
        }
        LazyGridIntervalContent.`item$default`(content, `MPVLib$$ExternalSyntheticLambda0`(6), CardPreferencesKt.`_lambda$_227410766`)
        val footerSpan = `MPVLib$$ExternalSyntheticLambda0`(7)
        val footerContent = `PlaylistActionSheetKt$$ExternalSyntheticLambda1`(cards, footerState, 1)
        LazyGridIntervalContent.`item$default`(content, footerSpan, ComposableLambdaImpl(349784947, true, footerContent))
        LazyGridIntervalContent.`item$default`(content, `MPVLib$$ExternalSyntheticLambda0`(8), CardPreferencesKt.`lambda$926980660`)
      }
      7 -> {
        val decoderPreferences = `f$0` as DecoderPreferences
        val keepGpuNext = `f$2` as MutableState<*>
        val anime4KEnabledFlag = `f$1` as MutableState<Any?>
        val enabled = p1 as Boolean
        decoderPreferences.enableAnime4K.set(enabled)
        // Switching Anime4K on also turns gpuNext off unless the keep flag is set. Switching it
        // off touches neither gpuNext nor the flag. For example, enabled=true with keep=false
        // writes gpuNext=false and then sets the flag to true.
        if (enabled && !(keepGpuNext.value as Boolean)) {
          decoderPreferences.gpuNext.set(false)
        }
        if (enabled) {
          // This flag is only ever set to true here, never cleared.
          anime4KEnabledFlag.value = true
        }
      }
      else -> {
        val state = `f$1` as State<*>
        val controller = `f$0` as SoftwareKeyboardController?
        val stack = `f$2` as NavBackStack<*>?
        val content = p1 as LazyListIntervalContent
        // Entries are the State's value at the moment the list is built, so a later change reaches
        // the list only when this lambda runs again.
        val entries = state.value as List<*>
        val keySelector = `SortUtils$$ExternalSyntheticLambda0`(16)
        val size = entries.size
        val key = `Latch$await$2$2`(27, keySelector, entries)
        val contentType = PreferencesScreenItemsContentType(entries, 1)
        val itemContent = `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(entries, controller, stack, 9)
        content.items(size, key, contentType, ComposableLambdaImpl(2039820996, true, itemContent))
      }
    }
    return Unit
  }

  /**
   * Id 6 puts the cards state in f$2, the reorderable state in f$0 and the footer state in f$1,
   * which are the slots branch 6 casts back.
   */
  constructor(state: MutableState<*>?, reorderableState: ReorderableLazyGridState?, footerState: MutableState<*>?) {
    `$r8$classId` = 6
    `f$2` = state
    `f$0` = reorderableState
    `f$1` = footerState
  }

  /**
   * Unlike the next constructor, this one puts the second argument in f$2 and the third in f$1.
   */
  constructor(first: Any?, state: MutableState<*>?, third: Any?, classId: Int) {
    `$r8$classId` = classId
    `f$0` = first
    `f$2` = state
    `f$1` = third
  }

  /**
   * Stores the arguments in declared order. The values must have the types the chosen branch casts
   * to, or invoke throws ClassCastException.
   */
  constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
    `$r8$classId` = classId
    `f$0` = first
    `f$1` = second
    `f$2` = third
  }
}

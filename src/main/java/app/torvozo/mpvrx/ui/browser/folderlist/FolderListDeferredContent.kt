/*
 * Holds the arguments of one of two composable calls in shared untyped fields and replays that
 * call when invoked with a composer. Each public constructor fixes classId and decides which field
 * holds what. invoke casts the fields back along the same mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.player.controls.components.sheets.VideoZoomSheet

// Restart body: classId 0 renders the search results, any other value the video zoom sheet.
class FolderListDeferredContent private constructor(
  val classId: Int,
  val content: Any?,
  val amount: Float,
  val onChange: Function1<*, *>,
  val secondary: Function<*>,
  val option: Any?,
  val extra: Int,
) : (Composer, Int) -> Unit {
  /**
   * Stores items in content, onSecondary in secondary and layoutMode in option; defaultMask is
   * accepted but not stored.
   */
  constructor(
    items: MutableList<VideoFolder>,
    amount: Float,
    onChange: (VideoFolder) -> Unit,
    onSecondary: (VideoFolder) -> Unit,
    layoutMode: MediaLayoutMode,
    extra: Int,
    defaultMask: Int,
  ) : this(
    0,
    items,
    amount,
    onChange,
    onSecondary,
    layoutMode,
    extra,
  )
  /**
   * Stores onFirst in content, onSecond in secondary, modifier in option and changedFlags in
   * extra.
   */
  constructor(
    amount: Float,
    onChange: (Float) -> Unit,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    modifier: Modifier,
    changedFlags: Int,
  ) : this(
    1,
    onFirst,
    amount,
    onChange,
    onSecond,
    modifier,
    changedFlags,
  )
  override fun invoke(composer: Composer, changed: Int) {
    when (this.classId) {
      0 -> {
        val items = this.content as MutableList<VideoFolder>
        val onSecondary = this.secondary as (VideoFolder) -> Unit
        val layoutMode = this.option as MediaLayoutMode
        // Only bit 1 goes through updateChangedFlags here, while extra is passed to
        // SearchResultsContent as an ordinary argument.
        val updatedFlags = updateChangedFlags(1)
        SearchResultsContent(
          items,
          this.amount,
          this.onChange as (VideoFolder) -> Unit,
          onSecondary,
          layoutMode,
          this.extra,
          composer,
          updatedFlags,
        )
        return
      }
      else -> {
        val onFirst = this.content as () -> Unit
        val onSecond = this.secondary as () -> Unit
        val modifier = this.option as Modifier
        // Here extra holds the original changed flags, so they are combined with bit 1 before
        // updateChangedFlags.
        val updatedFlags = updateChangedFlags(this.extra or 1)
        VideoZoomSheet(
          this.amount,
          this.onChange as (Float) -> Unit,
          onFirst,
          onSecond,
          modifier,
          composer,
          updatedFlags,
        )
        return
      }
    }
  }
}

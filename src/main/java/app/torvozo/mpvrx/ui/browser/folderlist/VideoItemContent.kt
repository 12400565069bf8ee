/*
 * Renders the video at a lazy-item index as a VideoCard, passing the shared card config and the
 * current value of a boolean state. It remembers a main and a secondary handler that both wrap
 * onVideoClick, plus a key-less menu handler, each in its own slot in a fixed order. The two
 * classId branches differ only in the VideoClickAction ids (0 and 1 versus 2 and 3) and the
 * eleventh card argument, true versus false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda4`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.browser.cards.VideoCard
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.compat.shouldExecute

// Video item for a lazy grid (classId 0) or a lazy list (any other value).
class VideoItemContent(
  val videos: MutableList<Video>,
  val onVideoClick: (Video) -> Unit,
  val config: VideoCardUiConfig,
  val state: State<Boolean>,
  val classId: Int,
) : Function4<Any, Int, Composer, Int, Unit> {
  override fun invoke(
    scope: Any,
    index: Int,
    composer: Composer,
    changedFlags: Int,
  ) {
    var dirty = changedFlags
    when (this.classId) {
      0 -> {
        // If the caller left index unclassified (bits 48 clear), the composer compares it and
        // marks 32 for changed or 16 for unchanged.
        if ((changedFlags and 48) == 0) {
          dirty = changedFlags or if (composer.changed(index)) 32 else 16
        }
        // Example: dirty 144 (16 plus 128, bit 1 clear) hands 0 and false to shouldExecute. When
        // that returns false, skipToGroupEnd keeps the last output and none of the slots below are
        // read.
        if (composer.shouldExecute(dirty and 1, (dirty and 145) != 144)) {
          // index must lie within videos, since get throws otherwise.
          val video = this.videos.get(index)
          // Reading state.value during composition subscribes this item to the state, so a change
          // to it recomposes the card with the new value.
          val booleanValue = this.state.value
          val clickChanged =
            ((composer.changed(this.onVideoClick)) or (composer.changed(video)))
          val rememberedClick = composer.rememberedValue()
          val empty = Composer.Empty
          val onVideoClick = this.onVideoClick
          var onClick: () -> Unit
          // A new VideoClickAction replaces the stored one only when onVideoClick or the video
          // changed, or on first composition while the slot is still empty.
          if (clickChanged || rememberedClick == empty) {
            val clickAction = VideoClickAction(
              onVideoClick,
              video,
              0,
            )
            composer.updateRememberedValue(clickAction)
            onClick = clickAction
          } else {
            onClick = rememberedClick as () -> Unit
          }
          val rememberedMenuClick = composer.rememberedValue()
          var onMenuClick: () -> Unit
          // Created from the external lambda with argument 2 the first time and never rebuilt,
          // since no key is compared.
          if (rememberedMenuClick !== empty) {
            onMenuClick = rememberedMenuClick as () -> Unit
          } else {
            onMenuClick = `AppBarKt$$ExternalSyntheticLambda4`(2) as () -> Unit
            composer.updateRememberedValue(onMenuClick)
          }
          val secondaryChanged =
            ((composer.changed(this.onVideoClick)) or (composer.changed(video)))
          val rememberedSecondary = composer.rememberedValue()
          var onSecondaryClick: () -> Unit
          // Uses the same keys as the main handler but its own slot; dropping either remember
          // would shift every later slot read.
          if (secondaryChanged || rememberedSecondary == empty) {
            val secondaryAction = VideoClickAction(
              onVideoClick,
              video,
              1,
            )
            composer.updateRememberedValue(secondaryAction)
            onSecondaryClick = secondaryAction
          } else {
            onSecondaryClick = rememberedSecondary as () -> Unit
          }
          // The video, the three handlers, the state value and config are the only inputs that
          // vary; the other positions get fixed false, null and 0 values, plus true in the
          // eleventh.
          VideoCard(
            video,
            onClick,
            null,
            false,
            onMenuClick,
            false,
            null,
            false,
            false,
            onSecondaryClick,
            true,
            0,
            booleanValue,
            false,
            this.config,
            composer,
            221184,
            6,
            125388,
          )
          return
        } else {
          composer.skipToGroupEnd()
          return
        }
      }
      else -> {
        if ((changedFlags and 48) == 0) {
          dirty = changedFlags or if (composer.changed(index)) 32 else 16
        }
        // Same index check and skip rule as the classId 0 branch.
        if (composer.shouldExecute(dirty and 1, (dirty and 145) != 144)) {
          val video = this.videos.get(index)
          val booleanValue = this.state.value
          val clickChanged =
            ((composer.changed(this.onVideoClick)) or (composer.changed(video)))
          val rememberedClick = composer.rememberedValue()
          val empty = Composer.Empty
          val onVideoClick = this.onVideoClick
          var onClick: () -> Unit
          if (clickChanged || rememberedClick == empty) {
            val clickAction = VideoClickAction(
              onVideoClick,
              video,
              2,
            )
            composer.updateRememberedValue(clickAction)
            onClick = clickAction
          } else {
            onClick = rememberedClick as () -> Unit
          }
          val rememberedMenuClick = composer.rememberedValue()
          var onMenuClick: () -> Unit
          if (rememberedMenuClick !== empty) {
            onMenuClick = rememberedMenuClick as () -> Unit
          } else {
            onMenuClick = `AppBarKt$$ExternalSyntheticLambda4`(2) as () -> Unit
            composer.updateRememberedValue(onMenuClick)
          }
          val secondaryChanged =
            ((composer.changed(this.onVideoClick)) or (composer.changed(video)))
          val rememberedSecondary = composer.rememberedValue()
          var onSecondaryClick: () -> Unit
          if (secondaryChanged || rememberedSecondary == empty) {
            val secondaryAction = VideoClickAction(
              onVideoClick,
              video,
              3,
            )
            composer.updateRememberedValue(secondaryAction)
            onSecondaryClick = secondaryAction
          } else {
            onSecondaryClick = rememberedSecondary as () -> Unit
          }
          VideoCard(
            video,
            onClick,
            null,
            false,
            onMenuClick,
            false,
            null,
            false,
            false,
            onSecondaryClick,
            false,
            0,
            booleanValue,
            false,
            this.config,
            composer,
            221184,
            6,
            125388,
          )
          return
        } else {
          composer.skipToGroupEnd()
          return
        }
      }
    }
  }
}

/*
 * Each class stores its arguments as fields and, when invoked as a composable lambda, passes them
 * unchanged to one composable: a chapter track, a section header or a Lua editor entry card.
 * Nothing is computed or kept as state, so every recomposition reads the same captured values.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.ui.player.controls.components.sheets.ChapterTrack
import dev.vivvvek.seeker.Segment

class CustomButtonCardContent(
    val segment: Segment,
    val index: Int,
    val interactionsDisabled: Boolean,
    val hideSeekbarPreview: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ChapterTrack(
      segment = segment,
      index = index,
      interactionsDisabled = interactionsDisabled,
      hideSeekbarPreview = hideSeekbarPreview,
      modifier = modifier,
    )
  }
}

class CustomButtonCardContent_2(
    val title: String,
    val modifier: Modifier,
    val canNavigateBackwards: Boolean,
    val onCheckedChange: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The stored onCheckedChange callback is passed as the header's back-click handler.
    SectionHeader(
      title = title,
      modifier = modifier,
      canNavigateBackwards = canNavigateBackwards,
      onBackClick = onCheckedChange,
    )
  }
}

class CustomButtonCardContent_3(
    val title: String,
    val subtitle: String,
    val content: Boolean,
    val onClick: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    LuaEditorEntryCard(
      title = title,
      subtitle = subtitle,
      content = content,
      enabled = onClick,
    )
  }
}

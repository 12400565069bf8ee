/*
 * Builds the subtitle list inside a LazyColumn, where it is passed as the content lambda. Each
 * call wraps its settings in one SubtitleItemContent, adds one lazy item per subtitle entry, and
 * then adds one empty trailing item. Each entry's content hands its index to that shared content
 * object.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import app.torvozo.mpvrx.ui.player.TrackNode

/**
 * Fills the subtitle list with one entry per subtitle item,
 * followed by a single trailing item.
 */
class SubtitleListItems(
  private val tracks: ImmutableList<SubtitleItem>,
  private val isSubtitleSelected: (Int) -> Boolean,
  private val onToggleSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode) -> Unit,
  private val onRemoveSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode) -> Unit,
  private val translationEnabled: Boolean,
  private val isOnlineProvider: Boolean,
  private val configuredLanguages: List<String>,
  private val codeToName: Map<String, String>,
  private val onTranslateSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode, String) -> Unit,
  private val translatingTrackId: Int?,
  private val showLanguagePicker: MutableState<app.torvozo.mpvrx.ui.player.TrackNode?>,
) : Function1<LazyListScope, Unit>
{
  /**
   * Runs each time the LazyColumn asks for its content, so the items are listed again from the
   * current fields.
   */
  override fun invoke(lazyListScope: LazyListScope) {
    val items: ImmutableList<SubtitleItem> = tracks
    // One content object serves every item added in this pass.
    val content = SubtitleItemContent(
      items = items,
      isSubtitleSelected = isSubtitleSelected,
      onToggleSubtitle = onToggleSubtitle,
      onRemoveSubtitle = onRemoveSubtitle,
      translationEnabled = translationEnabled,
      isOnlineProvider = isOnlineProvider,
      configuredLanguages = configuredLanguages,
      codeToName = codeToName,
      onTranslateSubtitle = onTranslateSubtitle,
      translatingTrackId = translatingTrackId,
      showLanguagePicker = showLanguagePicker,
    )
    // Items have no key and no content type, so they are known only by position. The count comes
    // from the same list the content indexes into: 5 entries give indices 0 to 4.
    lazyListScope.items(
      count = items.size,
      key = null,
      contentType = { null },
      itemContent = { index -> content(this, index) },
    )
    // An empty item always follows the entries, so the list holds size + 1 items even when there
    // are no subtitles.
    lazyListScope.item(
      key = null,
      contentType = null,
    ) {}
  }

}

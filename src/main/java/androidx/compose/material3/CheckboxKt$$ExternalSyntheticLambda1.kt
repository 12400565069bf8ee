/*
 * Each call builds the video list's rows: invoke wraps the captured list, callbacks and states in
 * one VideoListScreenLambda13 row, then adds a single interval of videos.size items to the
 * receiver. That interval gets a key function and the row as its composable content. The when has
 * only an else, so every classId takes this path. The suppressions cover the internal
 * LazyListIntervalContent API and the unchecked casts of the Function1 and MutableState fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.items
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda42
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoListScreenLambda13

/**
 * Lazy list builders R8 merged under this name; 2 adds the video list's rows: one per entry
 * ([app.torvozo.mpvrx.ui.browser.videolist.VideoWithPlaybackInfo]), keyed by its video, drawn by
 * the row content of VideoListScreenLambda13.
 */
class `CheckboxKt$$ExternalSyntheticLambda1`(
  @JvmField val videos: List<*>,
  @JvmField val highlightedPath: String?,
  @JvmField val selectionManager: SelectionManager,
  @JvmField val onVideoClick: Function1<*, *>,
  @JvmField val onVideoLongClick: Function1<*, *>,
  @JvmField val config: VideoCardUiConfig,
  @JvmField val selectionMode: MutableState<*>,
  @JvmField val showProgress: MutableState<*>,
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (classId) {
      else -> {
        val content = p1 as LazyListIntervalContent
        // These casts are unchecked, so a callback of a different argument type fails only when it
        // is called, not here.
        val row = VideoListScreenLambda13(
          videos as List<Any?>, highlightedPath, selectionManager, onVideoClick as (Any?) -> Unit,
          onVideoLongClick as (Any?) -> Unit, config, selectionMode as State<Boolean>, showProgress as State<Boolean>,
        )
        // The count and the key function both come from the same videos list, so keys line up with
        // the item indices. The content type is null, so all rows share one type.
        content.items(videos.size, PlaylistScreenLambda42(videos, 16), null, ComposableLambdaImpl(1431405722, true, row))
      }
    }
    return Unit
  }
}

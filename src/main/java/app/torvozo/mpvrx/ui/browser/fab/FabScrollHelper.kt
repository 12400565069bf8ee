package app.torvozo.mpvrx.ui.browser.fab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

/** Shows a screen's floating button while its list rests or scrolls back up. */
object FabScrollHelper {
  /**
   * Hides the button while the list (or, when given, the grid) scrolls down and shows it again when
   * it scrolls up; scrolling collapses an expanded button menu.
   */
  @Composable
  fun trackScrollForFabVisibility(
    listState: LazyListState,
    gridState: LazyGridState?,
    fabVisible: MutableState<Boolean>,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
  ) {
    val isExpanded = rememberUpdatedState(expanded)
    val changeExpanded = rememberUpdatedState(onExpandedChange)
    LaunchedEffect(listState, gridState) {
      var lastIndex = 0
      var lastOffset = 0
      snapshotFlow {
        if (gridState != null) {
          gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset
        } else {
          listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        }
      }.collect { (index, offset) ->
        val scrollingUp = index < lastIndex || (index == lastIndex && offset <= lastOffset)
        if (scrollingUp != fabVisible.value) fabVisible.value = scrollingUp
        if (!scrollingUp && isExpanded.value) changeExpanded.value(false)
        lastIndex = index
        lastOffset = offset
      }
    }
  }
}

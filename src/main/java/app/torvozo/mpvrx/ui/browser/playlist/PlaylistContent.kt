/*
 * Shows a playlist's items either as a fixed-column lazy grid or as a lazy list, chosen by
 * useGrid, inside a full-size box whose bottom padding is the navigation bar height. Both branches
 * hand the emitting of items to PlaylistItemsContent, passing kind 0 for the grid and 1 for the
 * list, so that the scope it receives is cast to the matching type. When showScrollBar is set and
 * scrollFraction is above 0.01, a scroll bar is drawn at the right edge, its alpha follows that
 * fraction, and it is bound to the state of whichever container is shown.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.components.ExpressiveScrollBar
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/**
 * gridState is only handed to the grid branch and listState only to the list branch, so each
 * container keeps its own scroll state.
 */
class PlaylistContent(
  private val useGrid: Boolean,
  private val columns: Int,
  private val gridState: LazyGridState,
  private val items: List<Any>,
  private val selectionManager: SelectionManager,
  private val onClick: Any.() -> Unit,
  private val onLongClick: Any.() -> Unit,
  private val showScrollBar: Boolean,
  private val scrollFraction: State<Float>,
  private val listState: LazyListState,
) {
  @Composable
  operator fun invoke(
    boxScope: BoxScope,
  ) {
    if (useGrid) {
      // Read from a composition local and used as bottom padding, so the scrollable area ends that
      // far above the bottom of the box.
      val navigationBarHeight = LocalNavigationBarHeight.current
      Box(
        modifier =
          Modifier.fillMaxSize()
            .padding(bottom = navigationBarHeight),
        contentAlignment = Alignment.TopStart,
      ) {
        // Cells have 8dp gaps on both axes and 8dp side padding, with no top or bottom content
        // padding.
        LazyVerticalGrid(
          columns = GridCells.Fixed(columns),
          modifier = Modifier.fillMaxSize(),
          state = gridState,
          contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          userScrollEnabled = true,
          content = PlaylistItemsContent(items, selectionManager, onClick, onLongClick, 0),
        )

        // The threshold removes the bar entirely when it would be almost invisible: at 0.005
        // nothing is composed, while at 0.5 the bar is drawn at half opacity.
        if (showScrollBar && scrollFraction.value > 0.01f) {
          ExpressiveScrollBar(
            modifier =
              Modifier.align(Alignment.CenterEnd)
                .padding(end = 4.dp)
                .graphicsLayer {
                  // Reading the state inside the graphicsLayer block defers the read to the
                  // drawing phase, so fraction changes update alpha without recomposing this
                  // content.
                  alpha = scrollFraction.value
                },
            gridState = gridState,
            labelForIndex = PlaylistScreenLambda42(items, 9) as (Int) -> String?,
          )
        }
      }
    } else {
      val navigationBarHeight = LocalNavigationBarHeight.current
      Box(
        modifier =
          Modifier.fillMaxSize()
            .padding(bottom = navigationBarHeight),
        contentAlignment = Alignment.TopStart,
      ) {
        // Rows use 0dp spacing, unlike the grid's 8dp gaps, so list items sit directly against
        // each other.
        LazyColumn(
          modifier = Modifier.fillMaxSize(),
          state = listState,
          contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
          verticalArrangement = Arrangement.spacedBy(0.dp),
          userScrollEnabled = true,
          content = PlaylistItemsContent(items, selectionManager, onClick, onLongClick, 1),
        )

        if (showScrollBar && scrollFraction.value > 0.01f) {
          ExpressiveScrollBar(
            modifier =
              Modifier.align(Alignment.CenterEnd)
                .padding(end = 4.dp)
                .graphicsLayer {
                  alpha = scrollFraction.value
                },
            listState = listState,
            labelForIndex = PlaylistScreenLambda42(items, 9) as (Int) -> String?,
          )
        }
      }
    }
  }
}

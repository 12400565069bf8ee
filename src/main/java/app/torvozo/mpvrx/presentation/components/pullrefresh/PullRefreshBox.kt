@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.presentation.components.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.compat.ui
import kotlinx.coroutines.launch

/**
 * The pull-to-refresh box in the compiled form its restart ([PullRefreshBoxLambda]) calls, under
 * the holder R8 gave it (`androidx.sqlite.SQLite`, a class the served sqlite library declares).
 * Pulling [pullState]'s list down past [threshold] runs the suspending [onRefresh]; the indicator
 * is drawn in [indicatorColor]. A box that is not [enabled] only holds its content.
 */
object SQLite {
  @JvmStatic
  fun PullRefreshBox_qKj4JfE(
    pullState: MutableState<*>,
    onRefresh: Function1<*, *>,
    modifier: Modifier?,
    enabled: Boolean,
    listState: LazyListState?,
    threshold: Float,
    refreshingOffset: Float,
    indicatorColor: Long,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
  ) =
    runRestartable(
      composer, -1538407201,
      PullRefreshBoxLambda(
        pullState, onRefresh, modifier, enabled, listState, threshold, refreshingOffset, indicatorColor, content as ComposableLambdaImpl, changed, default,
      ),
    ) {
      if (enabled) {
        val scope = rememberCoroutineScope()
        val state = rememberPullToRefreshState()
        val isRefreshing = pullState.value as Boolean
        PullToRefreshBox(
          isRefreshing,
          { scope.launch { (onRefresh as suspend () -> Unit)() } },
          modifier ?: Modifier,
          state,
          indicator = {
            PullToRefreshDefaults.Indicator(state, isRefreshing, Modifier.align(Alignment.TopCenter), color = Color(indicatorColor.toULong()), maxDistance = Dp(threshold))
          },
          content = ui(content),
        )
      } else {
        Box(modifier ?: Modifier, content = ui(content))
      }
    }
}

/** The box's refresh in its compiled form: [onRefresh] runs with [isRefreshing] set until it ends. */
internal fun refreshWhileMarked(isRefreshing: MutableState<Boolean>, onRefresh: suspend () -> Unit): Function1<*, *> =
  suspend {
    isRefreshing.value = true
    try {
      onRefresh()
    } finally {
      isRefreshing.value = false
    }
  } as Function1<*, *>

/** The box as source-form callers use it: on, with material3's default threshold, distance and indicator colour. */
@Composable
internal fun PullRefreshBoxWithDefaults(isRefreshing: MutableState<*>, onRefresh: Function1<*, *>, modifier: Modifier, listState: LazyListState?, content: Any) =
  SQLite.PullRefreshBox_qKj4JfE(
    isRefreshing, onRefresh, modifier, true, listState, PullToRefreshDefaults.PositionalThreshold.value, PullToRefreshDefaults.IndicatorMaxDistance.value,
    PullToRefreshDefaults.indicatorColor.value.toLong(), content, currentComposer, 0, 0,
  )

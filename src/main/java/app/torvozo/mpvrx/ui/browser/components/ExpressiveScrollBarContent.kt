/*
 * Draws a custom vertical scrollbar for either a lazy list or a lazy grid. It has a track split
 * around the thumb, a thumb with asymmetric corners, an optional drag-handle icon and a circular
 * label bubble. Nothing is drawn when the content cannot scroll in either direction. The thumb's
 * position lives in displayedProgress: while idle it follows the metrics from getScrollStats, and
 * while dragging it follows dragProgress. The gesture handlers write dragProgress and
 * pendingScrollIndex through updateProgressFromTouch, and all of these state holders are owned by
 * the caller; -1 in either means "no drag value".
 */
package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun BoxWithConstraintsScope.ExpressiveScrollBarContent(
    listState: LazyListState?,
    gridState: LazyGridState?,
    minHeight: Dp,
    listMetricsTracker: AxisObservationTracker,
    gridMetricsTracker: AxisObservationTracker,
    displayedProgress: Animatable<Float, AnimationVector1D>,
    labelFor: ((Int) -> String?)?,
    alwaysVisible: Boolean,
    scrollBarAlpha: State<Float>,
    pendingScrollIndexState: MutableIntState,
    isDraggingState: MutableState<Boolean>,
    hasSyncedDisplayedProgressState: MutableState<Boolean>,
    dragProgressState: MutableFloatState,
    lastLabelState: MutableState<String?>,
    isPressedState: MutableState<Boolean>,
    trackWidth: Dp,
    thumbWidth: State<Dp>,
    thumbGap: Dp,
    thumbInnerCornerRadiusPx: Float,
    trackColor: Color,
    thumbColor: Color,
    endPadding: Dp,
    handleAlpha: State<Float>,
    labelSize: Dp,
    labelGap: Dp,
) {
    // These delegated vars read and write the caller-owned state objects, so every assignment here
    // is visible to the caller and survives recomposition.
    var pendingScrollIndex by pendingScrollIndexState
    var isDragging by isDraggingState
    var hasSyncedDisplayedProgress by hasSyncedDisplayedProgressState
    var dragProgress by dragProgressState
    var lastLabel by lastLabelState
    var isPressed by isPressedState

    val density = LocalDensity.current
    val containerWidth = maxWidth
    // Both thresholds are converted once per composition and used only by the idle collector to
    // choose between animating and snapping.
    val coarseJumpThresholdPx = with(density) { 16.dp.toPx() }
    val smoothJumpMinDistancePx = with(density) { 10.dp.toPx() }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset change; the list state is consulted before the grid state when both are given.
    val canScroll by remember(listState, gridState) {
        derivedStateOf { listState?.canScrollForward ?: gridState?.canScrollForward ?: false }
    }
    val canScrollBack by remember(listState, gridState) {
        derivedStateOf { listState?.canScrollBackward ?: gridState?.canScrollBackward ?: false }
    }
    // Returning here also skips every effect and gesture handler below, so an unscrollable
    // container gets no scrollbar and no touch handling.
    if (!canScroll && !canScrollBack) return
    // Kept as a lambda rather than a value so that each caller (snapshotFlow, the Canvas draw
    // block, the offset blocks) reads the current layout state inside its own tracking scope.
    val scrollStats = {
        getScrollStats(
            listState,
            listMetricsTracker,
            gridState,
            gridMetricsTracker,
            density,
            this@ExpressiveScrollBarContent,
            minHeight,
        )
    }
    // Runs once on entering composition and clears any index left over in the caller-owned state
    // from an earlier drag.
    LaunchedEffect(Unit) {
        pendingScrollIndex = -1
    }
    // isDragging is a key, so this collector is cancelled when a drag starts and restarted when it
    // ends; while dragging, only the effect below moves displayedProgress.
    LaunchedEffect(
        listState,
        gridState,
        maxHeight,
        minHeight,
        isDragging,
    ) {
        // The flow only emits when the metrics change, and collectLatest drops an unfinished
        // animation if newer metrics arrive.
        if (!isDragging) {
            snapshotFlow {
                scrollStats()
            }
                .distinctUntilChanged()
                .collectLatest { metrics ->
                    if (!hasSyncedDisplayedProgress) {
                        // The first emission snaps so the thumb does not animate in from a stale
                        // starting value.
                        displayedProgress.snapTo(metrics.progress)
                        hasSyncedDisplayedProgress = true
                    } else {
                        val scrolling = listState?.isScrollInProgress == true ||
                            gridState?.isScrollInProgress == true
                        // For example, with scrollableHeight 1000px and maxScrollIndex 20, the
                        // projected step is 50px; if the 16dp threshold is 40px at the current
                        // density, a progress change of 0.05 (50px, above the 10dp minimum)
                        // animates. With 200 items the step is 5px, so the thumb snaps.
                        val progressDelta = abs(metrics.progress - displayedProgress.value)
                        // coerceAtLeast(1) avoids dividing by zero when there is no more than one
                        // scroll position.
                        val maxIdx = metrics.maxScrollIndex.coerceAtLeast(1)
                        val projectedThumbHeightPx =
                            metrics.scrollableHeight / maxIdx
                        val approxVisiblePx = progressDelta * metrics.scrollableHeight
                        // Animation is reserved for programmatic jumps: while the list is actively
                        // scrolling, the thumb always snaps so it does not lag behind the content.
                        val isLargeJump =
                            !scrolling && projectedThumbHeightPx >= coarseJumpThresholdPx &&
                                approxVisiblePx >= smoothJumpMinDistancePx

                        if (isLargeJump) {
                            displayedProgress.animateTo(
                                metrics.progress,
                                tween(durationMillis = 70, easing = FastOutSlowInEasing),
                            )
                        } else {
                            // A snap is used for small steps and during active scrolling.
                            displayedProgress.snapTo(metrics.progress)
                        }
                    }
                }
        }
    }
    // Mirrors the finger position into displayedProgress while dragging; a negative dragProgress
    // is the "unset" sentinel and is ignored. Setting the synced flag means the first idle
    // emission after the drag takes the animate-or-snap branch instead of a forced snap.
    LaunchedEffect(isDragging, dragProgress) {
        if (isDragging && dragProgress >= 0f) {
            displayedProgress.snapTo(dragProgress)
            hasSyncedDisplayedProgress = true
        }
    }
    // The drag target index wins over the first visible item, so the label shows where the drag is
    // heading before the list catches up; -1 means there is no label.
    val labelIndex =
        when {
            pendingScrollIndex >= 0 -> pendingScrollIndex
            listState != null -> listState.firstVisibleItemIndex
            gridState != null -> gridState.firstVisibleItemIndex
            else -> -1
        }
    // labelFor is only invoked while dragging, so it is not called on ordinary scrolls.
    val label = if (isDragging && labelFor != null && labelIndex >= 0) labelFor(labelIndex) else null
    val showLabel = isDragging && !label.isNullOrBlank()
    // Remembering the last non-null label lets the bubble keep its text while it fades out after
    // the drag ends, when label becomes null.
    LaunchedEffect(label) {
        if (label != null) lastLabel = label
    }
    // The alpha, scale and slide animations share the same 180ms easing, so the bubble fades,
    // shrinks to 0.82 and moves 8dp further left together when hidden.
    val labelAlpha by animateFloatAsState(
        targetValue = if (showLabel) 1f else 0f,
        animationSpec = tween(durationMillis = 180, easing = FastOutSlowInEasing),
        label = "expressive_scroll_label_alpha",
    )
    val labelScale by animateFloatAsState(
        targetValue = if (showLabel) 1f else 0.82f,
        animationSpec = tween(durationMillis = 180, easing = FastOutSlowInEasing),
        label = "expressive_scroll_label_scale",
    )
    val labelSlide by animateDpAsState(
        targetValue = if (showLabel) 0.dp else 8.dp,
        animationSpec = tween(durationMillis = 180, easing = FastOutSlowInEasing),
        label = "expressive_scroll_label_slide",
    )
    // A single remembered Path is reset and refilled on every draw instead of allocating a new one
    // each frame.
    val trackPath = remember { Path() }
    // Touch is accepted only when the bar is pinned visible or has faded in past 0.01 alpha; both
    // pointerInput blocks are keyed on this, so a change restarts gesture detection.
    val inputEnabled = alwaysVisible || scrollBarAlpha.value > 0.01f

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Alpha is read inside the layer block, so fade changes update the layer
                    // without recomposing the content.
                    alpha = scrollBarAlpha.value
                }.pointerInput(inputEnabled) {
                    if (!inputEnabled) return@pointerInput
                    // Press tracking runs separately from drag detection; isPressed stays true
                    // until tryAwaitRelease returns on release or cancel.
                    detectTapGestures(
                        onPress = {
                            isPressed = true
                            tryAwaitRelease()
                            isPressed = false
                        },
                    )
                }.pointerInput(inputEnabled) {
                    if (!inputEnabled) return@pointerInput
                    // Distance between the touch point and the thumb's top edge while dragging
                    var grabOffset = 0f
                    // On start, a touch inside the thumb keeps its offset from the thumb top; a
                    // touch elsewhere centres the thumb on the finger and jumps there at once. For
                    // example, with scrollableHeight 1000 and progress 0.3, thumbTop is 300; with
                    // a 48px thumb, a touch at 320 gives grabOffset 20, while a touch at 600 gives
                    // 24 plus an immediate update. Ending or cancelling resets both sentinels to
                    // -1.
                    detectDragGestures(
                        onDragStart = { offset ->
                            isDragging = true
                            val metrics = scrollStats()
                            val thumbHeightPx = with(density) { minHeight.toPx() }
                            val currentProgress = displayedProgress.value
                            val thumbTop = metrics.scrollableHeight * currentProgress
                            if (offset.y >= thumbTop && offset.y <= thumbTop + thumbHeightPx) {
                                // Keeping the grab offset stops the thumb from jumping so that its
                                // top sits under the finger.
                                grabOffset = offset.y - thumbTop
                                dragProgress = currentProgress
                                // Seeding pendingScrollIndex with the current first visible item
                                // gives the label a value before the first move event arrives.
                                pendingScrollIndex =
                                    listState?.firstVisibleItemIndex ?: gridState?.firstVisibleItemIndex ?: 0
                            } else {
                                // Half the thumb height centres the thumb on the touch point for
                                // the jump and for the following moves.
                                grabOffset = thumbHeightPx / 2f
                                updateProgressFromTouch(
                                    listState,
                                    listMetricsTracker,
                                    gridState,
                                    gridMetricsTracker,
                                    density,
                                    dragProgressState,
                                    pendingScrollIndexState,
                                    this@ExpressiveScrollBarContent,
                                    minHeight,
                                    offset.y,
                                    grabOffset,
                                )
                            }
                        },
                        onDragEnd = {
                            isDragging = false
                            dragProgress = -1f
                            pendingScrollIndex = -1
                        },
                        onDragCancel = {
                            isDragging = false
                            dragProgress = -1f
                            pendingScrollIndex = -1
                        },
                        onDrag = { change, _ ->
                            change.consume()
                            updateProgressFromTouch(
                                listState,
                                listMetricsTracker,
                                gridState,
                                gridMetricsTracker,
                                density,
                                dragProgressState,
                                pendingScrollIndexState,
                                this@ExpressiveScrollBarContent,
                                minHeight,
                                change.position.y,
                                grabOffset,
                            )
                        },
                    )
                },
    ) {
        // The track and thumb share the same right edge, containerWidth minus endPadding; the
        // track line is centred half a track width inside it.
        val trackRightPx = with(density) { (containerWidth - endPadding).toPx() }
        val trackCenterX = trackRightPx - with(density) { trackWidth.toPx() } / 2f

        Canvas(modifier = Modifier.fillMaxSize()) {
            val metrics = scrollStats()
            // While dragging, the drag value is drawn directly instead of waiting for the snap
            // coroutine to update displayedProgress, which avoids a one-frame lag.
            val thumbProgress = if (isDragging && dragProgress >= 0f) dragProgress else displayedProgress.value
            // The thumb height always comes from minHeight; only its top position scales with
            // progress.
            val thumbY = thumbProgress * metrics.scrollableHeight
            val thumbHeightPx = minHeight.toPx()
            val trackWidthPx = trackWidth.toPx()
            val thumbWidthPx = thumbWidth.value.toPx()
            val thumbGapPx = thumbGap.toPx()
            val outerCornerRadius = thumbWidthPx / 2f
            // The inner radius is clamped to at most the outer radius and half the thumb height,
            // so the corners cannot exceed the thumb rectangle.
            val innerCornerRadius =
                thumbInnerCornerRadiusPx.coerceIn(0f, min(outerCornerRadius, thumbHeightPx / 2f))
            // The thumb is right-aligned to the track edge, so a wider thumb (thumbWidth is
            // animated State) grows to the left.
            val thumbLeft = trackRightPx - thumbWidthPx

            // Track above the thumb, leaving a gap
            if (thumbY > thumbGapPx) {
                drawLine(
                    color = trackColor,
                    start = Offset(trackCenterX, 0f),
                    end = Offset(trackCenterX, thumbY - thumbGapPx),
                    strokeWidth = trackWidthPx,
                    cap = StrokeCap.Round,
                )
            }
            // Track below the thumb, leaving a gap
            val lowerTrackStart = thumbY + thumbHeightPx + thumbGapPx
            // The lower segment starts thumbGap below the thumb bottom and is skipped when that
            // point is at or past the bottom of the canvas.
            if (lowerTrackStart < size.height) {
                drawLine(
                    color = trackColor,
                    start = Offset(trackCenterX, lowerTrackStart),
                    end = Offset(trackCenterX, size.height),
                    strokeWidth = trackWidthPx,
                    cap = StrokeCap.Round,
                )
            }

            trackPath.reset()
            // The left corners use half the thumb width, making that side fully round, while the
            // right corners use the smaller inner radius.
            trackPath.addRoundRect(
                RoundRect(
                    rect = Rect(Offset(thumbLeft, thumbY), Size(thumbWidthPx, thumbHeightPx)),
                    topLeft = CornerRadius(outerCornerRadius),
                    topRight = CornerRadius(innerCornerRadius),
                    bottomRight = CornerRadius(innerCornerRadius),
                    bottomLeft = CornerRadius(outerCornerRadius),
                ),
            )
            drawPath(trackPath, color = thumbColor)
        }
        // The handle is only composed while its alpha is above zero, so a hidden handle costs no
        // layout.
        if (handleAlpha.value > 0f) {
            Box(
                modifier =
                    Modifier
                        .offset {
                            // The offset is computed in the layout phase from the same progress
                            // source as the Canvas, so the handle tracks the thumb without
                            // recomposing; it is centred on the thumb both horizontally and
                            // vertically.
                            with(density) {
                                val metrics = scrollStats()
                                val thumbProgress =
                                    if (isDragging && dragProgress >= 0f) dragProgress else displayedProgress.value
                                val thumbY = thumbProgress * metrics.scrollableHeight
                                val thumbHeightPx = minHeight.toPx()
                                // This 24dp must match the size modifier below, or the centring
                                // would be off.
                                val handleSizePx = 24.dp.toPx()
                                val endPaddingPx = endPadding.toPx()
                                val thumbWidthPx = thumbWidth.value.toPx()
                                val handleCenterX = containerWidth.toPx() - endPaddingPx - thumbWidthPx / 2f
                                val halfHandle = handleSizePx / 2f
                                IntOffset(
                                    (handleCenterX - halfHandle).toInt(),
                                    (thumbHeightPx / 2f + thumbY - halfHandle).toInt(),
                                )
                            }
                        }.size(24.dp)
                        .graphicsLayer {
                            alpha = handleAlpha.value
                        },
            ) {
                Icon(
                    imageVector = Icons.Filled.DragHandle,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
        // Falling back to lastLabel keeps the bubble's text during the fade-out.
        val displayLabel = label ?: lastLabel
        if (labelAlpha > 0f && !displayLabel.isNullOrBlank()) {
            Surface(
                modifier =
                    Modifier
                        .offset {
                            // The bubble's right edge sits labelGap to the left of the thumb,
                            // pushed further left by the slide value; it is centred vertically on
                            // the thumb.
                            with(density) {
                                val metrics = scrollStats()
                                val thumbProgress =
                                    if (isDragging && dragProgress >= 0f) dragProgress else displayedProgress.value
                                val thumbY = thumbProgress * metrics.scrollableHeight
                                val thumbHeightPx = minHeight.toPx()
                                val labelSizePx = labelSize.toPx()
                                val labelGapPx = labelGap.toPx()
                                val labelSlidePx = labelSlide.toPx()
                                val endPaddingPx = endPadding.toPx()
                                val thumbWidthPx = thumbWidth.value.toPx()
                                // Bubble sits to the left of the thumb, centered on it vertically
                                IntOffset(
                                    (
                                        containerWidth.toPx() - endPaddingPx - thumbWidthPx - labelSizePx -
                                            labelGapPx - labelSlidePx
                                    ).toInt(),
                                    (thumbHeightPx / 2f + thumbY - labelSizePx / 2f).toInt(),
                                )
                            }
                        }.size(labelSize)
                        .graphicsLayer {
                            // Scale is applied in the layer around its centre, so shrinking does
                            // not shift the bubble's layout position.
                            alpha = labelAlpha
                            scaleX = labelScale
                            scaleY = labelScale
                        },
                shape = CircleShape,
                color = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                tonalElevation = 6.dp,
                shadowElevation = 2.dp,
            ) {
                // The text is whatever labelFor returned, or the last such value, and is never
                // blank when shown.
                Text(text = displayLabel)
            }
        }
    }
}

/*
 * Composes the controls inside their ConstraintLayout. invoke runs Content under the given
 * composer. Content writes the content tracker, resets the scope, draws Controls, and, if the
 * scope's helper hash changed, schedules onHelpersChanged after composition. Controls casts the
 * untyped captured states back to their types, creates ten references and places each control
 * group in its own fading AnimatedVisibility. Most groups follow the shown flag, and some also
 * require landscape. CenterRow draws the previous/play/next row and Buttons forwards a button list
 * to ButtonsRow with the current aspect, decoder, title and ambient flag.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.CustomButtonState
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.PlayerUpdates
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.SeekThumbnailPreview
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.SkipSegment
import app.torvozo.mpvrx.ui.player.VideoAspect
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarKt
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.player.controls.components.ControlsButton
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarLambda5
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.controlColor
import dev.vivvvek.seeker.Segment
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * The content of the controls' inlined ConstraintLayout ([PlayerControlsContent]): each pass marks
 * the content tracker, hands the layout references out again from the first and, when the helpers
 * changed, asks the layout to measure again. The controls are placed by the first commit's
 * constraint blocks: the header by [BottomRightTopConstraints] (in landscape beside the top-right
 * buttons), the bottom-right (in portrait the portrait) buttons by [BottomRightSpreadConstraints],
 * the bottom-left buttons by [BottomRightConstraints] 0, the previous/play/next row by
 * [BottomRightPortraitConstraints], the seek bar by [PlayerControlsSeekLambda], the primary custom
 * buttons by [BottomRightConstraints] 2 and the
 * centre message by [PlayerControlsSlotLambda]. The captured values are the controls' states, in
 * the order [PlayerControlsContent] hands them on.
 */
class `PlayerControlsKt$PlayerControls$lambda$63$1$0$$inlined$ConstraintLayout$5`(
  private val contentTracker: MutableState<*>,
  private val scope: ConstraintLayoutScope,
  private val onHelpersChanged: Function0<*>,
  private val viewModel: PlayerViewModel,
  private val playerPreferences: PlayerPreferences,
  private val isPortrait: State<*>,
  private val spacing: Spacing,
  private val density: Density,
  private val resetControlsTimestamp: MutableState<*>,
  private val seekbarDuration: Float,
  private val isSeeking: MutableState<*>,
  private val useThumbFastSeekPreview: MutableState<*>,
  private val audioPreferences: AudioPreferences,
  private val paused: State<*>,
  private val precisePosition: State<*>,
  private val preciseDuration: MutableState<*>,
  private val videoDuration: State<*>,
  private val thirdOptionalState: MutableState<*>,
  private val sizeState: MutableState<*>,
  private val firstOptionalState: MutableState<*>,
  private val secondOptionalState: MutableState<*>,
  private val hapticFeedback: HapticFeedback,
  private val pausedState: MutableState<*>,
  private val translatingTrackName: MutableState<*>,
  private val chapters: State<*>,
  private val skipSegments: State<*>,
  private val seekThumbnailPreview: State<*>,
  private val demuxerCacheTime: State<*>,
  private val shown: MutableState<*>,
  private val hideBackground: State<*>,
  private val appearancePreferences: AppearancePreferences,
  private val abLoopA: Double?,
  private val abLoopB: Double?,
  private val isPlayerSeeking: Boolean,
  private val isTranslatingSub: MutableState<*>,
  private val mediaTitle: State<*>,
  private val aiEnabled: State<*>,
  private val isRealtimeSubsActive: MutableState<*>,
  private val realtimeSubsEnabled: State<*>,
  private val isLoading: State<*>,
  private val videoAspect: State<*>,
  private val decoder: State<*>,
  private val isAmbientEnabled: State<*>,
  private val realtimeSubsLanguage: MutableState<*>,
  private val onBackPress: Function0<*>,
  private val onOpenSheet: Function1<*, *>,
  private val playerUpdate: State<*>,
  private val customButtons: State<*>,
  private val topRightButtons: List<*>,
  private val onOpenPanel: Function1<*, *>,
  private val showBufferedRange: State<*>,
  private val unlockShown: State<*>,
  private val currentSkippableSegment: State<*>,
  private val translationStatus: MutableState<*>,
  private val bottomRightButtons: List<*>,
  private val bottomLeftButtons: List<*>,
  private val portraitButtons: List<*>,
) : Function2<Any?, Any?, Any?> {
  // The composer must be a Composer. The changed argument is not read, and the result is always
  // Unit.
  override fun invoke(composer: Any?, changed: Any?): Any? {
    runComposable(composer as Composer) { Content() }
    return Unit
  }

  // Writing the tracker lets the measure policy, which reads the same tracker, measure again after
  // every content pass.
  @Composable
  private fun Content() {
    (contentTracker as MutableState<Unit>).value = Unit
    // The hash is taken before reset so it can be compared with the hash after this pass's
    // constraints are declared.
    val previousHelpersHashCode = scope.helpersHashCode
    // Resetting first makes the createRefs calls below hand out the same references on every pass,
    // so constraints keep pointing at the same items.
    scope.reset()
    Controls()
    // SideEffect runs only after the composition is applied, so the remeasure request is never
    // made mid-composition.
    if (scope.helpersHashCode != previousHelpersHashCode) SideEffect { onHelpersChanged() }
  }

  @Composable
  private fun Controls() = with(scope) {
    val portrait = isPortrait as State<Boolean>
    val visible = (shown as MutableState<Boolean>).value
    val hide = hideBackground as State<Boolean>
    val reset = resetControlsTimestamp as MutableState<Long>
    val openSheet = onOpenSheet as (Sheets) -> Unit
    // The order of these names decides which reference each group gets, and it must stay stable
    // across passes.
    val (headerRef, topRightRef, bottomRightRef, bottomLeftRef, playPauseRef, seekbarRef, customRef, updateRef) = createRefs()
    val (unlockRef, skipRef) = createRefs()

    // The header shows in both orientations. Its constraints take the top-right reference and the
    // portrait flag.
    AnimatedVisibility(visible, Modifier.constrainAs(headerRef, BottomRightTopConstraints(topRightRef, portrait)), enter = fadeIn(), exit = fadeOut()) {
      PlayerControlsHeaderContent(
        onBackPress as () -> Unit, openSheet, viewModel, aiEnabled as State<Boolean>, realtimeSubsEnabled as State<Boolean>, portrait,
        mediaTitle as State<String>, hide, isTranslatingSub as MutableState<Boolean>, isRealtimeSubsActive as MutableState<Boolean>,
        realtimeSubsLanguage as MutableState<String>, translationStatus as MutableState<String>, translatingTrackName as MutableState<String>,
      )(this)
    }
    // The top-right row is landscape only, placed 12 dp below the top and 24 dp in from the end.
    AnimatedVisibility(
      visible && !portrait.value,
      Modifier.constrainAs(topRightRef) {
        top.linkTo(parent.top, 12.dp)
        end.linkTo(parent.end, 24.dp)
      },
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      Buttons(topRightButtons, Arrangement.End)
    }
    // This slot serves both orientations: portrait shows the portrait buttons spread evenly across
    // the full width, landscape shows the bottom-right buttons pushed to the end.
    AnimatedVisibility(visible, Modifier.constrainAs(bottomRightRef, BottomRightSpreadConstraints(seekbarRef, portrait)), enter = fadeIn(), exit = fadeOut()) {
      if (portrait.value) Buttons(portraitButtons, Arrangement.SpaceEvenly, Modifier.fillMaxWidth()) else Buttons(bottomRightButtons, Arrangement.End)
    }
    // The bottom-left row is landscape only and is anchored against the seek bar reference.
    AnimatedVisibility(visible && !portrait.value, Modifier.constrainAs(bottomLeftRef, BottomRightConstraints(spacing, seekbarRef, 0)), enter = fadeIn(), exit = fadeOut()) {
      Buttons(bottomLeftButtons, Arrangement.Start)
    }
    // The previous/play/next row is placed from the bottom-right reference and the portrait flag.
    AnimatedVisibility(visible, Modifier.constrainAs(playPauseRef, BottomRightPortraitConstraints(bottomRightRef, portrait)), enter = fadeIn(), exit = fadeOut()) {
      CenterRow(hide, reset)
    }
    AnimatedVisibility(
      visible,
      Modifier.constrainAs(seekbarRef, PlayerControlsSeekLambda(playPauseRef, spacing, portrait, shown as MutableState<Boolean>) as ConstrainScope.() -> Unit),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // The thumbnail preview state feeds both the preview above the bar and the seek bar content.
      val preview = seekThumbnailPreview as State<SeekThumbnailPreview>
      Column(Modifier.fillMaxWidth()) {
        // The preview gets its position, the total duration, whether the screen is landscape, the
        // bitmap, a loaded flag (the negation of isLoading) and its visible flag.
        SeekbarLambda5(
          preview.value.positionSeconds, (preciseDuration as MutableState<Float>).value, !portrait.value, preview.value.bitmap,
          !preview.value.isLoading, preview.value.visible, Modifier.fillMaxWidth(), 0,
        )()
        // The seek bar gets both the snapshot Boolean isPlayerSeeking from the overlay and the
        // mutable isSeeking state, along with the reset timestamp.
        PlayerControlsSeekbarContent(
          playerPreferences, appearancePreferences, abLoopA, abLoopB, isPlayerSeeking, useThumbFastSeekPreview as MutableState<Boolean>, viewModel,
          seekbarDuration, preview, precisePosition as State<Float>, preciseDuration, videoDuration as State<Int?>,
          chapters as State<List<Segment>>, skipSegments as State<List<SkipSegment>>, pausedState as MutableState<Boolean?>,
          showBufferedRange as State<Boolean>, demuxerCacheTime as State<Double?>, portrait, isSeeking as MutableState<Boolean>, reset,
        )(this@AnimatedVisibility)
      }
    }
    // The primary custom buttons (the settings' first four slots, `isLeft`) stand above the buttons.
    val primaryButtons = (customButtons as State<List<CustomButtonState>>).value.filter { it.isLeft }
    // Shown only while the controls are visible and at least one primary custom button exists. It
    // anchors to the seek bar in portrait and to the bottom-right row in landscape.
    AnimatedVisibility(
      visible && primaryButtons.isNotEmpty(),
      Modifier.constrainAs(customRef, BottomRightConstraints(spacing, if (portrait.value) seekbarRef else bottomRightRef, 2)),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // Each chip shares the reset state, so pressing one restarts the auto-hide countdown.
      Row(Modifier.fillMaxWidth(), Arrangement.Center) { primaryButtons.forEach { CustomButtonChip(viewModel, it, reset) } }
    }
    // The centre message depends only on the update, not on the shown flag, so it can appear while
    // the controls are hidden.
    val update = (playerUpdate as State<PlayerUpdates>).value
    AnimatedVisibility(update != PlayerUpdates.None, Modifier.constrainAs(updateRef, PlayerControlsSlotLambda(portrait, 1) as ConstrainScope.() -> Unit), enter = fadeIn(), exit = fadeOut()) {
      PlayerUpdateContent(update, viewModel)
    }
    // The unlock button appears without animation, only while the controls are shown and locked,
    // 16 dp from the top-left corner.
    if ((unlockShown as State<Boolean>).value) {
      ControlsButton(
        Icons.Filled.Lock,
        { viewModel.unlockControls() },
        Modifier.constrainAs(unlockRef) {
          top.linkTo(parent.top, 16.dp)
          start.linkTo(parent.start, 16.dp)
        },
        title = "Unlock",
      )
    }
    val segment = currentSkippableSegment as State<SkipSegment?>
    // The skip pill follows only the current segment, not the shown flag, and sits 24 dp from the
    // end and 120 dp above the bottom.
    AnimatedVisibility(
      segment.value != null,
      Modifier.constrainAs(skipRef) {
        end.linkTo(parent.end, 24.dp)
        bottom.linkTo(parent.bottom, 120.dp)
      },
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // The pill gets the reset state, so using it restarts the auto-hide countdown.
      SkipSegmentPill(viewModel, segment, reset)
    }
  }

  /** Previous, play/pause and next, through the first commit's clicks and icons. */
  @Composable
  private fun CenterRow(hide: State<Boolean>, reset: MutableState<Long>) {
    // With hidden backgrounds the circles are transparent and the icons use controlColor;
    // otherwise a 55% surface container sits behind onSurface content.
    val color = if (hide.value) Color.Transparent else MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f)
    val contentColor = if (hide.value) controlColor else MaterialTheme.colorScheme.onSurface
    // hasPrevious()/hasNext() read no state: the icons are drawn again as the entry playing or the repeat mode changes.
    val place = viewModel.playlistItems.collectAsState().value to viewModel.repeatMode.collectAsState().value
    Row(horizontalArrangement = Arrangement.spacedBy(32.dp), verticalAlignment = Alignment.CenterVertically) {
      // Previous and next are 56 dp circles; play/pause below is 72 dp.
      Surface(PreviousClick(viewModel, reset), Modifier.size(56.dp), shape = CircleShape, color = color) { key(place) { PreviousIcon(viewModel, hide) } }
      // With hidden backgrounds the play/pause tap goes through PauseClickFallback instead of
      // PauseClick.
      Surface(
        if (hide.value) PauseClickFallback(viewModel, reset) else PauseClick(viewModel, reset),
        Modifier.size(72.dp),
        shape = CircleShape,
        color = color,
        contentColor = contentColor,
      ) {
        Box(contentAlignment = Alignment.Center) {
          // While loading, a spinner in the content colour replaces the play/pause icon.
          if ((isLoading as State<Boolean>).value) {
            CircularProgressIndicator(Modifier.size(40.dp), color = contentColor)
          } else {
            // Only an explicit false shows the playing state; true and null both show the other
            // state.
            SeekbarKt.AnimatedPlayPauseIcon_FNF3uiM((paused as State<Boolean?>).value == false, Modifier.size(40.dp), contentColor, currentComposer, 0)
          }
        }
      }
      Surface(NextClick(viewModel, reset), Modifier.size(56.dp), shape = CircleShape, color = color) { key(place) { NextIcon(viewModel, hide) } }
    }
  }

  // Casts the untyped list and callbacks back to their types, and reads the aspect, decoder, title
  // and ambient states here so a change recomposes the row.
  @Composable
  private fun Buttons(buttons: List<*>, arrangement: Arrangement.Horizontal, modifier: Modifier = Modifier) =
    ButtonsRow(
      buttons as List<PlayerButton>, viewModel, onOpenSheet as (Sheets) -> Unit, onOpenPanel as (Panels?) -> Unit, modifier, arrangement,
      (videoAspect as State<VideoAspect>).value, (decoder as State<Decoder>).value, (mediaTitle as State<String>).value,
      (isAmbientEnabled as State<Boolean>).value,
    )
}

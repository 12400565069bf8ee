@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState as collectPreference
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.controls.components.SeekThumbnailPreviewBubble
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.medium
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * The content of the controls' inlined ConstraintLayout ([PlayerControlsContent]): each pass marks
 * the content tracker, hands the layout references out again from the first and, when the helpers
 * changed, asks the layout to measure again. The controls are placed with constraint blocks: the
 * header along the top, the bottom buttons along the bottom, the play/pause row in the centre (in
 * portrait above the bottom buttons) and the seek bar by the first commit's
 * [PlayerControlsSeekLambda]. The other captured values are the controls' states as the compiled
 * lambda holds them.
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
  private val capturedMutableState6: MutableState<*>,
  private val capturedFloat: Float,
  private val capturedMutableState8: MutableState<*>,
  private val capturedMutableState9: MutableState<*>,
  private val audioPreferences: AudioPreferences,
  private val capturedState11: State<*>,
  private val capturedState12: State<*>,
  private val capturedMutableState13: MutableState<*>,
  private val capturedState14: State<*>,
  private val thirdOptionalState: MutableState<*>,
  private val sizeState: MutableState<*>,
  private val firstOptionalState: MutableState<*>,
  private val secondOptionalState: MutableState<*>,
  private val hapticFeedback: HapticFeedback,
  private val capturedMutableState16: MutableState<*>,
  private val capturedMutableState17: MutableState<*>,
  private val capturedState18: State<*>,
  private val capturedState19: State<*>,
  private val capturedState20: State<*>,
  private val capturedState21: State<*>,
  private val capturedMutableState22: MutableState<*>,
  private val capturedState23: State<*>,
  private val appearancePreferences: AppearancePreferences,
  private val firstDouble: Double?,
  private val secondDouble: Double?,
  private val capturedFlag: Boolean,
  private val capturedMutableState28: MutableState<*>,
  private val capturedState29: State<*>,
  private val capturedState30: State<*>,
  private val capturedMutableState31: MutableState<*>,
  private val capturedState32: State<*>,
  private val capturedState33: State<*>,
  private val capturedState34: State<*>,
  private val capturedState35: State<*>,
  private val capturedState36: State<*>,
  private val capturedMutableState37: MutableState<*>,
  private val capturedAction: Function0<*>,
  private val capturedHandler39: Function1<*, *>,
  private val capturedState40: State<*>,
  private val capturedState41: State<*>,
  private val capturedList42: List<*>,
  private val capturedHandler43: Function1<*, *>,
  private val capturedState44: State<*>,
  private val capturedState45: State<*>,
  private val capturedState46: State<*>,
  private val capturedMutableState47: MutableState<*>,
  private val capturedList48: List<*>,
  private val capturedList49: List<*>,
  private val capturedList50: List<*>,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    runComposable(composer as Composer) { Content() }
    return Unit
  }

  @Composable
  private fun Content() {
    (contentTracker as MutableState<Unit>).value = Unit
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    Controls()
    if (scope.helpersHashCode != previousHelpersHashCode) SideEffect { onHelpersChanged() }
  }

  @Composable
  private fun Controls() = with(scope) {
    val portrait = isPortrait as State<Boolean>
    val activity = LocalContext.current as? PlayerActivity
    val controlsShown by viewModel.controlsShown.collectAsState()
    val locked by viewModel.areControlsLocked.collectAsState()
    val shown = remember { mutableStateOf(false) }
    shown.value = controlsShown && !locked
    val resetControlsTimestamp = remember { mutableStateOf(System.currentTimeMillis()) }
    val onOpenSheet: (Sheets) -> Unit = { `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 3)(it) }
    val hideBackground = appearancePreferences.hidePlayerButtonsBackground.collectPreference()
    val (headerRef, playPauseRef, seekbarRef, bottomRef) = createRefs()

    AnimatedVisibility(
      shown.value,
      Modifier.constrainAs(headerRef) {
        top.linkTo(parent.top, spacing.medium)
        start.linkTo(parent.start, spacing.medium)
        end.linkTo(parent.end, spacing.medium)
        width = Dimension.fillToConstraints
      },
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      val title by viewModel.mediaTitle.collectAsState()
      val isTranslatingSub by viewModel.isTranslatingSub.collectAsState()
      val translationStatus by viewModel.translationStatus.collectAsState()
      val translatingTrackName by viewModel.translatingTrackName.collectAsState()
      val onBackPress = { activity?.onBackPressedDispatcher?.onBackPressed(); Unit }
      if (portrait.value) {
        TopPlayerControlsPortrait(title, hideBackground.value, onBackPress, onOpenSheet, viewModel, isTranslatingSub, false, "", translationStatus, translatingTrackName)
      } else {
        TopLeftPlayerControlsLandscape(title, hideBackground.value, onBackPress, onOpenSheet, viewModel, isTranslatingSub, false, "", translationStatus, translatingTrackName)
      }
    }

    AnimatedVisibility(
      shown.value,
      Modifier.constrainAs(bottomRef) {
        if (portrait.value) bottom.linkTo(parent.bottom, spacing.medium) else bottom.linkTo(seekbarRef.top)
        start.linkTo(parent.start, spacing.medium)
        end.linkTo(parent.end, spacing.medium)
        width = Dimension.fillToConstraints
      },
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      BottomButtons(viewModel, appearancePreferences, portrait.value, onOpenSheet)
    }

    AnimatedVisibility(
      shown.value,
      Modifier.constrainAs(playPauseRef) {
        if (portrait.value) {
          bottom.linkTo(bottomRef.top, spacing.medium)
        } else {
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        }
        start.linkTo(parent.start)
        end.linkTo(parent.end)
      },
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      CenterButtons(viewModel, resetControlsTimestamp, Modifier)
    }

    val abLoop by viewModel.abLoopState.collectAsState()
    val paused = viewModel.isPaused.collectAsState()
    val precisePosition = viewModel.precisePosition.collectAsState()
    val preciseDuration = remember { mutableStateOf(0f) }
    preciseDuration.value = viewModel.preciseDuration.collectAsState().value
    val duration = remember { mutableStateOf<Int?>(null) }
    duration.value = viewModel.duration
    val chapters = viewModel.chapters.collectAsState()
    val skipSegments = viewModel.skipSegments.collectAsState()
    val seekThumbnailPreview = viewModel.seekThumbnailPreview.collectAsState()
    val readAhead = viewModel.readAhead.collectAsState()
    val cacheTime = remember { derivedStateOf<Double?> { readAhead.value.toDouble().takeIf { it > 0 } } }
    val showBufferedRange = remember { mutableStateOf(true) }
    val pausedState = remember { mutableStateOf<Boolean?>(null) }
    pausedState.value = paused.value
    val isSeeking = remember { mutableStateOf(false) }
    val useThumbFastSeekPreview = remember { mutableStateOf(false) }
    useThumbFastSeekPreview.value = playerPreferences.showSeekbarThumbnails.get()

    AnimatedVisibility(
      shown.value,
      Modifier.constrainAs(seekbarRef, PlayerControlsSeekLambda(playPauseRef, spacing, portrait, shown) as ConstrainScopeBlock),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
        SeekThumbnailPreviewBubble(
          seekThumbnailPreview.value.positionSeconds,
          preciseDuration.value,
          !portrait.value,
          seekThumbnailPreview.value.bitmap,
          !seekThumbnailPreview.value.isLoading,
          seekThumbnailPreview.value.visible,
          Modifier.fillMaxWidth(),
        )
        PlayerControlsSeekbarContent(
          playerPreferences, appearancePreferences, abLoop.a, abLoop.b, isSeeking.value, useThumbFastSeekPreview, viewModel,
          preciseDuration.value, seekThumbnailPreview, precisePosition, preciseDuration, duration, chapters,
          skipSegments, pausedState, showBufferedRange, cacheTime, portrait, isSeeking, resetControlsTimestamp,
        )(this@AnimatedVisibility)
      }
    }
  }
}

private typealias ConstrainScopeBlock = androidx.constraintlayout.compose.ConstrainScope.() -> Unit

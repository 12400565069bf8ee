/*
 * Builds the player's overlay in Compose. PlayerControls enters through a restartable wrapper into
 * PlayerOverlay. PlayerOverlay collects the view model's flows and the appearance preferences into
 * states, runs the auto-hide and centre-message effects, and hands everything to
 * PlayerControlsContent, with the sheets host and the panels stacked above it. Button rows turn
 * preference strings into PlayerButton lists and draw each button through RenderPlayerButton. Its
 * taps and long presses go through playerButtonClick and playerButtonLongClick to sheets, panels,
 * MPV commands or view-model calls. The top bars, the frame navigation row, the custom-button
 * chip, the centre-message content and a battery reader are smaller pieces the layout and stats
 * use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.player.controls

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.BatteryManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.playerButtonLabel
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.torvozo.mpvrx.preferences.preference.collectAsState as collectPreference
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerComposeLambda
import app.torvozo.mpvrx.ui.player.PlayerUpdates
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.VideoAspect
import app.torvozo.mpvrx.ui.theme.LocalSpacing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.player.controls.components.ControlsButton
import app.torvozo.mpvrx.ui.player.controls.components.CurrentChapter
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarKt
import app.torvozo.mpvrx.ui.player.controls.components.format
import app.torvozo.mpvrx.ui.preferences.`AboutScreen$$ExternalSyntheticLambda10`
import coil3.ExecuteJob
import coil3.intercept.EngineInterceptorIntercept
import `is`.xyz.mpv.MPVLib
import org.koin.compose.koinInject
import java.util.Locale

/** The controls' names for the sheet and panel a button opens, as its compiled callers type them. */
typealias PlayerSheet = Sheets
/**
 * TrackType is the same type as Panels, so PlayerPanelsKt.RenderPlayerButton can pass its
 * (TrackType?) -> Unit callback straight on as (Panels?) -> Unit.
 */
typealias TrackType = Panels

/** The battery as the stats page shows it: level, current, power and temperature. */
fun readBatterySnapshot(context: Context): BatterySnapshot {
  // Registering a null receiver only returns the last sticky battery broadcast. When there is
  // none, status is null and every extra below falls back to its default.
  val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
  // A level of -1 means unknown and turns the level field into "--".
  val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
  // The scale is kept at 1 or more so the percentage division below cannot divide by zero. For
  // example, level 45 on scale 50 gives 45 * 100 / 50 = 90%.
  val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, 100)?.coerceAtLeast(1) ?: 100
  // Millivolts. A missing value gives 0, which makes the power field "--".
  val voltageMv = status?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
  // Tenths of a degree Celsius, so 312 shows as "31.2°C". Int.MIN_VALUE marks a missing reading.
  val tempTenths = status?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE) ?: Int.MIN_VALUE
  // With no BatteryManager service the current reads as 0, so both the current and power fields
  // show "--".
  val manager = context.getSystemService(BatteryManager::class.java)
  // Microamperes; negative while discharging.
  val currentUa = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) ?: 0
  // Integer microamperes become fractional milliamperes; for example, -1 500 000 µA gives -1500.0
  // mA.
  val currentMa = currentUa / 1000.0
  // Volts times amperes. For example, 4000 mV and -1500 mA give 4.0 × -1.5 = -6.00 W, so power
  // carries the sign of the current.
  val watts = voltageMv / 1000.0 * currentMa / 1000.0
  // Each field falls back to "--" on its own. Power needs a non-zero current and a positive
  // voltage. Locale.US keeps the decimal point a dot whatever the device language.
  return BatterySnapshot(
    if (level >= 0) "${level * 100 / scale}%" else "--",
    if (currentUa != 0 && currentUa != Int.MIN_VALUE) String.format(Locale.US, "%.0f mA", currentMa) else "--",
    if (currentUa != 0 && voltageMv > 0) String.format(Locale.US, "%.2f W", watts) else "--",
    if (tempTenths != Int.MIN_VALUE) String.format(Locale.US, "%.1f°C", tempTenths / 10.0) else "--",
  )
}

/** The A-B loop row's label of one loop point (kind 0 is A, 1 is B), as a compiled lambda. */
class PlayerControlsSharedContent(
  private val timestamp: Double?,
  private val model: PlayerViewModel,
  private val compactMode: Boolean,
  private val kind: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Builds PlayerControlsTimestampText for the captured point and runs its content under the given
   * composer; the changed flags are not read.
   */
  override fun invoke(composer: Composer, changed: Int) =
    runComposable(composer) { PlayerControlsTimestampText(timestamp, model, compactMode, kind)() }
}

/**
 * The expanded frame navigation row: previous frame, the snapshot button (a tap saves a snapshot,
 * a long press runs [onLongPress]) and next frame. The snapshot button is outlined while a frame
 * position is shown.
 */
@Composable
fun FrameNavigationContent(
  buttonSize: Dp,
  viewModel: PlayerViewModel,
  onLongPress: (Unit) -> Unit,
  context: Context,
  compactMode: Boolean,
  aIndexState: State<Double?>,
) {
  // Keyed on aIndexState, so a different state object gets a fresh derived flag. Readers are
  // notified only when the value switches between null and non-null, not on every position change.
  val isActive = remember(aIndexState) { derivedStateOf { aIndexState.value != null } }
  // onLongPress is widened to Function1<Any?, Any?> and the size is passed as a raw dp float to
  // fit the lambda class's parameters.
  @Suppress("UNCHECKED_CAST")
  ui<@Composable () -> Unit>(
    PlayerControlsSharedKtExternalSyntheticLambda57(buttonSize.value, viewModel, onLongPress as Function1<Any?, Any?>, context, compactMode, isActive),
  )()
}

/** The top bar in portrait: back, the title (with the translation state under it) and the top buttons. */
@Composable
fun TopPlayerControlsPortrait(
  mediaTitle: String,
  hideBackground: Boolean,
  onBackPress: () -> Unit,
  onOpenSheet: (Sheets) -> Unit,
  viewModel: PlayerViewModel,
  isTranslatingSub: Boolean,
  isRealtimeSubsActive: Boolean,
  realtimeSubsLanguage: String,
  translationStatus: String,
  translatingTrackName: String,
) {
  // Stacks the back/title/More row, the optional subtitle status line and then the configured top
  // buttons.
  Column(Modifier.fillMaxWidth()) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      ControlsButton(Icons.Default.ArrowBack, onBackPress, title = "Back", color = Color.White)
      Text(
        mediaTitle,
        Modifier.weight(1f).padding(horizontal = 8.dp),
        color = Color.White,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
      )
      // The More button is always drawn here, whatever the top-right preference lists.
      ControlsButton(Icons.Filled.MoreVert, { onOpenSheet(Sheets.More) }, title = "More", color = Color.White)
    }
    // The status line appears only while a subtitle is being translated or realtime subtitles run.
    // Portrait passes 56.dp here, while landscape passes 0.dp from inside the title column.
    if (isTranslatingSub || isRealtimeSubsActive) {
      PlayerControlsPortraitSubsLabel(isRealtimeSubsActive, realtimeSubsLanguage, translatingTrackName, translationStatus, 56.dp)
    }
    // The configured top-right buttons sit under the title row, pushed to the end.
    TopButtonsRow(viewModel, onOpenSheet, Modifier.fillMaxWidth(), Arrangement.End)
  }
}

/** The top bar in landscape: back and the title on the left (the controls place the top buttons beside it). */
@Composable
fun TopLeftPlayerControlsLandscape(
  mediaTitle: String,
  hideBackground: Boolean,
  onBackPress: () -> Unit,
  onOpenSheet: (Sheets) -> Unit,
  viewModel: PlayerViewModel,
  isTranslatingSub: Boolean,
  isRealtimeSubsActive: Boolean,
  realtimeSubsLanguage: String,
  translationStatus: String,
  translatingTrackName: String,
) {
  // weight(1f) on the title column gives it the width left after the back button, so a long title
  // ellipsizes instead of pushing the row wider.
  Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    ControlsButton(Icons.Default.ArrowBack, onBackPress, title = "Back", color = Color.White)
    Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
      Text(
        mediaTitle,
        color = Color.White,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
      )
      // Same condition as in portrait, but the label sits under the title inside the weighted
      // column.
      if (isTranslatingSub || isRealtimeSubsActive) {
        PlayerControlsPortraitSubsLabel(isRealtimeSubsActive, realtimeSubsLanguage, translatingTrackName, translationStatus, 0.dp)
      }
    }
  }
}

/**
 * Draws the top-right buttons from the topRightControls preference, with the same panel opener
 * PlayerOverlay builds.
 */
@Composable
private fun TopButtonsRow(viewModel: PlayerViewModel, onOpenSheet: (Sheets) -> Unit, modifier: Modifier, arrangement: Arrangement.Horizontal) {
  val appearance = koinInject<AppearancePreferences>()
  val row by appearance.topRightControls.collectPreference()
  // Parsed again only when the stored string changes. It gets its own fresh set, whereas
  // PlayerOverlay shares one set across the top, right and left rows.
  val buttons = remember(row) { AppearancePreferences.parseButtons(row, HashSet()) }
  // A null panel request becomes Panels.None, so passing null closes the open panel.
  val openPanel: (Panels?) -> Unit = { `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 4)(it ?: Panels.None) }
  // The aspect, decoder, title and ambient flag are collected here and passed as plain values, so
  // the row recomposes when any of them changes.
  ButtonsRow(
    buttons, viewModel, onOpenSheet, openPanel, modifier, arrangement, viewModel.videoAspect.collectAsState().value,
    viewModel.currentDecoder.collectAsState().value, viewModel.mediaTitle.collectAsState().value, viewModel.isAmbientEnabled.collectAsState().value,
  )
}

/** A row of the controls' buttons, each through the first commit's [PlayerButtonContent]. */
@Composable
internal fun ButtonsRow(
  buttons: List<PlayerButton>,
  viewModel: PlayerViewModel,
  onOpenSheet: (Sheets) -> Unit,
  onOpenPanel: (Panels?) -> Unit,
  modifier: Modifier,
  arrangement: Arrangement.Horizontal,
  aspect: VideoAspect,
  decoder: Decoder,
  title: String,
  ambient: Boolean,
) {
  // Outside a PlayerActivity context the row draws nothing and returns early.
  val activity = LocalContext.current as? PlayerActivity ?: return
  Row(modifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
    // Every button gets enabled and visible true, size and item size 44f and spacing 4f. Only the
    // ambient button can be marked active, from the ambient flag. The lock action calls
    // viewModel.lockControls.
    buttons.forEachIndexed { index, button ->
      PlayerButtonContent(
        button, buttons, index, true, true, 44f, aspect, title, button == PlayerButton.AMBIENT_MODE && ambient, decoder, 4f,
        { viewModel.lockControls() }, onOpenPanel, onOpenSheet, viewModel, activity, 44f, 0, 0,
      )(currentComposer, 0)
    }
  }
}

/**
 * One button of a controls row. [size] and [itemSize] are dp; [isActive] tints the icon with the
 * primary colour; [onLockControls] locks the controls, [onOpenPanel] opens a panel and
 * [onOpenSheet] a sheet.
 */
@Composable
fun RenderPlayerButton(
  button: PlayerButton,
  buttons: List<PlayerButton>,
  index: Int?,
  isEnabled: Boolean,
  isVisible: Boolean,
  size: Float,
  aspect: VideoAspect,
  title: String,
  isActive: Boolean,
  decoder: Decoder,
  spacing: Float,
  onLockControls: () -> Unit,
  onOpenPanel: (Panels?) -> Unit,
  onOpenSheet: (Sheets) -> Unit,
  model: PlayerViewModel,
  activity: PlayerActivity,
  itemSize: Float,
) {
  // An invisible button returns before any state or preference is read.
  if (!isVisible) return
  val haptics = LocalHapticFeedback.current
  val hideBackground by koinInject<AppearancePreferences>().hidePlayerButtonsBackground.collectPreference()
  // Disabled wins over active: a disabled button is 38% white even when active; an enabled active
  // button takes the theme's primary colour.
  val tint = if (!isEnabled) Color.White.copy(alpha = 0.38f) else if (isActive) MaterialTheme.colorScheme.primary else Color.White
  // The spacing is split over both sides. With 4f each side gets 2 dp, so neighbours end up 4 dp
  // apart.
  val modifier = Modifier.padding(horizontal = (spacing / 2).dp)
  when (button) {
    // The title text opens the playlist sheet on tap.
    PlayerButton.VIDEO_TITLE -> Text(
      title, modifier.clickable { onOpenSheet(Sheets.Playlist) }.padding(8.dp), color = tint, maxLines = 1,
      overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall,
    )
    PlayerButton.CURRENT_CHAPTER -> {
      val chapters by model.chapters.collectAsState()
      val position by model.precisePosition.collectAsState()
      // Picks the last chapter in list order whose start is at or before the position. With starts
      // 0, 60 and 120 at position 75 s, that is the 60 s chapter. Before the first start nothing
      // is drawn.
      val chapter = chapters.lastOrNull { it.start <= position }
      if (chapter != null) CurrentChapter(chapter, modifier) { onOpenSheet(Sheets.Chapters) }
    }
    PlayerButton.PLAYBACK_SPEED -> {
      val speed by model.playbackSpeed.collectAsState()
      // The speed shows as text with an "x" suffix; a tap opens the playback speed sheet.
      TextButton(format(speed) + "x", tint, modifier) { onOpenSheet(Sheets.PlaybackSpeed) }
    }
    PlayerButton.DECODER -> TextButton(decoder.title, tint, modifier) { onOpenSheet(Sheets.Decoders) }
    PlayerButton.AB_LOOP -> {
      val loop by model.abLoopState.collectAsState()
      // Switches between the collapsed and expanded loop row as isExpanded changes. The semantics
      // give the animated content the button's label for accessibility.
      AnimatedContent(
        loop.isExpanded, modifier.semantics { contentDescription = playerButtonLabel(button) },
        `AboutScreen$$ExternalSyntheticLambda10`(9) as AnimatedContentTransitionScope<Boolean>.() -> ContentTransform,
      ) {
        // The content receives the target expanded flag as it, together with the current A and B
        // points.
        PlayerControlsSurfaceContent(hideBackground, itemSize, model, loop.a, loop.b).invoke(this, it)
      }
    }
    PlayerButton.FRAME_NAVIGATION -> {
      val update by model.playerUpdate.collectAsState()
      // Reading update inside derivedStateOf tracks the collected state. The value is the current
      // frame while the update is FrameInfo and null for any other update.
      val frame = remember { derivedStateOf { (update as? PlayerUpdates.FrameInfo)?.currentFrame?.toDouble() } }
      AnimatedContent(
        model.isFrameNavigationExpanded.collectAsState().value, modifier,
        `AboutScreen$$ExternalSyntheticLambda10`(10) as AnimatedContentTransitionScope<Boolean>.() -> ContentTransform,
      ) {
        // The content gets the expanded flag as it, the item size in dp, an opener of the frame
        // navigation sheet, the activity and the derived frame.
        PlayerControlsFrameNavigationContent(hideBackground, itemSize.dp, model, { onOpenSheet(Sheets.FrameNavigation) }, activity, frame)(this, it)
      }
    }
    // A NONE slot takes up no space and has no action.
    PlayerButton.NONE -> {}
    else -> ControlsButton(
      button.icon,
      onClick = {
        if (isEnabled) {
          // Only the tap checks isEnabled; the long press below runs its action either way.
          playerButtonClick(button, model, activity, onLockControls, onOpenPanel, onOpenSheet)
        }
      },
      modifier = modifier.size(itemSize.dp),
      title = playerButtonLabel(button),
      onLongClick = {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        playerButtonLongClick(button, model, onOpenPanel, onOpenSheet)
      },
      color = tint,
    )
  }
}

/**
 * Draws a pill-shaped clickable label. It is clipped before clickable so the press ripple stays
 * inside the rounded shape.
 */
@Composable
private fun TextButton(text: String, color: Color, modifier: Modifier, onClick: () -> Unit) {
  Text(
    text,
    modifier.clip(RoundedCornerShape(50)).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
    color = color,
    style = MaterialTheme.typography.labelLarge,
    fontWeight = FontWeight.Bold,
  )
}

/**
 * Maps a tap on an icon button to its action; buttons not listed do nothing.
 */
private fun playerButtonClick(
  button: PlayerButton,
  model: PlayerViewModel,
  activity: PlayerActivity,
  onLockControls: () -> Unit,
  onOpenPanel: (Panels?) -> Unit,
  onOpenSheet: (Sheets) -> Unit,
) {
  when (button) {
    PlayerButton.AUDIO_TRACK -> onOpenSheet(Sheets.AudioTracks)
    PlayerButton.SUBTITLES -> onOpenSheet(Sheets.SubtitleTracks)
    PlayerButton.ONLINE_SUBTITLES -> onOpenSheet(Sheets.OnlineSubtitleSearch)
    PlayerButton.CHAPTERS -> onOpenSheet(Sheets.Chapters)
    PlayerButton.PLAYLIST -> onOpenSheet(Sheets.Playlist)
    PlayerButton.MORE_OPTIONS -> onOpenSheet(Sheets.More)
    PlayerButton.LOCK_CONTROLS -> onLockControls()
    PlayerButton.SCREEN_ROTATION -> {
      // Flips away from the current orientation: landscape requests sensor portrait, anything else
      // sensor landscape, so either way the sensor can still choose between the two opposite
      // rotations.
      val landscape = activity.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
      activity.requestedOrientation =
        if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
    // Any exception from entering picture-in-picture is caught and dropped, so the tap then has no
    // effect.
    PlayerButton.PICTURE_IN_PICTURE -> runCatching { activity.enterPictureInPictureMode() }
    PlayerButton.ASPECT_RATIO -> MainScreenAction(16, model.videoAspect.value, model).invoke()
    PlayerButton.VIDEO_ZOOM -> onOpenSheet(Sheets.VideoZoom)
    PlayerButton.SCREENSHOT -> MainScreenAction(15, model, activity).invoke()
    // MPV's vf toggle adds the filter when it is absent and removes it when present, so a second
    // tap undoes the flip.
    PlayerButton.HORIZONTAL_FLIP -> MPVLib.command("vf", "toggle", "hflip")
    PlayerButton.VERTICAL_FLIP -> MPVLib.command("vf", "toggle", "vflip")
    PlayerButton.REPEAT_MODE -> model.cycleRepeatMode()
    PlayerButton.SHUFFLE -> model.toggleShuffle()
    // With a skippable segment current, its type is added to skippedSegmentTypes and playback
    // jumps to the segment's end through the time-pos property. Otherwise the action built with
    // the player preferences runs.
    PlayerButton.SKIP_SEGMENT -> {
      val segment = model.currentSkippableSegment.value
      if (segment != null) {
        model.skippedSegmentTypes.add(segment.type)
        MPVLib.setPropertyDouble("time-pos", segment.endSeconds)
      } else {
        MainScreenAction(17, model, model.playerPreferences).invoke()
      }
    }
    PlayerButton.BACKGROUND_PLAYBACK -> activity.startManualBackgroundPlayback()
    // Tap uses this action with kind 1; a long press on VIDEO_ZOOM uses it with kind 0.
    PlayerButton.AMBIENT_MODE -> PlayerControlsZoomAmbientAction({}, model, 1).invoke()
    else -> {}
  }
}

/**
 * Only five buttons have a long-press action; for every other button the long press only gives the
 * haptic feedback.
 */
private fun playerButtonLongClick(button: PlayerButton, model: PlayerViewModel, onOpenPanel: (Panels?) -> Unit, onOpenSheet: (Sheets) -> Unit) {
  when (button) {
    PlayerButton.ASPECT_RATIO -> onOpenSheet(Sheets.AspectRatios)
    PlayerButton.AMBIENT_MODE -> onOpenSheet(Sheets.AmbientConfig)
    PlayerButton.VIDEO_ZOOM -> PlayerControlsZoomAmbientAction({}, model, 0).invoke()
    PlayerButton.SUBTITLES -> onOpenPanel(Panels.SubtitleSettings)
    PlayerButton.AUDIO_TRACK -> onOpenPanel(Panels.AudioDelay)
    else -> {}
  }
}

/** The controls' composables and lambdas under the names compiled callers use. */
object PlayerPanelsKt {
  /**
   * A static form of RenderPlayerButton that runs it under the composer passed in. The changed
   * flags are ignored, and a null composer fails with a NullPointerException.
   */
  @JvmStatic fun RenderPlayerButton(
    button: PlayerButton,
    buttons: List<PlayerButton>,
    index: Int?,
    isEnabled: Boolean,
    isVisible: Boolean,
    size: Float,
    aspect: VideoAspect,
    title: String,
    isActive: Boolean,
    decoder: Decoder,
    spacing: Float,
    onLockControls: () -> Unit,
    onOpenPanel: (TrackType?) -> Unit,
    onOpenSheet: (PlayerSheet) -> Unit,
    model: PlayerViewModel,
    activity: PlayerActivity,
    itemSize: Float,
    composer: Composer?,
    changed: Int,
    changed1: Int,
  ) = runComposable(composer!!) {
    // The aliased callback types pass straight through, since TrackType is Panels and PlayerSheet
    // is Sheets.
    RenderPlayerButton(
      button, buttons, index, isEnabled, isVisible, size, aspect, title, isActive, decoder, spacing,
      onLockControls, onOpenPanel, onOpenSheet, model, activity, itemSize,
    )
  }

  /** The A-B loop row's centre button: the clear-loop icon. */
  @Suppress("UNCHECKED_CAST")
  @JvmField val centerButtonContent: (Composer, Int) -> Any? =
    ComposableLambdaImpl(-1516231085, false, PlayerComposeLambda(3)) as (Composer, Int) -> Any?
}

/**
 * The open panel, sliding in from the end; Panels.None shows nothing. The transition and the key are
 * the first commit's (`AboutScreen$$ExternalSyntheticLambda10` 11 and 12).
 */
@Composable
fun PlayerPanels(
  panelShown: Panels,
  viewModel: PlayerViewModel,
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Animates between panels keyed by panelShown under the label "panels", with the content built
  // for this view model and dismiss callback.
  AnimatedContent(
    targetState = panelShown,
    modifier = modifier,
    transitionSpec = `AboutScreen$$ExternalSyntheticLambda10`(11) as AnimatedContentTransitionScope<Panels>.() -> ContentTransform,
    label = "panels",
    contentKey = `AboutScreen$$ExternalSyntheticLambda10`(12) as (Panels) -> Any?,
    content = ui(`PlayerPanelsKt$$ExternalSyntheticLambda2`(0, viewModel, onDismissRequest)),
  )
}

/**
 * The player's overlay: the gesture layer, the controls through the first commit's
 * [PlayerControlsContent] (shown after a tap and hidden again a few seconds later while playing,
 * with the centre messages), and the sheets and panels.
 */
@Composable
fun PlayerControls(
  viewModel: PlayerViewModel,
  onBackPress: () -> Unit,
  modifier: Modifier = Modifier,
) = PlayerControls(viewModel, onBackPress, modifier, currentComposer, 0)

/**
 * Turns the view model's flows and the preferences into the states the controls layout reads, and
 * stacks gestures, controls, sheets and panels in one full-size box.
 */
@Composable
private fun PlayerOverlay(
  viewModel: PlayerViewModel,
  onBackPress: () -> Unit,
  modifier: Modifier,
) {
  val appearance = koinInject<AppearancePreferences>()
  val playerPreferences = viewModel.playerPreferences

  // The State object is kept as well as the delegated value because the auto-hide body reads it
  // directly.
  val controlsShownState = viewModel.controlsShown.collectAsState()
  val controlsShown by controlsShownState
  val locked by viewModel.areControlsLocked.collectAsState()
  val paused = viewModel.isPaused.collectAsState()
  val sheetShown by viewModel.sheetShown.collectAsState()
  val panelShown by viewModel.panelShown.collectAsState()
  val playerUpdate = viewModel.playerUpdate.collectAsState()
  // Remembered holders updated on every composition give the layout a stable object whose value
  // follows the flow. The same pattern holds for duration, pausedMutable, shown and unlockShown.
  val preciseDuration = remember { mutableStateOf(0f) }
  preciseDuration.value = viewModel.preciseDuration.collectAsState().value
  val duration = remember { mutableStateOf<Int?>(null) }
  duration.value = viewModel.duration
  val readAhead = viewModel.readAhead.collectAsState()
  val abLoop by viewModel.abLoopState.collectAsState()
  // Null when the read-ahead is zero or less; for example, 0 gives null and 12 gives 12.0.
  val cacheTime = remember { derivedStateOf<Double?> { readAhead.value.toDouble().takeIf { it > 0 } } }
  val pausedMutable = remember { mutableStateOf<Boolean?>(null) }
  pausedMutable.value = paused.value
  val shown = remember { mutableStateOf(false) }
  // shown and unlockShown never both hold: visible and locked gives shown false and unlockShown
  // true, so only the unlock button appears.
  shown.value = controlsShown && !locked
  val unlockShown = remember { mutableStateOf(false) }
  unlockShown.value = controlsShown && locked

  // Starts at the current time. Because it is a key of the auto-hide effect, any write to it
  // restarts the hide countdown.
  val resetControlsTimestamp = remember { mutableStateOf(System.currentTimeMillis()) }
  val isSeeking = remember { mutableStateOf(false) }
  val useThumbFastSeekPreview = remember { mutableStateOf(false) }
  // Read with get() on each composition, not collected, so a changed setting is seen only at the
  // next recomposition.
  useThumbFastSeekPreview.value = playerPreferences.showSeekbarThumbnails.get()

  // While playing and nothing is being done, the first commit's auto-hide body hides the controls the set
  // time after the last interaction. Its flag that blocks hiding and its 2 s flag are set by nothing here.
  val timeToDisappear = playerPreferences.playerTimeToDisappear.collectPreference()
  val keepShown = remember { mutableStateOf(false) }
  val hideSooner = remember { mutableStateOf(false) }
  // Any change of these keys cancels the running countdown and starts a new one. For example,
  // opening a sheet, pausing or starting a seek each restarts it.
  LaunchedEffect(controlsShown, paused.value, isSeeking.value, resetControlsTimestamp.value, sheetShown, panelShown) {
    EngineInterceptorIntercept(viewModel, controlsShownState, pausedMutable, isSeeking, keepShown, hideSooner, timeToDisappear, 7).invoke(this)
  }
  // A centre message goes away through the first commit's pollPlayerUpdates (2 s; speed messages stay).
  val activePlayerUpdate = remember { mutableStateOf<PlayerUpdates>(PlayerUpdates.None) }
  // Mirrors the latest update so the polling below can read and clear it.
  activePlayerUpdate.value = playerUpdate.value
  // Relaunched for each new update value, which cancels the poll of the previous one.
  LaunchedEffect(playerUpdate.value) { ExecuteJob().pollPlayerUpdates(activePlayerUpdate, viewModel) }

  // The sheet opener is handed to the controls, the buttons and the sheets host alike.
  val onOpenSheet: (Sheets) -> Unit = { `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 3)(it) }
  val onOpenPanel: (Panels?) -> Unit = { `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 4)(it ?: Panels.None) }
  val top by appearance.topRightControls.collectPreference()
  val left by appearance.bottomLeftControls.collectPreference()
  val right by appearance.bottomRightControls.collectPreference()
  val portrait by appearance.portraitBottomControls.collectPreference()
  // Parsed again only when one of the four strings changes. Top, right and left share one used
  // set, in that order; portrait gets its own. The list order is top, right, left, portrait, which
  // the buttons[0] to buttons[3] arguments below depend on.
  val buttons = remember(top, left, right, portrait) {
    val used = HashSet<PlayerButton>()
    listOf(AppearancePreferences.parseButtons(top, used), AppearancePreferences.parseButtons(right, used), AppearancePreferences.parseButtons(left, used), AppearancePreferences.parseButtons(portrait, HashSet()))
  }
  // The backdrop fades between 0.6 alpha while the controls are shown and 0 while they are hidden
  // or locked.
  val backgroundAlpha = animateFloatAsState(if (shown.value) 0.6f else 0f)

  // Later children draw over earlier ones: gestures at the bottom, then the controls, then sheets
  // and panels on top.
  Box(modifier.fillMaxSize()) {
    GestureHandler(viewModel, resetControlsTimestamp, Modifier.fillMaxSize())
    // Arguments are positional and must keep PlayerControlsContent's order. The realtime-subtitle
    // flags and language are fresh remembered states, and the AI flag is read from its preference
    // once, on first composition.
    PlayerControlsContent(
      Modifier, Modifier, backgroundAlpha, viewModel, playerPreferences, LocalSpacing.current, resetControlsTimestamp, preciseDuration.value,
      isSeeking, useThumbFastSeekPreview, koinInject(), paused, viewModel.precisePosition.collectAsState(), preciseDuration, duration,
      LocalHapticFeedback.current, pausedMutable, remember { mutableStateOf("") }.also { it.value = viewModel.translatingTrackName.collectAsState().value },
      viewModel.chapters.collectAsState(), viewModel.skipSegments.collectAsState(), viewModel.seekThumbnailPreview.collectAsState(), cacheTime,
      shown, appearance.hidePlayerButtonsBackground.collectPreference(), appearance, abLoop.a, abLoop.b, isSeeking.value,
      remember { mutableStateOf(false) }.also { it.value = viewModel.isTranslatingSub.collectAsState().value },
      viewModel.mediaTitle.collectAsState(), remember { mutableStateOf(viewModel.aiPreferences.enabled.get()) }, remember { mutableStateOf(false) },
      remember { mutableStateOf(false) }, viewModel.isLoading.collectAsState(), viewModel.videoAspect.collectAsState(),
      viewModel.currentDecoder.collectAsState(), viewModel.isAmbientEnabled.collectAsState(), remember { mutableStateOf("") },
      onBackPress as kotlin.jvm.functions.Function0<*>, onOpenSheet as kotlin.jvm.functions.Function1<*, *>, playerUpdate, viewModel.customButtons.collectAsState(), buttons[0],
      onOpenPanel as kotlin.jvm.functions.Function1<*, *>,
      playerPreferences.showBufferedRange.collectPreference(), unlockShown, viewModel.currentSkippableSegment.collectAsState(),
      remember { mutableStateOf("") }.also { it.value = viewModel.translationStatus.collectAsState().value },
      buttons[1], buttons[2], buttons[3], 0,
    ).invoke(currentComposer as androidx.compose.runtime.GapComposer, 0)

    PlayerSheetsHost(sheetShown, viewModel, onOpenSheet)
    // Dismissing a panel opens Panels.None.
    PlayerPanels(panelShown, viewModel, { onOpenPanel(Panels.None) }, Modifier.fillMaxSize())
  }
}

/** The compiled form of [PlayerControls], recomposed through [PlayerPanelContent] 0. */
@JvmName("PlayerControlsCompiled")
fun PlayerControls(
  viewModel: PlayerViewModel,
  onBackPress: Any,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
) = runRestartable(composer, -1040473460, PlayerPanelContent(viewModel, onBackPress as kotlin.jvm.functions.Function0<*>, modifier ?: Modifier, changed, 0)) {
  // A null modifier becomes Modifier, and onBackPress is called through an untyped function cast.
  // PlayerPanelContent, built from the same arguments, is handed to runRestartable with this body.
  PlayerOverlay(viewModel, { (onBackPress as () -> Any?)() }, modifier ?: Modifier)
}

/**
 * Shows a centre message for one update: sliders for the speed updates, nothing for None and a
 * text line for the rest.
 */
@Composable
internal fun PlayerUpdateContent(update: PlayerUpdates, viewModel: PlayerViewModel) {
  // Text cases: a HorizontalSeek shows the time with the delta in brackets. VideoZoom shows 2 to
  // the power of the stored zoom, so 1.0 reads "Zoom 2.00x" and 0 reads "Zoom 1.00x". A repeat
  // mode name is lowercased with underscores turned into spaces, so FOO_BAR reads "Repeat: foo
  // bar". Unlisted updates give empty text.
  when (update) {
    is PlayerUpdates.MultipleSpeed -> SeekbarKt.MultipleSpeedPlayerUpdate(viewModel.playbackSpeed.collectAsState().value, null, currentComposer, 0)
    is PlayerUpdates.DynamicSpeedControl -> SeekbarKt.SpeedControlSlider(update.speed, null, currentComposer, 0)
    // None draws nothing; the visibility wrapper in the layout already hides this slot then.
    PlayerUpdates.None -> {}
    else -> SeekbarKt.TextPlayerUpdate(
      when (update) {
        is PlayerUpdates.ShowText -> update.value
        is PlayerUpdates.HorizontalSeek -> "${update.currentTime} (${update.seekDelta})"
        is PlayerUpdates.FrameInfo -> "Frame ${update.currentFrame} / ${update.totalFrames}"
        is PlayerUpdates.AspectRatio -> viewModel.videoAspect.collectAsState().value.name
        is PlayerUpdates.VideoZoom -> String.format(Locale.US, "Zoom %.2fx", Math.pow(2.0, viewModel.videoZoom.collectAsState().value.toDouble()))
        is PlayerUpdates.SubtitleZoom -> String.format(Locale.US, "Subtitle scale %.2f", update.scale)
        is PlayerUpdates.RepeatMode -> "Repeat: " + update.mode.name.lowercase(Locale.US).replace('_', ' ')
        is PlayerUpdates.Shuffle -> if (update.enabled) "Shuffle on" else "Shuffle off"
        else -> ""
      },
      null, currentComposer, 0, 0,
    )
  }
}

/** A custom button: a tap calls its script, a long press its long-press script; either restarts the controls' [reset] time. */
@Composable
internal fun CustomButtonChip(viewModel: PlayerViewModel, button: app.torvozo.mpvrx.ui.player.CustomButtonState, reset: androidx.compose.runtime.MutableState<Long> = remember { mutableStateOf(0L) }) {
  // Without a reset state passed in, the chip gets its own throwaway state, so its presses restart
  // nothing else.
  val haptics = androidx.compose.ui.platform.LocalHapticFeedback.current
  androidx.compose.material3.Surface(
    modifier = Modifier.padding(2.dp),
    shape = MaterialTheme.shapes.large,
    color = MaterialTheme.colorScheme.secondaryContainer,
  ) {
    // One clickable handles both gestures, each handler built with kind 0 from the same view
    // model, button and reset state.
    androidx.compose.foundation.layout.Box(
      Modifier.combinedClickable(
        onClick = CustomButtonClick(viewModel, button, reset, 0),
        onLongClick = CustomButtonLongPress(haptics, viewModel, button, reset, 0),
      ),
    ) {
      // The label content is built for the button and run inside the box.
      CustomButtonLabel(button, 0)()
    }
  }
}

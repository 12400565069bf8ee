/*
 * Drives the player's touch layer on a 60-second clip of one frame a second. @Before opens the
 * clip from Home, pauses it and seeks it to 20 s, so each test measures a seek against that start.
 * Gestures go through PhoneDriver's tap, doubleTap and swipe, or straight into the Compose scene
 * as pointer events when a finger must be held, reversed or joined by a second one mid-touch.
 * Results are read back from libmpv's properties, the system music stream or screen pixels. Each
 * wait polls for up to 20 s and never fails by itself, so an assertion follows each one.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.torvozo.mpvrx.ui.player

import android.media.AudioManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.scene.ComposeScenePointer
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import `is`.xyz.mpv.MPVLib
import java.nio.file.Files
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player's touch layer, driven as a finger would on a paused one-minute video opened from Home. */
@RunWith(RobolectricTestRunner::class)
class PlayerGesturesTest {
  @get:Rule val phone = PhoneDriver()

  @Before
  fun openVideo() {
    val storage = Files.createTempDirectory("storage").toFile()
    val movies = storage.resolve("Movies").apply { mkdirs() }
    // The clip is encoded at rate=1, so every second is a keyframe-sized step that exact seeks
    // land on.
    val encoder =
      ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=60:size=160x120:rate=1", "--o=${movies.resolve("clip.mp4")}")
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    // Exit code 0 is required before the phone starts with that storage.
    assertEquals(0, encoder.waitFor())
    phone.start(storage)
    play()
  }

  /** Opens the clip from Home, paused at 20 s. */
  private fun play() {
    tapWhenShown("Movies")
    waitFor { phone.labels().any { "clip" in it } }
    // This taps the first label containing "clip", whatever extension or decoration the list
    // shows.
    phone.tap(phone.labels().first { "clip" in it })
    // A positive duration means mpv has opened the clip.
    waitFor { (MPVLib.getPropertyDouble("duration") ?: 0.0) > 0 }
    // Pausing keeps the position still, so only gestures move it.
    MPVLib.setPropertyBoolean("pause", true)
    seekTo(20.0)
  }

  /**
   * -1 stands for "no position yet", so a wait for a real position never matches it.
   */
  private fun position() = MPVLib.getPropertyDouble("time-pos") ?: -1.0

  private fun seekTo(seconds: Double) {
    // absolute+exact seeks to the given second, not to the nearest keyframe.
    MPVLib.command("seek", seconds.toString(), "absolute+exact")
    // The seek counts as done within half a second of the target.
    waitFor { abs(position() - seconds) < 0.5 }
  }

  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    // The loop settles 5 at a time until the condition holds or 20 s pass, then returns either
    // way.
    while (!condition() && System.currentTimeMillis() < end) phone.settle(5)
  }

  private fun tapWhenShown(label: String) {
    waitFor { label in phone.labels() }
    phone.tap(label)
  }

  private fun showControls() {
    // The lock button's label shows that the controls are up, so the tap at (900, 900) is made
    // only when it is absent.
    if ("Lock controls" !in phone.labels()) phone.tap(900f, 900f)
  }

  @Test
  fun doubleTapOnTheRightThirdSeeksForward() {
    // A double tap on the right third moves from 20 s to 30 s, a 10-second step.
    phone.doubleTap(900f, 1500f)
    waitFor { abs(position() - 30.0) < 0.5 }
    assertEquals(30.0, position(), 0.5)
  }

  @Test
  fun aHorizontalSwipeSeeks() {
    // This is a 300 px drag to the right along y 1500.
    phone.swipe(700f, 1500f, 1000f, 1500f)
    // 300 px at the default 0.05 s a pixel.
    waitFor { abs(position() - 35.0) < 0.5 }
    assertEquals(35.0, position(), 0.5)
  }

  @Test
  fun aSwipeSeeksWithTheVerticalGesturesAndTheHoldSpeedTurnedOff() {
    val gestures = GlobalContext.get().get<GesturePreferences>()
    // This turns off the three vertical gestures that could compete with a horizontal drag.
    listOf(gestures.brightnessGesture, gestures.volumeGesture, gestures.centerVerticalSubtitlePositionGesture).forEach { it.set(false) }
    GlobalContext.get().get<PlayerPreferences>().holdForMultipleSpeed.set(0f)
    // Settling lets the changed preferences reach the player before the swipe.
    phone.settle(10)
    phone.swipe(700f, 1500f, 1000f, 1500f)
    waitFor { abs(position() - 35.0) < 0.5 }
    assertEquals(35.0, position(), 0.5)
  }

  @Test
  fun aSecondSwipeRightSoonAfterTheFirstSeeksFurtherOn() {
    phone.swipe(700f, 1500f, 1000f, 1500f)
    // The second 300 px drag starts further left, from 400 to 700. It must add to the first drag's
    // seek and not restart from 20 s.
    phone.swipe(400f, 1500f, 700f, 1500f)
    // Twice 300 px at the default 0.05 s a pixel: 20 s + 15 s + 15 s.
    waitFor { abs(position() - 50.0) < 0.5 }
    assertEquals(50.0, position(), 0.5)
  }

  @Test
  fun aLockedScreenIgnoresASwipe() {
    showControls()
    tapWhenShown("Lock controls")
    phone.swipe(700f, 1500f, 1000f, 1500f)
    // The double tap that would otherwise jump 10 s must also be ignored while locked.
    phone.doubleTap(900f, 1500f)
    // After a full settle, the position must still be the 20 s start.
    phone.settle(60)
    assertEquals(20.0, position(), 0.5)
  }

  @Test
  fun aSwipeTurnedOffAndASeekDurationChosenInTheGesturesScreenReachThePlayer() {
    // The two backs leave the player for the screen that shows Settings.
    phone.back()
    phone.back()
    phone.settle(30)
    tapWhenShown("Settings")
    tapWhenShown("Gestures")
    // This tap switches the horizontal seek swipe off.
    tapWhenShown("Horizontal swipe to seek")
    tapWhenShown("Double tap seek duration")
    // Picking "5s" in the duration list sets the double tap's step.
    tapWhenShown("5s")
    phone.back()
    phone.back()
    // The clip is opened again, so the new player reads the changed settings, starting paused at
    // 20 s.
    play()
    phone.swipe(700f, 1500f, 1000f, 1500f)
    phone.settle(60)
    // The swipe is ignored, so the position stays at 20 s.
    assertEquals(20.0, position(), 0.5)
    phone.doubleTap(900f, 1500f)
    // The double tap now steps 5 s: 20 + 5 = 25.
    waitFor { abs(position() - 25.0) < 0.5 }
    assertEquals(25.0, position(), 0.5)
  }

  @Test
  fun anABLoopHoldsThePositionBetweenItsMarks() {
    // This puts the A-B loop button, with the speed button, in the portrait bottom bar.
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("AB_LOOP,PLAYBACK_SPEED")
    showControls()
    tapWhenShown("A-B loop")
    // Mark A is set at 20 s, the seek moves to 30 s, and mark B is set there, so the loop spans 20
    // to 30 s.
    tapWhenShown("A")
    seekTo(30.0)
    tapWhenShown("B")
    // The length and the marks reach mpv: precise seeks (PlayerViewModelCollector 4).
    waitFor { MPVLib.getPropertyString("hr-seek") == "yes" }
    assertEquals("yes", MPVLib.getPropertyString("hr-seek"))
    phone.swipe(700f, 1500f, 1000f, 1500f)
    phone.settle(60)
    // Unheld, the swipe would reach 45 s.
    assertTrue(position().toString(), position() in 20.0..30.0)
  }

  @Test
  fun aSwipeUpIntoTheVolumeBoostAndBackDownEndsAtTheVolumeItBeganAt() {
    val audio = phone.top()!!.getSystemService(AudioManager::class.java)!!
    val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // The system stream is put at its maximum, so any further swipe up can only go into mpv's
    // boost.
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
    // This is a 600 px swipe up on the right side, which drives the volume.
    phone.swipe(900f, 1500f, 900f, 900f)
    phone.settle(10)
    // With the stream already at its maximum, the 600 px swipe raises mpv's volume to 125.
    assertEquals(125, MPVLib.getPropertyInt("volume"))
    phone.swipe(900f, 900f, 900f, 1500f)
    phone.settle(10)
    // The swipe back down removes the boost before it lowers the system stream, so mpv returns to
    // 100 and the stream stays at its maximum.
    assertEquals(100, MPVLib.getPropertyInt("volume"))
    assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
  }

  @Test
  fun aSwipeUpIntoTheVolumeBoostAndOnDownPastItsStartInOneTouchLeavesNoBoost() {
    val audio = phone.top()!!.getSystemService(AudioManager::class.java)!!
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
    val scene = (phone.top() as ComponentActivity).composeScene!!
    fun finger(type: PointerEventType, y: Float) =
      scene.sendPointerEvent(type, listOf(ComposeScenePointer(PointerId(1), Offset(900f, y), type != PointerEventType.Release, PointerType.Touch))).also { phone.settle(1) }
    finger(PointerEventType.Press, 1500f)
    // Up 600 px into the boost (mpv 125), then down 900 px, 300 px below the start.
    (1..20).forEach { finger(PointerEventType.Move, 1500f - 30f * it) }
    (1..30).forEach { finger(PointerEventType.Move, 900f + 30f * it) }
    finger(PointerEventType.Release, 1800f)
    phone.settle(10)
    // Going past the start in the same touch must drop the boost to exactly 100, with no boost
    // left.
    assertEquals(100, MPVLib.getPropertyInt("volume"))
  }

  @Test
  fun aTapOnTheSeekBarSeeksThere() {
    showControls()
    // The bar runs along the screen's width at y 1800: three quarters of it is 45 s.
    phone.tap(807f, 1800f)
    waitFor { abs(position() - 45.0) < 1.5 }
    assertEquals(45.0, position(), 1.5)
  }

  @Test
  fun theSeekBarShowsAsBufferedOnlyWhatMpvHasReadAhead() {
    showControls()
    // A positive demuxer-cache-duration means mpv has read ahead of 20 s, so the bar has a
    // buffered range to draw.
    waitFor { (MPVLib.getPropertyDouble("demuxer-cache-duration") ?: 0.0) > 0 }
    phone.settle()
    // 33 s of 60, well past the second or two read ahead of 20 s: drawn as with the buffered range off.
    val shown = phone.pixel(600f, 1800f)
    GlobalContext.get().get<PlayerPreferences>().showBufferedRange.set(false)
    phone.settle()
    // The colours are compared as hex strings, so a failure prints readable values. They must
    // match, so 33 s is not drawn as buffered.
    assertEquals(Integer.toHexString(phone.pixel(600f, 1800f)), Integer.toHexString(shown))
  }

  @Test
  fun twoFingersDrawnApartZoomTheVideo() {
    // From 200 px apart to 800 px: four times as wide, a zoom of 2 (2^2 = 4x).
    pinch(from = 100f, to = 400f)
    // mpv's video-zoom is a base-2 logarithm, so a width ratio of 4 gives 2.
    assertEquals(2.0, MPVLib.getPropertyDouble("video-zoom")!!, 0.05)
    // The on-screen label gives the zoom as the linear factor.
    assertTrue(phone.labels().toString(), "Zoom 4.00x" in phone.labels())
  }

  @Test
  fun whileTheSeekBarIsDraggedItsPlayedPartFollowsTheFinger() {
    showControls()
    phone.settle()
    val scene = (phone.top() as ComponentActivity).composeScene!!
    fun finger(type: PointerEventType, x: Float) =
      scene.sendPointerEvent(type, listOf(ComposeScenePointer(PointerId(1), Offset(x, 1800f), type != PointerEventType.Release, PointerType.Touch))).also { phone.settle(1) }
    // From 20 s the finger is drawn to about 42 s and held there: the bar at 600 px (about 33 s) is played.
    finger(PointerEventType.Press, 400f)
    (1..20).forEach { finger(PointerEventType.Move, 400f + 20f * it) }
    phone.settle(5)
    // At x 100 the bar is surely played, so x 600 having the same colour shows it is drawn as
    // played while the finger holds near 42 s.
    assertEquals(Integer.toHexString(phone.pixel(100f, 1800f)), Integer.toHexString(phone.pixel(600f, 1800f)))
    // The finger is released only after the check, so the assertion sees the bar mid-drag.
    finger(PointerEventType.Release, 800f)
  }

  /** Two fingers on the middle of the screen, each [from] px from it, drawn to [to] px. */
  private fun pinch(from: Float, to: Float) {
    val scene = (phone.top() as ComponentActivity).composeScene!!
    // Pointer 1 is placed [distance] px above the screen's middle at (540, 1200) and pointer 2 the
    // same distance below it. The second pointer is left out when second is false.
    fun fingers(distance: Float, second: Boolean = true) =
      listOf(ComposeScenePointer(PointerId(1), Offset(540f, 1200f - distance), true, PointerType.Touch)) +
        listOfNotNull(ComposeScenePointer(PointerId(2), Offset(540f, 1200f + distance), true, PointerType.Touch).takeIf { second })
    // The first finger lands alone and the second follows, as two real fingers land.
    scene.sendPointerEvent(PointerEventType.Press, fingers(from, second = false))
    scene.sendPointerEvent(PointerEventType.Press, fingers(from))
    phone.settle(1)
    for (i in 1..10) {
      // This makes 10 even steps from [from] to [to]. For 100 to 400 that is 30 px a step, each
      // followed by a settle.
      scene.sendPointerEvent(PointerEventType.Move, fingers(from + (to - from) * i / 10))
      phone.settle(1)
    }
    // The release sends both fingers at their end positions with pressed set to false.
    scene.sendPointerEvent(PointerEventType.Release, fingers(to).map { ComposeScenePointer(it.id, it.position, false, PointerType.Touch) })
    phone.settle(5)
  }
}

package app.torvozo.mpvrx.ui.player

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import app.torvozo.mpvrx.preferences.AppearancePreferences
import org.koin.core.context.GlobalContext
import app.torvozo.mpvrx.PhoneDriver
import `is`.xyz.mpv.MPVLib
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The player's touch layer, driven as a finger would on a five-minute video opened from Home. */
@RunWith(RobolectricTestRunner::class)
class PlayerGesturesTest {
  private val phone = PhoneDriver()

  @Before
  fun openVideo() {
    val storage = Files.createTempDirectory("storage").toFile()
    makeVideo(storage.resolve("Movies").apply { mkdirs() }.resolve("clip.mkv"), 300)
    phone.start(storage)
    while ("Movies" !in phone.labels()) phone.settle(5)
    phone.tap("Movies")
    while (phone.labels().none { "clip" in it }) phone.settle(5)
    phone.tap(phone.labels().first { "clip" in it })
    // Held at 100 s, so that only the gestures move it.
    while (MPVLib.getPropertyDouble("duration") == null) phone.settle(5)
    MPVLib.setPropertyBoolean("pause", true)
    MPVLib.setPropertyDouble("time-pos", 100.0)
    phone.settle()
  }

  @After
  fun stop() {
    phone.close()
    stopKoin()
  }

  private fun position() = MPVLib.getPropertyDouble("time-pos")!!

  private fun send(type: PointerEventType, x: Float, y: Float, frames: Int = 1) {
    val buttons = PointerButtons(isPrimaryPressed = type != PointerEventType.Release)
    (phone.top() as ComponentActivity).composeScene!!.sendPointerEvent(type, Offset(x, y), buttons = buttons)
    phone.settle(frames)
  }

  private fun doubleTap(x: Float, y: Float) {
    repeat(2) {
      send(PointerEventType.Press, x, y)
      send(PointerEventType.Release, x, y, 3)
    }
    phone.settle()
  }

  private fun swipe(x1: Float, x2: Float, y: Float) {
    send(PointerEventType.Press, x1, y)
    for (step in 1..10) send(PointerEventType.Move, x1 + (x2 - x1) * step / 10, y)
    send(PointerEventType.Release, x2, y)
    phone.settle()
  }

  @Test
  fun doubleTapOnTheRightThirdSeeksForward() {
    doubleTap(900f, 1200f)
    assertEquals(110.0, position(), 0.5)
  }

  @Test
  fun aHorizontalSwipeSeeks() {
    swipe(700f, 1000f, 1500f)
    // 300 px at the default 0.05 s a pixel.
    assertEquals(115.0, position(), 0.5)
  }

  private fun showControls() {
    // A tap in the middle would hit the pause button while the controls show.
    (phone.top() as PlayerActivity).viewModel.showControls()
    phone.settle()
  }

  @Test
  fun aLockedScreenIgnoresASwipe() {
    showControls()
    phone.tap("Lock controls")
    swipe(700f, 1000f, 1500f)
    doubleTap(900f, 1200f)
    assertEquals(100.0, position(), 0.5)
  }

  @Test
  fun anABLoopHoldsThePositionBetweenItsMarks() {
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("AB_LOOP,PLAYBACK_SPEED")
    showControls()
    phone.tap("A-B loop")
    phone.tap("A")
    MPVLib.setPropertyDouble("time-pos", 110.0)
    while (kotlin.math.abs(position() - 110.0) > 0.5) phone.settle(5)
    phone.tap("B")
    swipe(700f, 1000f, 1500f)
    // mpv itself loops from B back to A.
    assertTrue(position().toString(), position() in 99.5..110.5)
  }
}

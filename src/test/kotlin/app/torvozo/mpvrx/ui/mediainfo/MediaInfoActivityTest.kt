package app.torvozo.mpvrx.ui.mediainfo

import android.content.ClipboardManager
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.ui.player.makeVideo
import app.torvozo.mpvrx.ui.player.withChapters
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The media info screen, reached from a folder's video list as a user does. */
@RunWith(RobolectricTestRunner::class)
class MediaInfoActivityTest {
  @get:Rule val phone = PhoneDriver()

  /** Opens Info on a held five-second video with two chapters, once mpv has read it. */
  private fun openInfo() {
    val storage = Files.createTempDirectory("storage").toFile()
    withChapters(makeVideo(storage.resolve("Movies").apply { mkdirs() }.resolve("birthday.mkv"), 5), "Cake" to 0, "Candles" to 3)
    phone.start(storage)
    phone.tap("Movies")
    phone.hold("birthday")
    phone.tap("Info")
    assertTrue(phone.top().toString(), phone.top() is MediaInfoActivity)
    // mpv reads the file on its own thread.
    repeat(100) { if ("H264" !in phone.labels()) phone.settle(5) }
  }

  @Test
  fun infoOnAHeldVideoShowsItsDurationCodecAndChapters() {
    openInfo()
    // Five seconds of frames at 10 fps, as ffmpeg's mux (with the chapters) counts them.
    assertTrue(phone.labels().toString(), phone.labels().containsAll(listOf("0:05", "160x120")))
    // A chapter is titled by its name, and a tap on it copies its start. The tab row scrolls to its last tab.
    phone.swipe(900f, 247f, 100f, 247f)
    phone.tap("Chapters")
    phone.tap("Candles")
    val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
    assertEquals("0:03", clipboard.primaryClip?.getItemAt(0)?.text.toString())
  }

  @Test
  fun shareHandsTheReportToTheChooser() {
    openInfo()
    // The phone prints an intent for another app.
    val printed = phone.printedBy { phone.tap("Share") }
    assertTrue(printed, "action=android.intent.action.SEND " in printed)
    assertTrue(printed, "birthday.mkv" in printed && "H264" in printed)
  }
}

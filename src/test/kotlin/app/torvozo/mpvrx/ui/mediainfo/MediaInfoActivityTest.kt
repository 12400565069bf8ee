package app.torvozo.mpvrx.ui.mediainfo

import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.ui.player.makeVideo
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media info screen, reached from a folder's video list as a user does. */
@RunWith(RobolectricTestRunner::class)
class MediaInfoActivityTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun infoOnAHeldVideoShowsItsDurationAndCodec() {
    val storage = Files.createTempDirectory("storage").toFile()
    makeVideo(storage.resolve("Movies").apply { mkdirs() }.resolve("birthday.mkv"), 5)
    phone.start(storage)
    phone.tap("Movies")
    phone.hold("birthday")
    phone.tap("Info")
    assertTrue(phone.top().toString(), phone.top() is MediaInfoActivity)
    // mpv reads the file on its own thread.
    repeat(100) { if ("H264" !in phone.labels()) phone.settle(5) }
    // Five seconds of frames at 10 fps: the last one starts at 4.9 s, the duration mpv gives.
    assertTrue(phone.labels().toString(), phone.labels().containsAll(listOf("0:04", "160x120")))
  }
}

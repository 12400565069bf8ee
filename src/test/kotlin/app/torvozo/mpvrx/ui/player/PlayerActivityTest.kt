package app.torvozo.mpvrx.ui.player

import android.content.Intent
import android.net.Uri
import app.torvozo.mpvrx.PhoneDriver
import `is`.xyz.mpv.MPVLib
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player as other apps reach it, through the intent filters of the manifest. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun aVideoThatAnotherAppViewsPlays() {
    val video = makeVideo(Files.createTempDirectory("storage").resolve("a.mkv").toFile(), 30)
    phone.start()
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(video).toString())
    assertTrue(phone.top().toString(), phone.top() is PlayerActivity)
    assertTrue(phone.labels().toString(), "a.mkv" in phone.labels())
    assertEquals(video.path, MPVLib.getPropertyString("path"))
  }
}

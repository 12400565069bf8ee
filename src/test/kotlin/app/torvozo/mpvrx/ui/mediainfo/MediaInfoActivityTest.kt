package app.torvozo.mpvrx.ui.mediainfo

import app.torvozo.mpvrx.PhoneDriver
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
  fun infoOnAHeldVideoOpensTheMediaInfoScreen() {
    val storage = Files.createTempDirectory("storage").toFile()
    storage.resolve("Movies").apply { mkdirs() }.resolve("birthday.mkv").writeBytes(ByteArray(16))
    phone.start(storage)
    phone.tap("Movies")
    phone.hold("birthday")
    phone.tap("Info")
    assertTrue(phone.top().toString(), phone.top() is MediaInfoActivity)
    assertTrue(phone.labels().toString(), phone.labels().any { "birthday" in it })
  }
}

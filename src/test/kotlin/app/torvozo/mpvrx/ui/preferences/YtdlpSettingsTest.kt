package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.PhoneDriver
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The yt-dlp settings as a user drives them. */
@RunWith(RobolectricTestRunner::class)
class YtdlpSettingsTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun installRunsTheBundledSetupWhichFindsTheInterpretersYtdlp() {
    phone.start()
    phone.tap("Settings")
    phone.tap("yt-dlp")
    repeat(6) { phone.swipe(540f, 2000f, 540f, 600f) }
    phone.tap("Install")
    repeat(600) { if (phone.labels().none { it.startsWith("yt-dlp 20") }) phone.settle(5) }
    assertTrue(phone.labels().toString(), phone.labels().any { it.startsWith("yt-dlp 20") })
    // The header follows once the run has ended, a few frames after its last line.
    repeat(20) { if ("Installed" !in phone.labels()) phone.settle(5) }
    assertTrue(phone.labels().toString(), "Installed" in phone.labels())
  }
}

/*
 * Drives the About screen through the UI. One test leaves a release apk in the test's data folder
 * and checks that Check for updates reports it as newer. The other reaches the licenses through
 * settings search and checks the link a library row opens.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.ServicesTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The About screen as a user reaches it from the settings home. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : ServicesTest() {
  @Test
  fun checkingForUpdatesInAboutOffersANewerRelease() {
    // The version in the file name is what the check should report as v1.5.0.
    data.resolve("releases").apply { mkdirs() }.resolve("mpvrx-1.5.0.apk").writeText("apk")
    phone.start()
    phone.tap("Settings")
    // Four upward swipes scroll the settings home down to the About row.
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("About")
    phone.tap("Check for updates")
    // Settles up to three more times and stops early once a Download label shows. The assertion
    // then reads the labels again.
    repeat(3) { if ("Download" !in phone.labels()) phone.settle() }
    assertTrue(phone.labels().toString(), "Update available: v1.5.0" in phone.labels())
  }

  @Test
  fun aLibraryFoundBySettingsSearchOpensItsHomePage() {
    phone.start()
    phone.tap("Settings")
    phone.tap("Search settings")
    phone.type("licenses")
    phone.settle(30)
    phone.tap("Open source libraries")
    phone.tap("FFmpeg")
    // The last entry in otherApps is the latest intent sent outside the app, so the tap is checked
    // by the URI it carried.
    assertEquals("https://ffmpeg.org", phone.otherApps.last().data.toString())
  }
}

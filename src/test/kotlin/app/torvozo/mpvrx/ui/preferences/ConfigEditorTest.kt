package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.PhoneDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The mpv.conf editor, opened from Advanced as a user does. */
@RunWith(RobolectricTestRunner::class)
class ConfigEditorTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun anEditedMpvConfIsSavedWhereThePlayerReadsItsConfig() {
    phone.start()
    phone.tap("Settings")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    phone.tap("mpv.conf")
    phone.tap(540f, 1200f)
    phone.type("volume=42\nscript-o")
    // The editor offers the mpv.conf options that continue the word.
    phone.tap("script-opts")
    phone.tap("Save")
    repeat(20) { if ("Save" in phone.labels()) phone.settle() }
    // The player hands mpv the app's files folder as its config folder.
    assertEquals("volume=42\nscript-opts", File(RuntimeEnvironment.getApplication().filesDir, "mpv.conf").readText())
  }
}

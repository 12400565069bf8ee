/*
 * Opens the mpv.conf and input.conf editors from Advanced, types into them and checks the result
 * on disk or in mpv. Saved mpv.conf text is read back from the app's files folder, including after
 * the editor opened the file from a picked base folder. An input.conf binding is checked by the
 * speed mpv reports after a double tap, with the left single-action gesture set to Custom.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.ui.player.PlayerTestBase
import app.torvozo.mpvrx.ui.player.SingleActionGesture
import `is`.xyz.mpv.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** The mpv.conf and input.conf editors, opened from Advanced as a user does. */
@RunWith(RobolectricTestRunner::class)
class ConfigEditorTest : PlayerTestBase() {
  /**
   * Scrolls the settings home four times to reach Advanced. It then swipes inside Advanced for
   * rows further down, for example swipes = 6 for Base folder, before tapping the row named file.
   */
  private fun edit(file: String, swipes: Int = 0) {
    phone.tap("Settings")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    repeat(swipes) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap(file)
  }

  @Test
  fun anEditedMpvConfIsSavedWhereThePlayerReadsItsConfig() {
    phone.start()
    edit("mpv.conf")
    // Tapping the middle of the screen focuses the editor's text area before typing.
    phone.tap(540f, 1200f)
    phone.type("volume=42\nscript-o")
    // The editor offers the mpv.conf options that continue the word.
    phone.tap("script-opts")
    phone.tap("Save")
    // Settles up to 20 times while a Save label is still showing, so the write can finish before
    // the file is read.
    repeat(20) { if ("Save" in phone.labels()) phone.settle() }
    // The player hands mpv the app's files folder as its config folder.
    assertEquals("volume=42\nscript-opts", File(RuntimeEnvironment.getApplication().filesDir, "mpv.conf").readText())
  }

  @Test
  fun eachMpvConfOptionIsOfferedOnce() {
    phone.start()
    edit("mpv.conf")
    phone.tap(540f, 1200f)
    phone.type("tone-mapping-mo")
    // Counts exact matches, so an option offered twice fails and the full label list becomes the
    // message.
    assertEquals(phone.labels().toString(), 1, phone.labels().count { it == "tone-mapping-mode" })
  }

  @Test
  fun theEditorOpensWithTheChosenFoldersMpvConf() {
    val storage = Files.createTempDirectory("storage").toFile()
    File(storage, "config").mkdirs()
    File(storage, "config/mpv.conf").writeText("volume=42")
    phone.start(storage)
    edit("Base folder", swipes = 6)
    phone.pick("config")
    // Downward swipes scroll Advanced back to its top, where the mpv.conf row is.
    repeat(6) { phone.swipe(540f, 900f, 540f, 1800f) }
    phone.tap("mpv.conf")
    phone.settle(30)
    // A line typed and deleted again leaves the text as it opened.
    phone.tap(540f, 1200f)
    // Each \b deletes one character, so both the x and the newline are removed.
    phone.type("\nx\b\b")
    phone.tap("Save")
    repeat(20) { if ("Save" in phone.labels()) phone.settle() }
    assertEquals("volume=42", File(RuntimeEnvironment.getApplication().filesDir, "mpv.conf").readText())
  }

  @Test
  fun aKeyBoundInInputConfIsWhatACustomDoubleTapRuns() {
    // Set before start, so the player reads Custom for the left single-action gesture.
    GlobalContext.get().get<GesturePreferences>().leftSingleActionGesture.set(SingleActionGesture.Custom)
    phone.start(folder("a.mkv" to 30))
    edit("input.conf")
    phone.tap(540f, 1200f)
    phone.type("MBTN_LEFT_DBL set speed 2")
    phone.tap("Save")
    repeat(20) { if ("Save" in phone.labels()) phone.settle() }
    phone.back()
    phone.back()
    tapWhenShown("Movies")
    val player = play("a")
    // Waits until playback passes one second, so the double tap reaches a running player.
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    // The tap lands at x = 200, left of the 540 centre the swipes use, on the side whose gesture
    // was set to Custom.
    phone.doubleTap(200f, 1200f)
    phone.waitFor(seconds = 10) { MPVLib.getPropertyDouble("speed") == 2.0 }
  }
}

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.ui.player.PlayerTestBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The custom buttons screen as a user drives it, read back by the player. */
@RunWith(RobolectricTestRunner::class)
class CustomButtonScreenTest : PlayerTestBase() {
  @Test
  fun aButtonMadeOnTheScreenShowsOnThePlayersControls() {
    phone.start(folder("a.mkv" to 30))
    phone.tap("Settings")
    phone.tap("Custom buttons")
    phone.tap("Add button")
    phone.tap("Button 1")
    phone.tap("Button title")
    phone.type("skip")
    phone.tap("Save")
    // The text goes in where the field was tapped.
    val title = phone.labels().first { "skip" in it }
    phone.back()
    phone.back()
    tapWhenShown("Movies")
    play("a")
    waitForOnControls(title)
  }
}

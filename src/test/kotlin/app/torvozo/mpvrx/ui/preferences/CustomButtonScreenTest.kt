package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.ui.player.PlayerTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
    phone.tap("Button title *")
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

  @Test
  fun aButtonInAnImportedFileJoinsTheListWhenChosenInTheDialog() {
    val storage = folder()
    storage.resolve("b.xml").writeText("""<custom-buttons><button slot="1" id="x1" title="Imported"><content>mp.commandv('cycle', 'pause')</content></button></custom-buttons>""")
    phone.start(storage)
    // The dialog offers the file's buttons, all chosen.
    importBXml()
    val stored = GlobalContext.get().get<PlayerPreferences>().customButtons.get()
    assertTrue(stored, "\"title\":\"Imported\",\"content\":\"mp.commandv('cycle', 'pause')\"" in stored)
  }

  @Test
  fun aNinthButtonInAnExportedFileIsImportedToo() {
    val storage = folder()
    // As Export writes nine buttons: slots 0 to 8.
    val buttons = (0..8).joinToString("") { """<button slot="$it" id="b$it" title="Button $it"><content></content></button>""" }
    storage.resolve("b.xml").writeText("<custom-buttons>$buttons</custom-buttons>")
    phone.start(storage)
    importBXml()
    val stored = GlobalContext.get().get<PlayerPreferences>().customButtons.get()
    assertEquals(stored, 9, Regex("\"id\":\"b\\d\"").findAll(stored).count())
  }

  @Test
  fun aButtonTheListHoldsIsReplacedNotAddedAgainByAnImport() {
    val storage = folder()
    storage.resolve("b.xml").writeText("""<custom-buttons><button slot="1" id="x1" title="Imported"><content>mp.commandv('cycle', 'pause')</content></button></custom-buttons>""")
    phone.start(storage)
    val preferences = GlobalContext.get().get<PlayerPreferences>()
    preferences.customButtons.set("""{"slots":[{"id":"x1","title":"Imported","content":"mp.commandv('cycle', 'pause')"}]}""")
    // Added again, it was a second list item under the same key, which threw.
    importBXml()
    assertTrue(phone.labels().toString(), "Add button" in phone.labels())
    assertEquals(1, Regex("\"id\":\"x1\"").findAll(preferences.customButtons.get()).count())
  }

  /** Imports the storage's b.xml from the custom buttons screen, with every button the dialog offers. */
  private fun importBXml() {
    phone.tap("Settings")
    phone.tap("Custom buttons")
    phone.tap("Import")
    phone.pick("b.xml")
    phone.bounds("Import").last().center.let { phone.tap(it.x, it.y) }
  }
}

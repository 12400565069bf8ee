/*
 * Tests the script and font features tied to Advanced's base folder, using a temporary storage
 * directory: creating, editing and deleting scripts in config/scripts, fonts in config/fonts, and
 * selected scripts running in mpv. The private helpers build on each other. pickBaseFolder starts
 * the phone on storage and picks config, openScripts then turns scripts on and opens their list,
 * and createAndSelect then writes a script in the editor. Scripts are checked through the mpv
 * property they set, osd-duration 4321 or speed, read with MPVLib while a video plays. The panel
 * tests put scripts straight into the app's own scripts folder and switch them in the player.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.ui.geometry.Offset
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerTestBase
import app.torvozo.mpvrx.ui.player.makeVideo
import `is`.xyz.mpv.MPVLib
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** Lua scripts in the scripts folder that Advanced's base folder picker sets, and fonts in its fonts folder. */
@RunWith(RobolectricTestRunner::class)
class LuaScriptsTest : PlayerTestBase() {
  /**
   * JUnit builds a new instance for each test method, so each test gets its own empty storage
   * directory.
   */
  private val storage = Files.createTempDirectory("storage").toFile()

  /** Picks storage's config folder as the base folder in Advanced. */
  private fun pickBaseFolder() {
    // The config folder has to exist before start so the folder picker can offer it.
    File(storage, "config").mkdirs()
    phone.start(storage)
    phone.tap("Settings")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    // Six more swipes inside Advanced bring the Base folder row into view.
    repeat(6) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Base folder")
    phone.pick("config")
  }

  /** Picks the base folder, turns scripts on and opens their list. */
  private fun openScripts() {
    pickBaseFolder()
    // Downward swipes return to the top of Advanced, where the Lua script rows are.
    repeat(6) { phone.swipe(540f, 900f, 540f, 1800f) }
    phone.tap("Enable Lua scripts")
    // A short upward swipe brings Manage Lua scripts into view.
    phone.swipe(540f, 1800f, 540f, 1200f)
    phone.tap("Manage Lua scripts")
  }

  /** Creates hello.[language] in the script editor, saves it, goes back to the list and selects it there. */
  private fun createAndSelect(language: String) {
    openScripts()
    phone.tap("Create new script")
    phone.tap("Script name")
    phone.type("hello")
    // "js" taps the JS chip and any other value taps Lua. The saved file is then hello.js or
    // hello.lua, as the assertion below expects.
    phone.tap(if (language == "js") "JS" else "Lua")
    phone.tap(540f, 1200f)
    phone.type("mp.msg.info('hello')")
    phone.tap("Save")
    // Settles up to 20 times while the editor still shows Unsaved changes.
    repeat(20) { if ("Unsaved changes" in phone.labels()) phone.settle() }
    phone.back()
    // The list is read again on the way back, off the main thread.
    repeat(20) { if ("0 of 1 scripts selected" !in phone.labels()) phone.settle() }
    // The file lands in config/scripts of the picked folder and holds exactly the typed text.
    assertEquals("mp.msg.info('hello')", File(storage, "config/scripts/hello.$language").readText())
    phone.settle(30)
    phone.tap("hello.$language")
    // Selection stores the bare file name with its extension, not a path.
    assertEquals(setOf("hello.$language"), GlobalContext.get().get<AdvancedPreferences>().selectedLuaScripts.get())
  }

  @Test
  fun aFontPutInTheBaseFoldersFontsFolderIsListedInSubtitleSettings() {
    pickBaseFolder()
    // The font is written after the folder is picked, so only Reload fonts can find it.
    File(storage, "config/fonts/A.ttf").writeText("font")
    phone.back()
    // Back on the settings home, downward swipes return to the top, where Subtitles is.
    repeat(4) { phone.swipe(540f, 900f, 540f, 1800f) }
    phone.tap("Subtitles")
    phone.tap("Reload fonts")
    repeat(20) { if ("1 fonts loaded" !in phone.labels()) phone.settle() }
    assertTrue(phone.labels().toString(), "1 fonts loaded" in phone.labels())
  }

  @Test
  fun aRemovedScriptFileIsNoLongerShownAsLoaded() {
    // This script sits directly in storage and is picked through Script file, not through the base
    // folder.
    File(storage, "a.lua").writeText("mp.msg.info('a')")
    phone.start(storage)
    phone.tap("Settings")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    phone.tap("Script file")
    phone.pick("a.lua")
    assertTrue(phone.labels().toString(), "Loaded script file: a.lua" in phone.labels())
    phone.tap("Remove script file")
    // The name stayed, so the file still showed as loaded with its removal row.
    assertTrue(phone.labels().toString(), "Not set" in phone.labels() && "Remove script file" !in phone.labels())
  }

  @Test
  fun aScriptCreatedInThePickedScriptsFolderIsListedAndCanBeEnabled() = createAndSelect("lua")

  @Test
  fun aJavaScriptScriptCreatedInTheEditorIsListedAndCanBeEnabled() = createAndSelect("js")

  @Test
  fun aScriptOpenedInTheEditorCanBeDeleted() {
    openScripts()
    // The script is written while the list is open. Going back and reopening the list is what
    // makes it read the file.
    File(storage, "config/scripts/old.lua").writeText("mp.msg.info('old')")
    phone.back()
    phone.tap("Manage Lua scripts")
    // old.lua is the only file in scripts, so the single Edit opens it.
    phone.tap("Edit")
    phone.tap("Delete")
    // Settles up to 20 times until the deletion reaches the disk.
    repeat(20) { if (File(storage, "config/scripts/old.lua").exists()) phone.settle() }
    assertFalse(File(storage, "config/scripts/old.lua").exists())
  }

  @Test
  fun aScriptOpenedInTheEditorKeepsItsTextWhenEdited() {
    openScripts()
    File(storage, "config/scripts/old.lua").writeText("mp.msg.info('old')")
    phone.back()
    phone.tap("Manage Lua scripts")
    phone.tap("Edit")
    // Settles so the file's text is in the editor before the tap places the cursor.
    phone.settle(30)
    phone.tap(540f, 1200f)
    phone.type("\n-- x")
    phone.tap("Save")
    repeat(20) { if ("Unsaved changes" in phone.labels()) phone.settle() }
    // The expected text shows the tap put the cursor after the one existing line.
    assertEquals("mp.msg.info('old')\n-- x", File(storage, "config/scripts/old.lua").readText())
  }

  @Test
  fun aSelectedScriptRunsInThePlayingVideoWhenScriptsAreTurnedOn() {
    // The video goes in storage's Movies folder, which the home lists as Movies.
    makeVideo(File(storage, "Movies").apply { mkdirs() }.resolve("a.mkv"), 30)
    File(storage, "config/scripts").mkdirs()
    File(storage, "config/scripts/osd.lua").writeText("mp.set_property_native('osd-duration', 4321)")
    val advanced = GlobalContext.get().get<AdvancedPreferences>()
    // Selected before the screens open, so the list starts with osd.lua chosen.
    advanced.selectedLuaScripts.set(setOf("osd.lua"))
    // openScripts taps Enable Lua scripts once, which turns scripts on here.
    openScripts()
    phone.back()
    // Off again, so the video starts with scripts off.
    phone.tap("Enable Lua scripts")
    phone.back()
    phone.back()
    tapWhenShown("Movies")
    // A copy left in the app's scripts folder by an earlier load stays idle while scripts are off.
    File(RuntimeEnvironment.getApplication().filesDir, "scripts").apply { mkdirs() }.resolve("osd.lua").writeText("mp.set_property_native('osd-duration', 4321)")
    val player = play("a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    // An osd-duration other than 4321 shows that no copy of osd.lua ran.
    assertNotEquals(4321, MPVLib.getPropertyInt("osd-duration"))
    // Turned on while the video plays, as from the settings beside it.
    advanced.enableLuaScripts.set(true)
    // Allows up to ten seconds for the preference change to load osd.lua into the running mpv.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyInt("osd-duration") == 4321 }
  }

  @Test
  fun aSelectedScriptRunsInAVideoStartedWithScriptsOn() {
    makeVideo(File(storage, "Movies").apply { mkdirs() }.resolve("a.mkv"), 30)
    File(storage, "config/scripts").mkdirs()
    File(storage, "config/scripts/osd.lua").writeText("mp.set_property_native('osd-duration', 4321)")
    GlobalContext.get().get<AdvancedPreferences>().selectedLuaScripts.set(setOf("osd.lua"))
    openScripts()
    // Three backs leave the script list, Advanced and settings, with scripts still on.
    repeat(3) { phone.back() }
    tapWhenShown("Movies")
    play("a")
    phone.waitFor(seconds = 10) { MPVLib.getPropertyInt("osd-duration") == 4321 }
  }

  /** Plays a.mkv with a custom button "Faster" (speed 1.5) and osd.lua in the app's scripts folder. */
  private fun playWithAButton(): PlayerActivity {
    makeVideo(File(storage, "Movies").apply { mkdirs() }.resolve("a.mkv"), 30)
    phone.start(storage)
    // Stores one button in the CustomButtonSlots JSON form that the preference holds, and the
    // player builds its controls from it.
    GlobalContext.get().get<PlayerPreferences>().customButtons.set(Json.encodeToString(CustomButtonSlots(listOf(CustomButton("b1", "Faster", "mp.set_property_native('speed', 1.5)")))))
    // osd.lua goes straight into the app's scripts folder, with no base folder picked.
    File(RuntimeEnvironment.getApplication().filesDir, "scripts").apply { mkdirs() }.resolve("osd.lua").writeText("mp.set_property_native('osd-duration', 4321)")
    tapWhenShown("Movies")
    // Returns only once playback has passed one second.
    return play("a").also { player -> phone.waitFor { (player.viewModel.pos ?: 0) >= 1 } }
  }

  @Test
  fun aScriptSwitchedOffInThePlayersPanelLeavesTheCustomButtonsWorking() {
    val player = playWithAButton()
    // Opens the Lua scripts panel by setting the view model's state directly instead of through
    // the controls.
    player.viewModel.panelShown.value = Panels.LuaScripts
    phone.settle()
    // The switch at the row's end, on then off.
    val osd = Offset(phone.bounds("Close").single().center.x, phone.bounds("osd").single().center.y)
    phone.tap(osd.x, osd.y)
    // Switching the row on loads osd.lua, seen as osd-duration 4321.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyInt("osd-duration") == 4321 }
    phone.tap(osd.x, osd.y)
    phone.back()
    waitForOnControls("Faster")
    phone.tap("Faster")
    // Speed 1.5 shows the button's command still runs after osd.lua was switched off.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyDouble("speed") == 1.5 }
  }

  @Test
  fun aScriptSwitchedOffInThePlayersPanelLeavesTheOthersRunningOnce() {
    val player = playWithAButton()
    // faster.lua adds 0.25 to speed each time it receives the faster message.
    File(RuntimeEnvironment.getApplication().filesDir, "scripts/faster.lua").writeText("mp.register_script_message('faster', function() mp.commandv('add', 'speed', '0.25') end)")
    player.viewModel.panelShown.value = Panels.LuaScripts
    phone.settle()
    val x = phone.bounds("Close").single().center.x
    // Taps the switch on the named row, at the x of Close.
    val switch = { name: String -> phone.tap(x, phone.bounds(name).single().center.y) }
    // faster goes on, then osd on and off again. The check is that switching osd off leaves faster
    // loaded exactly once.
    switch("faster")
    switch("osd")
    phone.waitFor(seconds = 10) { MPVLib.getPropertyInt("osd-duration") == 4321 }
    switch("osd")
    // Lets switching osd.lua off complete before the message is sent.
    Thread.sleep(1500)
    phone.settle()
    // Sent as an input.conf binding would send it.
    MPVLib.command("script-message", "faster")
    phone.waitFor(seconds = 10) { MPVLib.getPropertyDouble("speed") != 1.0 }
    // The extra second gives a second copy of faster.lua time to answer. 1.0 + 0.25 = 1.25 means
    // one copy ran, while two copies would give 1.5.
    Thread.sleep(1000)
    assertEquals(1.25, MPVLib.getPropertyDouble("speed")!!, 0.001)
  }

  @Test
  fun thePlayersPanelListsNoCustomButtonsScript() {
    val player = playWithAButton()
    player.viewModel.panelShown.value = Panels.LuaScripts
    phone.settle()
    // Switched on, the buttons' own script loaded twice and each tap ran twice.
    assertFalse(phone.labels().toString(), "custombuttons_lua" in phone.labels())
  }
}

/*
 * Drives the settings screens through the UI and checks each choice in the preference object it
 * should reach, fetched from Koin's GlobalContext. Tests cover search, Appearance, Subtitles,
 * Audio, Decoder, Player, the Advanced backup and font cache, and the player controls layout
 * editor. Each test starts the phone from the PhoneDriver rule and taps rows by label, swiping
 * where a row lies further down. Some tests set a preference before start so the screen opens in
 * that state.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioChannels
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.theme.DarkMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The settings screens as a user drives them, from the settings home. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
  @get:Rule val phone = PhoneDriver()

  /**
   * Starts the phone and opens a screen listed on the settings home, where no scrolling is needed.
   */
  private fun openSettings(screen: String) {
    phone.start()
    phone.tap("Settings")
    phone.tap(screen)
  }

  @Test
  fun settingsSearchOpensTheScreenItFinds() {
    phone.start()
    phone.tap("Settings")
    phone.tap("Search settings")
    // The Appearance result is checked by a row that screen holds, Show thumbnails.
    phone.type("amoled")
    phone.settle(30)
    phone.tap("Appearance")
    assertTrue(phone.labels().toString(), "Show thumbnails" in phone.labels())
  }

  @Test
  fun aTabTurnedOffInAppearanceLeavesTheBar() {
    phone.start()
    phone.tap("Settings")
    phone.tap("Appearance")
    val network = "Show the Network tab in the navigation bar"
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    // Tapping the row's switch turns the Network tab off.
    phone.tap(network)
    phone.back()
    phone.back()
    // Two backs return to the home with the bar, where Network is gone and Home remains.
    assertFalse(phone.labels().toString(), "Network" in phone.labels())
    assertTrue(phone.labels().toString(), "Home" in phone.labels())
  }

  @Test
  fun amoledModeTurnedOnInAppearanceGivesTheBarsThePureBlackContainerColour() {
    // Dark mode is set before the screen opens, so the colour checked comes from the dark set.
    GlobalContext.get().get<AppearancePreferences>().darkMode.set(DarkMode.Dark)
    openSettings("Appearance")
    // More than one Theme label shows; the centre of the last one is tapped.
    phone.bounds("Theme").last().center.let { phone.tap(it.x, it.y) }
    phone.tap("AMOLED mode")
    phone.back()
    phone.back()
    // The navigation bar is drawn in the surface container colour: 0x121212 in the pure black set.
    assertEquals(0xFF121212.toInt(), phone.pixel(540f, 2330f))
  }

  @Test
  fun subtitleSettingsReachThePreferences() {
    val subtitles = GlobalContext.get().get<SubtitlesPreferences>()
    phone.start()
    phone.tap("Settings")
    phone.tap("Subtitles")
    phone.tap("Override ASS styles")
    assertTrue(subtitles.overrideAssSubs.get())
  }

  @Test
  fun aWyzieSourceTappedInItsListReachesThePreferences() {
    val subtitles = GlobalContext.get().get<SubtitlesPreferences>()
    // Two cached sources: opensubs, and subdl marked "available": false, which the list shows as
    // restricted.
    subtitles.wyzieCachedSourcesJson.set("""{"sources":[{"key":"opensubs"},{"key":"subdl","available":false}]}""")
    openSettings("Subtitles")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Wyzie sources")
    phone.tap("Subdl")
    assertTrue(phone.labels().toString(), "Restricted (Requires Paid API Key)" in phone.labels())
    // wyzieSources holds source keys, so tapping Subdl stores "subdl" on its own.
    assertEquals(setOf("subdl"), subtitles.wyzieSources.get())
  }

  @Test
  fun aiMadeSubtitlesChosenInSubtitlesReachThePreferenceTheSearchReads() {
    openSettings("Subtitles")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("AI-made subtitles")
    phone.tap("Only")
    // The Only choice is stored as the lowercase string "only".
    assertEquals("only", GlobalContext.get().get<SubtitlesPreferences>().wyzieAiSubtitles.get())
  }

  @Test
  fun audioChannelsAndBackgroundPlaybackChosenInAudioReachThePreferences() {
    val audio = GlobalContext.get().get<AudioPreferences>()
    phone.start()
    phone.tap("Settings")
    phone.tap("Audio")
    phone.tap("Audio channels")
    phone.tap("Stereo")
    assertEquals(AudioChannels.Stereo, audio.defaultChannels.get())
    // OK closes the channels dialog so the next row can be tapped.
    phone.tap("OK")
    phone.tap("Background playback")
    assertTrue(audio.automaticBackgroundPlayback.get())
  }

  @Test
  fun gpuNextOverAnime4KAsksFirstThenTurnsAnime4KOff() {
    val decoder = GlobalContext.get().get<DecoderPreferences>()
    phone.start()
    phone.tap("Settings")
    phone.tap("Decoder")
    phone.tap("Try hardware decoding")
    // The assertion after one tap shows hardware decoding started on.
    assertFalse(decoder.tryHWDecoding.get())
    phone.tap("Anime4K upscaling")
    assertTrue(decoder.enableAnime4K.get())
    // With Anime4K on, its sub-option row appears.
    assertTrue(phone.labels().toString(), "Darken lines for stronger outlines" in phone.labels())
    phone.tap("gpu-next renderer")
    // Cancel leaves gpuNext off, and the second tap only reopens the dialog. The value changes
    // only on OK, which also turns enableAnime4K off.
    phone.tap("Cancel")
    assertFalse(decoder.gpuNext.get())
    phone.tap("gpu-next renderer")
    assertFalse(decoder.gpuNext.get())
    phone.tap("OK")
    assertTrue(decoder.gpuNext.get())
    assertFalse(decoder.enableAnime4K.get())
  }

  @Test
  fun screenshotSettingsReachThePreferencesThePlayerReads() {
    val player = GlobalContext.get().get<PlayerPreferences>()
    phone.start()
    phone.tap("Settings")
    phone.tap("Player")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Include subtitles")
    assertTrue(player.includeSubtitlesInSnapshot.get())
    phone.tap("Filename template")
    phone.tap("Template")
    phone.type("-shot")
    phone.tap("OK")
    // The check looks for "-shot" inside the template, not for equality, because typing adds to
    // the field's existing text.
    assertTrue(player.screenshotTemplate.get(), "-shot" in player.screenshotTemplate.get())
  }

  @Test
  fun aCustomControlsHideTimeReachesThePreferences() {
    val player = GlobalContext.get().get<PlayerPreferences>()
    openSettings("Player")
    phone.tap("Hide controls after")
    phone.tap("Custom time")
    // Cancel closes the dialog; the millisecond prompt must then be gone.
    phone.tap("Cancel")
    assertFalse(phone.labels().toString(), "Enter the time in milliseconds" in phone.labels())
    phone.tap("Hide controls after")
    phone.tap("Custom time")
    // The second Custom time tap hits the field inside the dialog, which has the same label.
    phone.tap("Custom time")
    phone.type("0")
    phone.tap("OK")
    assertEquals(40000, player.playerTimeToDisappear.get())
  }

  @Test
  fun customIntroKeywordsReachThePreferencesThePlayerReads() {
    val player = GlobalContext.get().get<PlayerPreferences>()
    openSettings("Player")
    repeat(2) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Use custom intro keywords")
    phone.tap("Intro keywords")
    // The hint text labels the input field, so tapping it focuses the field.
    phone.tap("e.g. intro, opening, op")
    phone.type("opening")
    phone.tap("OK")
    assertTrue(player.customIntroKeywordsEnabled.get())
    assertEquals("opening", player.customIntroKeywords.get())
  }

  @Test
  fun theBufferedRangeTurnedOffReachesThePreferenceTheSeekBarReads() {
    val player = GlobalContext.get().get<PlayerPreferences>()
    openSettings("Player")
    phone.swipe(540f, 1800f, 540f, 900f)
    phone.tap("Show buffered range")
    // Starting from its default, one tap leaves showBufferedRange false.
    assertFalse(player.showBufferedRange.get())
  }

  @Test
  fun settingsExportedToAFileComeBackOnImport() {
    val player = GlobalContext.get().get<PlayerPreferences>()
    phone.start()
    // The value is false at export and set back to true before import, so only the import can make
    // it false again.
    player.autoplayNextVideo.set(false)
    phone.tap("Settings")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    phone.tap("Export settings")
    // backup.xml is named in the save picker, then chosen again in the open picker.
    phone.pick("backup.xml")
    assertTrue(phone.labels().toString(), phone.labels().any { it.startsWith("Exported ") })
    phone.tap("OK")
    player.autoplayNextVideo.set(true)
    phone.tap("Import settings")
    phone.pick("backup.xml")
    // The import message has to report 0 failed.
    assertTrue(phone.labels().toString(), phone.labels().any { it.matches(Regex("Imported \\d+ settings, 0 failed .*")) })
    assertFalse(player.autoplayNextVideo.get())
  }

  private fun openLayoutEditor(row: String) {
    phone.start()
    phone.tap("Settings")
    phone.tap("Player controls")
    // Taps the last of the labels matching row, which opens that row's editor.
    val edit = phone.bounds(row).last()
    phone.tap(edit.center.x, edit.center.y)
  }

  @Test
  fun aButtonAddedInTheLayoutEditorJoinsThePlayerRowUntilReset() {
    val appearance = GlobalContext.get().get<AppearancePreferences>()
    // This row holds Current chapter, which the editor's grid draws wide.
    openLayoutEditor("Bottom left controls")
    phone.tap("Chapters")
    // The added button goes at the end of the comma-separated row, as CHAPTERS.
    assertTrue(appearance.bottomLeftControls.get(), appearance.bottomLeftControls.get().endsWith(",CHAPTERS"))
    phone.tap("Reset to default")
    // Reset to default asks for confirmation; the last Reset label is the dialog's button.
    phone.bounds("Reset").last().center.let { phone.tap(it.x, it.y) }
    // After the reset, the stored row has to equal the preference's default value again.
    assertEquals(appearance.bottomLeftControls.defaultValue(), appearance.bottomLeftControls.get())
  }

  @Test
  fun aButtonDraggedInTheLayoutEditorTakesItsNewPlaceInTheRow() {
    val appearance = GlobalContext.get().get<AppearancePreferences>()
    openLayoutEditor("Top right controls")
    // The editor slides in.
    phone.settle(60)
    val from = phone.bounds("Decoder").first().center
    val to = phone.bounds("Audio track").first().center
    phone.swipe(from.x, from.y, to.x, to.y)
    // Dropping Decoder on Audio track's place puts AUDIO_TRACK first and DECODER second.
    assertEquals("AUDIO_TRACK,DECODER,SUBTITLES,MORE_OPTIONS", appearance.topRightControls.get())
  }

  @Test
  fun clearingTheFontsCacheDeletesTheImportedFonts() {
    phone.start()
    // The font is written straight into the app's fonts folder, where imported fonts are kept.
    val font = File(RuntimeEnvironment.getApplication().filesDir, "fonts/a.ttf").apply { parentFile.mkdirs(); writeText("font") }
    phone.tap("Settings")
    clearFontsCacheInAdvanced(font)
  }

  @Test
  fun clearingTheFontsCacheDeletesAnImportedFontCollectionToo() {
    val storage = java.nio.file.Files.createTempDirectory("storage").toFile()
    // A .ttc collection, so the check covers a font collection as well as a .ttf.
    storage.resolve("Fonts").apply { mkdirs() }.resolve("Cjk.ttc").writeText("font")
    phone.start(storage)
    phone.tap("Settings")
    phone.tap("Subtitles")
    // Not set is the fonts folder row before any folder has been chosen.
    phone.tap("Not set")
    phone.pick("Fonts")
    phone.tap("Reload fonts")
    val font = File(RuntimeEnvironment.getApplication().filesDir, "fonts/Cjk.ttc")
    // Settles up to 20 times until the import copies the collection into the app's fonts folder.
    repeat(20) { if (!font.exists()) phone.settle() }
    assertTrue(font.exists())
    phone.back()
    clearFontsCacheInAdvanced(font)
  }

  /**
   * Starting from the settings home, scrolls to Advanced and then to Clear fonts cache. It then
   * polls up to 20 settles until font no longer exists.
   */
  private fun clearFontsCacheInAdvanced(font: File) {
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Clear fonts cache")
    repeat(20) { if (font.exists()) phone.settle() }
    assertFalse(font.exists())
  }

  @Test
  fun reloadFontsImportsAFontAddedToTheFolderAndListsIt() {
    val storage = java.nio.file.Files.createTempDirectory("storage").toFile()
    val fonts = storage.resolve("Fonts").apply { mkdirs() }
    fonts.resolve("A.ttf").writeText("font")
    phone.start(storage)
    phone.tap("Settings")
    phone.tap("Subtitles")
    phone.tap("Not set")
    phone.pick("Fonts")
    // The first pick loads A.ttf alone. The test waits for a count of 1 before adding B.ttf.
    repeat(20) { if ("1 fonts loaded" !in phone.labels()) phone.settle() }
    fonts.resolve("B.ttf").writeText("font")
    phone.tap("Reload fonts")
    repeat(20) { if ("2 fonts loaded" !in phone.labels()) phone.settle() }
    assertTrue(phone.labels().toString(), "2 fonts loaded" in phone.labels())
    // Reload fonts copies the new file into the app's fonts folder as well as counting it.
    assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "fonts/B.ttf").exists())
  }

  @Test
  fun buttonBackgroundsHiddenInAppearanceReachThePreferenceThePlayerReads() {
    openSettings("Appearance")
    // Five swipes down Appearance reach Hide button backgrounds.
    repeat(5) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Hide button backgrounds")
    assertTrue(GlobalContext.get().get<AppearancePreferences>().hidePlayerButtonsBackground.get())
  }
}

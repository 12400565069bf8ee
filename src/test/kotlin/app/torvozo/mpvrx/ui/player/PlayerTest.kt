/*
 * Robolectric tests that drive the app the way a user does and check the player against mpv's own
 * state. Each test builds temporary storage with short videos, made by running mpv or ffmpeg as
 * external processes. It then taps through the library to open the player and polls the view model
 * and MPVLib properties until a condition holds or time runs out. PlayerTestBase holds the shared
 * steps: building the folder, opening the folder and video by label, showing the controls, and a
 * polling wait that advances the phone five frames per round. Some preferences are written through
 * Koin's GlobalContext before the player starts, and others while it plays, to check that a live
 * change is picked up. The top-level helpers encode videos, add chapters and run commands, failing
 * the test on any non-zero exit.
 */
package app.torvozo.mpvrx.ui.player

import android.content.Intent
import android.media.session.MediaSession
import android.provider.MediaStore
import android.net.Uri
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.startServices
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import `is`.xyz.mpv.MPVLib
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlContainerPreference
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreen
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import app.torvozo.mpvrx.ui.preferences.CustomButton
import app.torvozo.mpvrx.ui.preferences.CustomButtonSlots
import java.io.File
import java.nio.file.Files
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The player on libmpv: videos made by mpv's encoder, opened from their folder as a user does. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest : PlayerTestBase() {
  /**
   * Adds an SRT from its own temp folder with both flags false, finds the track by path once mpv
   * lists it, selects it by id, and checks that selectedSubtitles reports that id first.
   */
  @Test
  fun anAddedSubtitleFileBecomesASelectableTrack() {
    val player = open(folder("a.mkv" to 30), "a")
    // A known duration means the file has loaded, so the subtitle is added to a playing file
    // rather than to one still opening.
    phone.waitFor { player.viewModel.duration != null }
    val subtitle = Files.createTempDirectory("subs").resolve("a.en.srt").toFile()
    // A single cue running from 0 to 20 s, inside the first 20 of the video's 30 s.
    subtitle.writeText("1\n00:00:00,000 --> 00:00:20,000\nHello\n")
    player.viewModel.addSubtitle(Uri.fromFile(subtitle), false, false)
    // The track is matched by path rather than id, because mpv hands out the id only when the file
    // is added.
    phone.waitFor { player.viewModel.subtitleTracks.value.any { it.externalFilename == subtitle.path } }
    val track = player.viewModel.subtitleTracks.value.first { it.externalFilename == subtitle.path }
    player.viewModel.selectSub(track.id)
    // Selection reaches the track list only after mpv has processed it, so the test waits for the
    // selected flag before reading selectedSubtitles.
    phone.waitFor { player.viewModel.subtitleTracks.value.single { it.id == track.id }.selected }
    assertEquals(track.id, player.viewModel.selectedSubtitles.value.first)
  }

  /**
   * A file with a .doc extension passed to addSubtitle is expected to be rejected with a toast and
   * no new track.
   */
  @Test
  fun aFileOfNoSubtitleFormatIsRefusedWithAToast() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    val file = Files.createTempDirectory("subs").resolve("a.en.doc").toFile().apply { writeText("Hello") }
    player.viewModel.addSubtitle(Uri.fromFile(file), true, false)
    // Polled, because the toast appears on a later frame than the call.
    phone.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid subtitle file format" }
  }

  /**
   * Checks that autoload adds a.srt exactly once and ignores ab.srt, even though that name also
   * starts with "a".
   */
  @Test
  fun aSubtitleBesideTheVideoIsLoadedOnce() {
    val storage = folder("a.mkv" to 30)
    val subtitle = storage.resolve("Movies/a.srt").apply { writeText("1\n00:00:00,000 --> 00:00:20,000\nHello\n") }
    // Another video's subtitle, whose name only begins with this one's.
    storage.resolve("Movies/ab.srt").writeText("1\n00:00:00,000 --> 00:00:20,000\nOther\n")
    val player = open(storage, "a")
    // Waits until the autoloaded subtitle is both listed and selected.
    phone.waitFor { player.viewModel.subtitleTracks.value.any { it.externalFilename == subtitle.path && it.selected } }
    // The extra second lets any late duplicate add reach mpv before the track list is read.
    Thread.sleep(1000)
    // Reads mpv's own track list rather than the view model's and keeps only tracks with an
    // external filename. a.srt added twice, or ab.srt added at all, would make this list longer
    // than one.
    val added = (0 until MPVLib.getPropertyInt("track-list/count")!!).mapNotNull { MPVLib.getPropertyString("track-list/$it/external-filename") }
    assertEquals(listOf(subtitle.path), added)
  }

  /**
   * Two subtitles beside a.mkv, a.en.srt and a.fr.srt. The one whose language is listed first in
   * the preference must be the one selected.
   */
  @Test
  fun ofTheSubtitlesBesideTheVideoTheFirstPreferredLanguagesIsSelected() {
    val storage = folder("a.mkv" to 30)
    // Both files have the same cue, so only the language in the name tells them apart.
    for (lang in listOf("en", "fr")) storage.resolve("Movies/a.$lang.srt").writeText("1\n00:00:00,000 --> 00:00:20,000\nHello\n")
    // The language listed second in the folder is preferred first.
    val (listedFirst, listedSecond) = storage.resolve("Movies").list()!!.filter { it.endsWith(".srt") }.map { it.split('.')[1] }
    // File.list gives no fixed order, so the test prefers whichever language came second. A player
    // that simply takes the first file it finds then fails.
    phone.start(storage)
    // Set after the app has started but before the folder is opened, so the player reads it when
    // it starts.
    GlobalContext.get().get<SubtitlesPreferences>().preferredLanguages.set("$listedSecond,$listedFirst")
    tapWhenShown("Movies")
    val player = play("a")
    // Waits until both tracks are known and 2 s have played, so the initial selection has had time
    // to happen.
    phone.waitFor { player.viewModel.subtitleTracks.value.size == 2 && (player.viewModel.pos ?: 0) >= 2 }
    Thread.sleep(1000)
    // The sleep and the settle give any late change of selection time to land before the selected
    // track is read.
    phone.settle()
    assertEquals(listedSecond, player.viewModel.subtitleTracks.value.single { it.selected }.lang)
  }

  /**
   * With autoloadMatchingSubtitles false, a.srt beside a.mkv must not become a track.
   */
  @Test
  fun aSubtitleBesideTheVideoStaysOutWithAutoloadOff() {
    val storage = folder("a.mkv" to 30)
    storage.resolve("Movies/a.srt").writeText("1\n00:00:00,000 --> 00:00:20,000\nHello\n")
    phone.start(storage)
    GlobalContext.get().get<SubtitlesPreferences>().autoloadMatchingSubtitles.set(false)
    tapWhenShown("Movies")
    val player = play("a")
    phone.waitFor { player.viewModel.duration != null }
    Thread.sleep(1000)
    // The track types mpv reports, for example video only. A "sub" entry would mean the file was
    // loaded anyway.
    val types = (0 until MPVLib.getPropertyInt("track-list/count")!!).map { MPVLib.getPropertyString("track-list/$it/type") }
    // The list is the failure message, so a failure shows which tracks were present.
    assertFalse(types.toString(), "sub" in types)
  }

  /**
   * a.mkv lasts 2 s and b.mkv 30 s, so the player must move to b on its own. The srt named after a
   * checks that a's subtitle does not follow it.
   */
  @Test
  fun theEndOfAFileMovesToTheNextOne() {
    val storage = folder("a.mkv" to 2, "b.mkv" to 30)
    storage.resolve("Movies/a.srt").writeText("1\n00:00:00,000 --> 00:00:20,000\nHello\n")
    val player = open(storage, "a")
    // b.mkv at 1 s or later means b is actually playing, not just named.
    phone.waitFor { player.fileName == "b.mkv" && (player.viewModel.pos ?: 0) >= 1 }
    // Gives a wrongly carried-over subtitle time to be added before the track list is counted.
    Thread.sleep(1000)
    // a's subtitle stays with a.
    assertEquals(0, (0 until MPVLib.getPropertyInt("track-list/count")!!).count { MPVLib.getPropertyString("track-list/$it/external-filename") != null })
  }

  /**
   * A video opened by ACTION_VIEW rather than from the library must still get its folder as the
   * playlist, including a .mts file.
   */
  @Test
  fun aVideoViewedFromAnotherAppPlaysOnIntoAnMtsVideoOfItsFolder() {
    val storage = folder("a.mkv" to 2, "b.mts" to 30)
    phone.start(storage)
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(storage.resolve("Movies/a.mkv")).toString())
    phone.waitFor { phone.top() is PlayerActivity }
    val player = phone.top() as PlayerActivity
    // b.mts playing at 1 s or later, reached when a.mkv ends after 2 s.
    phone.waitFor { player.fileName == "b.mts" && (player.viewModel.pos ?: 0) >= 1 }
  }

  /**
   * A documents-provider Uri must still be resolved to the file in the folder the test built, so
   * the folder's next video follows.
   */
  @Test
  fun aVideoAFileManagerHandsOnAsADocumentPlaysOnIntoTheNextVideoOfItsFolder() {
    val storage = folder("a.mkv" to 2, "b.mkv" to 30)
    phone.start(storage)
    // A file manager gives a content Uri of the storage's documents provider, not a file:// Uri.
    phone.open(Intent.ACTION_VIEW, "content://com.android.externalstorage.documents/document/primary%3AMovies%2Fa.mkv", "video/x-matroska")
    phone.waitFor { phone.top() is PlayerActivity }
    val player = phone.top() as PlayerActivity
    phone.waitFor { player.fileName == "b.mkv" && (player.viewModel.pos ?: 0) >= 1 }
  }

  /**
   * With playlistMode false, reaching the end of a.mkv must leave the player on a.mkv, even though
   * b.mkv is beside it.
   */
  @Test
  fun withPlaylistModeOffTheEndOfAFileStaysOnIt() {
    phone.start(folder("a.mkv" to 2, "b.mkv" to 30))
    // Set after the app starts and before the folder is opened, so the player starts with it.
    GlobalContext.get().get<PlayerPreferences>().playlistMode.set(false)
    tapWhenShown("Movies")
    val player = play("a")
    // eof-reached turns true once a.mkv has played its 2 s.
    phone.waitFor { MPVLib.getPropertyBoolean("eof-reached") == true }
    Thread.sleep(1000)
    // A second plus a settle give any move to b.mkv time to happen before the name is checked.
    phone.settle()
    assertEquals("a.mkv", player.fileName)
  }

  /**
   * c is the last of a, b and c in folder order, so without shuffle there would be no next file.
   */
  @Test
  fun withShuffleOnTheEndOfTheFoldersLastFileMovesToAnotherOne() {
    val player = open(folder("a.mkv" to 30, "b.mkv" to 30, "c.mkv" to 30), "c")
    phone.waitFor { player.viewModel.duration != null }
    // The playing file stays first in the shuffled order, with a and b after it.
    player.viewModel.toggleShuffle()
    // 28 s of 30 leaves about 2 s before the end.
    player.viewModel.seekTo(28)
    // 20 s allows for the end and the next load. Either a or b passes, since the shuffled order is
    // random.
    phone.waitFor(seconds = 20) { player.fileName != "c.mkv" && (player.viewModel.pos ?: 0) >= 1 }
  }

  /**
   * Shuffle turned on for one folder must stay on after another app opens a video from a different
   * folder.
   */
  @Test
  fun withShuffleOnAVideoViewedFromAnotherFolderPlaysOnIntoThatFolder() {
    val player = open(folder("a.mkv" to 30, "b.mkv" to 30), "b")
    // Waits until both videos are in the playlist before shuffle is toggled.
    phone.waitFor(seconds = 20) { player.playlist.size == 2 }
    player.viewModel.toggleShuffle()
    // Another app views x of x, y, z while the player plays: shuffle stays on for the new folder.
    val other = Files.createTempDirectory("other").toFile()
    // Three 30 s videos in a folder of their own.
    for (name in listOf("x", "y", "z")) makeVideo(other.resolve("$name.mkv"), 30)
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(other.resolve("x.mkv")).toString())
    // A playlist of 3 shows the player rebuilt its list from x's folder, and a duration shows x
    // has loaded.
    phone.waitFor(seconds = 20) { player.fileName == "x.mkv" && player.playlist.size == 3 && player.viewModel.duration != null }
    player.viewModel.seekTo(28)
    // Either y or z passes, whichever shuffle put after x.
    phone.waitFor(seconds = 20) { player.fileName in setOf("y.mkv", "z.mkv") }
  }

  /**
   * With RepeatMode.ONE, a.mkv must start again from the beginning instead of stopping at its end.
   */
  @Test
  fun withRepeatOneTheEndOfAFilePlaysItAgain() {
    phone.start(folder("a.mkv" to 30))
    GlobalContext.get().get<PlayerPreferences>().repeatMode.set(RepeatMode.ONE)
    tapWhenShown("Movies")
    val player = play("a")
    phone.waitFor { player.viewModel.duration != null }
    player.viewModel.seekTo(28)
    // First confirms the seek landed near the end.
    phone.waitFor { (player.viewModel.pos ?: 0) >= 28 }
    // A position back between 1 and 5 s within 15 s can only come from a restart, since the folder
    // has no other file.
    phone.waitFor(seconds = 15) { (player.viewModel.pos ?: 0) in 1..5 }
  }

  /**
   * Checks that the Next button moves to b.mkv, and that Previous is then drawn in the colour Next
   * had while it was lit.
   */
  @Test
  fun theControlsNextButtonPlaysTheFoldersNextVideoAndLightsPrevious() {
    // a.mkv lasts 120 s, so it cannot end on its own while the test runs.
    val player = open(folder("a.mkv" to 120, "b.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    waitForOnControls("Next")
    // Lets the controls finish drawing before their pixels are read.
    phone.settle()
    // On the first video Next is lit and Previous dimmed; on the second Previous is lit.
    val (previous, next) = listOf("Previous", "Next").map { phone.bounds(it).single().center }
    // The colour at Next's centre, lit because a next video exists.
    val lit = phone.pixel(next.x, next.y)
    phone.tap("Next")
    phone.waitFor(seconds = 20) { player.fileName == "b.mkv" }
    waitForOnControls("Previous")
    phone.settle()
    // On b.mkv, Previous must be drawn in that same lit colour.
    assertEquals(lit, phone.pixel(previous.x, previous.y))
  }

  /**
   * Pause and Play must change both mpv's pause property and the view model's paused flag.
   */
  @Test
  fun theControlsPlayPauseButtonPausesAndResumesMpv() {
    val player = open(folder("a.mkv" to 60), "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    waitForOnControls("Pause")
    phone.tap("Pause")
    // Both are checked, so the button's state and mpv's cannot drift apart.
    phone.waitFor { MPVLib.getPropertyBoolean("pause") == true && player.viewModel.paused == true }
    waitForOnControls("Play")
    phone.tap("Play")
    phone.waitFor { MPVLib.getPropertyBoolean("pause") == false && player.viewModel.paused == false }
  }

  /**
   * A custom button's Lua content must run when the view model calls it by id.
   */
  @Test
  fun aCustomButtonsLuaScriptRunsWhenCalled() {
    // Id "halt" and title "Halt". The content is a Lua line that pauses mpv.
    val button = CustomButton("halt", "Halt", content = "mp.set_property_native('pause', true)")
    // Stored as the JSON of CustomButtonSlots before the player opens, so the button is loaded
    // with it.
    GlobalContext.get().get<PlayerPreferences>().customButtons.set(Json.encodeToString(CustomButtonSlots(listOf(button))))
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    // What the More sheet's button calls on a tap.
    player.viewModel.callCustomButton("halt")
    // The view model's paused flag follows mpv once the script has run.
    phone.waitFor(seconds = 10) { player.viewModel.paused == true }
  }

  /**
   * A button saved again while playing must run only its new script when called, not the old one
   * as well.
   */
  @Test
  fun aCustomButtonSavedWhileAVideoPlaysRunsOnlyItsNewScript() {
    val preferences = GlobalContext.get().get<PlayerPreferences>()
    // Each save replaces the single button "add", whose Lua adds step to sub-delay. onStartup is
    // empty unless given.
    fun save(step: Int, onStartup: String = "") = preferences.customButtons.set(
      Json.encodeToString(CustomButtonSlots(listOf(CustomButton("add", "Add", "mp.set_property_number('sub-delay', mp.get_property_number('sub-delay') + $step)", onStartup = onStartup)))),
    )
    // The first version adds 1.
    save(1)
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    // The settings' Save of the edited button, while the player runs; the new script marks its start.
    save(10, "mp.set_property_number('speed', 1.5)")
    // Speed 1.5 means the new startup code has run, so the new script is in place before the call.
    phone.waitFor { MPVLib.getPropertyDouble("speed") == 1.5 }
    player.viewModel.callCustomButton("add")
    // Waits for any change to sub-delay after the call.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyDouble("sub-delay") != 0.0 }
    // Gives a second, older script time to run before the value is read.
    Thread.sleep(1000)
    // Exactly 10: a value of 11 would mean both scripts ran, and 1 would mean only the old one
    // did.
    assertEquals(10.0, MPVLib.getPropertyDouble("sub-delay"))
  }

  @Test
  fun theSeekBarLeavesTheThumbsClearanceOpenPastAChapterMark() {
    // A chapter mark at 10 s, left of the thumb at 20 s.
    val player = open(folder("a.mkv" to 60).also { withChapters(it.resolve("Movies/a.mkv"), "One" to 0, "Two" to 10) }, "a")
    // Waits until both chapters are known, so the mark at 10 s is drawn.
    phone.waitFor { player.viewModel.chapters.value.size == 2 }
    // Paused, so the thumb stays at 20 s while the pixels are read.
    MPVLib.setPropertyBoolean("pause", true)
    // "exact" seeks to 20 s itself rather than to a nearby keyframe.
    MPVLib.command("seek", "20", "absolute+exact")
    phone.settle(30)
    // A tap on the picture at 900,900 shows the controls when their Lock controls label is
    // missing.
    if ("Lock controls" !in phone.labels()) phone.tap(900f, 900f)
    phone.settle(30)
    // At 20 s the thumb stands at 356-366 px; 355 px, in its clearance, is not drawn as the track beyond it (375 px).
    assertNotEquals(Integer.toHexString(phone.pixel(375f, 1800f)), Integer.toHexString(phone.pixel(355f, 1800f)))
  }

  /**
   * A chapter tapped in the chapters sheet must make mpv jump to its start.
   */
  @Test
  fun aChapterChosenInTheChaptersSheetIsPlayed() {
    val storage = folder("a.mkv" to 30)
    // Chapters at 0 and 20 s in a 30 s video.
    withChapters(storage.resolve("Movies/a.mkv"), "Opening" to 0, "Middle" to 20)
    val player = open(storage, "a")
    // Puts the current chapter's button on the portrait bottom bar, where it shows "Opening".
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("CURRENT_CHAPTER")
    // The current chapter's button opens the chapters; the sheet is tapped once it has slid in.
    tapWhenShown("Opening")
    // Lets the sheet slide in so the tap lands on its row.
    phone.settle()
    tapWhenShown("Middle")
    // Played on from the start it would need 20 seconds to get there.
    phone.waitFor(seconds = 10) { (player.viewModel.pos ?: 0) >= 20 }
  }

  /**
   * An intro keyword turned on while the video plays must make the matching chapter skippable.
   */
  @Test
  fun aChapterNamedByACustomIntroKeywordSetWhilePlayingIsSkipped() {
    val storage = folder("a.mkv" to 60)
    // Three chapters in 60 s: Theme song runs from 10 to 30 s.
    withChapters(storage.resolve("Movies/a.mkv"), "Cold open" to 0, "Theme song" to 10, "Part A" to 30)
    val player = open(storage, "a")
    // The chapters must be known before the keywords change, so the player has to react to a
    // change made during play.
    phone.waitFor { player.viewModel.chapters.value.size == 3 }
    // The lowercase keyword is expected to match the chapter titled "Theme song".
    GlobalContext.get().get<PlayerPreferences>().run { customIntroKeywords.set("theme song"); customIntroKeywordsEnabled.set(true) }
    // 12 s lies inside Theme song, so the Skip intro pill should appear.
    MPVLib.command("seek", "12", "absolute+exact")
    tapWhenShown("Skip intro")
    // The segment runs to the next chapter.
    phone.waitFor(seconds = 10) { (player.viewModel.pos ?: 0) >= 30 }
  }

  /**
   * Switching the playlist sheet to list view must be stored, and a video tapped in the list must
   * play.
   */
  @Test
  fun aVideoTappedInThePlaylistSheetsListIsPlayed() {
    val player = open(folder("a.mkv" to 120, "b.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // The sheet is opened by setting sheetShown directly rather than through a button.
    player.viewModel.sheetShown.value = Sheets.Playlist
    // Tapped once the sheet has slid in.
    phone.waitFor { "Switch to List View" in phone.labels() }
    // Lets the sheet finish sliding before the tap.
    phone.settle(30)
    phone.tap("Switch to List View")
    // The view chosen is kept for the sheet's next opening.
    phone.waitFor { GlobalContext.get().get<PlayerPreferences>().playlistViewMode.get() }
    phone.settle(30)
    // b.mkv is tapped by its label in the list.
    phone.tap("b.mkv")
    phone.waitFor(seconds = 20) { player.fileName == "b.mkv" }
  }

  /**
   * Reset must set the picture filters back to 0, and the Vivid preset must set every filter,
   * including the ones it does not raise.
   */
  @Test
  fun theFiltersCardsResetSetsThePictureFiltersBackToZeroAndAPresetSetsThemAll() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // Brightness 20 is written both to the preference and straight into mpv, so the panel opens
    // with a non-zero value to reset.
    GlobalContext.get().get<DecoderPreferences>().brightnessFilter.set(20)
    MPVLib.setPropertyInt("brightness", 20)
    player.viewModel.panelShown.value = Panels.VideoFilters
    phone.waitFor { "Reset" in phone.labels() }
    phone.settle(30)
    phone.tap("Reset")
    // Reset has reached mpv once brightness reads 0.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyInt("brightness") == 0 }
    // Sharpen 5 is set in mpv after the reset, to check that Vivid overwrites it.
    MPVLib.setPropertyInt("sharpen", 5)
    phone.tap("Vivid")
    // The test expects Vivid to give saturation 25 and to set sharpen back to 0.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyInt("saturation") == 25 }
    assertEquals(0, MPVLib.getPropertyInt("sharpen"))
  }

  /**
   * The GPU chip turns on mpv's deband option. The CPU chip turns it off and adds the gradfun
   * filter instead.
   */
  @Test
  fun theDebandChipsSetMpvsGpuDebandOrItsCpuFilter() {
    // The panel is opened by setting panelShown.
    open(folder("a.mkv" to 30), "a").viewModel.panelShown.value = Panels.VideoFilters
    phone.waitFor { "GPU" in phone.labels() }
    phone.settle(30)
    // The deband card ends the panel.
    repeat(2) { phone.swipe(540f, 2100f, 540f, 400f) }
    phone.tap("GPU")
    phone.waitFor(seconds = 10) { MPVLib.getPropertyString("deband") == "yes" }
    phone.tap("CPU")
    // vf is read as a string and checked for the gradfun filter. orEmpty turns a null vf into a
    // failed check rather than an exception.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyString("deband") == "no" && "gradfun" in MPVLib.getPropertyString("vf").orEmpty() }
  }

  /**
   * The iteration count from the settings must reach mpv when GPU deband is chosen, and must also
   * show on its slider.
   */
  @Test
  fun theGpuDebandChipDebandsWithTheSettingsItsSlidersShow() {
    // Set before the player opens, so both the slider and mpv start from 4.
    GlobalContext.get().get<DecoderPreferences>().debandIterations.set(4)
    open(folder("a.mkv" to 30), "a").viewModel.panelShown.value = Panels.VideoFilters
    phone.waitFor { "GPU" in phone.labels() }
    phone.settle(30)
    repeat(2) { phone.swipe(540f, 2100f, 540f, 400f) }
    phone.tap("GPU")
    // "4" among the labels is the slider's value.
    phone.waitFor(seconds = 10) { MPVLib.getPropertyString("deband") == "yes" && "4" in phone.labels() }
    assertEquals(4, MPVLib.getPropertyInt("deband-iterations"))
  }

  /**
   * 4:3 tapped in the sheet must become mpv's video-aspect-override.
   */
  @Test
  fun aReadyMadeRatioTappedInTheAspectRatioSheetIsTheVideosAspect() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    player.viewModel.sheetShown.value = Sheets.AspectRatios
    phone.waitFor { "4:3" in phone.labels() }
    phone.settle(30)
    phone.tap("4:3")
    // 4/3 is about 1.333. The 0.01 tolerance allows for the double mpv stores.
    phone.waitFor { abs((MPVLib.getPropertyDouble("video-aspect-override") ?: 0.0) - 4.0 / 3.0) < 0.01 }
  }

  /**
   * The close icon on a custom ratio's row must remove that ratio from the preference.
   */
  @Test
  fun aCustomAspectRatiosCloseIconDeletesIt() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // One custom ratio stored as "Wide|2.39", which the sheet lists as "Wide".
    player.viewModel.playerPreferences.customAspectRatios.set(setOf("Wide|2.39"))
    player.viewModel.sheetShown.value = Sheets.AspectRatios
    phone.waitFor { "Wide" in phone.labels() }
    // The close icon at the row's end, once the sheet has slid in.
    phone.settle(30)
    // x 990 is near the row's right end, where the close icon sits, and y is the centre of the
    // Wide label.
    phone.tap(990f, phone.bounds("Wide").first().center.y)
    phone.waitFor(seconds = 10) { player.viewModel.playerPreferences.customAspectRatios.get().isEmpty() }
  }

  /**
   * An audio file picked from the audio sheet must become a track, and a toast must name its path.
   */
  @Test
  fun anExternalAudioFileAddedFromTheAudioSheetBecomesATrack() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    val tone = Files.createTempDirectory("audio").resolve("tone.mka").toFile()
    // A 5 s sine tone encoded by mpv into a Matroska audio file.
    encode("av://lavfi:sine=duration=5", tone)
    player.viewModel.sheetShown.value = Sheets.AudioTracks
    phone.settle()
    tapWhenShown("Add external audio")
    phone.pick(tone.path)
    // The track is matched by the picked file's path.
    phone.waitFor { player.viewModel.audioTracks.value.any { it.externalFilename == tone.path } }
    // The toast is the path followed by " added".
    assertEquals("${tone.path} added", ShadowToast.getTextOfLatestToast())
  }

  /**
   * The same intro check with the HYBRID provider.
   */
  @Test
  fun aVideoOfEightMinutesGetsTheStandInsIntroMarkerWhosePillSkipsIt() = skipsTheStandInsIntro(IntroSegmentProvider.HYBRID)

  /**
   * The same intro check with the ANI_SKIP provider.
   */
  @Test
  fun aniSkipsIntroMarkerIsReadToo() = skipsTheStandInsIntro(IntroSegmentProvider.ANI_SKIP)

  /**
   * A file named "Title - Episode N" must get the intro marker for that title's episode from the
   * services.
   */
  @Test
  fun anAnimeNamedTitleEpisodeNGetsAniSkipsMarkerOfThatEpisode() {
    GlobalContext.get().get<PlayerPreferences>().introSegmentProvider.set(IntroSegmentProvider.ANI_SKIP)
    val services = Files.createTempDirectory("services").toFile()
    // The marker file gives an intro ending at 120 s, the position the skip is expected to reach.
    services.resolve("markers.txt").writeText("intro 0 120 Frieren S01E12\n")
    // use closes the services when the block ends, including when a wait fails.
    startServices(services).use {
      // The name the AI rename gives an anime ("Anime Title - Episode XX").
      val player = open(folder("Frieren - Episode 12.mkv" to 490), "Frieren - Episode 12")
      tapWhenShown("Skip intro")
      // 120 s within waitFor's default 40 s can only be reached by a jump, not by normal playback.
      phone.waitFor { (player.viewModel.pos ?: 0) >= 120 }
    }
  }

  /**
   * With autoSkipIntro on, the intro must be skipped without tapping the pill.
   */
  @Test
  fun withAutoSkipOnTheIntroIsSkippedWithoutATap() {
    GlobalContext.get().get<PlayerPreferences>().autoSkipIntro.set(true)
    skipsTheStandInsIntro(IntroSegmentProvider.HYBRID, tap = false)
  }

  /**
   * With autoSkipIntro on, a chapter named Ending must still play normally.
   */
  @Test
  fun withAutoSkipOnAnEndingChapterIsStillPlayed() {
    val storage = folder("a.mkv" to 20)
    // Chapters at 0 and 2 s in a 20 s video, so Ending covers 2 to 20 s.
    withChapters(storage.resolve("Movies/a.mkv"), "Part A" to 0, "Ending" to 2)
    GlobalContext.get().get<PlayerPreferences>().autoSkipIntro.set(true)
    val player = open(storage, "a")
    // Auto-skipped, the outro would jump to the end at 0:02.
    phone.waitFor(seconds = 20) { (player.viewModel.pos ?: 0) in 5..10 }
  }

  /**
   * Sets the provider, writes a marker file with an intro ending at 120 s, and opens a 490 s video
   * while the services run. It then taps the pill if asked and waits until the position reaches
   * 120 s.
   */
  private fun skipsTheStandInsIntro(provider: IntroSegmentProvider, tap: Boolean = true) {
    GlobalContext.get().get<PlayerPreferences>().introSegmentProvider.set(provider)
    val services = Files.createTempDirectory("services").toFile()
    services.resolve("markers.txt").writeText("intro 0 120 Night Train\n")
    startServices(services).use {
      val player = open(folder("Night Train.mkv" to 490), "Night Train")
      if (tap) tapWhenShown("Skip intro")
      // Reaching 120 s within the default 40 s wait means the intro was skipped.
      phone.waitFor { (player.viewModel.pos ?: 0) >= 120 }
    }
  }

  /**
   * The Screenshot button must save an image named from the template and show the saved toast.
   */
  @Test
  fun theControlsScreenshotButtonWritesASnapshotUnderTheTemplatesNameAndTheToastSaysSo() {
    // Lock controls and Screenshot on the bottom bar, given as a comma-separated list.
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("LOCK_CONTROLS,SCREENSHOT")
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    // The test expects %F to become the video's name without its extension, so "shot-%F" gives
    // shot-a.png.
    player.viewModel.playerPreferences.screenshotTemplate.set("shot-%F")
    waitForOnControls("Screenshot")
    phone.tap("Screenshot")
    // Waits for any toast, then checks that it is the saved message.
    phone.waitFor { ShadowToast.getTextOfLatestToast() != null }
    assertEquals(player.getString(R.string.player_sheets_frame_navigation_snapshot_saved), ShadowToast.getTextOfLatestToast())
    // The last insert into the shadow ContentResolver holds the saved image's values.
    val saved = shadowOf(player.contentResolver).insertStatements.last().contentValues
    assertEquals("shot-a.png", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
  }

  /**
   * One tap on the Aspect ratio button must change Fit into Stretch, which turns off mpv's
   * keepaspect.
   */
  @Test
  fun theControlsAspectButtonTurnsFitIntoStretch() {
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("LOCK_CONTROLS,ASPECT_RATIO")
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    waitForOnControls("Aspect ratio")
    phone.tap("Aspect ratio")
    phone.waitFor { player.viewModel.videoAspect.value == VideoAspect.Stretch }
    // "no" is how mpv reports keepaspect once the picture is stretched.
    assertEquals("no", MPVLib.getPropertyString("keepaspect"))
  }

  /**
   * Calling the lambda with 3 must pause mpv. With 8 it must move one frame back, and with 3 again
   * one frame forward.
   */
  @Test
  fun theFramePanelsArrowsStepMpvOneFrameEachWayPaused() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    PlayerViewModelExternalSyntheticLambda0(player.viewModel, 3)()
    phone.waitFor { MPVLib.getPropertyBoolean("pause") == true }
    // The position after the first call, the reference for the next two steps.
    val stepped = MPVLib.getPropertyDouble("time-pos")!!
    PlayerViewModelExternalSyntheticLambda0(player.viewModel, 8)()
    // The video runs at 10 frames a second, so one frame back is 0.1 s. The check allows 0.01 s
    // either way.
    phone.waitFor { abs(MPVLib.getPropertyDouble("time-pos")!! - (stepped - 0.1)) < 0.01 }
    PlayerViewModelExternalSyntheticLambda0(player.viewModel, 3)()
    // Back at the first position, one frame on from the step back.
    phone.waitFor { abs(MPVLib.getPropertyDouble("time-pos")!! - stepped) < 0.01 }
  }

  /**
   * Holding the Audio track button must open the audio delay panel and hide the controls.
   */
  @Test
  fun holdingTheTopAudioButtonOpensTheDelayPanelInPlaceOfTheControls() {
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("LOCK_CONTROLS,SCREENSHOT")
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    waitForOnControls("Audio track")
    phone.hold("Audio track")
    phone.waitFor { player.viewModel.panelShown.value == Panels.AudioDelay }
    // The panel takes the controls' place, so controlsShown must be false.
    assertFalse(player.viewModel.controlsShown.value)
  }

  @Test
  fun theMediaSessionsNextPlaysTheFoldersNextVideo() {
    val player = open(folder("a.mkv" to 120, "b.mkv" to 30), "a")
    // The service must be bound and the file loaded before its session can be driven.
    phone.waitFor { player.mediaPlaybackService != null && player.viewModel.duration != null }
    // A headset's next button: the system calls the session's binder stub.
    val session = MediaPlaybackService::class.java.getDeclaredField("mediaSession").apply { isAccessible = true }.get(player.mediaPlaybackService)
    // mCbStub is also private, in the platform's MediaSession, so it is read the same way.
    val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
    // getMethod finds only public methods, so onNext must be public on the stub's class. It is
    // called with "android" and 0 for both ints.
    stub.javaClass.getMethod("onNext", String::class.java, Int::class.java, Int::class.java).invoke(stub, "android", 0, 0)
    // Long before a.mkv ends.
    phone.waitFor(seconds = 20) { player.fileName == "b.mkv" }
  }

  /**
   * With tryHWDecoding false, the decoder label on the controls must read Software.
   */
  @Test
  fun theDecoderLabelNamesTheDecoderTheSettingsChose() {
    phone.start(folder("a.mkv" to 30))
    // Set after the app starts and before the folder is opened, so the player starts with software
    // decoding.
    GlobalContext.get().get<DecoderPreferences>().tryHWDecoding.set(false)
    tapWhenShown("Movies")
    val player = play("a")
    phone.waitFor { player.viewModel.duration != null }
    waitForOnControls("Software")
  }

  /**
   * The subtitle size and the scale-by-window choice, as kept in the settings, must be mpv's
   * values when the player starts.
   */
  @Test
  fun theSubtitleSizeTheSheetKeptIsMpvsAtTheNextStart() {
    GlobalContext.get().get<SubtitlesPreferences>().fontSize.set(70)
    // Scale by window, off in the settings, is the option the sheet's switch sets.
    GlobalContext.get().get<SubtitlesPreferences>().scaleByWindow.set(false)
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // The same 70 as in the preference.
    assertEquals(70, MPVLib.getPropertyInt("sub-font-size"))
    assertEquals("no", MPVLib.getPropertyString("sub-scale-by-window"))
  }

  @Test
  fun aJustificationTheSheetKeptJustifiesAssSubtitlesAtTheNextStart() {
    // The enum is written fully qualified because its type is not imported.
    GlobalContext.get().get<SubtitlesPreferences>().justification.set(app.torvozo.mpvrx.preferences.SubtitleJustification.Right)
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // The sheet's toggle justifies ASS subtitles too (sub-ass-justify), as it shows after a restart.
    assertEquals("yes", MPVLib.getPropertyString("sub-ass-justify"))
  }

  /**
   * A font chosen from the fonts folder in the subtitle settings must become mpv's sub-font and be
   * copied into the app's files.
   */
  @Test
  fun aFontOfTheFontsFolderChosenInSubtitleSettingsIsMpvsSubtitleFont() {
    val storage = folder("a.mkv" to 30)
    // The .ttf holds only text, so the test depends on the copy and the sub-font name, not on a
    // readable font.
    storage.resolve("Fonts").apply { mkdirs() }.resolve("Test.ttf").writeText("font")
    phone.start(storage)
    phone.tap("Settings")
    phone.tap("Subtitles")
    // Tapping "Not set" opens the folder picker, which is answered with Fonts.
    phone.tap("Not set")
    phone.pick("Fonts")
    // The label counts the one font found in the folder.
    phone.tap("1 fonts loaded")
    phone.tap("Test")
    // Two backs lead from the settings to the library.
    repeat(2) { phone.back() }
    tapWhenShown("Movies")
    val player = play("a")
    // The player copies the chosen font into filesDir/fonts, so the test waits for that copy as
    // well as for the load.
    phone.waitFor { player.viewModel.duration != null && File(player.filesDir, "fonts/Test.ttf").exists() }
    assertEquals("Test", MPVLib.getPropertyString("sub-font"))
  }

  /**
   * Two folders each hold a Sub.ttf with different contents. Choosing the second one must replace
   * the first one's copy.
   */
  @Test
  fun aFontChosenFromAnotherFontsFolderReachesMpvThoughAnEarlierFontHadItsFileName() {
    val storage = folder("a.mkv" to 30)
    storage.resolve("Fonts").mkdirs()
    // Its content "first" tells it apart from the other folder's file.
    storage.resolve("Fonts/Sub.ttf").writeText("first")
    // The same file name with the content "second".
    val other = storage.resolve("Other").apply { mkdirs() }.resolve("Sub.ttf").apply { writeText("second") }
    phone.start(storage)
    phone.tap("Settings")
    phone.tap("Subtitles")
    phone.tap("Not set")
    phone.pick("Fonts")
    // Only the folder is chosen here, so the player copies the first folder's Sub.ttf.
    repeat(2) { phone.back() }
    tapWhenShown("Movies")
    val copy = File(play("a").filesDir, "fonts/Sub.ttf")
    // This copy already exists, so the later one has to replace a file rather than create it.
    phone.waitFor { copy.exists() }
    // A settle after each back lets each screen close before the next back.
    repeat(2) { phone.back(); phone.settle() }
    tapWhenShown("Settings")
    phone.tap("Subtitles")
    // The fonts folder row, under the Fonts heading and title.
    phone.bounds("Fonts")[2].let { phone.tap(it.center.x, it.center.y) }
    phone.pick("Other")
    // Waits for the new folder's count before tapping it.
    tapWhenShown("1 fonts loaded")
    // A font whose family can't be read is listed by its file name.
    phone.tap("Sub")
    repeat(2) { phone.back() }
    tapWhenShown("Movies")
    play("a")
    // The family name is still "Sub", so only the copied bytes can show which file was chosen.
    assertEquals("Sub", MPVLib.getPropertyString("sub-font"))
    // The player's copy, where mpv finds the font, is the chosen one, not the first folder's.
    phone.waitFor { copy.readBytes().contentEquals(other.readBytes()) }
  }

  /**
   * showMediaTitle set to false while playing must take the file name off the controls.
   */
  @Test
  fun theMediaTitleTurnedOffInAppearanceLeavesTheControls() {
    val player = open(folder("a.mkv" to 30), "a")
    waitForOnControls("a.mkv")
    player.viewModel.playerPreferences.showMediaTitle.set(false)
    phone.settle(5)
    // Waits until the controls are shown again before their labels are read.
    waitForOnControls("Lock controls")
    // The labels are the failure message, so a failure shows what was on screen.
    assertFalse(phone.labels().toString(), "a.mkv" in phone.labels())
  }

  /**
   * With playerTimeToDisappear at 1000 ms, controls shown during play must hide on their own.
   */
  @Test
  fun theControlsHideTheSetTimeAfterBeingShownWhilePlaying() {
    phone.start(folder("a.mkv" to 60))
    // The value is in milliseconds.
    GlobalContext.get().get<PlayerPreferences>().playerTimeToDisappear.set(1000)
    tapWhenShown("Movies")
    val player = play("a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    waitForOnControls("Lock controls")
    // 15 s allows for the hide delay and frame timing.
    phone.waitFor(seconds = 15) { "Lock controls" !in phone.labels() }
  }

  /**
   * A tap on a custom button must restart the controls' hide time, as the other buttons do.
   */
  @Test
  fun aTapOnACustomButtonKeepsTheControlsShownTheSetTimeFromIt() {
    phone.start(folder("a.mkv" to 60))
    // A button with only an id and a title, so the tap runs no script.
    GlobalContext.get().get<PlayerPreferences>().customButtons.set(Json.encodeToString(CustomButtonSlots(listOf(CustomButton("count", "Count")))))
    tapWhenShown("Movies")
    val player = play("a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    waitForOnControls("Count")
    // 3 s of the default 4 s pass, then the tap restarts the time, as the other buttons do.
    phone.settle((3000 / PhoneDriver.FRAME_MS).toInt())
    phone.tap("Count")
    // 5 s after showing, past the 4 s default, but only 2 s after the tap, so Count must still be
    // shown.
    phone.settle((2000 / PhoneDriver.FRAME_MS).toInt())
    assertTrue(phone.labels().toString(), "Count" in phone.labels())
  }

  /**
   * A centre text message must go away on its own, while the speed message must stay.
   */
  @Test
  fun aCentreMessageGoesAwayWhileASpeedMessageStays() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // ShowText is set straight into playerUpdate.
    player.viewModel.playerUpdate.value = PlayerUpdates.ShowText("Hello")
    phone.waitFor { "Hello" in phone.labels() }
    phone.waitFor(seconds = 15) { "Hello" !in phone.labels() }
    // MultipleSpeed replaces the text message.
    player.viewModel.playerUpdate.value = PlayerUpdates.MultipleSpeed
    // Measured on the wall clock, because mpv plays in real time.
    val shown = System.currentTimeMillis()
    phone.waitFor { System.currentTimeMillis() - shown > 4000 }
    // After more than 4 s, playerUpdate must still be MultipleSpeed.
    assertEquals(PlayerUpdates.MultipleSpeed, player.viewModel.playerUpdate.value)
  }

  /**
   * Only the first four custom-button slots appear on the controls. A button in slot 4 is loaded
   * but not shown.
   */
  @Test
  fun theFirstFourCustomButtonSlotsShowOnTheControls() {
    phone.start(folder("a.mkv" to 30))
    // SLOT_COUNT entries, with a button in slot 0 and one in slot 4 and null everywhere else.
    val slots = List(CustomButtonSlots.SLOT_COUNT) { if (it == 0) CustomButton("b0", "Skip intro") else if (it == 4) CustomButton("b4", "Later") else null }
    GlobalContext.get().get<PlayerPreferences>().customButtons.set(Json.encodeToString(CustomButtonSlots.serializer(), CustomButtonSlots(slots)))
    tapWhenShown("Movies")
    val player = play("a")
    // Both non-null slots are loaded into the view model.
    phone.waitFor { player.viewModel.customButtons.value.size == 2 }
    waitForOnControls("Skip intro")
    // "Later", in the fifth slot, must not be among the labels.
    assertFalse("Later" in phone.labels())
  }

  /**
   * A statistics page chosen in the More sheet must be shown by mpv's stats script and stay on.
   */
  @Test
  fun aStatisticsPageChosenInTheMoreSheetIsShownByMpvsStatsScript() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    player.viewModel.sheetShown.value = Sheets.More
    phone.settle()
    tapWhenShown("Page 2")
    // The stats script binds its page keys while its display is on; shown only once, it unbinds them after 4 s.
    val bound = { "stats/__forced_2" in MPVLib.getPropertyString("input-bindings").orEmpty() }
    // Both the view model's page and mpv's input bindings must show page 2.
    phone.waitFor { player.viewModel.statisticsPage.value == 2 && bound() }
    val shown = System.currentTimeMillis()
    // More than 6 s, past the 4 s after which a one-time display would drop its bindings.
    phone.waitFor { System.currentTimeMillis() - shown > 6000 }
    // Still bound, so the display was turned on to stay rather than shown once.
    assertTrue(bound())
  }

  /**
   * Anime4K mode A, turned on in the settings, must load its shader chain before playback.
   */
  @Test
  fun anAnime4KModeLoadsItsShaderChainFromTheAppsAssets() {
    phone.start(folder("a.mkv" to 30))
    GlobalContext.get().get<DecoderPreferences>().apply {
      enableAnime4K.set(true)
      // Set after the app starts and before the folder is opened, so the player starts with it.
      anime4kMode.set(Anime4KManager.Mode.A)
    }
    tapWhenShown("Movies")
    play("a")
    // Waits for one shader of the chain to appear in mpv's glsl-shaders.
    phone.waitFor { "Anime4K_Clamp_Highlights.glsl" in MPVLib.getPropertyString("glsl-shaders").orEmpty() }
    // At the settings' quality (Balanced), however much thermal headroom the device reports.
    assertTrue("Anime4K_Restore_CNN_M.glsl" in MPVLib.getPropertyString("glsl-shaders").orEmpty())
  }

  /**
   * Mode B chosen in the More sheet must load its chain, including the darken pass turned on in
   * the settings.
   */
  @Test
  fun anAnime4KModeChosenInTheMoreSheetLoadsItsShaderChain() {
    GlobalContext.get().get<DecoderPreferences>().apply {
      enableAnime4K.set(true)
      // The darken pass must be included in the chain mode B loads.
      anime4kDarken.set(true)
    }
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    player.viewModel.sheetShown.value = Sheets.More
    phone.settle()
    // Scrolls the sheet until the mode chips are shown.
    phone.swipe(540f, 2200f, 540f, 400f)
    tapWhenShown("Mode B")
    // Mode B at the default quality, with the darken pass the settings turned on.
    phone.waitFor { MPVLib.getPropertyString("glsl-shaders").orEmpty().let { "Anime4K_Restore_CNN_Soft_M.glsl" in it && "Anime4K_Darken_HQ.glsl" in it } }
  }

  /**
   * Switching the Anime4K mode must replace only Anime4K shaders and keep the one listed in
   * mpv.conf.
   */
  @Test
  fun anAnime4KModeChosenInTheMoreSheetKeepsTheMpvConfsOwnShader() {
    // mpv.conf in the app's filesDir lists one shader path of its own, which must survive the
    // switch.
    File(RuntimeEnvironment.getApplication().filesDir, "mpv.conf").writeText("glsl-shaders=/sdcard/shaders/mine.glsl")
    GlobalContext.get().get<DecoderPreferences>().apply {
      enableAnime4K.set(true)
      anime4kMode.set(Anime4KManager.Mode.A)
    }
    val player = open(folder("a.mkv" to 30), "a")
    // Mode A's chain is loaded at start, alongside the user's shader.
    phone.waitFor { "Anime4K_Restore_CNN_M.glsl" in MPVLib.getPropertyString("glsl-shaders").orEmpty() }
    player.viewModel.sheetShown.value = Sheets.More
    phone.settle()
    phone.swipe(540f, 2200f, 540f, 400f)
    tapWhenShown("Mode B")
    phone.waitFor { "Anime4K_Restore_CNN_Soft_M.glsl" in MPVLib.getPropertyString("glsl-shaders").orEmpty() }
    // Splitting glsl-shaders on commas and dropping every Anime4K entry must leave exactly the
    // user's path, once.
    assertEquals(listOf("/sdcard/shaders/mine.glsl"), MPVLib.getPropertyString("glsl-shaders")!!.split(',').filter { "Anime4K_" !in it })
  }

  /**
   * Pitch correction, the preferred language and volume normalization must reach mpv as
   * audio-pitch-correction, alang and af.
   */
  @Test
  fun theAudioSettingsReachMpv() {
    GlobalContext.get().get<AudioPreferences>().apply {
      audioPitchCorrection.set(false)
      preferredLanguages.set("ja")
      volumeNormalization.set(true)
    }
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    assertEquals("no", MPVLib.getPropertyString("audio-pitch-correction"))
    assertEquals("ja", MPVLib.getPropertyString("alang"))
    // Normalization is expected as a dynaudnorm lavfi graph in af.
    assertEquals("lavfi=graph=dynaudnorm", MPVLib.getPropertyString("af"))
  }

  /**
   * A web page played through yt-dlp must use the format, raw options and user agent taken from
   * the yt-dlp settings.
   */
  @Test
  fun aPageLinkPlaysThroughYtdlpWithTheYtdlpSettings() {
    val page = Files.createTempDirectory("page").toFile()
    makeVideo(page.resolve("clip.mp4"), 30)
    // A page with a title and a video element pointing at clip.mp4 beside it.
    page.resolve("page.html").writeText("<html><head><title>Clip</title></head><body><video src=\"clip.mp4\"></video></body></html>")
    // Port 0 lets the system pick a free port, which is later read back from server.address.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    // Serves each requested path as a file from the page folder, with status 200 and its exact
    // length.
    server.createContext("/") { exchange ->
      val body = page.resolve(exchange.requestURI.path.removePrefix("/")).readBytes()
      exchange.sendResponseHeaders(200, body.size.toLong())
      exchange.responseBody.use { it.write(body) }
    }
    server.start()
    // The finally block stops the server even when an assertion fails.
    try {
      GlobalContext.get().get<YtdlPreferences>().apply {
        containerPreference.set(YtdlContainerPreference.MP4)
        // Called after the container is set to MP4 and before the format is read back.
        YtdlpSettingsScreen.updateFormatString(this)
        customUserAgent.set("Tester/1.0")
        sponsorBlockRemove.set("sponsor,selfpromo")
        // A raw option with an empty value. It comes first in the expected ytdl-raw-options.
        customRawOptions.set("geo-bypass=")
      }
      // Starts the app without a storage folder, since the video comes over HTTP.
      phone.start()
      // A height limit keeps a page's video, whose height yt-dlp does not know.
      phone.tap("Settings")
      phone.tap("yt-dlp")
      phone.tap("Maximum resolution")
      phone.tap("720p")
      phone.back()
      phone.back()
      phone.tap("Play link")
      phone.tap("Enter URL")
      // The link carries the port the server was given.
      phone.type("http://127.0.0.1:${server.address.port}/page.html")
      phone.tap("OK")
      phone.waitFor { phone.top() is PlayerActivity }
      val player = phone.top() as PlayerActivity
      phone.waitFor { (player.viewModel.pos ?: 0) >= 1 && player.viewModel.duration != null }
      // 720 comes from the Maximum resolution row, and MP4 gives mp4 video with m4a audio.
      // best[height<=?720] is the fallback.
      assertEquals("bestvideo[height<=?720][ext=mp4]+bestaudio[ext=m4a]/best[height<=?720]", MPVLib.getPropertyString("ytdl-format"))
      // The custom raw options come first, then sub-langs, the user agent and the removed segment
      // categories, joined by commas.
      assertEquals("geo-bypass=,sub-langs=en.*,user-agent=Tester/1.0,sponsorblock-remove=sponsor,selfpromo", MPVLib.getPropertyString("ytdl-raw-options"))
      // yt-dlp hands the page's video back with the user agent, which mpv then fetches it with.
      assertEquals("Tester/1.0", MPVLib.getPropertyString("user-agent"))
    } finally {
      // Stops at once, without waiting for open exchanges.
      server.stop(0)
    }
  }
}

/** What the player's tests share. */
abstract class PlayerTestBase {
  /**
   * PhoneDriver is a JUnit rule, so every test gets its own driver, set up and torn down around
   * it.
   */
  @get:Rule val phone = PhoneDriver()

  /** A storage folder "Movies" with test videos of the given lengths (seconds), made by mpv's encoder. */
  protected fun folder(vararg videos: Pair<String, Int>): File {
    // A new temp directory for each call, so tests share no files.
    val storage = Files.createTempDirectory("storage").toFile()
    // Videos always go into Movies, the label every test taps.
    val movies = storage.resolve("Movies").apply { mkdirs() }
    // Each pair is a file name and a length in seconds.
    for ((name, seconds) in videos) makeVideo(movies.resolve(name), seconds)
    return storage
  }

  /**
   * Starts the app on the storage, opens Movies and plays the video. video is its label, which has
   * no extension, for example "a".
   */
  protected fun open(storage: File, video: String): PlayerActivity {
    phone.start(storage)
    tapWhenShown("Movies")
    return play(video)
  }

  /**
   * Taps the video's label and waits until PlayerActivity is on top, then returns it.
   */
  protected fun play(video: String): PlayerActivity {
    tapWhenShown(video)
    phone.waitFor { phone.top() is PlayerActivity }
    return phone.top() as PlayerActivity
  }

  /** Shows the controls, with a tap on the picture whenever they are hidden, until [label] is on them. */
  protected fun waitForOnControls(label: String) =
    phone.waitFor {
      // The tap at 900,900 lands on the picture. The Lock controls label serves as the sign that
      // the controls are up.
      if ("Lock controls" !in phone.labels()) phone.tap(900f, 900f)
      label in phone.labels()
    }

  /**
   * Waits up to the default 40 s for the label before tapping it.
   */
  protected fun tapWhenShown(label: String) {
    phone.waitFor { label in phone.labels() }
    phone.tap(label)
  }

  /** Runs the phone until [condition] holds; mpv plays in real time. */
  protected fun PhoneDriver.waitFor(seconds: Int = 40, condition: () -> Boolean) {
    // The deadline is fixed once, before the first check.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
      // check throws IllegalStateException with this message when the deadline has passed, which
      // fails the test.
      check(System.currentTimeMillis() < end) { "not reached within $seconds s" }
      // Five frames per round, so the condition is checked between small advances of the phone.
      settle(5)
    }
  }
}

/**
 * Tests what the player saves when a video is left and restores when it is opened again: position,
 * added tracks, history and state across a night-mode change.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackResumeTest : PlayerTestBase() {
  /**
   * A position of 20 s and an added subtitle must both be saved on leaving and restored on
   * reopening.
   */
  @Test
  fun aPlayedVideosPositionAdvancesIsSavedAndRestored() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    val subtitle = Files.createTempDirectory("subs").resolve("a.en.srt").toFile().apply { writeText("1\n00:00:00,000 --> 00:00:30,000\nHello\n") }
    // Added with the first flag true, then selected once mpv lists it.
    player.viewModel.addSubtitle(Uri.fromFile(subtitle), true, false)
    phone.waitFor { player.viewModel.subtitleTracks.value.any { it.externalFilename == subtitle.path && it.selected } }
    player.viewModel.seekTo(20)
    phone.waitFor { (player.viewModel.pos ?: 0) >= 20 }
    // Leaves the player for the folder list, which makes it save its state.
    phone.back()
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    // getVideoDataByTitle is a suspend call, so it runs in runBlocking inside the poll. A missing
    // row counts as 0.
    phone.waitFor { (runBlocking { states.getVideoDataByTitle("a.mkv") }?.lastPosition ?: 0) >= 20 }
    // The folder's card draws the share played, 20 s or more of 30.
    phone.waitFor { phone.progress().any { it in 0.6f..1f } }
    // Back on the folder list, the video is tapped again.
    val reopened = play("a")
    // Played from the start it would need 20 seconds to get there.
    phone.waitFor(seconds = 15) { (reopened.viewModel.pos ?: 0) >= 20 }
    // The added subtitle, the selected track when it was left, is selected again.
    phone.waitFor { reopened.viewModel.subtitleTracks.value.any { it.externalFilename == subtitle.path && it.selected } }
  }

  /**
   * The same video opened again while it plays must keep the subtitle added to it.
   */
  @Test
  fun aVideoOpenedAgainWhileItPlaysKeepsItsAddedSubtitle() {
    val storage = folder("a.mkv" to 30)
    val player = open(storage, "a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 1 }
    val subtitle = Files.createTempDirectory("subs").resolve("a.en.srt").toFile().apply { writeText("1\n00:00:00,000 --> 00:00:30,000\nHello\n") }
    player.viewModel.addSubtitle(Uri.fromFile(subtitle), true, false)
    phone.waitFor { player.viewModel.subtitleTracks.value.any { it.externalFilename == subtitle.path && it.selected } }
    // Another app opens the same video in the running player, which loads it again.
    phone.open("android.intent.action.VIEW", "file://" + storage.resolve("Movies/a.mkv").path)
    // Three seconds let the reload start before the wait, so the check is not met by the track
    // list from before the reload.
    Thread.sleep(3000)
    phone.waitFor(seconds = 10) { player.viewModel.subtitleTracks.value.any { it.externalFilename == subtitle.path && it.selected } }
  }

  /**
   * A video left with an added audio track selected must reopen with its own audio, aid 1.
   */
  @Test
  fun aVideoLeftOnAnAddedAudioFileReopensWithItsOwnAudio() {
    val storage = Files.createTempDirectory("storage").toFile()
    val video = storage.resolve("Movies").apply { mkdirs() }.resolve("a.mkv")
    // ffmpeg muxes a test picture and a 30 s sine into a.mkv, so the file has its own audio track.
    run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=30:size=160x120:rate=10", "-f", "lavfi", "-i", "sine=duration=30", "$video")
    val player = open(storage, "a")
    // aid 1 is the file's own track.
    phone.waitFor { MPVLib.getPropertyInt("aid") == 1 }
    player.viewModel.sheetShown.value = Sheets.AudioTracks
    phone.settle()
    tapWhenShown("Add external audio")
    // encode returns the file, so the tone is made and picked in one step.
    phone.pick(encode("av://lavfi:sine=duration=30", Files.createTempDirectory("audio").resolve("tone.mka").toFile()).path)
    // aid 2 is the added tone, now selected.
    phone.waitFor { MPVLib.getPropertyInt("aid") == 2 }
    phone.back()
    phone.back()
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    // Waits until a saved row exists for a.mkv.
    phone.waitFor { runBlocking { states.getVideoDataByTitle("a.mkv") } != null }
    val reopened = play("a")
    phone.waitFor { (reopened.viewModel.pos ?: 0) >= 2 }
    // The file's own track, not the aid 2 selected when the video was left.
    assertEquals(1, MPVLib.getPropertyInt("aid"))
  }

  /**
   * After the first added subtitle is removed, the second one, still selected, must be selected
   * again on reopening.
   */
  @Test
  fun anAddedSubtitleLeftSelectedAfterAnEarlierOneWasRemovedIsSelectedWhenReopened() {
    val player = open(folder("a.mkv" to 30), "a")
    phone.waitFor { player.viewModel.duration != null }
    // Each file sits in its own temp folder and carries its own letter as its text.
    val (x, y) = listOf("x", "y").map { Files.createTempDirectory("subs").resolve("$it.srt").toFile().apply { writeText("1\n00:00:00,000 --> 00:00:20,000\n$it\n") } }
    // Both flags true, for both files.
    player.viewModel.addSubtitle(Uri.fromFile(x), true, true)
    phone.waitFor { player.viewModel.subtitleTracks.value.size == 1 }
    player.viewModel.addSubtitle(Uri.fromFile(y), true, true)
    // sid 2 is y, the second file added.
    phone.waitFor { MPVLib.getPropertyInt("sid") == 2 }
    // The bin on x, the first added: y stays selected, as track 2.
    player.viewModel.removeSubtitle(1)
    // One track left, y.
    phone.waitFor { player.viewModel.subtitleTracks.value.size == 1 }
    phone.back()
    phone.back()
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    phone.waitFor { runBlocking { states.getVideoDataByTitle("a.mkv") } != null }
    val reopened = play("a")
    // Added again alone, y is track 1.
    phone.waitFor(seconds = 10) { reopened.viewModel.subtitleTracks.value.singleOrNull { it.externalFilename == y.path }?.selected == true }
  }

  /**
   * Turning on night mode while b.mkv plays at 30 s must keep b.mkv playing from where it was.
   */
  @Test
  fun theSystemsDarkModeTurnedOnWhileTheFoldersSecondVideoPlaysKeepsItPlaying() {
    val player = open(folder("a.mkv" to 60, "b.mkv" to 60), "a")
    phone.waitFor { player.playlist.size == 2 && player.viewModel.duration != null }
    // Moves to the folder's second video.
    player.playNext()
    phone.waitFor { player.fileName == "b.mkv" && player.viewModel.duration != null }
    player.viewModel.seekTo(30)
    phone.waitFor { (player.viewModel.pos ?: 0) >= 30 }
    // The top activity is read again afterwards, since the activity on top may be a new instance.
    phone.darkMode()
    val shown = phone.top() as PlayerActivity
    // A duration and a position of 30 s or more mean b.mkv was reloaded and resumed, not
    // restarted.
    phone.waitFor(seconds = 15) { shown.viewModel.duration != null && (shown.viewModel.pos ?: 0) >= 30 }
    assertEquals("b.mkv", shown.fileName)
  }

  /**
   * With the history option turned off in Advanced, a played video must not reach the recently
   * played list.
   */
  @Test
  fun recentlyPlayedTurnedOffInAdvancedKeepsAPlayedVideoOutOfTheHistory() {
    phone.start(folder("a.mkv" to 30))
    phone.tap("Settings")
    // Four upward swipes scroll the settings list to reach Advanced.
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Advanced")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    // Tapping the row turns the option off.
    phone.tap("Keep a list of the videos played")
    repeat(2) { phone.back() }
    tapWhenShown("Movies")
    val player = play("a")
    phone.waitFor { (player.viewModel.pos ?: 0) >= 2 }
    // getRecentlyPlayed(10) must return no rows.
    assertEquals(emptyList<Any>(), runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.getRecentlyPlayed(10) })
  }
}

/** A test video of [seconds] made by mpv's encoder (Debian's mpv), a keyframe each second. */
fun makeVideo(file: File, seconds: Int): File = encode("av://lavfi:testsrc=duration=$seconds:size=160x120:rate=10", file, "--ovcopts=g=10")

/** Encodes mpv's [source] (e.g. a lavfi filter) into [file] with mpv's encoder. */
fun encode(source: String, file: File, vararg options: String): File {
  // --no-config leaves out any mpv configuration. --o= makes mpv write the encoded output to file
  // instead of playing it.
  run("mpv", "--no-config", source, *options, "--o=$file")
  return file
}

/** Gives [video] chapters (title to start second), muxed by ffmpeg, which mpv's encoder does not do. */
fun withChapters(video: File, vararg chapters: Pair<String, Int>) {
  // The metadata file sits beside the video and is deleted afterwards.
  val metadata = File(video.path + ".txt")
  // FFMETADATA1 text with one [CHAPTER] block per pair. The 1/1 time base makes START a second
  // count, so "Two" to 10 gives START=10 and END=10.
  metadata.writeText(";FFMETADATA1\n" + chapters.joinToString("") { (title, start) -> "[CHAPTER]\nTIMEBASE=1/1\nSTART=$start\nEND=$start\ntitle=$title\n" })
  // ffmpeg writes to a new file beside the video and cannot overwrite its own input.
  val muxed = File(video.parent, "muxed-" + video.name)
  // -map_metadata 1 takes the chapters from the second input. -codec copy keeps the streams as
  // they were encoded.
  run("ffmpeg", "-v", "error", "-i", "$video", "-i", "$metadata", "-map_metadata", "1", "-codec", "copy", "$muxed")
  // The muxed file takes the video's place.
  muxed.renameTo(video)
  metadata.delete()
}

/**
 * Runs the command, discards its merged output, and fails the test unless it exits with 0.
 */
internal fun run(vararg command: String) {
  // Output is discarded rather than piped, so a full pipe cannot block the process.
  val process = ProcessBuilder(*command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
  // waitFor blocks until the process ends and returns its exit code.
  assertEquals(0, process.waitFor())
}

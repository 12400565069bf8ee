/*
 * Checks that the player's sheets and panels act on mpv's properties, the view model's state and
 * the stored preferences as their controls say. Most tests show a sheet or panel by setting
 * viewModel.sheetShown or panelShown directly, wait for one of its labels, then settle so it has
 * slid in before anything is tapped. Controls without their own label are tapped at coordinates
 * worked out from nearby labels' bounds, in dp scaled by 2.625 px. The track tests first build a
 * file with two titled subtitle or audio tracks through muxTracks.
 */
package app.torvozo.mpvrx.ui.player

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import `is`.xyz.mpv.MPVLib
import java.io.File
import kotlin.math.abs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's sheets and what they open, through the first commit's bodies. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetsTest : PlayerTestBase() {
  @Test
  fun theMoreSheetsCustomStatisticsShowTheAppsOwnPage() {
    open(folder("a.mkv" to 30), "a")
    waitForOnControls("More options")
    phone.tap("More options")
    // The row's label carries its state, so "Custom statistics: off" is the row while it is off.
    tapWhenShown("Custom statistics: off")
    // The app's own statistics page shows lines starting with "Output: ".
    phone.waitFor { phone.labels().any { it.startsWith("Output: ") } }
  }

  @Test
  fun theMoreSheetsLastRowIsReachedInLandscape() {
    val player = open(folder("a.mkv" to 30), "a")
    waitForOnControls("Screen rotation")
    // The rotation puts the player in landscape, where the More sheet's rows run past the screen's
    // bottom.
    phone.tap("Screen rotation")
    // The wait for Picture-in-picture holds back the More tap until the controls are shown again
    // after the rotation.
    waitForOnControls("Picture-in-picture")
    phone.tap("More options")
    phone.waitFor { "Decoder" in phone.labels() }
    // A 900 px swipe up inside the sheet scrolls its last row, Decoder, into reach.
    phone.swipe(1200f, 1000f, 1200f, 100f)
    phone.tap("Decoder")
    phone.waitFor { player.viewModel.sheetShown.value == Sheets.Decoders }
  }

  @Test
  fun theZoomSheetsIncreaseButtonZoomsTheVideo() {
    showSheet(Sheets.VideoZoom, "Increase zoom")
    phone.tap("Increase zoom")
    // Zoom starts at 0, so one press of the increase button must give 0.05.
    phone.waitFor { abs((MPVLib.getPropertyDouble("video-zoom") ?: 0.0) - 0.05) < 0.001 }
  }

  @Test
  fun theAmbientSheetsWarmthSliderShiftsTheGlowsColour() {
    val player = showSheet(Sheets.AmbientConfig, "Warmth")
    // The slider's track, below its label, near its cold end.
    phone.tap(100f, phone.bounds("Warmth").first().center.y + 90f)
    // A negative colorShift is the cold side of the warmth range.
    phone.waitFor { player.viewModel.ambientParams.value.colorShift < 0f }
  }

  @Test
  fun theWarmthSlidersMiddleIsNeutralWarmth() {
    val player = showSheet(Sheets.AmbientConfig, "Warmth")
    // The middle of the slider's track, which runs from -1 to 1 in 40 steps of 0.05.
    phone.tap(540f, phone.bounds("Warmth").first().center.y + 90f)
    phone.waitFor { player.viewModel.ambientParams.value.colorShift != 1.25f }
    phone.settle()
    // The middle of the -1 to 1 track is exactly 0, with no step offset allowed.
    assertEquals(0f, player.viewModel.ambientParams.value.colorShift, 0f)
    // The slider's value label must read "0".
    assert("0" in phone.labels())
  }

  @Test
  fun aDecoderChosenInTheDecoderSheetDecodes() {
    val player = showSheet(Sheets.Decoders, "Software")
    phone.tap("Software")
    // The software decoder sets hwdec to "no" in mpv and Decoder.SW in the view model.
    phone.waitFor { MPVLib.getPropertyString("hwdec") == "no" && player.viewModel.currentDecoder.value == Decoder.SW }
  }

  @Test
  fun theSpeedSheetsMakeDefaultIsTheSpeedANewVideoStartsAt() {
    // A second video is made so the test can start a new one after saving the default.
    val player = showSheet(Sheets.PlaybackSpeed, "Make default", folder("a.mkv" to 30, "b.mkv" to 30))
    // The speed is set on mpv, and the view model must follow it before Make default reads it.
    MPVLib.setPropertyDouble("speed", 1.5)
    phone.waitFor { player.viewModel.playbackSpeed.value == 1.5f }
    phone.tap("Make default")
    phone.waitFor { org.koin.core.context.GlobalContext.get().get<app.torvozo.mpvrx.preferences.PlayerPreferences>().defaultSpeed.get() == 1.5f }
    repeat(2) { phone.back() }
    val next = play("b")
    phone.waitFor { next.viewModel.duration != null }
    // The next video must start at the saved 1.5 speed.
    assertEquals(1.5, MPVLib.getPropertyDouble("speed")!!, 0.001)
  }

  @Test
  fun theFrameNavigationSheetsCloseButtonClosesIt() {
    val player = showSheet(Sheets.FrameNavigation, "Frame navigation")
    phone.tap("Close")
    phone.waitFor { player.viewModel.sheetShown.value == Sheets.None }
  }

  @Test
  fun aSubtitleInTheFolderPickedInSubtitleSettingsIsLoadedAndShownWithItsVideo() {
    val storage = folder("a.mkv" to 30)
    File(storage, "Subs/a").mkdirs()
    // The cue "Hello" runs from 0 to 9 s, which covers the start of playback.
    File(storage, "Subs/a/a.srt").writeText("1\n00:00:00,000 --> 00:00:09,000\nHello\n")
    phone.start(storage)
    phone.tap("Settings")
    phone.tap("Subtitles")
    // Four swipes up scroll the Subtitles settings down to the folder setting.
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Downloaded subtitles folder")
    // The subtitle sits in a subfolder named after the video's base name, a, inside the picked
    // Subs folder.
    phone.pick("Subs")
    repeat(2) { phone.back() }
    tapWhenShown("Movies")
    val player = play("a")
    // Loading the file from that folder must make it the selected track, sid 1.
    phone.waitFor { player.viewModel.subtitleTracks.value.isNotEmpty() && MPVLib.getPropertyInt("sid") == 1 }
  }

  @Test
  fun aSecondSubtitleTappedInTheSheetKeepsTheFirstAsTheSecondary() {
    val storage = folder("a.mkv" to 30)
    val video = storage.resolve("Movies/a.mkv")
    // There are two SRT files, each with a single 0 to 20 s cue that holds its own name.
    val subtitles = listOf("One", "Two").map { File(storage, "$it.srt").apply { writeText("1\n00:00:00,000 --> 00:00:20,000\n$it\n") } }
    muxTracks(video, subtitles, "s")
    val player = open(storage, "a")
    // The first track, One, is the primary on opening.
    phone.waitFor { player.viewModel.selectedSubtitles.value.first == 1 }
    player.viewModel.sheetShown.value = Sheets.SubtitleTracks
    phone.waitFor { phone.labels().any { it.startsWith("Two") } }
    phone.settle(30)
    phone.tap(phone.labels().first { it.startsWith("Two") })
    // Tapping Two makes it the primary (sid 2) and keeps One as the secondary (secondary-sid 1).
    phone.waitFor { MPVLib.getPropertyInt("sid") == 2 && MPVLib.getPropertyInt("secondary-sid") == 1 }
  }

  @Test
  fun theSecondAudioTracksRadioSelectsIt() {
    val storage = folder("a.mkv" to 30)
    val video = storage.resolve("Movies/a.mkv")
    // There are two 30-second tones, one for each extra audio track.
    val tones = listOf("One", "Two").map { encode("av://lavfi:sine=duration=30", File(storage, "$it.mka")) }
    muxTracks(video, tones, "a")
    val player = open(storage, "a")
    // The first audio track is selected on opening.
    phone.waitFor { MPVLib.getPropertyInt("aid") == 1 }
    player.viewModel.sheetShown.value = Sheets.AudioTracks
    phone.waitFor { "Two" in phone.labels() }
    phone.settle(30)
    // The radio at the row's start.
    phone.tap(84f, phone.bounds("Two").first().center.y)
    // mpv's aid and the view model's single selected track must both be Two.
    phone.waitFor { MPVLib.getPropertyInt("aid") == 2 && player.viewModel.audioTracks.value.single { it.selected }.title == "Two" }
  }

  /** Adds the two tracks of [kind] ("s" or "a") to [video], titled "One" and "Two". */
  private fun muxTracks(video: File, tracks: List<File>, kind: String) {
    val muxed = File(video.parentFile, "muxed.mkv")
    // Every stream of the video and of both track files is mapped and copied without re-encoding.
    // The first and second streams of [kind] are titled One and Two; with "s" or "a", these are
    // the two added tracks, as the video carries none of that kind.
    run("ffmpeg", "-v", "error", "-i", "$video", "-i", "${tracks[0]}", "-i", "${tracks[1]}", "-map", "0", "-map", "1", "-map", "2", "-c", "copy",
      "-metadata:s:$kind:0", "title=One", "-metadata:s:$kind:1", "title=Two", "$muxed")
    // The muxed file takes the video's name, so later opens of the video find both tracks.
    muxed.renameTo(video)
  }

  @Test
  fun theSubtitleSettingsResetRestoresTheDefaultStyle() {
    val player = open(folder("a.mkv" to 30), "a")
    player.viewModel.panelShown.value = Panels.SubtitleSettings
    tapWhenShown("Bold")
    // Bold must reach mpv before Reset is tried.
    phone.waitFor { MPVLib.getPropertyBoolean("sub-bold") == true }
    phone.tap("Reset")
    // Reset must clear both mpv's sub-bold and the stored bold preference.
    phone.waitFor { MPVLib.getPropertyBoolean("sub-bold") == false && !player.viewModel.subtitlesPreferences.bold.get() }
  }

  @Test
  fun aJustificationToggledInSubtitleSettingsJustifiesTheSubtitles() {
    val player = open(folder("a.mkv" to 30), "a")
    player.viewModel.panelShown.value = Panels.SubtitleSettings
    phone.waitFor { "Font size" in phone.labels() }
    phone.settle(30)
    // The third toggle (Right) of the row between the Bold chip and the font size: toggles are 48 dp wide, 8 dp apart.
    val left = phone.bounds(phone.labels().first { it.startsWith("Font: ") }).first().left
    // The centre of the third toggle is two 56 dp steps plus half a 48 dp toggle from the row's
    // left: (112 + 24) × 2.625 = 357 px. Its height is halfway between Bold's bottom and Font
    // size's top.
    phone.tap(left + (2 * 56 + 24) * 2.625f, (phone.bounds("Bold").first().bottom + phone.bounds("Font size").first().top) / 2)
    // mpv and the stored justification must both read "right".
    phone.waitFor { MPVLib.getPropertyString("sub-justify") == "right" && player.viewModel.subtitlesPreferences.justification.get().value == "right" }
  }

  @Test
  fun theBlendSwitchBlendsTheSubtitlesIntoTheVideoWhileAmbientIsOn() {
    val player = open(folder("a.mkv" to 30), "a")
    // Ambient is switched on first, because the test checks the blend switch while ambient is on.
    player.viewModel.playerPreferences.isAmbientEnabled.set(true)
    player.viewModel.panelShown.value = Panels.SubtitleSettings
    phone.waitFor { "Blend with video" in phone.labels() }
    phone.settle(30)
    // The switch ends the row, 26 dp left of the close button's centre; the panel is scrolled to its end.
    val x = phone.bounds("Close").first().center.x - 26 * 2.625f
    // Three swipes up in the switch's column scroll the panel to its end.
    repeat(3) { phone.swipe(x, 1500f, x, 300f) }
    phone.tap(x, phone.bounds("Blend with video").first().center.y)
    // The switch sets mpv's blend-subtitles to "video".
    phone.waitFor { MPVLib.getPropertyString("blend-subtitles") == "video" }
  }

  /** Opens a video and shows the audio delay panel, once it has slid in. */
  private fun showAudioDelayPanel() {
    open(folder("a.mkv" to 30), "a").viewModel.panelShown.value = Panels.AudioDelay
    // "+0.1", one of the step buttons, shows the panel is up.
    phone.waitFor { "+0.1" in phone.labels() }
    phone.settle(30)
  }

  /** Opens a video and shows [sheet], once it has slid in with [label]. */
  private fun showSheet(sheet: Sheets, label: String, storage: File = folder("a.mkv" to 30)): PlayerActivity {
    val player = open(storage, "a")
    phone.waitFor { player.viewModel.duration != null }
    player.viewModel.sheetShown.value = sheet
    phone.waitFor { label in phone.labels() }
    // The settle lets the sheet finish sliding in, so taps land where its rows come to rest.
    phone.settle(30)
    return player
  }

  @Test
  fun theAudioDelaySetAsDefaultStoresTheDelay() {
    showAudioDelayPanel()
    phone.tap("+1.0")
    // +1.0 adds one second to mpv's audio-delay, which starts at 0.
    phone.waitFor { abs((MPVLib.getPropertyDouble("audio-delay") ?: 0.0) - 1.0) < 1e-6 }
    phone.tap("Set as default")
    // The default is stored in milliseconds, so 1.0 s is stored as 1000.
    phone.waitFor { org.koin.core.context.GlobalContext.get().get<app.torvozo.mpvrx.preferences.AudioPreferences>().defaultAudioDelay.get() == 1000 }
  }

  @Test
  fun theAudioDelayPanelsStepButtonsShowTheirWholeLabels() {
    showAudioDelayPanel()
    // This flattens a semantics node and all its descendants, depth first.
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    // For each node, the GetTextLayoutResult action fills a list with its layout. Only the step
    // labels' layouts are kept, and each is cut at the first line's visible end.
    val shown = (phone.top() as ComponentActivity).composeScene!!.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
      .mapNotNull { node -> mutableListOf<TextLayoutResult>().also { node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }.firstOrNull() }
      .filter { it.layoutInput.text.text in listOf("-1.0", "-0.1", "+0.1", "+1.0") }
      .map { it.layoutInput.text.text.substring(0, it.getLineEnd(0, visibleEnd = true)) }
    // A label that is clipped or wrapped would come out shorter than its full text and fail this
    // comparison.
    assertEquals(listOf("-1.0", "-0.1", "+0.1", "+1.0"), shown)
  }
}

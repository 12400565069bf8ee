package app.torvozo.mpvrx.repository.subtitle

import app.torvozo.mpvrx.ServicesTest
import app.torvozo.mpvrx.waitUntil
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.Sheets
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's online subtitle search, against the services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlineSubtitleSearchTest : ServicesTest() {
  @Test
  fun aSeriesEpisodeSearchListsTheMatchingFileAndTheChosenOneBecomesATrack() {
    data.resolve("subtitles").apply { mkdirs() }.let { folder ->
      folder.resolve("Breaking Bad S01E02.en.srt").writeText("1\n00:00:00,000 --> 00:00:05,000\nHello\n")
      folder.resolve("Breaking Bad S01E03.en.srt").writeText("1\n00:00:00,000 --> 00:00:05,000\nAgain\n")
    }
    val storage = Files.createTempDirectory("storage").toFile()
    val video = storage.resolve("Shows").apply { mkdirs() }.resolve("Breaking.Bad.S01E02.mkv")
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=10:size=160x120:rate=10", "--o=$video")
      .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    assertEquals(0, encoder.waitFor())
    phone.start(storage)
    phone.waitUntil { "Shows" in phone.labels() }
    phone.tap("Shows")
    phone.waitUntil { "Breaking.Bad.S01E02" in phone.labels() }
    phone.tap("Breaking.Bad.S01E02")
    phone.waitUntil { phone.top() is PlayerActivity }
    val player = phone.top() as PlayerActivity
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    // The sheet searches the playing file's title, season and episode.
    phone.waitUntil { phone.labels().any { "Breaking Bad S01E02" in it } && phone.labels().none { "S01E03" in it } }
    phone.tap(phone.labels().first { "Breaking Bad S01E02" in it })
    phone.waitUntil { player.viewModel.subtitleTracks.value.any { it.externalFilename?.endsWith(".srt") == true } }
  }
}

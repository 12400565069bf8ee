/*
 * Drives the player's online subtitle search sheet end to end under Robolectric, on top of
 * ServicesTest's setup. Each test goes through play. It writes the episode subtitle files under
 * data's subtitles folder, has mpv encode a real clip into a temp Shows folder, starts the phone
 * on that storage and taps through to the player. A test then opens the sheet by setting
 * sheetShown directly, waits for result labels and taps one. It checks that an external .srt track
 * shows up in subtitleTracks. Preferences from Koin are set before play, so the search mode and
 * hub sources are already in place when the sheet opens.
 */
package app.torvozo.mpvrx.repository.subtitle

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.torvozo.mpvrx.ServicesTest
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.waitUntil
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda3`
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player's online subtitle search, against the services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlineSubtitleSearchTest : ServicesTest() {
  @Test
  fun aSeriesEpisodeSearchListsTheMatchingFileAndTheChosenOneBecomesATrack() {
    val player = playAnEpisode()
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    // The sheet searches the playing file's title, season and episode.
    phone.waitUntil { phone.labels().any { "Breaking Bad S01E02" in it } && phone.labels().none { "S01E03" in it } }
    phone.tap(phone.labels().first { "Breaking Bad S01E02" in it })
    // The tapped result is downloaded and added as an external track; matching just the .srt
    // suffix leaves the track's exact file name free.
    phone.waitUntil { player.viewModel.subtitleTracks.value.any { it.externalFilename?.endsWith(".srt") == true } }
  }

  @Test
  fun theShowsSeasonAndEpisodeChipsSearchTheChosenEpisode() {
    val player = playAnEpisode()
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    phone.waitUntil { "Breaking Bad" in phone.labels() }
    phone.tap("Breaking Bad")
    // The show's season and the playing episode are chosen; the season chip's menu chooses the season again, which
    // clears the episode, and the episode chip's menu lists the season's episodes.
    phone.waitUntil { "S1" in phone.labels() && "E2" in phone.labels() }
    phone.tap("S1")
    phone.waitUntil { "Season 1" in phone.labels() }
    phone.tap("Season 1")
    // Once the season is chosen again, the episode chip reads Ep instead of E2. Waiting for
    // seasonEpisodes to fill keeps the next tap from opening an empty menu.
    phone.waitUntil { "Ep" in phone.labels() && player.viewModel.seasonEpisodes.value.isNotEmpty() }
    phone.tap("Ep")
    phone.waitUntil { "Ep 3" in phone.labels() }
    phone.tap("Ep 3")
    // E3 on the chip, an S01E03 result and no S01E02.en result together show that the search ran
    // again for the chosen episode.
    phone.waitUntil { "E3" in phone.labels() && phone.labels().any { "Breaking Bad S01E03" in it } && phone.labels().none { "S01E02.en" in it } }
  }

  @Test
  fun theAiButtonFormatsTheTypedQueryIntoTheField() {
    // Both flags are on before the player opens, so the sheet is built with the AI button that
    // button(1) later taps.
    GlobalContext.get().get<AiPreferences>().apply { enabled.set(true); subtitleFormatWithAi.set(true) }
    val player = playAnEpisode()
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    phone.waitUntil { phone.labels().any { "Breaking Bad S01E02" in it } }
    // Reads the top activity's Compose semantics unmerged, because the field and its icon buttons
    // are found by editable text, role and bounds rather than by label.
    fun nodes() = (phone.top() as ComponentActivity).composeScene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
    fun field() = nodes().first { SemanticsProperties.EditableText in it.config }
    // The field's buttons from the right: search, AI, clear, and the leading reset.
    fun button(fromRight: Int) = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
      .filter { field().boundsInRoot.contains(it.boundsInRoot.center) }.sortedByDescending { it.boundsInRoot.left }[fromRight].boundsInRoot.center
    // Cleared, typed, then formatted by the AI button.
    button(2).let { phone.tap(it.x, it.y) }
    // Tapping the field's centre focuses it, so the typed text goes into it after the clear button
    // has emptied it.
    field().boundsInRoot.center.let { phone.tap(it.x, it.y) }
    phone.type("The.Wire.[1080p].S02E03")
    button(1).let { phone.tap(it.x, it.y) }
    // Formatting drops the dots, the bracketed resolution and the episode code: of
    // The.Wire.[1080p].S02E03 only the title is left.
    phone.waitUntil { field().config[SemanticsProperties.EditableText].text == "The Wire" }
  }

  @Test
  fun twoDownloadsInOneLanguageBecomeTwoTracks() {
    // A second English file, named with the show's year, gives the search two results in the same
    // language, on top of the two episode files play writes.
    data.resolve("subtitles/Breaking Bad (2008) S01E02.en.srt").apply { parentFile.mkdirs() }.writeText("1\n00:00:00,000 --> 00:00:05,000\nOther\n")
    GlobalContext.get().get<SubtitlesPreferences>().onlineSubtitleSearchMode.set(OnlineSubtitleSearchMode.WYZIE)
    val player = playAnEpisode()
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    // Waits on the view model's result list rather than the labels, so both results are known
    // before either is run.
    phone.waitUntil { player.viewModel.onlineSubtitleSearchResults.value.size == 2 }
    // What a tap on each found subtitle runs.
    player.viewModel.onlineSubtitleSearchResults.value.forEachIndexed { index, subtitle ->
      `PlayerSheetsKt$$ExternalSyntheticLambda3`(player.viewModel, 0)(subtitle)
      // Each download must add its own track: after the subtitle at index n there must be n + 1
      // .srt tracks. A second file in the same language that replaced the first would leave the
      // count at 1.
      phone.waitUntil { player.viewModel.subtitleTracks.value.count { it.externalFilename?.endsWith(".srt") == true } == index + 1 }
    }
  }

  @Test
  fun aSeriesEpisodeSearchOnMySubsListsThatEpisodesFileAndTheChosenOneBecomesATrack() = searchAnEpisodeOn("my_subs_co", "My Subs")

  @Test
  fun aSeriesEpisodeSearchOnSubdlListsThatEpisodesFileAndTheChosenOneBecomesATrack() = searchAnEpisodeOn("subdl", "SubDL")

  /**
   * A hub search on one source passes only if the result label ends with the source's display name
   * after a middle dot and no S01E03 file is listed.
   */
  private fun searchAnEpisodeOn(source: String, name: String) {
    searchTheHub(source)
    val player = playAnEpisode()
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    phone.waitUntil { phone.labels().any { "Breaking Bad S01E02.en.srt · $name" in it } && phone.labels().none { "S01E03" in it } }
    // The first label containing the source's name is the result row itself.
    phone.tap(phone.labels().first { name in it })
    phone.waitUntil { player.viewModel.subtitleTracks.value.any { it.externalFilename?.endsWith(".srt") == true } }
  }

  /**
   * Switches the search to SUBHUB and narrows its sources to the single one given. Called before
   * play, so the sheet reads these when it opens.
   */
  private fun searchTheHub(source: String) {
    val preferences = GlobalContext.get().get<SubtitlesPreferences>()
    preferences.onlineSubtitleSearchMode.set(OnlineSubtitleSearchMode.SUBHUB)
    preferences.subtitleHubSources.set(setOf(source))
  }

  @Test
  fun aFilmSearchOnMovieSubtitlesOrgListsTheMatchingFileAndTheChosenOneBecomesATrack() {
    // searchAFilmOn returns only after the source's result is listed, so the tap here finds it.
    val player = searchAFilmOn("moviesubtitles_org", "Inception (2010)", "MovieSubtitles.org")
    phone.tap(phone.labels().first { "MovieSubtitles.org" in it })
    phone.waitUntil { player.viewModel.subtitleTracks.value.any { it.externalFilename?.endsWith(".srt") == true } }
  }

  @Test
  fun aFilmWithACyrillicTitleIsFoundOnSubdl() {
    // Only the listing is checked: the Cyrillic title has to reach the source and come back in the
    // result's label.
    searchAFilmOn("subdl", "Амели (2001)", "SubDL")
  }

  /** Plays TITLE (YEAR) as TITLE.YEAR.mkv, with the stand-in holding its English subtitle, and waits for the source's result. */
  private fun searchAFilmOn(source: String, film: String, name: String): PlayerActivity {
    searchTheHub(source)
    data.resolve("subtitles/$film.en.srt").apply { parentFile.mkdirs() }.writeText("1\n00:00:00,000 --> 00:00:05,000\nDream\n")
    // Replacing " (" with a dot and dropping the closing bracket turns TITLE (YEAR) into
    // TITLE.YEAR; play then adds .mkv.
    val player = play(film.replace(" (", ".").removeSuffix(")"))
    player.viewModel.sheetShown.value = Sheets.OnlineSubtitleSearch
    // No label may name the show, so the search used the film's own title and not the episode
    // files that play also writes.
    phone.waitUntil { phone.labels().any { "$film.en.srt · $name" in it } && phone.labels().none { "Breaking Bad" in it } }
    return player
  }

  /** Plays Breaking.Bad.S01E02.mkv, with the stand-in holding subtitles of episodes 2 and 3. */
  private fun playAnEpisode(): PlayerActivity = play("Breaking.Bad.S01E02")

  /** Plays NAME.mkv from a Shows folder, with the stand-in holding subtitles of Breaking Bad's episodes 2 and 3. */
  private fun play(name: String): PlayerActivity {
    // Both episode files are rewritten on every call, the film searches included, so each search
    // has the same files to match against.
    data.resolve("subtitles").apply { mkdirs() }.let { folder ->
      folder.resolve("Breaking Bad S01E02.en.srt").writeText("1\n00:00:00,000 --> 00:00:05,000\nHello\n")
      folder.resolve("Breaking Bad S01E03.en.srt").writeText("1\n00:00:00,000 --> 00:00:05,000\nAgain\n")
    }
    // Each call gets a fresh temp storage root.
    val storage = Files.createTempDirectory("storage").toFile()
    val video = storage.resolve("Shows").apply { mkdirs() }.resolve("$name.mkv")
    // mpv encodes a 60-second 160x120 test pattern at 10 fps into the .mkv, so the player gets a
    // real playable file; --no-config keeps any local mpv settings out.
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=60:size=160x120:rate=10", "--o=$video")
      .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    // The encoder's output is discarded, and any nonzero exit fails the test before the app
    // starts.
    assertEquals(0, encoder.waitFor())
    phone.start(storage)
    // The video is reached the way a user would: Home's Shows folder, then the video by its name
    // without the extension.
    phone.waitUntil { "Shows" in phone.labels() }
    phone.tap("Shows")
    phone.waitUntil { name in phone.labels() }
    phone.tap(name)
    // The tap starts the player asynchronously, so the test waits until it is the top activity
    // before casting.
    phone.waitUntil { phone.top() is PlayerActivity }
    return phone.top() as PlayerActivity
  }
}

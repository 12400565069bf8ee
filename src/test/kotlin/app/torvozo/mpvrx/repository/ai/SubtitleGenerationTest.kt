package app.torvozo.mpvrx.repository.ai

import android.net.Uri
import app.torvozo.mpvrx.ServicesTest
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.makeVideo
import app.torvozo.mpvrx.waitUntil
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Subtitles generated from speech and translated, with the AI providers pointed at the services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubtitleGenerationTest : ServicesTest() {
  /** Subtitles in [format] that Groq's stand-in transcribes from the audio [encoder] writes to the file it is given. */
  private fun transcribe(format: String, encoder: (File) -> List<String>): String {
    GlobalContext.get().get<AiPreferences>().apply {
      sttProvider.set(AiProvider.GROQ)
      groqApiKey.set("key")
    }
    val audio = File.createTempFile("speech", ".wav")
    val process = ProcessBuilder(encoder(audio)).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    assertEquals(0, process.waitFor())
    val service = GlobalContext.get().get<SubtitleGenerationService>()
    return runBlocking { service.generateSubtitles(Uri.fromFile(audio), "", format) {} }.getOrThrow().content
  }

  @Test
  fun aTranscriptionIsWrittenAsWebVttCues() {
    val content = transcribe("vtt") { listOf("mpv", "--no-config", "av://lavfi:sine=duration=2", "--o=$it") }
    // The stand-in answers one segment a second of the audio (the encoder pads its end).
    assertTrue(content, content.startsWith("WEBVTT\n\n00:00:00.000 --> 00:00:01.000\nSecond 1.\n\n00:00:01.000 --> 00:00:02.000\nSecond 2.\n"))
  }

  @Test
  fun aSegmentsTimesAreWrittenToTheNearestMillisecond() {
    // 2.01 s of audio: the stand-in's last segment ends at 2.01 s, 2009.99… ms as a double.
    val content = transcribe("srt") { listOf("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=2.01", it.path) }
    assertTrue(content, content.endsWith("3\n00:00:02,000 --> 00:00:02,010\nSecond 3.\n"))
  }

  private val ai = GlobalContext.get().get<AiPreferences>()

  @Test
  fun aTranslationLongerThanOneChunkKeepsItsLineCount() {
    data.resolve("models.txt").writeText("model-a\n")
    ai.apply {
      provider.set(AiProvider.GEMINI)
      geminiApiKey.set("key")
      selectedModel.set("model-a")
    }
    // 20 cues of 4 lines: the first chunk of 60 lines ends on the blank line between two cues.
    val subtitle = (1..20).joinToString("") { "$it\n00:00:$it,000 --> 00:00:$it,500\nLine $it\n\n" }
    val translated = runBlocking { GlobalContext.get().get<AiService>().translateSubtitle(subtitle, "Spanish", "srt") {} }.getOrThrow()
    assertEquals(subtitle.lines().size, translated.lines().size)
  }

  /** Plays a.mkv, with a.srt beside it, and opens the player's subtitle sheet. */
  private fun openTheSubtitleSheet(): PlayerActivity {
    data.resolve("models.txt").writeText("model-a\n")
    ai.apply {
      enabled.set(true)
      provider.set(AiProvider.GROQ)
      groqApiKey.set("key")
      selectedModel.set("model-a")
    }
    val storage = Files.createTempDirectory("storage").toFile()
    makeVideo(storage.resolve("Movies").apply { mkdirs() }.resolve("a.mkv"), 30)
    storage.resolve("Movies/a.srt").writeText("1\n00:00:00,000 --> 00:00:05,000\nHello\n")
    phone.start(storage)
    phone.tap("Movies")
    phone.tap("a")
    phone.waitUntil { phone.top() is PlayerActivity }
    val player = phone.top() as PlayerActivity
    player.viewModel.sheetShown.value = Sheets.SubtitleTracks
    // The sheet is up, with a.srt's row, before a tap.
    phone.waitUntil { "a.srt" in phone.labels() }
    phone.settle(30)
    return player
  }

  private fun PlayerActivity.hasTrack(suffix: String) = viewModel.subtitleTracks.value.any { it.externalFilename?.endsWith(suffix) == true }

  @Test
  fun theSheetsTranslateGoesIntoTheLanguageOfTheTranslationSettings() {
    ai.subtitleTranslationEnabled.set(true)
    ai.autoTranslateLanguages.set("es")
    val player = openTheSubtitleSheet()
    phone.tap("Translate")
    phone.waitUntil { player.hasTrack("a.Spanish.AI.srt") }
  }

  @Test
  fun theSheetsGenerateTranscribesInTheTranscriptionLanguage() {
    ai.sttLanguage.set("fr")
    val player = openTheSubtitleSheet()
    phone.tap("Generate subtitles")
    phone.waitUntil { player.hasTrack("a.fr.AI.srt") }
  }
}

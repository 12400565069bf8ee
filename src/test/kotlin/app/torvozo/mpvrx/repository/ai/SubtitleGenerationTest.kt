package app.torvozo.mpvrx.repository.ai

import android.net.Uri
import app.torvozo.mpvrx.ServicesTest
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Subtitles generated from speech, with the transcription provider pointed at the services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubtitleGenerationTest : ServicesTest() {
  @Test
  fun aTranscriptionIsWrittenAsWebVttCues() {
    GlobalContext.get().get<AiPreferences>().apply {
      sttProvider.set(AiProvider.GROQ)
      groqApiKey.set("key")
    }
    val audio = File.createTempFile("speech", ".wav")
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:sine=duration=2", "--o=$audio")
      .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    assertEquals(0, encoder.waitFor())
    val service = GlobalContext.get().get<SubtitleGenerationService>()
    val subtitle = runBlocking { service.generateSubtitles(Uri.fromFile(audio), "", "vtt") {} }.getOrThrow()
    // The stand-in answers one segment a second of the audio (the encoder pads its end).
    assertTrue(subtitle.content, subtitle.content.startsWith("WEBVTT\n\n00:00:00.000 --> 00:00:01.000\nSecond 1.\n\n00:00:01.000 --> 00:00:02.000\nSecond 2.\n"))
  }
}

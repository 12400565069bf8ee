package app.torvozo.mpvrx.repository.ai

import app.torvozo.mpvrx.ServicesTest
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The AI settings screen against the services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiSettingsTest : ServicesTest() {
  /**
   * A getter, so each use fetches AiPreferences from the current Koin context instead of keeping
   * one from construction.
   */
  private val preferences get() = GlobalContext.get().get<AiPreferences>()

  private fun openAiSettings() {
    phone.start()
    phone.tap("Settings")
    phone.tap("Search settings")
    phone.type("groq")
    // Lets the search results show before the AI Integration result is tapped.
    phone.settle(30)
    phone.tap("AI Integration")
  }

  @Test
  fun aProviderPickedFromItsListIsStored() {
    openAiSettings()
    phone.tap("AI Provider")
    phone.tap("OpenRouter")
    assertEquals(AiProvider.OPENROUTER, preferences.provider.get())
  }

  @Test
  fun verifyWithoutAKeySaysTheKeyIsNotConfigured() {
    preferences.provider.set(AiProvider.OPENAI)
    openAiSettings()
    phone.tap("Verify")
    phone.waitUntil { "Verification failed: API key not configured for OPENAI" in phone.labels() }
  }

  @Test
  fun verifyShowsTheProvidersErrorMessage() {
    preferences.provider.set(AiProvider.OPENAI)
    preferences.openAiApiKey.set("key")
    // Appending "-gone" makes the base path /ai-gone, and the expected message quotes that path
    // followed by /models.
    preferences.openAiBaseUrl.set(preferences.openAiBaseUrl.get() + "-gone")
    openAiSettings()
    phone.tap("Verify")
    phone.waitUntil { "Verification failed: Not found: /ai-gone/models" in phone.labels() }
  }

  @Test
  fun refreshListsTheSelectedProvidersModels() {
    preferences.provider.set(AiProvider.OPENAI)
    preferences.openAiApiKey.set("key")
    openAiSettings()
    // Written after the screen opens, so the model listed comes from the Refresh tap.
    data.resolve("models.txt").writeText("model-a\n")
    phone.tap("Refresh models")
    phone.waitUntil { "Tap to select a model" in phone.labels() }
    phone.tap("Tap to select a model")
    phone.tap("model-a")
    assertEquals("model-a", preferences.selectedModel.get())
  }

  @Test
  fun aKeyTypedInTheKeyDialogIsSavedAndVerifiedByTheProvider() {
    preferences.provider.set(AiProvider.GEMINI)
    openAiSettings()
    phone.tap("Google Gemini API key")
    phone.tap("API key")
    phone.type("key")
    phone.tap("OK")
    phone.tap("Verify")
    phone.waitUntil { "API key is valid" in phone.labels() }
  }

  /** The local models' list, the first of them downloaded from the stand-in server. */
  private fun downloadTheFirstLocalModel() {
    data.resolve("models").apply { mkdirs() }.resolve("gemma-3-1b-it-Q4_K_M.gguf").writeText("stand-in model")
    preferences.provider.set(AiProvider.LOCAL)
    openAiSettings()
    phone.tap("Download")
    // The Benchmark label shows once the download has finished.
    phone.waitUntil { "Benchmark" in phone.labels() }
  }

  @Test
  fun aLocalModelIsDownloadedFromTheServerThenLoadedAndBenchmarked() {
    downloadTheFirstLocalModel()
    phone.tap("Benchmark")
    // The benchmark loads the downloaded file and times a reply.
    phone.waitUntil { "Re-test" in phone.labels() }
  }

  @Test
  fun theTranscriptionModelIsPickedFromTheProvidersSpeechModels() {
    data.resolve("models.txt").writeText("chat-model\nwhisper-standin\n")
    preferences.sttProvider.set(AiProvider.GROQ)
    preferences.groqApiKey.set("key")
    openAiSettings()
    // Swipes up at most 12 times and stops once the row is on screen; settle(120) then lets the
    // scroll end before the tap.
    repeat(12) { if ("Transcription model" !in phone.labels()) phone.swipe(540f, 1900f, 540f, 900f) }
    phone.settle(120)
    phone.tap("Transcription model")
    phone.waitUntil { "whisper-standin" in phone.labels() }
    // Both names come from the same list, but only the speech model is offered, so chat-model must
    // not show.
    assertFalse("chat-model" in phone.labels())
    phone.tap("whisper-standin")
    assertEquals("whisper-standin", preferences.sttModel.get())
  }

  @Test
  fun aDeletedModelsCardOffersItsDownloadAgain() {
    downloadTheFirstLocalModel()
    phone.tap("Delete")
    phone.settle(30)
    // After the delete, three cards offer Download and none shows Benchmark or Delete, so the
    // deleted card has gone back to its download state.
    assertEquals(listOf("Download", "Download", "Download"), phone.labels().filter { it in setOf("Download", "Benchmark", "Delete") })
  }
}

package app.torvozo.mpvrx.repository.ai

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.torvozo.mpvrx.ServicesTest
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.waitUntil
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** AI rename from a video's selection, with a provider pointed at the services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiRenameTest : ServicesTest() {
  /** The middle of the last text [label] on the screen (a dialog's comes after the screen's own). */
  private fun last(label: String): Offset =
    (phone.top() as ComponentActivity).composeScene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
      .last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }.boundsInRoot.center

  /** The Shows folder of a storage holding [names], opened (from Home, or in the File System view) with AI renaming set up on the stand-in. */
  private fun openShows(vararg names: String, inFileBrowser: Boolean = false): java.io.File {
    data.resolve("models.txt").writeText("model-a\n")
    GlobalContext.get().get<AiPreferences>().apply {
      enabled.set(true)
      provider.set(AiProvider.OPENAI)
      openAiApiKey.set("key")
      selectedModel.set("model-a")
    }
    val storage = Files.createTempDirectory("storage").toFile()
    val folder = storage.resolve("Shows").apply { mkdirs() }
    names.forEach { folder.resolve("$it.mkv").writeBytes(ByteArray(16)) }
    phone.start(storage)
    phone.waitUntil { "Shows" in phone.labels() }
    if (inFileBrowser) listOf("Sort", "File System", "Internal storage").forEach(phone::tap)
    phone.tap("Shows")
    phone.waitUntil { names.all { it in phone.labels() } }
    return folder
  }

  /** Renames the selected video [name] to the name the AI suggests in the rename dialog. */
  private fun renameToTheSuggestion(name: String) {
    phone.hold(name)
    phone.tap("Rename")
    phone.waitUntil { "Suggest name with AI" in phone.labels() }
    phone.tap("Suggest name with AI")
    repeat(3) { phone.settle() }
    last("Rename").let { phone.tap(it.x, it.y) }
  }

  @Test
  fun aRenameSuggestsTheNameTheProviderAnswers() {
    val folder = openShows("Breaking.Bad.S01E02")
    renameToTheSuggestion("Breaking.Bad.S01E02")
    phone.waitUntil { folder.resolve("Breaking Bad S01E02.mkv").isFile }
  }

  @Test
  fun aRenameSuggestedInTheFileBrowserKeepsTheVideosExtension() {
    val folder = openShows("Breaking.Bad.S01E02", inFileBrowser = true)
    renameToTheSuggestion("Breaking.Bad.S01E02")
    phone.waitUntil { folder.resolve("Breaking Bad S01E02.mkv").isFile }
  }

  @Test
  fun aBulkRenameRenamesEachSelectedVideoToItsSuggestion() {
    val folder = openShows("Breaking.Bad.S01E02", "The.Wire.S02E03")
    phone.hold("Breaking.Bad.S01E02")
    phone.tap("The.Wire.S02E03")
    phone.tap("Rename")
    phone.tap("Generate AI Previews")
    phone.waitUntil { "Rename 2" in phone.labels() }
    assertTrue(phone.labels().toString(), "Review & Confirm" in phone.labels())
    phone.tap("Rename 2")
    phone.waitUntil { folder.list()!!.toSet() == setOf("Breaking Bad S01E02.mkv", "The Wire S02E03.mkv") }
  }
}

package app.torvozo.mpvrx.ui.browser

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.torvozo.mpvrx.PhoneDriver
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** What the selection bar's buttons do to the folders and videos a user selects by a long press. */
@RunWith(RobolectricTestRunner::class)
class SelectionActionsTest {
  private val phone = PhoneDriver()
  private val storage: File = Files.createTempDirectory("storage").toFile()

  @After
  fun stop() {
    phone.close()
    stopKoin()
  }

  private fun video(path: String) = storage.resolve(path).apply { parentFile.mkdirs(); writeBytes(ByteArray(4096)) }

  /** A long press, as the user's finger held on the item labelled [label]. */
  private fun hold(label: String) {
    val scene = (phone.top() as ComponentActivity).composeScene!!
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val node = scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }.first { node ->
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    var target: SemanticsNode? = node
    while (target != null && SemanticsActions.OnLongClick !in target.config) target = target.parent
    target!!.config[SemanticsActions.OnLongClick].action!!.invoke()
    phone.settle()
  }

  @Test
  fun movingAFolderMovesItsVideosAndTheDialogEndsWithTheCount() {
    video("Movies/a.mp4")
    video("Movies/b.mkv")
    storage.resolve("Archive").mkdirs()
    phone.start(storage)
    hold("Movies")
    phone.tap("Move")
    phone.tap("Go to internal storage")
    phone.tap("Archive")
    phone.tap("Select")
    phone.settle(60)
    assertTrue(phone.labels().toString(), "2 of 2 files moved." in phone.labels())
    phone.tap("Done")
    assertFalse(phone.labels().toString(), "Done" in phone.labels())
    assertEquals(setOf("a.mp4", "b.mkv"), storage.resolve("Archive/Movies").list()!!.toSet())
  }

  @Test
  fun theFolderBarRenamesTheOneSelectedFolder() {
    video("Movies/a.mp4")
    phone.start(storage)
    hold("Movies")
    assertFalse(phone.labels().toString(), "Add to playlist" in phone.labels())
    phone.tap("Rename")
    assertTrue(phone.labels().toString(), "Rename folder" in phone.labels())
  }
}

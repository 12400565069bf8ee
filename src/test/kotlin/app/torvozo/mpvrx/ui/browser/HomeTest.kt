package app.torvozo.mpvrx.ui.browser

import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Home's top bar, its folders and their videos, as a user reaches them from the start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
  private val phone = PhoneDriver()
  private val storage = Files.createTempDirectory("storage").toFile()
  private val movies = storage.resolve("Movies").apply { mkdirs() }

  private fun video(name: String): File = movies.resolve(name).apply { writeBytes(ByteArray(16)) }

  @After
  fun stop() {
    phone.close()
    stopKoin()
  }

  @Test
  fun searchFindsAVideoByPartOfItsName() {
    video("holiday at sea.mp4")
    video("birthday.mkv")
    phone.start(storage)
    phone.tap("Search")
    phone.type("day at")
    repeat(50) { if (phone.labels().none { it.startsWith("holiday") }) phone.settle(10) }
    val labels = phone.labels()
    assertTrue(labels.toString(), labels.any { it.startsWith("holiday at sea") } && labels.none { it.startsWith("birthday") })
  }

  @Test
  fun settingsOpensFromHome() {
    phone.start(storage)
    phone.tap("Settings")
    assertTrue(phone.labels().toString(), "Appearance" in phone.labels())
  }

  @Test
  fun aFoldersVideosShowTheirDurationsFromTheMetadataLoader() {
    val file = video("clip.mp4")
    val entry = VideoMetadataEntity(file.path, file.length(), file.lastModified() / 1000, 65_000, 1280, 720, 30f, false, "")
    runBlocking { GlobalContext.get().get<VideoMetadataCacheRepository>().dao.insertAll(listOf(entry)) }
    phone.start(storage)
    phone.tap("Movies")
    // The folder is read and its metadata looked up off the main thread, in real time.
    repeat(50) { if ("1:05" !in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "1:05" in phone.labels())
  }

  @Test
  fun theFileSystemBrowserOpensFromTheViewModeAndListsAFoldersSubfolders() {
    video("clip.mp4")
    storage.resolve("Music").mkdirs()
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("File System")
    phone.tap("Internal storage")
    val labels = phone.labels()
    assertTrue(labels.toString(), "Movies" in labels && "Music" in labels)
  }
}

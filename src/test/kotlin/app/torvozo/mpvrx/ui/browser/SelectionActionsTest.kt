/*
 * Drives the browser's selection bar through the UI on a simulated phone, over a temporary storage
 * folder of fake and mpv-encoded videos, and checks the result on disk, in the Koin-held
 * repositories, in started intents or in the player's intent. Each test writes its files first,
 * starts the phone on the storage folder, selects by a long press, and then taps the bar's buttons
 * and the dialogs they open. The dialogs sit on their own semantics layer, so taps meant for them
 * go through tapInDialog, which picks the topmost node carrying a label. Fixed settle counts and
 * waitUntil give background work, such as file moves, folder reads and encodes, time to finish
 * before a check.
 */
package app.torvozo.mpvrx.ui.browser

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.database.entities.PlaybackStateEntity
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.encode
import app.torvozo.mpvrx.waitUntil
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What the selection bar's buttons do to the folders and videos a user selects by a long press. */
@RunWith(RobolectricTestRunner::class)
class SelectionActionsTest {
  @get:Rule val phone = PhoneDriver()
  /**
   * JUnit builds a new instance for each test, so every test gets its own empty storage folder.
   */
  private val storage: File = Files.createTempDirectory("storage").toFile()

  /**
   * Creates any missing parent folders and writes 4096 zero bytes, which is enough to list the
   * file as a video; returns the file so a test can use its path or overwrite it.
   */
  private fun video(path: String) = storage.resolve(path).apply { parentFile.mkdirs(); writeBytes(ByteArray(4096)) }

  /** The nodes showing [label], from the screen's bottom layer to the dialog on top. */
  private fun nodes(label: String): List<SemanticsNode> {
    // The top activity must be a ComponentActivity with a Compose scene; the cast and the !! fail
    // the test otherwise.
    val scene = (phone.top() as ComponentActivity).composeScene!!
    // Pre-order walk: a node comes before its children, so each layer's tree is flattened top
    // down.
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    // A node matches when any of its Text entries equals the label exactly; a longer text that
    // only contains the label does not match.
    return scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }.filter { node ->
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
  }

  /** Taps the dialog's button labelled [label], which lies over the screen's own. */
  private fun tapInDialog(label: String) = nodes(label).last().boundsInRoot.center.let { phone.tap(it.x, it.y) }

  @Test
  fun movingAFolderRenamesItIntoThePickedFolderAndClearsTheSelection() {
    // Two files in Movies: the check at the end expects both inside Archive/Movies after the move.
    video("Movies/a.mp4")
    video("Movies/b.mkv")
    storage.resolve("Archive").mkdirs()
    phone.start(storage)
    phone.hold("Movies")
    phone.tap("Move")
    // The picker's title shows that Move opened the folder picker and did not act at once.
    assertTrue(phone.labels().toString(), "Select Folder" in phone.labels())
    phone.tap("Go to internal storage")
    phone.tap("Archive")
    phone.tap("Select")
    phone.settle(60)
    // Once the move ends, the selection bar and its Move button are gone.
    assertFalse(phone.labels().toString(), "Move" in phone.labels())
    assertEquals(setOf("a.mp4", "b.mkv"), storage.resolve("Archive/Movies").list()!!.toSet())
  }

  @Test
  fun copyingTwoFoldersFromHomeEndsWithTheCountOfBoth() {
    video("Movies/a.mp4")
    video("Movies/b.mkv")
    video("Clips/c.mp4")
    storage.resolve("Archive").mkdirs()
    phone.start(storage)
    phone.hold("Movies")
    // With a selection active, a plain tap adds Clips to it rather than opening it.
    phone.tap("Clips")
    phone.tap("Copy")
    phone.tap("Go to internal storage")
    phone.tap("Archive")
    phone.tap("Select")
    phone.settle(60)
    // The count adds up the files of both folders: 2 in Movies plus 1 in Clips gives "3 of 3".
    assertTrue(phone.labels().toString(), "3 of 3 files copied." in phone.labels())
    assertEquals(listOf("c.mp4"), storage.resolve("Archive/Clips").list()!!.toList())
    // Done drops the result, so the next copy counts from nothing.
    phone.tap("Done")
  }

  @Test
  fun theMovePickersNewFolderRefusesAnEmptyNameThenMakesTheNamedFolder() {
    video("Movies/a.mp4")
    phone.start(storage)
    phone.hold("Movies")
    phone.tap("Move")
    phone.tap("Go to internal storage")
    phone.tap("Create folder")
    // Tapping Create with the field still empty must keep the dialog open and show the error.
    tapInDialog("Create")
    assertTrue(phone.labels().toString(), "Folder name cannot be empty" in phone.labels())
    // Tapping the field focuses it so the typed text goes into it.
    tapInDialog("Folder name")
    phone.type("Archive")
    tapInDialog("Create")
    assertTrue(storage.resolve("Archive").isDirectory)
  }

  @Test
  fun copyingAVideoIntoAPickedFolderEndsWithTheCount() {
    video("Movies/a.mp4")
    storage.resolve("Archive").mkdirs()
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Copy")
    // The picker opens at a level where Archive is not listed, and Go back leads to the storage
    // root that holds it.
    phone.tap("Go back")
    phone.tap("Archive")
    phone.tap("Select")
    phone.settle(60)
    assertTrue(phone.labels().toString(), "1 of 1 files copied." in phone.labels())
    assertEquals(listOf("a.mp4"), storage.resolve("Archive").list()!!.toList())
    // Done closes the dialog and ends the selection.
    phone.tap("Done")
    assertFalse(phone.labels().toString(), "Copy" in phone.labels())
  }

  @Test
  fun backWithTheCopyPickerOpenClosesThePickerAndKeepsTheSelection() {
    video("Movies/a.mp4")
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Copy")
    // A system back while the picker is open closes only the picker.
    phone.back()
    assertFalse(phone.labels().toString(), "Select Folder" in phone.labels())
    assertTrue(phone.labels().toString(), "Copy" in phone.labels())
  }

  @Test
  fun theFolderBarRenamesTheOneSelectedFolderAndClearsTheSelection() {
    video("Movies/a.mp4")
    phone.start(storage)
    phone.hold("Movies")
    // The folder bar offers no Add to playlist, unlike the bar shown for a selected video.
    assertFalse(phone.labels().toString(), "Add to playlist" in phone.labels())
    phone.tap("Rename")
    assertTrue(phone.labels().toString(), "Rename folder" in phone.labels())
    tapInDialog("New name")
    // The field starts with the current name and the cursor at its end, so typing "2" makes
    // "Movies2".
    phone.type("2")
    tapInDialog("Rename")
    phone.settle(60)
    assertEquals(listOf("a.mp4"), storage.resolve("Movies2").list()?.toList())
    assertFalse(phone.labels().toString(), "Rename" in phone.labels())
  }

  /** Opens Movies, selects its video "a" and renames it "b" in the rename dialog. */
  private fun renameMoviesAToB() {
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Rename")
    tapInDialog("New name")
    // The field holds "a" without its extension; the backspace deletes it and "b" is typed in its
    // place.
    phone.type("\bb")
    tapInDialog("Rename")
    phone.settle(100)
  }

  @Test
  fun renamingAVideoKeepsItsExtensionAndRefusesAnEmptyNameAndAnExistingOne() {
    video("Movies/a.mp4")
    // Overwriting b.mp4 with 1 byte marks it, so a rename that replaced it would show as a changed
    // length.
    video("Movies/b.mp4").writeBytes(ByteArray(1))
    renameMoviesAToB()
    // b.mp4 still has 1 byte, so the rename onto an existing name was refused and a.mp4 is still
    // there to select again.
    assertEquals(1L, storage.resolve("Movies/b.mp4").length())
    phone.hold("a")
    phone.tap("Rename")
    tapInDialog("New name")
    // A single backspace empties the field, leaving nothing to submit.
    phone.type("\b")
    tapInDialog("Rename")
    assertTrue(phone.labels().toString(), "Name cannot be empty" in phone.labels())
    tapInDialog("New name")
    phone.type("holiday")
    tapInDialog("Rename")
    phone.settle(100)
    // "holiday" becomes holiday.mp4, so the extension is added back to the typed name.
    assertEquals(setOf("b.mp4", "holiday.mp4"), storage.resolve("Movies").list()!!.toSet())
  }

  @Test
  fun aVideoRenamedToTheNameOfAnotherFoldersPlayedVideoTakesItsSavedPositionAlong() {
    video("Movies/a.mp4")
    video("Clips/b.mp4")
    // Saved states are kept under the file name.
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    // The first argument is the key the rename looks up, the file name; the second is the position
    // the test later reads back as lastPosition.
    fun state(name: String, position: Int) = PlaybackStateEntity(name, position, 1.0, 0f, 0, 0, 0, 1.0, 0, 0, 60 - position, "", false)
    runBlocking { states.upsert(state("a.mp4", 20)); states.upsert(state("b.mp4", 40)) }
    renameMoviesAToB()
    assertEquals("Renamed successfully", ShadowToast.getTextOfLatestToast())
    // b.mp4 had 40 saved from the Clips video; after Movies/a.mp4 is renamed to b.mp4, its 20
    // takes that key over.
    assertEquals(20, runBlocking { states.getVideoDataByTitle("b.mp4") }?.lastPosition)
  }

  @Test
  fun renamingAVideoInTheFileBrowserListsItUnderItsNewName() {
    video("Movies/a.mp4")
    phone.start(storage)
    // The File System view is chosen from the Sort menu, which switches from the folder list to a
    // tree browsed from Internal storage.
    phone.tap("Sort")
    phone.tap("File System")
    phone.tap("Internal storage")
    phone.tap("Movies")
    phone.hold("a")
    phone.tap("Rename")
    tapInDialog("New name")
    // The backspace deletes the prefilled "a", so the file becomes clip.mp4.
    phone.type("\bclip")
    tapInDialog("Rename")
    phone.settle(100)
    assertEquals(listOf("clip.mp4"), storage.resolve("Movies").list()!!.toList())
    // The folder reloads after the rename.
    phone.waitUntil { "clip" in phone.labels() && "New name" !in phone.labels() }
  }

  @Test
  fun sharingOrAddingToAPlaylistASelectedFolderInTheFileBrowserTakesItsVideo() {
    val file = video("Movies/a.mp4")
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("File System")
    phone.tap("Internal storage")
    phone.hold("Movies")
    phone.tap("Share")
    // The folder's videos are read off the main thread.
    phone.waitUntil { phone.otherApps.isNotEmpty() }
    // The started intent is a chooser; the SEND intent inside it carries the folder's only video
    // as a file Uri in EXTRA_STREAM.
    assertEquals(Uri.fromFile(file), phone.otherApps.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    // A new playlist made from the folder holds its video.
    phone.tap("Add to playlist")
    // The first tap hit the selection bar's button; this one hits the dialog's entry for making a
    // new playlist.
    tapInDialog("Add to playlist")
    tapInDialog("Playlist Name")
    phone.type("Beach")
    tapInDialog("Create")
    phone.settle(60)
    val playlists = GlobalContext.get().get<PlaylistRepository>()
    // Gathers the file paths of every playlist, so the single expected path also proves that only
    // one item was added in all.
    val items = runBlocking { playlists.getAllPlaylists().first().flatMap { playlists.getPlaylistItems(it.id).first() }.map { it.filePath } }
    assertEquals(listOf(file.path), items)
  }

  @Test
  fun sharingASelectedVideoHandsItsUriToTheChooser() {
    val file = video("Movies/a.mp4")
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    // The phone prints an intent for another app.
    val printed = phone.printedBy { phone.tap("Share") }
    assertTrue(printed, "action=android.intent.action.CHOOSER" in printed)
    // The trailing space tells a single-item SEND apart from an action that only starts with SEND.
    assertTrue(printed, "action=android.intent.action.SEND " in printed)
    assertTrue(printed, "STREAM=file://${file.path}" in printed)
  }

  @Test
  fun playingTwoSelectedVideosOpensThePlayerWithBothAsItsPlaylist() {
    video("Movies/a.mp4")
    video("Movies/b.mp4")
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    // Tapping b while a is selected adds it, giving a two-video selection in list order.
    phone.tap("b")
    phone.tap("Play")
    phone.settle(30)
    val player = phone.top() as PlayerActivity
    // The player gets the selection as a "playlist" extra of Uris, in the order a then b.
    assertEquals(listOf("a.mp4", "b.mp4"), player.intent.getParcelableArrayListExtra<Uri>("playlist")!!.map { it.lastPathSegment })
  }

  @Test
  fun holdingAVideosPictureInTheGridSelectsIt() {
    video("Movies/a.mp4")
    video("Movies/b.mp4")
    // Stored before the start, so the Movies folder opens as a grid of pictures.
    GlobalContext.get().get<BrowserPreferences>().mediaLayoutMode.set(MediaLayoutMode.GRID)
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    // The cell's picture lies above its name, as the folder grid's does.
    phone.bounds("a").first().let { phone.hold(it.center.x, it.top - 100f) }
    // "1 / 2" counts the selected videos over the videos in the folder.
    assertTrue(phone.labels().toString(), "1 / 2" in phone.labels())
  }

  @Test
  fun compressingASelectedVideoWritesASmallerCopyAtTheHeightChosenInTheMoviesFolderChosen() {
    val input = storage.resolve("Movies/a.mkv").apply { parentFile.mkdirs() }
    // qp=0 makes a lossless and thus large source, so any real compression gives a smaller file.
    encode("av://lavfi:testsrc2=duration=3:size=640x480:rate=25", input, "--ovc=libx264", "--ovcopts=qp=0")
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Compress")
    phone.tap("Video")
    // The chosen output folder is Movies/Compressor, where the check below looks for
    // a_compressed.mp4.
    phone.tap("360p")
    phone.tap("Movies/Compressor")
    tapInDialog("Compress")
    // mpv's encoder writes the copy; Save copy writes it to the document picked, and the result's back button
    // closes the compressor.
    phone.tap("Save copy")
    // The document picker answers with this path, so the copy is saved as saved.mp4 in storage.
    phone.pick(storage.resolve("saved.mp4").path)
    phone.settle(20)
    phone.tap("Back to list")
    assertFalse(phone.labels().toString(), "Back to list" in phone.labels())
    val compressed = storage.resolve("Movies/Compressor/a_compressed.mp4")
    // The output must be non-empty and strictly smaller than the source.
    assertTrue(compressed.length() in 1 until input.length())
    // The height picked is kept, not raised back by the preset.
    val height = MediaMetadataRetriever().apply { setDataSource(compressed.path) }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
    assertEquals("360", height)
    // The saved copy has exactly the length of the compressor's output.
    assertEquals(compressed.length(), storage.resolve("saved.mp4").length())
  }

  @Test
  fun aHeightPickedForTwoVideosLeavesTheSmallerOneAtItsOwnHeight() {
    encode("av://lavfi:testsrc2=duration=3:size=640x480:rate=25", storage.resolve("Movies/a.mkv").apply { parentFile.mkdirs() }, "--ovc=libx264", "--ovcopts=qp=0")
    // The second source is only 120 pixels high, below the 360p chosen.
    encode("av://lavfi:testsrc2=duration=3:size=160x120:rate=25", storage.resolve("Movies/b.mkv"), "--ovc=libx264", "--ovcopts=qp=0")
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("b")
    phone.tap("Compress")
    phone.tap("Video")
    phone.tap("360p")
    // With two videos selected the dialog's button reads Compress all, and the outputs go into
    // Movies itself.
    tapInDialog("Compress all")
    phone.waitUntil { "Back to list" in phone.labels() }
    fun height(name: String) = MediaMetadataRetriever().apply { setDataSource(storage.resolve("Movies/$name").path) }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
    // a drops from 480 to 360, while b keeps 120 because 360p would enlarge it.
    assertEquals(listOf("360", "120"), listOf(height("a_compressed.mp4"), height("b_compressed.mp4")))
  }

  /** Opens Movies, selects its video "a" and starts the compressor with its settings as they stand. */
  private fun compressMoviesA() {
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Compress")
    tapInDialog("Compress")
  }

  @Test
  fun compressingALowBitrateVideoKeepsToItsBitrate() {
    // 3 s at about 45 kb/s, under the bitrate floor for 240p; the source's bitrate caps the target.
    val input = encode("av://lavfi:testsrc=duration=3:size=320x240:rate=25", storage.resolve("Movies/a.mkv").apply { parentFile.mkdirs() })
    compressMoviesA()
    phone.tap("Back to list")
    // Even with the source's bitrate as the cap, the output stays non-empty and smaller than the
    // source.
    assertTrue(storage.resolve("Movies/a_compressed.mp4").length() in 1 until input.length())
  }

  @Test
  fun cancellingACompressionReturnsToTheSettings() {
    // A 20-second lossless source keeps the encode running long enough for Cancel to reach it.
    encode("av://lavfi:testsrc2=duration=20:size=640x480:rate=25", storage.resolve("Movies/a.mkv").apply { parentFile.mkdirs() }, "--ovc=libx264", "--ovcopts=qp=0")
    compressMoviesA()
    tapInDialog("Cancel")
    phone.settle(30)
    // The compressor's settings screen is back and no result screen was reached.
    assertTrue(phone.labels().toString(), "Compressor" in phone.labels() && "Back to list" !in phone.labels())
  }

  @Test
  fun theCompressorsInfoActionShowsTheDeviceAndItsEncoders() {
    video("Movies/a.mp4")
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Compress")
    // The compressor's bar lies over the selection bar's Info.
    phone.bounds("Info").last().center.let { phone.tap(it.x, it.y) }
    assertTrue(phone.labels().toString(), "Supported Codecs" in phone.labels())
  }

  private fun scrollTo(label: String) {
    // Swipes until the label stands clear of the screen's bottom edge, where a tap misses it.
    repeat(10) { if (nodes(label).none { it.boundsInRoot.bottom < 2000f }) phone.swipe(540f, 1800f, 540f, 1000f) }
    phone.tap(label)
  }

  @Test
  fun clearingThePlaybackHistoryInAdvancedSettingsEmptiesRecent() {
    // The file exists on disk, so only the history clear can remove the entry from Recent.
    val played = RecentlyPlayedEntity(filePath = video("Movies/holiday.mp4").path, fileName = "holiday.mp4", timestamp = 1L)
    runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(played) }
    phone.start(storage)
    phone.tap("Settings")
    scrollTo("Advanced")
    scrollTo("Clear playback history")
    tapInDialog("Confirm")
    phone.settle(60)
    // Two backs leave Advanced and then Settings, back to the tab bar with Recent.
    phone.back()
    phone.back()
    phone.tap("Recent")
    assertFalse(phone.labels().toString(), phone.labels().any { "holiday" in it })
  }

  @Test
  fun theAddToPlaylistDialogAddsTheVideoToAPlaylistAndToANewOne() {
    val playlists = GlobalContext.get().get<PlaylistRepository>()
    video("Movies/a.mp4")
    // An existing playlist for the dialog to list next to the new-playlist entry.
    runBlocking { playlists.createPlaylist("Road trip") }
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    phone.hold("a")
    phone.tap("Add to playlist")
    tapInDialog("Road trip")
    tapInDialog("Add to playlist")
    tapInDialog("Playlist Name")
    phone.type("Beach")
    tapInDialog("Create")
    phone.settle(60)
    // The new playlist holds the selection, and both dialogs and the selection are closed.
    assertFalse(phone.labels().toString(), phone.labels().any { it in listOf("Playlist Name", "Road trip", "Add to playlist") })
    val items = runBlocking {
      playlists.getAllPlaylists().first().associate { it.name to playlists.getPlaylistItems(it.id).first().map { item -> File(item.filePath).name } }
    }
    // Keys are playlist names, so this check relies on the two names being distinct.
    assertEquals(mapOf("Road trip" to listOf("a.mp4"), "Beach" to listOf("a.mp4")), items)
  }
}

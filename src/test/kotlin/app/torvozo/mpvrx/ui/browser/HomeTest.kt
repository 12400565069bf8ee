/*
 * Drives the app's browser screens through PhoneDriver against a fresh temp storage root holding a
 * Movies folder. Tests first create files and sometimes seed the database, the thumbnail memory
 * cache or Koin preferences. They then call phone.start(storage) and reach each screen by taps,
 * holds, swipes and typing. Work that runs off the main thread is awaited by polling labels with
 * settle or waitUntil. Results are read from labels, bounds, pixel colours, the top activity's
 * intent, or the files and DAO rows themselves.
 */
package app.torvozo.mpvrx.ui.browser

import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import android.graphics.Bitmap
import android.graphics.Color
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's top bar, its folders and their videos, as a user reaches them from the start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
  /**
   * The rule gives each test its own driver, and phone.start launches the app with whatever state
   * the test has prepared.
   */
  @get:Rule val phone = PhoneDriver()
  /**
   * JUnit builds a new instance for each test, so every test starts from an empty storage root.
   */
  private val storage = Files.createTempDirectory("storage").toFile()
  private val movies = storage.resolve("Movies").apply { mkdirs() }

  /**
   * Sixteen zero bytes give each video a known size, which later shows as 16 B or 16.0 B in
   * labels.
   */
  private fun video(name: String): File = movies.resolve(name).apply { writeBytes(ByteArray(16)) }

  @Test
  fun searchFindsAVideoByPartOfItsName() {
    video("holiday at sea.mp4")
    video("birthday.mkv")
    phone.start(storage)
    phone.tap("Search")
    phone.type("day at")
    // "day at" occurs inside "holiday at sea" but not in "birthday". The loop polls up to 50
    // times, settling 10 frames each time, until a holiday label appears.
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
  fun whileTheStartsScanRunsHomeSaysItIsSearchingNotThatThereAreNoFolders() {
    repeat(8) { video("$it.mp4") }
    phone.start(storage)
    val shown = mutableListOf<List<String>>()
    // Records the labels of every frame until Movies shows. Any frame that said no folders were
    // found fails the assert below.
    repeat(300) { if ("Movies" !in phone.labels()) phone.labels().let(shown::add).also { phone.settle(2) } }
    assertTrue(shown.toString(), "Movies" in phone.labels() && shown.none { "No video folders found" in it })
  }

  @Test
  fun playOnASelectedFolderPlaysItsVideos() {
    video("a.mp4")
    video("b.mp4")
    phone.start(storage)
    // Holding the folder selects it and brings up the selection bar with Play and Delete.
    phone.hold("Movies")
    phone.tap("Play")
    repeat(50) { if (phone.top() !is PlayerActivity) phone.settle(10) }
    // Both videos in the folder are handed to the player as the playlist extra.
    assertEquals(2, phone.top()!!.intent.getParcelableArrayListExtra("playlist", Uri::class.java)?.size)
  }

  @Test
  fun deleteOnASelectedFolderAsksThenDeletesItsVideos() {
    val video = video("a.mp4")
    phone.start(storage)
    phone.hold("Movies")
    phone.tap("Delete")
    assertTrue(phone.labels().toString(), "Delete 1 folder?" in phone.labels())
    // The dialog's button, drawn over the selection bar's.
    phone.bounds("Delete").last().center.let { phone.tap(it.x, it.y) }
    // Deletion finishes asynchronously, so the file is polled for up to 50 checks before asserting
    // it is gone.
    repeat(50) { if (video.exists()) phone.settle(10) }
    assertTrue(!video.exists())
  }

  @Test
  fun aFoldersVideosAndSearchResultsShowTheirDurationsFromTheMetadataLoader() {
    val clip = movies.resolve("clip.mkv")
    // A 66-second clip at 1 fps. Each check below expects the label 1:05 for it, first on Home's
    // row, then in the folder, then in two searches.
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=66:size=32x24:rate=1", "--o=$clip")
    assertEquals(0, encoder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
    phone.start(storage)
    // Home's row shows the folder's total duration from the same loader.
    phone.waitUntil { "1:05" in phone.labels() }
    phone.tap("Movies")
    // The folder is read and its metadata extracted off the main thread, in real time.
    repeat(50) { if ("1:05" !in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "1:05" in phone.labels())
    phone.back()
    // The folder's screen slides out.
    phone.settle(60)
    phone.tap("Search")
    phone.type("cli")
    repeat(50) { if ("1:05" !in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "1:05" in phone.labels())
    phone.back()
    // Switching the view to File System and opening internal storage reaches the storage list,
    // whose own search is checked last.
    phone.tap("Sort")
    phone.tap("File System")
    phone.tap("Internal storage")
    // The storage list's bar, which also has Search, slides out.
    phone.settle(60)
    phone.tap("Search")
    // The browser's search field is not focused when it opens.
    phone.tap(540f, 90f)
    phone.type("cli")
    repeat(50) { if ("1:05" !in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "1:05" in phone.labels())
  }

  @Test
  fun aFolderDeletedInTheFileBrowserTakesItsVideosOffRecent() {
    // The video sits in a Sub folder, so deleting Sub from the file browser removes it along with
    // the folder.
    val clip = movies.resolve("Sub").apply { mkdirs() }.resolve("clip.mp4").apply { writeBytes(ByteArray(16)) }
    val played = RecentlyPlayedEntity(filePath = clip.path, fileName = "clip.mp4", timestamp = System.currentTimeMillis())
    // The history row is inserted straight through the DAO before the app starts.
    runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(played) }
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("File System")
    phone.tap("Internal storage")
    phone.tap("Movies")
    phone.hold("Sub")
    phone.tap("Delete")
    // The dialog's button, drawn over the selection bar's.
    phone.bounds("Delete").last().center.let { phone.tap(it.x, it.y) }
    phone.waitUntil { "Sub" !in phone.labels() }
    repeat(3) { phone.back() }
    phone.tap("Recent")
    // A label's absence cannot be waited for, so Recent gets a fixed 120 frames before the check.
    phone.settle(120)
    assertTrue(phone.labels().toString(), "clip" !in phone.labels())
  }

  @Test
  fun theFileSystemBrowserOpensFromTheViewModeListsAFoldersSubfoldersAndPlaysAVideo() {
    video("clip.mp4")
    // A name starting with a dot is the hidden video that must not add to Movies' count.
    video(".hidden.mp4")
    storage.resolve("Music").mkdirs()
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("File System")
    phone.tap("Internal storage")
    val labels = phone.labels()
    // Movies' badge counts the videos it lists, not the hidden one
    assertTrue(labels.toString(), "Movies" in labels && "Music" in labels && "1" in labels && "2" !in labels)
    phone.tap("Movies")
    phone.tap("clip")
    // Tapping a video in the file browser opens the player.
    assertTrue(phone.top().toString(), phone.top() is PlayerActivity)
  }

  @Test
  fun aFolderFoundByTheFileBrowsersSearchShowsItsVideoCount() {
    video("clip.mp4")
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("File System")
    // The screen has more than one Search; the last in bounds order is the one tapped.
    phone.bounds("Search").last().center.let { phone.tap(it.x, it.y) }
    phone.tap("Search in all storage volumes...")
    phone.type("Movies")
    // Folder results are labelled with their full path, so the match is on the /Movies suffix.
    phone.waitUntil { phone.labels().any { it.endsWith("/Movies") } }
    // Its count, as the folder's row in the listing shows it
    assertTrue(phone.labels().toString(), "1" in phone.labels())
  }

  @Test
  fun theFileBrowsersOpenFileMenuPlaysThePickedVideo() {
    val clip = video("clip.mp4")
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("File System")
    // The storage list's menu button, which has no label.
    phone.tap(922f, 2219f)
    phone.tap("Open File")
    // pick answers the file picker with the clip's path, and the player's intent data must be
    // exactly that file's URI.
    phone.pick(clip.path)
    assertEquals(Uri.fromFile(clip), phone.top()!!.intent.data)
  }

  @Test
  fun aFolderHiddenFromItsSelectionIsLeftOffHomeUntilHiddenFoldersAreCleared() {
    video("clip.mp4")
    storage.resolve("Shows").mkdirs()
    storage.resolve("Shows/a.mp4").writeBytes(ByteArray(16))
    phone.start(storage)
    phone.hold("Movies")
    // Choosing Hidden folders from the selection bar hides Movies at once, while Shows stays
    // listed.
    phone.tap("Hidden folders")
    phone.waitUntil { "Movies" !in phone.labels() }
    assertTrue(phone.labels().toString(), "Shows" in phone.labels())
    phone.tap("Settings")
    // Four upward swipes scroll Settings down to the Hidden folders entry.
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Hidden folders")
    phone.tap("Clear all")
    // The dialog's button, after the bar's icon of the same name.
    phone.bounds("Clear all").last().center.let { phone.tap(it.x, it.y) }
    phone.back()
    phone.back()
    // Two backs return to Home, where Movies must come back once the hidden list is cleared.
    phone.waitUntil { "Movies" in phone.labels() }
  }

  @Test
  fun aFolderHoldingANomediaFileShowsOnHomeOnceNomediaFoldersAreIncluded() {
    video("clip.mp4")
    storage.resolve("Private").mkdirs()
    // An empty .nomedia file in Private keeps the folder off Home until the setting is turned on.
    storage.resolve("Private/.nomedia").createNewFile()
    storage.resolve("Private/a.mp4").writeBytes(ByteArray(16))
    phone.start(storage)
    phone.waitUntil { "Movies" in phone.labels() }
    assertTrue(phone.labels().toString(), "Private" !in phone.labels())
    phone.tap("Settings")
    repeat(4) { phone.swipe(540f, 1800f, 540f, 900f) }
    phone.tap("Hidden folders")
    phone.tap("Include .nomedia folders")
    repeat(2) { phone.back() }
    phone.waitUntil { "Private" in phone.labels() }
  }

  @Test
  fun aPinnedFolderKeepsItsCountAndTotalSize() {
    video("clip.mp4")
    phone.start(storage)
    // Movies is the only folder, so its pin is the one tapped. The pinned row still shows 1 Video
    // and 16.0 B, the one 16-byte file.
    phone.tap("Pin folder")
    val labels = phone.labels()
    assertTrue(labels.toString(), "Unpin folder" in labels && "1 Video" in labels && "16.0 B" in labels)
  }

  @Test
  fun theGridLayoutShowsHomesFoldersInTheColumnsSetAndAFoldersVideosAsCells() {
    video("clip.mp4")
    storage.resolve("Shows").mkdirs()
    storage.resolve("Shows/a.mp4").writeBytes(ByteArray(16))
    phone.start(storage)
    phone.tap("Sort")
    phone.tap("Grid")
    // What the dialog's slider writes, while Home shows.
    GlobalContext.get().get<BrowserPreferences>().folderGridColumnsPortrait.set(1)
    phone.back()
    assertTrue(phone.labels().toString(), "Movies" in phone.labels() && "1 Video" in phone.labels())
    // With one column set, Shows is laid out wholly below Movies instead of beside it.
    assertTrue(phone.bounds("Shows").first().top > phone.bounds("Movies").first().bottom)
    phone.tap("Movies")
    phone.settle(120)
    // A cell's size chip sits under its name.
    assertTrue(phone.labels().toString(), phone.bounds("16 B").first().top > phone.bounds("clip").first().bottom)
  }

  @Test
  fun aLinkTypedOnHomePlays() {
    val clip = movies.resolve("clip.mkv")
    // A 2-second clip is enough: only that the link opens in the player is checked.
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=2:size=160x120:rate=10", "--o=$clip")
    assertEquals(0, encoder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
    phone.start(storage)
    phone.tap("Play link")
    phone.tap("Enter URL")
    // Pasted with a trailing space, which the sheet's play action trims.
    phone.type(Uri.fromFile(clip).toString() + " ")
    phone.tap("OK")
    assertTrue(phone.top().toString(), phone.top() is PlayerActivity)
    // The trailing space has been trimmed, since the intent's data equals the file URI exactly.
    assertEquals(Uri.fromFile(clip), phone.top()!!.intent.data)
    // The link goes into the history as it is opened, under the path the player keeps: Recent lists it once.
    phone.back()
    phone.tap("Recent")
    repeat(50) { if (phone.labels().none { it == "clip" }) phone.settle(10) }
    // After the label appears, 30 more frames give a second history entry time to show; the count
    // must then be exactly one.
    phone.settle(30)
    assertEquals(phone.labels().toString(), 1, phone.labels().count { it == "clip" })
  }

  @Test
  fun anM3uLinkWithASpaceTypedOnHomePlaysItsEntries() {
    val clip = movies.resolve("clip.mkv")
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=2:size=160x120:rate=10", "--o=$clip")
    assertEquals(0, encoder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
    val server = HttpServer.create(InetSocketAddress("127.0.0.2", 0), 0)
    server.createContext("/") { exchange ->
      val body = if (exchange.requestURI.path == "/my list.m3u") "#EXTM3U\n#EXTINF:2,One\none.mkv\n#EXTINF:2,Two\ntwo.mkv\n".toByteArray() else clip.readBytes()
      exchange.sendResponseHeaders(200, body.size.toLong())
      exchange.responseBody.write(body)
      exchange.close()
    }
    server.start()
    try {
      phone.start(storage)
      phone.tap("Play link")
      phone.tap("Enter URL")
      // Typed with a raw space, as the sheet takes it.
      phone.type("http://127.0.0.2:${server.address.port}/my list.m3u")
      phone.tap("OK")
      // The list's entries, resolved against its address, become the player's playlist.
      repeat(300) { if ((phone.top() as? PlayerActivity)?.playlist.isNullOrEmpty()) phone.settle(1) }
      val base = "http://127.0.0.2:${server.address.port}"
      assertEquals(listOf("$base/one.mkv", "$base/two.mkv"), (phone.top() as PlayerActivity).playlist.map { it.toString() })
    } finally {
      // The server is stopped even when an assert fails, freeing its port.
      server.stop(0)
    }
  }

  @Test
  fun withTapThumbnailToSelectAVideosThumbnailSelectsIt() {
    video("a.mp4")
    // The preference is set before start, so the folder's list is built with tap-to-select in
    // effect.
    GlobalContext.get().get<GesturePreferences>().tapThumbnailToSelect.set(true)
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    // The thumbnail, 96 dp wide, ends 12 dp left of the title.
    val title = phone.bounds("a").first()
    // 60 dp left of the title lies inside the thumbnail, which spans 12 to 108 dp left of it: 60 ×
    // 2.625 = 157.5 px.
    phone.tap(title.left - 2.625f * 60, title.center.y)
    // Rename showing means the tap selected the video instead of playing it.
    assertTrue(phone.labels().toString(), "Rename" in phone.labels())
  }

  @Test
  fun withShowFullNamesALongVideoNameIsNotCutOffAtTwoLines() {
    val name = "A very long video name that does not fit on two lines of the folder's list"
    video("$name.mp4")
    // unlimitedNameLines is set before start. Two 24 sp lines at 2.625 px per sp come to 126 px,
    // so the title must be taller than that.
    GlobalContext.get().get<AppearancePreferences>().unlimitedNameLines.set(true)
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    // titleMedium's lines are 24 sp, at 2.625 px a sp.
    assertTrue(phone.bounds(name).toString(), phone.bounds(name).first().height > 2 * 24 * 2.625f)
  }

  @Test
  fun openingAFolderDropsTheCachedMetadataOfVideosThatAreGone() {
    val kept = video("clip.mp4")
    val dao = GlobalContext.get().get<VideoMetadataCacheRepository>().dao
    // Both entries have size 16, a 65 000 ms duration and 1280x720, but only the kept one has a
    // file on disk.
    val entries = listOf(kept, movies.resolve("gone.mp4")).map { VideoMetadataEntity(it.path, 16, 0, 65_000, 1280, 720, 30f, false, "") }
    runBlocking { dao.insertAll(entries) }
    phone.start(storage)
    phone.tap("Movies")
    // Polls until the DAO holds at most one path, then requires that path to be the kept video's.
    repeat(50) { if (runBlocking { dao.getAllPaths() }.size > 1) phone.settle(10) }
    assertEquals(listOf(kept.path), runBlocking { dao.getAllPaths() })
  }

  @Test
  fun turningOffTheSubtitlesChipHidesAVideosSubtitleCodec() {
    val clip = video("clip.mkv")
    val dao = GlobalContext.get().get<VideoMetadataCacheRepository>().dao
    // The cached entry carries the clip's modification time in seconds and srt as its subtitle
    // codec, so the row has a codec to show or hide.
    runBlocking { dao.insertAll(listOf(VideoMetadataEntity(clip.path, 16, clip.lastModified() / 1000, 65_000, 1280, 720, 30f, true, "srt"))) }
    GlobalContext.get().get<BrowserPreferences>().showSubtitleIndicator.set(false)
    phone.start(storage)
    phone.tap("Movies")
    // The 1280x720 label shows the row was drawn from the cache; srt must then be absent from it.
    repeat(50) { if (phone.labels().none { it.startsWith("1280x720") }) phone.settle(10) }
    assertTrue(phone.labels().toString(), phone.labels().any { it.startsWith("1280x720") } && "srt" !in phone.labels())
  }

  @Test
  fun onlyVideosOlderThanTheSetDaysAndNeverPlayedAreLabelledUnplayed() {
    // old.mp4 is dated 10 × 24 × 3600 × 1000 ms, ten days, back, while fresh.mp4 keeps the current
    // time. Neither has been played, so exactly one Unplayed label means age decides it.
    video("old.mp4").setLastModified(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)
    video("fresh.mp4")
    phone.start(storage)
    phone.tap("Movies")
    repeat(50) { if (phone.labels().none { "Unplayed" in it }) phone.settle(10) }
    assertEquals(phone.labels().toString(), 1, phone.labels().count { "Unplayed" in it })
  }

  @Test
  fun aFolderOpensAtTheVideoLastPlayedInIt() {
    (10..49).forEach { video("v$it.mp4") }
    val played = RecentlyPlayedEntity(filePath = movies.resolve("v45.mp4").path, fileName = "v45.mp4", timestamp = System.currentTimeMillis())
    runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(played) }
    phone.start(storage)
    phone.waitUntil { "Movies" in phone.labels() }
    phone.tap("Movies")
    // "Auto-scroll to last played" is on by default.
    phone.waitUntil { "v45" in phone.labels() }
  }

  @Test
  fun turningThumbnailsOffInAFoldersViewOptionsHidesItsShownThumbnails() {
    val clip = video("clip.mp4")
    val repository = GlobalContext.get().get<ThumbnailRepository>()
    // Seeding the memory cache under the key for 252x168 gives the row a solid red thumbnail
    // without decoding the file.
    val key = repository.thumbnailKey(MediaFileRepository.toVideo(RuntimeEnvironment.getApplication(), clip), 252, 168)
    repository.memoryCache.put(key, Bitmap.createBitmap(252, 168, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    phone.start(storage)
    phone.tap("Movies")
    phone.settle(120)
    val title = phone.bounds("clip").first()
    // The thumbnail's centre: the white play mark drawn over a thumbnail.
    assertEquals(Color.WHITE, phone.pixel(title.left - 60 * 2.625f, title.center.y))
    phone.tap("Sort")
    phone.tap("Expand")
    // Turning thumbnails off in the expanded view options must remove the white play mark at the
    // same spot.
    phone.tap("Thumbnails")
    phone.tap("Done")
    phone.settle(30)
    assertNotEquals(Color.WHITE, phone.pixel(title.left - 60 * 2.625f, title.center.y))
  }
}

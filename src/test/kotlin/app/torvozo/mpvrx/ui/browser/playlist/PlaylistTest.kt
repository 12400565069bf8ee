/*
 * Tests the Playlists tab through PhoneDriver under Robolectric. Each test seeds state in one of
 * two ways: by writing files into a temp storage folder, or by calling Koin-held repositories and
 * DAOs. It then starts the app on that storage and drives the UI with taps by label or by screen
 * coordinate. Results are checked through visible labels, a pixel's colour, the PlayerActivity's
 * playlist and index, log lines or repository contents. The private helpers importFromLists,
 * importTripFolder, selectTrip, openTrip and markMatchInTv each build a starting state and
 * navigate to it, so the tests that use them begin on the right screen.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.makeVideo
import app.torvozo.mpvrx.waitUntil
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.utils.media.MediaUtils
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The Playlists tab: M3U import, and a playlist's items in their order. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun anM3uFileFromStorageBecomesAPlaylistWithItsTitlesAndGroups() {
    val storage = Files.createTempDirectory("storage").toFile()
    val lists = storage.resolve("Lists").apply { mkdirs() }
    // The first entry carries a tvg-id, a group and a path relative to the list's folder. The
    // second entry is an absolute http address with only a group.
    lists.resolve("tv.m3u").writeText(
      "#EXTM3U\n#EXTINF:-1 tvg-id=\"news.1\" group-title=\"News\",Morning News\nclips/news.mp4\n" +
        "#EXTINF:-1 group-title=\"Sports\",Match\nhttp://127.0.0.1:9/match.m3u8\n",
    )
    importFromLists(storage, "tv.m3u")
    // The playlist is listed by its file name without the extension and carries an M3U badge.
    assertTrue(phone.labels().toString(), "tv" in phone.labels() && "M3U" in phone.labels())
    val repository = GlobalContext.get().get<PlaylistRepository>()
    val items = runBlocking {
      val playlist = repository.getAllPlaylists().first().single()
      repository.getPlaylistItems(playlist.id).first()
    }
    assertEquals(listOf("Morning News", "Match"), items.map { it.fileName })
    assertEquals(listOf("News", "Sports"), items.map { it.groupTitle })
    assertEquals("news.1", items[0].tvgId)
    // The relative entry must resolve against the Lists folder. The comparison uses URI paths, so
    // encoding and scheme do not matter.
    assertEquals(lists.resolve("clips/news.mp4").toURI().path, java.net.URI(items[0].filePath).path)
  }

  @Test
  fun anImportedM3uEntryOfALocalFileShowsTheFilesThumbnail() {
    val storage = Files.createTempDirectory("storage").toFile()
    val lists = storage.resolve("Lists").apply { mkdirs() }
    val clip = lists.resolve("clips/red.mp4").apply { parentFile.mkdirs(); writeBytes(ByteArray(16)) }
    lists.resolve("tv.m3u").writeText("#EXTM3U\n#EXTINF:-1,Rouge\nclips/red.mp4\n")
    val repository = GlobalContext.get().get<ThumbnailRepository>()
    // A red bitmap is cached under the key of the 189×189 thumbnail. The 16-byte file holds no
    // frames, so red on screen can only come from the cache.
    val key = repository.thumbnailKey(MediaFileRepository.toVideo(RuntimeEnvironment.getApplication(), clip), 189, 189)
    repository.memoryCache.put(key, Bitmap.createBitmap(189, 189, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    importFromLists(storage, "tv.m3u")
    phone.tap("tv")
    phone.settle(120)
    // 40 dp left of the title lies in the 72 dp thumbnail, which shows the file's cached picture.
    val title = phone.bounds("Rouge").first()
    // The offset is 40 dp at 2.625 px per dp, which is 105 px left of the title.
    assertEquals(Color.RED, phone.pixel(title.left - 40 * 2.625f, title.center.y))
  }

  @Test
  fun anM3uEntryWrittenPercentEncodedPlaysFromThePlaylistsTab() {
    val storage = Files.createTempDirectory("storage").toFile()
    val lists = storage.resolve("Lists").apply { mkdirs() }
    makeVideo(lists.resolve("My Movie.mkv"), 5)
    // Some players write a relative entry as a URI, its space as %20.
    lists.resolve("trip.m3u").writeText("#EXTM3U\n#EXTINF:-1,Movie\nMy%20Movie.mkv\n")
    importFromLists(storage, "trip.m3u")
    phone.tap("trip")
    phone.settle(100)
    phone.tap(136f, phone.bounds("Movie").single().center.y)
    val player = phone.top() as PlayerActivity
    phone.waitUntil { player.viewModel.duration != null }
  }

  /** Imports [name] from the Lists folder of [storage] on the Playlists tab. */
  private fun importFromLists(storage: java.io.File, name: String) {
    // The user has given the app access to all files: it lists storage in its own file picker.
    val app = RuntimeEnvironment.getApplication()
    // This grants MANAGE_EXTERNAL_STORAGE for the app's own uid and package. Without it, the
    // in-app picker would not list the storage folder.
    shadowOf(app.getSystemService(AppOpsManager::class.java))
      .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("Import")
    phone.tap("Choose file")
    phone.tap("Lists")
    phone.tap(name)
    phone.settle(100)
  }

  @Test
  fun anM3uFileOpenedInThePlayerPlaysItsEntriesAsThePlaylist() {
    val storage = Files.createTempDirectory("storage").toFile()
    // Saved with a byte order mark, as editors may write a UTF-8 file.
    val list = storage.resolve("trip.m3u").apply { writeText("\uFEFF#EXTM3U\n#EXTINF:-1,First\na.mp4\n#EXTINF:-1,Second\nb.mp4\n") }
    phone.start(storage)
    // The list is handed to the app as a VIEW intent for its file: URI, the way another app would
    // open it.
    phone.open("android.intent.action.VIEW", list.toURI().toString())
    phone.settle(100)
    val player = phone.top() as PlayerActivity
    assertEquals(listOf("a.mp4", "b.mp4"), player.playlist.map { it.lastPathSegment })
  }

  @Test
  fun eachPlaylistCreatedFromItsDialogTakesTheNameTypedForIt() {
    phone.start(Files.createTempDirectory("storage").toFile())
    phone.tap("Playlists")
    for (name in listOf("Trip", "Home")) {
      // The tap goes to the first element labelled Create Playlist, by its centre.
      phone.bounds("Create Playlist").first().center.let { phone.tap(it.x, it.y) }
      phone.tap("Playlist Name")
      phone.type(name)
      phone.tap("Create")
      phone.settle(60)
    }
    // Each new playlist shows a Local badge, so two badges mean both dialogs created one. The
    // names are sorted because the listed order is not checked.
    assertEquals(phone.labels().toString(), 2, phone.labels().count { it == "Local" })
    val names = runBlocking { GlobalContext.get().get<PlaylistRepository>().getAllPlaylists().first().map { it.name } }
    assertEquals(listOf("Home", "Trip"), names.sorted())
  }

  @Test
  fun aSelectedPlaylistIsRenamedFromItsDialog() {
    val repository = selectTrip()
    phone.tap("Rename")
    phone.tap("Playlist Name")
    phone.type("home")
    // With the dialog open, more than one element reads Rename; the last is tapped to confirm.
    phone.bounds("Rename").last().center.let { phone.tap(it.x, it.y) }
    phone.settle(60)
    val name = runBlocking { repository.getAllPlaylists().first().single().name }
    // A contains check, not equality, so it holds whether the typed text replaced the old name or
    // was added to it.
    assertTrue(name, "home" in name)
  }

  @Test
  fun aSelectedPlaylistIsDeletedAfterItsDialog() {
    val repository = selectTrip()
    phone.tap("Delete")
    phone.bounds("Delete").last().center.let { phone.tap(it.x, it.y) }
    phone.settle(60)
    assertEquals(0, runBlocking { repository.getAllPlaylists().first().size })
  }

  @Test
  fun holdingAPlaylistsPictureSelectsIt() {
    runBlocking { GlobalContext.get().get<PlaylistRepository>().createPlaylist("Trip") }
    phone.start(Files.createTempDirectory("storage").toFile())
    phone.tap("Playlists")
    val title = phone.bounds("Trip").first()
    // The hold lands 100 dp (262.5 px) left of the title, on the picture. "1 / 1" is the selection
    // count.
    phone.hold(title.left - 100 * 2.625f, title.center.y)
    assertTrue(phone.labels().toString(), "1 / 1" in phone.labels())
  }

  @Test
  fun afterASwipeADragDownTheScrollBarJumpsToALaterPlaylist() {
    val repository = GlobalContext.get().get<PlaylistRepository>()
    // Forty playlists P01 to P40; the zero padding keeps the text order the same as the number
    // order.
    runBlocking { for (i in 1..40) repository.createPlaylist("P%02d".format(i)) }
    phone.start(Files.createTempDirectory("storage").toFile())
    phone.tap("Playlists")
    phone.waitUntil { "P01" in phone.labels() }
    // The swipe scrolls the list first, so the scroll bar drag starts from a list that has already
    // moved.
    phone.swipe(540f, 1800f, 540f, 900f)
    // Down the bar at the right edge: a drag on the list itself would go back to P01.
    phone.swipe(1022f, 600f, 1022f, 1500f)
    // P30 showing and P01 gone means the bar moved far down the list, which a plain list drag
    // would not.
    assertTrue(phone.labels().toString(), "P01" !in phone.labels() && "P30" in phone.labels())
  }

  @Test
  fun heldSidewaysThePlaylistsAndRecentGridsTakeTheColumnsSetForLandscape() {
    val storage = Files.createTempDirectory("storage").toFile()
    // Two 16-byte clips in Movies go into Recent straight through the DAO, with no playback.
    val clips = listOf("a.mp4", "b.mp4").map { storage.resolve("Movies/$it").apply { parentFile.mkdirs(); writeBytes(ByteArray(16)) } }
    runBlocking {
      listOf("Trip", "Beach").forEach { GlobalContext.get().get<PlaylistRepository>().createPlaylist(it) }
      val recent = GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao
      clips.forEach { recent.insert(RecentlyPlayedEntity(filePath = it.path, fileName = it.name, timestamp = System.currentTimeMillis())) }
    }
    // The phone held sideways: each screen of the app comes up in landscape.
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
      object : Application.ActivityLifecycleCallbacks {
        // Every activity created from here on asks for sensor landscape, the main screen and the
        // player alike.
        override fun onActivityCreated(activity: Activity, state: Bundle?) { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
      },
    )
    phone.start(storage)
    val preferences = GlobalContext.get().get<BrowserPreferences>()
    preferences.mediaLayoutMode.set(MediaLayoutMode.GRID)
    // What Sort & View's column slider writes held upright; sideways keeps its 4 columns.
    preferences.folderGridColumnsPortrait.set(1)
    phone.tap("Playlists")
    phone.settle(60)
    assertEquals(phone.bounds("Trip").first().top, phone.bounds("Beach").first().top)
    phone.tap("Recent")
    phone.settle(60)
    assertEquals(phone.bounds("a.mp4").first().top, phone.bounds("b.mp4").first().top)
  }

  /** Selects a playlist "Trip" on the Playlists tab. */
  private fun selectTrip(): PlaylistRepository {
    val repository = GlobalContext.get().get<PlaylistRepository>()
    runBlocking { repository.createPlaylist("Trip") }
    phone.start(Files.createTempDirectory("storage").toFile())
    phone.tap("Playlists")
    phone.hold("Trip")
    return repository
  }

  /** Opens a playlist "Trip" of a.mp4, b.mp4 and c.mp4, of which the entry at [played] was played. */
  private fun openTrip(played: Int? = null) {
    val storage = Files.createTempDirectory("storage").toFile()
    val videos = listOf("a.mp4", "b.mp4", "c.mp4").map { storage.resolve(it).apply { writeBytes(ByteArray(16)) } }
    val repository = GlobalContext.get().get<PlaylistRepository>()
    runBlocking {
      // createPlaylist returns a Long id; the repository's item and history calls take an Int.
      val id = repository.createPlaylist("Trip").toInt()
      repository.addItemsToPlaylist(id, videos.map { it.path to it.name })
      // The played index is turned into that video's path, so played = 1 records b.mp4 in the
      // playlist's history.
      played?.let { repository.updatePlayHistory(id, videos[it].path) }
    }
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("Trip")
    phone.settle(100)
  }

  @Test
  fun aPlaylistsItemsReorderAndPlayInThatOrder() {
    openTrip()
    // Drags c's handle above a.
    val handles = phone.bounds("Drag to reorder")
    // The drag goes from c's handle (index 2) to 20 px above the top of a's handle (index 0). That
    // should leave the order c, a, b.
    phone.swipe(handles[2].center.x, handles[2].center.y, handles[0].center.x, handles[0].top - 20f)
    // An entry plays from its picture, left of its title.
    phone.tap(136f, phone.bounds("c.mp4").single().center.y)
    val player = phone.top() as PlayerActivity
    assertEquals(listOf("c.mp4", "a.mp4", "b.mp4"), player.playlist.map { it.lastPathSegment })
  }

  @Test
  fun theFloatingButtonResumesFromTheMostRecentlyPlayedEntry() {
    openTrip(played = 1)
    phone.tap("Play recently played or first video")
    val player = phone.top() as PlayerActivity
    // The current entry is appended to the playlist's names, so one assertion checks both. With
    // played = 1, the order stays a, b, c and the player starts at b.
    assertEquals(listOf("a.mp4", "b.mp4", "c.mp4", "b.mp4"), player.playlist.map { it.lastPathSegment } + player.playlist[player.playlistIndex].lastPathSegment)
  }

  @Test
  fun theEntryThePlayerGoesOnToIsRecordedInThePlaylistsHistory() {
    val storage = Files.createTempDirectory("storage").toFile()
    val videos = listOf("a.mkv", "b.mkv").map { makeVideo(storage.resolve(it), 30) }
    val repository = GlobalContext.get().get<PlaylistRepository>()
    // The playlist is created and filled in one block; its Int id is kept for the expected log
    // line.
    val id = runBlocking { repository.createPlaylist("Trip").toInt().also { repository.addItemsToPlaylist(it, videos.map { v -> v.path to v.name }) } }
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("Trip")
    phone.settle(100)
    // Playback starts at a.mkv, and Next moves the player on to b.mkv, which should be recorded.
    phone.tap(136f, phone.bounds("a.mkv").single().center.y)
    phone.tap("Next")
    // The first commit's history body logs each entry it records.
    phone.waitUntil { ShadowLog.getLogsForTag("mpvrx").any { it.msg == "Updated playlist history for: ${videos[1].path} in playlist $id" } }
  }

  @Test
  fun aSelectedEntryIsRemovedFromThePlaylistAfterItsDialog() {
    val storage = Files.createTempDirectory("storage").toFile()
    val videos = listOf("a.mp4", "b.mp4").map { storage.resolve(it).apply { writeBytes(ByteArray(16)) } }
    runBlocking { GlobalContext.get().get<PlaylistRepository>().let { it.addItemsToPlaylist(it.createPlaylist("Trip").toInt(), videos.map { v -> v.path to v.name }) } }
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("Trip")
    phone.settle(100)
    // Holding the entry's picture selects a.mp4 only, so the dialog counts one video.
    phone.hold(136f, phone.bounds("a.mp4").single().center.y)
    phone.tap("Delete")
    assertTrue(phone.labels().toString(), "Remove 1 video from playlist?" in phone.labels())
    phone.tap("Remove")
    // The loop settles for up to 50 rounds of 10 while a.mp4 is still listed, then asserts.
    repeat(50) { if ("a.mp4" in phone.labels()) phone.settle(10) }
    // videos[0].exists() checks that removing an entry from the playlist leaves the file on disk.
    assertTrue(phone.labels().toString(), "a.mp4" !in phone.labels() && "b.mp4" in phone.labels() && videos[0].exists())
  }

  @Test
  fun anEntryIsRemovedFromItsMenu() {
    openTrip()
    // The entry's menu is the button left of its drag handle.
    val handle = phone.bounds("Drag to reorder")[0]
    phone.tap(handle.left - 105f, handle.center.y)
    phone.tap("Remove from playlist")
    phone.tap("Remove")
    repeat(50) { if ("a.mp4" in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "a.mp4" !in phone.labels() && "b.mp4" in phone.labels())
  }

  @Test
  fun aSelectedEntrySharesItsVideoFromTheSelectionBar() {
    openTrip()
    phone.hold(136f, phone.bounds("b.mp4").single().center.y)
    // printedBy captures what the phone prints during the tap. The chooser intent must carry
    // b.mp4, the one selected entry.
    val printed = phone.printedBy { phone.tap("Share") }
    assertTrue(printed, "action=android.intent.action.CHOOSER" in printed && "b.mp4" in printed)
  }

  @Test
  fun searchInAPlaylistTakesTheTypedNameWithoutATapOnItsField() {
    openTrip()
    phone.tap("Search videos")
    // The text goes straight to the search field opened by the tap, with no tap on the field
    // itself.
    phone.type("b.")
    repeat(50) { if ("a.mp4" in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "a.mp4" !in phone.labels() && "b.mp4" in phone.labels())
  }

  @Test
  fun theMediaLibrarysAllVideosIsThePlayersPlaylist() {
    val storage = Files.createTempDirectory("storage").toFile()
    val files = listOf("a.mkv", "b.mkv").map { makeVideo(storage.resolve(it), 5) }
    phone.start(storage)
    val app = RuntimeEnvironment.getApplication()
    // Playlist mode plays a library video with the library's videos as playlist 0, "All Videos".
    MediaUtils.playFile(files.map { MediaFileRepository.toVideo(app, it) }, phone.top()!!, 1, 0)
    phone.settle(100)
    val player = phone.top() as PlayerActivity
    // The playlist entity is set after the player opens, so the test waits for it before reading
    // its name.
    phone.waitUntil { player.playlistEntity != null }
    assertEquals("All Videos", player.playlistEntity?.name)
    assertEquals(listOf("a.mkv", "b.mkv", "b.mkv"), player.playlist.map { it.lastPathSegment } + player.playlist[player.playlistIndex].lastPathSegment)
  }

  @Test
  fun aPlaylistImportedFromAFolderPlaysItsVideo() {
    val storage = Files.createTempDirectory("storage").toFile()
    makeVideo(storage.resolve("Trip").apply { mkdirs() }.resolve("a.mkv"), 5)
    importTripFolder(storage)
    phone.settle(100)
    phone.tap(136f, phone.bounds("a.mkv").single().center.y)
    val player = phone.top() as PlayerActivity
    phone.waitUntil { player.viewModel.duration != null }
  }

  @Test
  fun theImportDialogLeftWithBackStaysClosedWhenTheSheetOpensAgain() {
    phone.start(Files.createTempDirectory("storage").toFile())
    phone.tap("Playlists")
    phone.tap("Import")
    phone.tap("Create or import a folder")
    phone.tap("Import playlist")
    phone.back()
    phone.tap("Import")
    phone.tap("Create or import a folder")
    assertTrue(phone.labels().toString(), "Import playlist" in phone.labels())
    // The sheet shows its option again, but not the dialog's Browse button, so the dialog left
    // with back did not come back.
    assertFalse("Browse" in phone.labels())
  }

  /** Imports the folder Trip of [storage] as a playlist from the Playlists tab, and opens it. */
  private fun importTripFolder(storage: java.io.File) {
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("Import")
    phone.tap("Create or import a folder")
    phone.tap("Import playlist")
    phone.tap("Browse")
    // pick chooses the Trip folder in the picker; back then returns to the dialog, and Trip is
    // opened from the tab.
    phone.pick("Trip")
    phone.back()
    phone.tap("Trip")
  }

  @Test
  fun anEntryOfAPlaylistImportedFromAFolderShowsItsFilesThumbnail() {
    val storage = Files.createTempDirectory("storage").toFile()
    val clip = storage.resolve("Trip/red.mp4").apply { parentFile.mkdirs(); writeBytes(ByteArray(16)) }
    val repository = GlobalContext.get().get<ThumbnailRepository>()
    val key = repository.thumbnailKey(MediaFileRepository.toVideo(RuntimeEnvironment.getApplication(), clip), 189, 189)
    repository.memoryCache.put(key, Bitmap.createBitmap(189, 189, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    importTripFolder(storage)
    phone.settle(120)
    // The entry is the picked tree's document of red.mp4; its thumbnail is the file's, as in a playlist made in the app.
    val title = phone.bounds("red.mp4").first()
    // As in the M3U case, red 105 px left of the title can only come from the cached bitmap.
    assertEquals(Color.RED, phone.pixel(title.left - 40 * 2.625f, title.center.y))
  }

  /** Opens M3U playlist "TV" of these (title, group, address) entries and marks "Match" a favourite from its menu. */
  private fun markMatchInTv(vararg entries: Triple<String, String, String>) {
    val repository = GlobalContext.get().get<PlaylistRepository>()
    runBlocking {
      // The playlist and its items are written straight through the DAO, flagged as M3U. Positions
      // follow argument order, so the rows list in that order.
      val id = repository.playlistDao.insertPlaylist(PlaylistEntity(name = "TV", createdAt = 0, updatedAt = 0, isM3uPlaylist = true)).toInt()
      repository.playlistDao.insertPlaylistItems(
        entries.mapIndexed { i, (title, group, path) ->
          PlaylistItemEntity(playlistId = id, filePath = path, fileName = title, position = i, addedAt = 0, groupTitle = group)
        },
      )
    }
    phone.start(Files.createTempDirectory("storage").toFile())
    phone.tap("Playlists")
    phone.tap("TV")
    // This waits up to 50 settles of 10 for Match to appear before its coordinates are read.
    repeat(50) { if ("Match" !in phone.labels()) phone.settle(10) }
    // The entry's menu is the button at the end of its row.
    phone.tap(975f, phone.bounds("Match").single().center.y + 66f)
    phone.tap("Add to favorites")
    // Once Saved appears, the favourite has been stored and the entry shows its badge.
    repeat(50) { if ("Saved" !in phone.labels()) phone.settle(10) }
  }

  @Test
  fun anM3uEntryMarkedFavouriteIsWhatTheFavouritesChipShows() {
    markMatchInTv(Triple("Morning News", "News", "http://127.0.0.1:9/0.m3u8"), Triple("Match", "Sports", "http://127.0.0.1:9/1.m3u8"))
    // The chip (first) and the entry's badge both read "Saved".
    phone.tap("Saved")
    val labels = phone.labels()
    // Exactly two Saved labels, with Morning News hidden, means the chip filters to favourites
    // only.
    assertTrue(labels.toString(), "Match" in labels && labels.count { it == "Saved" } == 2 && "Morning News" !in labels)
  }

  @Test
  fun anM3uStreamListedTwiceIsNoLongerSavedAfterEitherEntrysRemoval() {
    // Both entries share one address under different titles and groups; only Match is marked.
    markMatchInTv(Triple("Match", "Sports", "http://127.0.0.1:9/match.m3u8"), Triple("Match live", "Live", "http://127.0.0.1:9/match.m3u8"))
    // Both entries of the stream now read "Saved"; the other one's menu removes it.
    phone.tap(975f, phone.bounds("Match live").single().center.y + 66f)
    phone.tap("Remove from favorites")
    // This waits while any Saved label is still shown; the assertion then needs none left, so the
    // favourite went for both entries.
    repeat(50) { if ("Saved" in phone.labels()) phone.settle(10) }
    assertTrue(phone.labels().toString(), "Saved" !in phone.labels())
  }

  @Test
  fun anM3uEntryTappedPlaysUnderItsTitle() {
    val storage = Files.createTempDirectory("storage").toFile()
    val video = makeVideo(storage.resolve("d.mkv"), 30)
    val repository = GlobalContext.get().get<PlaylistRepository>()
    runBlocking {
      val id = repository.playlistDao.insertPlaylist(PlaylistEntity(name = "TV", createdAt = 0, updatedAt = 0, isM3uPlaylist = true)).toInt()
      // An M3U import resolves a file's entry to a file: address, under its #EXTINF title.
      repository.playlistDao.insertPlaylistItems(listOf(PlaylistItemEntity(playlistId = id, filePath = "file:${video.path}", fileName = "Night market", position = 0, addedAt = 0)))
    }
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("TV")
    repeat(50) { if ("Night market" !in phone.labels()) phone.settle(10) }
    phone.tap(136f, phone.bounds("Night market").single().center.y)
    // The player names an entry it goes on to by its title (loadPlaylistItem); the tapped one too.
    assertEquals("Night market", (phone.top() as PlayerActivity).fileName)
  }

  @Test
  fun anM3uPlaylistPlayedAgainFromRecentPlaysItsEntryUnderItsTitle() {
    val storage = Files.createTempDirectory("storage").toFile()
    val video = makeVideo(storage.resolve("d.mkv"), 30)
    runBlocking {
      val repository = GlobalContext.get().get<PlaylistRepository>()
      val id = repository.playlistDao.insertPlaylist(PlaylistEntity(name = "TV", createdAt = 0, updatedAt = 0, isM3uPlaylist = true)).toInt()
      repository.playlistDao.insertPlaylistItems(listOf(PlaylistItemEntity(playlistId = id, filePath = "file:${video.path}", fileName = "Night market", position = 0, addedAt = 0)))
      // The recent row carries the playlist's id, which ties it to TV, so Recent can show the
      // playlist's cell.
      val played = RecentlyPlayedEntity(filePath = "file:${video.path}", fileName = "Night market", timestamp = System.currentTimeMillis(), playlistId = id)
      GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(played)
    }
    phone.start(storage)
    GlobalContext.get().get<BrowserPreferences>().mediaLayoutMode.set(MediaLayoutMode.GRID)
    phone.tap("Recent")
    phone.settle(60)
    // A played playlist's cell in Recent's grid plays it again, from the entry played last.
    phone.tap("TV")
    assertEquals("Night market", (phone.top() as PlayerActivity).fileName)
  }

  @Test
  fun aVideoListedTwicePlaysFromTheEntryTapped() {
    val storage = Files.createTempDirectory("storage").toFile()
    val (a, b, c) = listOf("a.mp4", "b.mp4", "c.mp4").map { storage.resolve(it).apply { writeBytes(ByteArray(16)) } }
    val repository = GlobalContext.get().get<PlaylistRepository>()
    // The items are a, b, a, c. The second a is at position 2, which separates it from the first a
    // at 0.
    runBlocking { repository.addItemsToPlaylist(repository.createPlaylist("Trip").toInt(), listOf(a, b, a, c).map { it.path to it.name }) }
    phone.start(storage)
    phone.tap("Playlists")
    phone.tap("Trip")
    phone.settle(100)
    // Index 1 of the bounds is the second a.mp4 row; the expected playlistIndex is its position,
    // 2.
    phone.tap(136f, phone.bounds("a.mp4")[1].center.y)
    val player = phone.top() as PlayerActivity
    // The player reads the playlist from the database after it opens the entry.
    phone.settle(2000)
    assertEquals(2, player.playlistIndex)
  }
}

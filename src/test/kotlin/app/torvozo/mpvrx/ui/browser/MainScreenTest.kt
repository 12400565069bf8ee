/*
 * Starts the whole app through PhoneDriver and checks the main screen's tabs and what Home,
 * Recent, Playlists and Network list. Tests seed state before phone.start: files in temp folders,
 * rows through the repositories' DAOs, a saved network connection, cached thumbnails and Koin
 * preferences. Lists are read off the main thread, so results are awaited by polling labels.
 * Layout is checked through bounds and through pixel colours at offsets given in dp and scaled by
 * 2.625 px per dp.
 */
package app.torvozo.mpvrx.ui.browser

import android.graphics.Bitmap
import android.graphics.Color
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.domain.network.NetworkProtocol
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.waitUntil
import java.nio.file.Files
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

/** The app as it starts: MainActivity's navigation host on the main screen and its tab bar. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun startsOnTheMainScreenWithItsFourTabs() {
    phone.start()
    assertTrue(phone.labels().toString(), phone.labels().containsAll(listOf("Home", "Recent", "Playlists", "Network")))
  }

  @Test
  fun aTabShowsItsScreen() {
    phone.start()
    phone.tap("Playlists")
    assertTrue(phone.labels().toString(), "No playlists yet" in phone.labels())
  }

  @Test
  fun aHiddenTabIsGoneFromTheBar() {
    // The preference is set before start, so the tab bar is built without the Network tab.
    GlobalContext.get().get<AppearancePreferences>().showNetworkTab.set(false)
    phone.start()
    assertFalse(phone.labels().toString(), "Network" in phone.labels())
    assertTrue(phone.labels().toString(), "Home" in phone.labels())
  }

  @Test
  fun homeListsTheStorageFoldersThatHoldVideos() {
    val storage = Files.createTempDirectory("storage").toFile()
    storage.resolve("Movies").apply { mkdirs() }.let { movies ->
      movies.resolve("a.mp4").writeBytes(ByteArray(16))
      movies.resolve("b.mkv").writeBytes(ByteArray(16))
      movies.resolve("notes.txt").writeText("not a video")
    }
    // Neither the text file nor the empty folder counts as video: Movies shows 2 Videos, and Empty
    // is left off.
    storage.resolve("Empty").mkdirs()
    phone.start(storage)
    phone.tap("Home")
    phone.waitUntil { "Movies" in phone.labels() }
    val labels = phone.labels()
    assertTrue(labels.toString(), "2 Videos" in labels)
    assertFalse(labels.toString(), "Empty" in labels)
  }

  @Test
  fun networkListsTheSavedConnections() {
    val connection = NetworkConnection(
      name = "Living room", protocol = NetworkProtocol.SMB, host = "localhost", port = 445,
      username = "", password = "", path = "/", isAnonymous = true,
    )
    // The connection is stored through the repository before start; the test only checks that
    // Network lists it by name.
    runBlocking { GlobalContext.get().get<NetworkRepository>().addConnection(connection) }
    phone.start()
    phone.tap("Network")
    assertTrue(phone.labels().toString(), "Living room" in phone.labels())
  }

  @Test
  fun recentListsWhatTheDatabaseHolds() {
    val video = Files.createTempDirectory("storage").resolve("holiday.mp4").toFile().apply { writeBytes(ByteArray(16)) }
    val played = RecentlyPlayedEntity(filePath = video.path, fileName = video.name, timestamp = System.currentTimeMillis())
    runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(played) }
    phone.start()
    phone.tap("Recent")
    // The history is read off the main thread.
    repeat(50) { if (phone.labels().none { "holiday" in it }) phone.settle(10) }
    assertTrue(phone.labels().toString(), phone.labels().any { "holiday" in it })
    // Its row is the first commit's video card, with the size chip.
    assertTrue(phone.labels().toString(), "16 B" in phone.labels())
  }

  @Test
  fun recentsGridShowsAVideosThumbnailAsItsListDoes() {
    val video = Files.createTempDirectory("storage").resolve("holiday.mp4").toFile().apply { writeBytes(ByteArray(16)) }
    val played = RecentlyPlayedEntity(filePath = video.path, fileName = video.name, timestamp = System.currentTimeMillis())
    runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(played) }
    val repository = GlobalContext.get().get<ThumbnailRepository>()
    // Seeding the memory cache under the key for 252x168 gives Recent's row a solid red thumbnail
    // without decoding the file.
    val key = repository.thumbnailKey(MediaFileRepository.toVideo(RuntimeEnvironment.getApplication(), video), 252, 168)
    repository.memoryCache.put(key, Bitmap.createBitmap(252, 168, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    GlobalContext.get().get<BrowserPreferences>().mediaLayoutMode.set(MediaLayoutMode.GRID)
    phone.start()
    phone.tap("Recent")
    repeat(50) { if (phone.labels().none { "holiday" in it }) phone.settle(10) }
    phone.settle(120)
    val title = phone.bounds("holiday.mp4").first()
    // The thumbnail, 96 dp wide, ends 12 dp left of the title; beside its play mark it shows the cached picture.
    assertEquals(Color.RED, phone.pixel(title.left - 100 * 2.625f, title.center.y))
  }

  @Test
  fun recentsGridShowsAPlayedPlaylistsIconAsItsListDoes() {
    GlobalContext.get().get<BrowserPreferences>().mediaLayoutMode.set(MediaLayoutMode.GRID)
    openRecentWithPlayedTrip()
    val title = phone.bounds("Trip").first()
    // The picture, 96 dp wide, ends 12 dp left of the title: its middle holds the 36 dp icon, not the bare tile.
    val (x, y) = title.left - 60 * 2.625f to title.center.y
    // Samples a 5x5 grid spaced 7 dp apart around that point. More than one colour means something
    // is drawn over the plain tile.
    val colours = (-2..2).flatMap { i -> (-2..2).map { j -> phone.pixel(x + i * 7 * 2.625f, y + j * 7 * 2.625f) } }.toSet()
    assertTrue(colours.toString(), colours.size > 1)
  }

  @Test
  fun holdingAVideosPictureInRecentSelectsIt() {
    val video = Files.createTempDirectory("storage").resolve("holiday.mp4").toFile().apply { writeBytes(ByteArray(16)) }
    runBlocking { GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao.insert(RecentlyPlayedEntity(filePath = video.path, fileName = video.name, timestamp = 1L)) }
    GlobalContext.get().get<BrowserPreferences>().mediaLayoutMode.set(MediaLayoutMode.GRID)
    phone.start()
    phone.tap("Recent")
    repeat(50) { if (phone.labels().none { "holiday" in it }) phone.settle(10) }
    val title = phone.bounds("holiday.mp4").first()
    // The hold lands on the picture, 100 dp left of the title, not on the title text.
    phone.hold(title.left - 100 * 2.625f, title.center.y)
    assertTrue(phone.labels().toString(), "1 selected" in phone.labels())
  }

  @Test
  fun removingAVideoFromRecentKeepsThePlaylistItWasAlsoPlayedIn() {
    val video = Files.createTempDirectory("storage").resolve("holiday.mp4").toFile().apply { writeBytes(ByteArray(16)) }
    val playlists = GlobalContext.get().get<PlaylistRepository>()
    val history = GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao
    runBlocking {
      val trip = playlists.createPlaylist("Trip").toInt()
      playlists.addItemsToPlaylist(trip, listOf(video.path to video.name))
      // Two history rows for the same path: one played inside the playlist, and a newer one played
      // on its own.
      history.insert(RecentlyPlayedEntity(filePath = video.path, fileName = video.name, timestamp = 1L, playlistId = trip))
      history.insert(RecentlyPlayedEntity(filePath = video.path, fileName = video.name, timestamp = 2L))
    }
    phone.start()
    phone.tap("Recent")
    repeat(50) { if (phone.labels().none { "holiday" in it }) phone.settle(10) }
    phone.hold("holiday")
    phone.tap(1017f, 84f) // the selection bar's Delete
    phone.tap("Confirm")
    phone.waitUntil { phone.labels().none { "holiday" in it } }
    // Removing the video's row must leave the playlist's row, Trip, in Recent.
    assertTrue(phone.labels().toString(), "Trip" in phone.labels())
  }

  @Test
  fun recentShowsAPlayedPlaylistUnderTheNameItIsRenamedTo() {
    openRecentWithPlayedTrip()
    phone.tap("Playlists")
    phone.hold("Trip")
    phone.tap("Rename")
    phone.tap("Playlist Name")
    phone.type("Holiday")
    // The last Rename in bounds order is the dialog's button, drawn above the menu item of the
    // same name.
    phone.bounds("Rename").last().center.let { phone.tap(it.x, it.y) }
    phone.tap("Recent")
    // The typed text is appended to the field's existing "Trip", so the new name is TripHoliday.
    phone.waitUntil { "TripHoliday" in phone.labels() }
  }

  /** Opens Recent with a played playlist "Trip". */
  private fun openRecentWithPlayedTrip() {
    // The history row points at a path that is never created; Recent is expected to list it under
    // the playlist's name.
    runBlocking {
      val trip = GlobalContext.get().get<PlaylistRepository>().createPlaylist("Trip").toInt()
      GlobalContext.get().get<RecentlyPlayedRepository>().recentlyPlayedDao
        .insert(RecentlyPlayedEntity(filePath = "/v/a.mp4", fileName = "a.mp4", timestamp = 1L, playlistId = trip))
    }
    phone.start()
    phone.tap("Recent")
    phone.waitUntil { "Trip" in phone.labels() }
  }
}

/*
 * Checks the database that the app's Koin database module builds, through its repositories and
 * DAOs, on Robolectric's Android SQLite. Each test starts a fresh Koin with one Context binding
 * plus that module, takes a repository or DAO from it, writes rows and reads them back. After each
 * test the database is closed and Koin is stopped, in that order, so the next test's startKoin
 * starts on an empty global context.
 */
package app.torvozo.mpvrx.database

import android.app.Application
import android.content.Context
import app.torvozo.mpvrx.database.entities.PlaybackStateEntity
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.di.DatabaseModuleKt
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The database as the app's Koin module builds it, over Android's SQLite as Robolectric runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
  /**
   * Set in start; stop still needs it started to fetch the database before stopping it.
   */
  private lateinit var koin: Koin

  @Before
  fun start() {
    // The database module needs a Context, and the Robolectric application supplies it.
    val context = module { single<Context> { RuntimeEnvironment.getApplication() } }
    koin = startKoin { modules(context, DatabaseModuleKt.DatabaseModule) }.koin
  }

  @After
  fun stop() {
    // Closed through Koin before stopKoin, because the singleton can't be fetched once Koin is
    // stopped.
    koin.get<MpvRxDatabase>().close()
    stopKoin()
  }

  @Test
  fun playlistGetsItemsIsReorderedAndDeletedWithThem() = runBlocking {
    val repository = koin.get<PlaylistRepository>()
    val dao = repository.playlistDao
    // The id createPlaylist returns is turned into an Int, the type the other calls take.
    val id = repository.createPlaylist("Trip").toInt()
    repository.addItemsToPlaylist(id, listOf("/v/a.mp4" to "a.mp4", "/v/b.mp4" to "b.mp4"))
    // A second add appends after the first batch, so positions run 0, 1, 2 rather than starting
    // again at 0.
    repository.addItemsToPlaylist(id, listOf("/v/c.mp4" to "c.mp4"))
    val items = repository.getPlaylistItems(id).first()
    assertEquals(listOf("a.mp4" to 0, "b.mp4" to 1, "c.mp4" to 2), items.map { it.fileName to it.position })

    // The item ids are passed in reversed order (c, b, a), and that order becomes the stored one.
    dao.reorderPlaylistItems(id, items.reversed().map { it.id })
    assertEquals(listOf("c.mp4", "b.mp4", "a.mp4"), dao.getPlaylistItemsList(id).map { it.fileName })

    // Deleting the playlist also removes its items, so their count drops to 0.
    dao.deletePlaylist(dao.getPlaylistById(id)!!)
    assertNull(dao.getPlaylistById(id))
    assertEquals(0, dao.getPlaylistItemCount(id))
  }

  @Test
  fun recentlyPlayedIsNewestFirstWithoutM3uAndLimited() = runBlocking {
    val dao = koin.get<RecentlyPlayedRepository>().recentlyPlayedDao
    // Times are inserted out of order, and the .m3u and .m3u8 entries have the highest times (5
    // and 6), so they would lead the list if kept. Without them, newest first is new (4), mid (2),
    // old (1), and a limit of 2 keeps new and mid.
    val plays = listOf("/v/old.mp4" to 1L, "/v/list.m3u" to 5L, "/v/live.m3u8" to 6L, "/v/new.mkv" to 4L, "/v/mid.mp4" to 2L)
    plays.forEach { (path, time) -> dao.insert(RecentlyPlayedEntity(filePath = path, fileName = path.substringAfterLast('/'), timestamp = time)) }
    assertEquals(listOf("/v/new.mkv", "/v/mid.mp4"), dao.getRecentlyPlayed(2).map { it.filePath })
    assertEquals(listOf("/v/new.mkv", "/v/mid.mp4", "/v/old.mp4"), dao.observeRecentlyPlayed(10).first().map { it.filePath })
  }

  @Test
  fun playbackStateIsSavedRenamedAndReadBack() = runBlocking {
    val repository = koin.get<PlaybackStateRepository>()
    // Only mediaTitle, lastPosition and hasBeenWatched are changed by the later copies; every
    // other value must come back unchanged.
    val state = PlaybackStateEntity("a.mp4", 42, 1.5, 1.25f, 1, -1, 200, 1.0, 2, -50, 100, "/v/a.srt", false)
    repository.upsert(state)
    // A second save of the same title replaces the first.
    repository.upsert(state.copy(lastPosition = 60, hasBeenWatched = true))
    // Renaming moves the saved row: the old title then reads null, and the new one returns the
    // second save.
    koin.get<MpvRxDatabase>().videoDataDao().updateMediaTitle("a.mp4", "b.mp4")
    assertNull(repository.getVideoDataByTitle("a.mp4"))
    assertEquals(state.copy(mediaTitle = "b.mp4", lastPosition = 60, hasBeenWatched = true), repository.getVideoDataByTitle("b.mp4"))
  }
}

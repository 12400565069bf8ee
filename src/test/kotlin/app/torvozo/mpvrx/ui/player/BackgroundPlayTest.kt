/*
 * Checks what background playback leaves behind for a player opened through PlayerTestBase: the
 * media notification with its actions and tap intent, the media session's reported position,
 * audio-focus pauses, the stopped playback service, and automatic picture-in-picture on back. Each
 * test opens a video from folder, waits on the view model until the file is loaded or playing,
 * triggers one path, then polls with phone.waitFor until the player's state or mpv's properties
 * reflect it. State the test cannot otherwise see, such as the posted notifications and the
 * session's playback state, is read through Robolectric shadows or by reflection on framework
 * fields.
 */
package app.torvozo.mpvrx.ui.player

import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.net.Uri
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.utils.media.MediaUtils
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import `is`.xyz.mpv.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Background play's notification and picture-in-picture, on the phone's services and windows. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPlayTest : PlayerTestBase() {
  @Test
  fun backgroundPlayPostsTheNotificationWhosePauseActionPauses() {
    val player = open(folder("a.mkv" to 60), "a")
    // A non-null duration is the sign that mpv has loaded the file, so background play starts on a
    // loaded video.
    phone.waitFor { player.viewModel.duration != null }
    // What the controls' background playback button calls.
    player.startManualBackgroundPlayback()
    val notifications = shadowOf(player.getSystemService(NotificationManager::class.java))
    // "android.title" is the key of the notification's title extra. The notification is posted
    // asynchronously, so the test polls for it.
    phone.waitFor { notifications.allNotifications.any { it.extras.getString("android.title") == "a.mkv" } }
    // The video's frame, grabbed while it played, is the notification's picture.
    phone.waitFor { notifications.allNotifications.single().getLargeIcon() != null }
    // single() also asserts that exactly one notification is posted. send() fires the Pause
    // action's PendingIntent as a tap on the button would.
    notifications.allNotifications.single().actions.first { it.title == "Pause" }.actionIntent.send()
    phone.waitFor { player.viewModel.paused == true }
    // A tap on the notification brings the player to the top again, which hands it the tap's intent.
    Instrumentation().callActivityOnNewIntent(player, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent)
    // The new intent must reuse the running player and must not finish it.
    assertFalse(player.isFinishing)
    // Back on screen, its video is shown again.
    Instrumentation().callActivityOnStart(player)
    // mpv reports "vid" as "no" while no video track is selected, so any other value means the
    // video track is back after the start.
    phone.waitFor { MPVLib.getPropertyString("vid") != "no" }
  }

  @Test
  fun aSeekFromTheNotificationsSeekBarIsThePositionTheSessionShows() {
    val player = open(folder("a.mkv" to 60), "a")
    // The session read below belongs to the service, so its reference must be set before the
    // reflection can reach it.
    phone.waitFor { player.mediaPlaybackService != null && player.viewModel.duration != null }
    player.startBackgroundPlaybackInternal()
    // The session's state as the system reads it, which its seek bar draws from.
    val session = MediaPlaybackService::class.java.getDeclaredField("mediaSession").apply { isAccessible = true }.get(player.mediaPlaybackService) as MediaSession
    val binder = MediaSession::class.java.getDeclaredField("mBinder").apply { isAccessible = true }
    var state: PlaybackState? = null
    // MediaSession's binder to the system is swapped for a dynamic proxy of the hidden ISession
    // interface. Each setPlaybackState call records its PlaybackState in state, and every call
    // returns null, so the test sees each state the session would hand the system.
    binder.set(session, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Class.forName("android.media.session.ISession"))) { _, m, a -> if (m.name == "setPlaybackState") state = a[0] as PlaybackState; null })
    val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
    // This calls the session's callback stub as a controller would, with caller package "android",
    // pid 0, uid 0, and a target of 30 000 ms.
    stub.javaClass.getMethod("onSeekTo", String::class.java, Int::class.java, Int::class.java, Long::class.java).invoke(stub, "android", 0, 0, 30_000L)
    // pos is in seconds and the session's position is in milliseconds, so 30 here matches 30_000
    // below.
    phone.waitFor { (player.viewModel.pos ?: 0) >= 30 }
    // The extra settling gives the session time to push a state taken after the seek.
    phone.settle(20)
    // The position is put in the message so a failure shows what the session reported.
    assertTrue("${state?.position}", (state?.position ?: 0) >= 30_000)
  }

  @Test
  fun aVideoViewedAfterASavedPlaylistIsNotNamedAsThatPlaylistsInTheNotification() {
    val storage = folder("a.mkv" to 60)
    val a = storage.resolve("Movies/a.mkv")
    phone.start(storage)
    val repository = GlobalContext.get().get<PlaylistRepository>()
    val id = runBlocking {
      // insertPlaylist returns the new row id as a Long. It is narrowed to the Int that
      // PlaylistItemEntity.playlistId takes, and the playlist gets file a as its only item, at
      // position 0.
      repository.playlistDao.insertPlaylist(PlaylistEntity(name = "Mix", createdAt = 0, updatedAt = 0)).toInt()
        .also { repository.playlistDao.insertPlaylistItems(listOf(PlaylistItemEntity(playlistId = it, filePath = a.path, fileName = a.name, position = 0, addedAt = 0))) }
    }
    // This plays a one-video list from index 0 with the playlist's id, as the app's own playlist
    // screens would.
    MediaUtils.playFile(listOf(MediaFileRepository.toVideo(RuntimeEnvironment.getApplication(), a)), phone.top()!!, 0, id)
    phone.waitFor { phone.top() is PlayerActivity }
    val player = phone.top() as PlayerActivity
    phone.waitFor { player.playlistEntity != null && player.viewModel.duration != null }
    player.startBackgroundPlaybackInternal()
    val notifications = shadowOf(player.getSystemService(NotificationManager::class.java))
    // Each notification is rendered as "title/text". A null text would print as "null" in a string
    // template, so the expected "x.mkv/" below means an empty text and not an absent one.
    val shown = { notifications.allNotifications.map { "${it.extras.getCharSequence("android.title")}/${it.extras.getCharSequence("android.text")}" } }
    // The notification's title is the file name and its text is the playlist's name.
    phone.waitFor { "a.mkv/Mix" in shown() }
    // Another app views a video of no playlist: the notification names no playlist.
    val x = makeVideo(Files.createTempDirectory("other").toFile().resolve("x.mkv"), 60)
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(x).toString())
    // The wait is longer here because the second file opens through a fresh ACTION_VIEW intent.
    phone.waitFor(seconds = 20) { shown().any { it.startsWith("x.mkv/") } }
    // Exactly one notification remains, and it shows the new file with no playlist name.
    assertEquals(listOf("x.mkv/"), shown())
  }

  @Test
  fun aVideoPausedWhileAnotherAppHasTheAudioPlaysOnWhenItComesBack() {
    val player = open(folder("a.mkv" to 60), "a")
    phone.waitFor { player.viewModel.paused == false }
    // The shadow AudioManager keeps the last focus request, and its listener is the one the player
    // registered.
    val focus = shadowOf(player.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
    // A transient loss must pause the player, and the later gain must resume it.
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
    phone.waitFor { player.viewModel.paused == true }
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
    phone.waitFor { player.viewModel.paused == false }
  }

  @Test
  fun closingThePlayerAfterBackgroundPlayStopsItsService() {
    val player = open(folder("a.mkv" to 60), "a")
    phone.waitFor { player.viewModel.duration != null }
    player.startManualBackgroundPlayback()
    phone.back()
    // nextStoppedService returns the next stop request the shadow application recorded. It must
    // name the playback service.
    assertEquals(MediaPlaybackService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService?.component?.className)
  }

  @Test
  fun backWithAutoPictureInPictureShowsThePictureWithoutControls() {
    val player = open(folder("a.mkv" to 60), "a")
    // The preference is set before back is pressed, so the player reads it on that back.
    player.playerPreferences.autoPiPOnNavigation.set(true)
    waitForOnControls("Lock controls")
    phone.back()
    // With the preference on, back enters picture-in-picture instead of closing the player.
    assertTrue(player.isInPictureInPictureMode)
    // "Lock controls" is a label of the full controls, so its absence shows they are hidden in the
    // small window.
    assertFalse("Lock controls" in phone.labels())
    // In its small window it plays on.
    val pos = player.viewModel.pos ?: 0
    phone.waitFor { (player.viewModel.pos ?: 0) > pos }
  }
}

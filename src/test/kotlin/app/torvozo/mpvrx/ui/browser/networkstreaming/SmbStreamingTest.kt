/*
 * Runs a real smbd on a free loopback port for each test and drives the app's Network tab and
 * NetworkRepository against it. The constructor writes a self-contained smb.conf into a temporary
 * root and starts the server. Each test then saves one connection through the repository and
 * streams or browses over SMB. stop() is both the @After teardown and a call that tests make
 * mid-run to take the server away, and startSmbd() brings it back on the same port.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming

import app.torvozo.mpvrx.MainActivity
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.browseSavedServer
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.waitUntil
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The Network tab against Samba's smbd (Debian's `samba`), run by the test on 127.0.0.1 with a share `videos` open to guests. */
@RunWith(RobolectricTestRunner::class)
class SmbStreamingTest {
  @get:Rule val phone = PhoneDriver()
  private val root = Files.createTempDirectory("smb").toFile()
  private val share = root.resolve("videos").apply { mkdirs() }
  /**
   * ServerSocket(0) takes a free port from the system, and use closes it at once, so smbd can bind
   * that port later; the config and the saved connections both read it.
   */
  private val port = ServerSocket(0).use { it.localPort }
  /**
   * Assigned in init and again after a restart, so stop() ends whichever process was started last.
   */
  private var smbd: Process

  init {
    // smbd serves the share as its guest account, nobody.
    root.setExecutable(true, false)
    share.setExecutable(true, false)
    val config = root.resolve("smb.conf")
    // Every state, lock, cache, pid and private directory and the log sit under the temp root, and
    // the server listens only on 127.0.0.1. "map to guest = Bad User" maps the unknown login guest
    // to the guest account.
    config.writeText(
      listOf(
        "[global]", "interfaces = 127.0.0.1", "bind interfaces only = yes", "smb ports = $port", "disable netbios = yes",
        "server role = standalone server", "map to guest = Bad User", "guest account = nobody", "load printers = no",
        "disable spoolss = yes", "lock directory = $root/run", "state directory = $root/run", "cache directory = $root/run",
        "pid directory = $root/run", "private dir = $root/run", "ncalrpc dir = $root/run/ncalrpc", "log file = $root/log",
        "[videos]", "path = $share", "read only = yes", "guest ok = yes",
      ).joinToString("\n"),
    )
    smbd = startSmbd()
  }

  private fun startSmbd(): Process =
    ProcessBuilder("/usr/sbin/smbd", "--foreground", "-s", root.resolve("smb.conf").path)
      .redirectErrorStream(true).redirectOutput(root.resolve("out")).start()
      .also { repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) } }

  @After
  fun stop() {
    // smbd ends its process group, its own (no --no-process-group), so its children go and the JVM stays.
    smbd.destroy()
    // waitFor blocks until smbd has exited, so a restart can bind the same port; @After calls this
    // again on a process a test already stopped.
    smbd.waitFor()
  }

  /**
   * When anonymous is true the username is empty; otherwise it is guest with an empty password.
   */
  private fun addServer(anonymous: Boolean) = runBlocking {
    val connection = NetworkConnection(
      name = "Den", protocol = NetworkProtocol.SMB, host = "127.0.0.1", port = port,
      username = if (anonymous) "" else "guest", password = "", path = "/videos", isAnonymous = anonymous,
    )
    GlobalContext.get().get<NetworkRepository>().addConnection(connection)
  }

  /** Puts [bytes] on the share as long.mkv, starts the app and gives its connection and the video's stream address. */
  private fun streamLongVideo(bytes: ByteArray): Pair<NetworkConnection, String> {
    share.resolve("long.mkv").apply { writeBytes(bytes) }.setReadable(true, false)
    addServer(anonymous = false)
    phone.start()
    val repository = GlobalContext.get().get<NetworkRepository>()
    // first waits for the flow's first non-empty list; single() throws unless exactly one
    // connection is saved.
    val connection = runBlocking { repository.getAllConnections().first { it.isNotEmpty() }.single() }
    return connection to runBlocking { repository.streamUrl(connection, repository.listFiles(connection, "/videos").getOrThrow().single()) }
  }

  @Test
  fun aFolderListedWhileAVideoStreamsLeavesTheStreamReading() {
    // The seeded generator makes the same 32 MiB (32 shl 20 = 33,554,432 bytes) on every run; 1
    // MiB of it is read before the listing.
    val bytes = Random(1).nextBytes(32 shl 20)
    val (connection, url) = streamLongVideo(bytes)
    URL(url).openStream().use { stream ->
      val head = stream.readNBytes(1 shl 20)
      // As the subtitle loader lists the folder of the video playing.
      runBlocking { GlobalContext.get().get<NetworkRepository>().listFiles(connection, "/videos").getOrThrow() }
      // The head and the rest must join back into every byte, so the listing must neither break
      // nor shift the open stream.
      assertArrayEquals(bytes, head + stream.readAllBytes())
    }
  }

  @Test
  fun aServerStoppingWhileAVideoStreamsEndsTheStreamNotTheApp() {
    URL(streamLongVideo(Random(1).nextBytes(32 shl 20)).second).openStream().use { stream ->
      stream.readNBytes(1 shl 20)
      // The server goes away as the player reads the video.
      stop()
      // runCatching swallows whatever the read throws; only the app's survival is checked.
      runCatching { stream.readAllBytes() }
    }
    phone.settle(60)
    assertTrue(phone.top().toString(), phone.top() is MainActivity)
  }

  @Test
  fun aFolderOpensAfterTheServerRestarted() {
    share.resolve("Sub").mkdirs()
    share.resolve("Sub/deep.mkv").apply { writeBytes(ByteArray(1000)) }.setReadable(true, false)
    addServer(anonymous = false)
    phone.browseSavedServer()
    phone.waitUntil { "Sub" in phone.labels() }
    stop()
    smbd = startSmbd()
    // Opening a folder now needs a session to the restarted server.
    phone.tap("Folder")
    phone.waitUntil { "deep.mkv" in phone.labels() }
  }

  @Test
  fun anAnonymousConnectionLogsIn() {
    addServer(anonymous = true)
    phone.start()
    phone.tap("Network")
    phone.tap("Connect")
    phone.waitUntil { "Connected" in phone.labels() }
  }
}

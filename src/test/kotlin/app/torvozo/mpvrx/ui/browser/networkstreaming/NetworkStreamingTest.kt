/*
 * Tests the Network tab end to end against servers run inside the test JVM: an Apache FtpServer
 * started for each test instance with one user and a small Movies folder, and, where needed, a
 * tiny WebDAV server built on the JDK HttpServer. Each test first saves a connection through the
 * Koin-held NetworkRepository, then drives the phone through Connect, Browse and folder taps.
 * Results are read back from screen labels, from the player activity's intent and viewmodel, from
 * the repository, or from what the server saw: FTP statistics and sessions, or the WebDAV request
 * log.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming

import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.browseSavedServer
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.makeVideo
import app.torvozo.mpvrx.waitUntil
import com.sun.net.httpserver.HttpServer
import `is`.xyz.mpv.MPVLib
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.impl.DefaultFtpServer
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The Network tab against an FTP server on 127.0.0.1 (Apache FtpServer, in this JVM). */
@RunWith(RobolectricTestRunner::class)
class NetworkStreamingTest {
  @get:Rule val phone = PhoneDriver()
  /**
   * The server user's home; it holds Movies with a 1000-byte trip.mp4 and a text file the listing
   * must leave out.
   */
  private val home = Files.createTempDirectory("ftp").toFile()
  private val server: FtpServer
  private val port: Int

  init {
    home.resolve("Movies").mkdirs()
    // Byte i holds i.toByte(), so a range read can be checked against known contents.
    home.resolve("Movies/trip.mp4").writeBytes(ByteArray(1000) { it.toByte() })
    home.resolve("Movies/notes.txt").writeText("not a video")
    val users = PropertiesUserManagerFactory().apply {
      // The users file is a fresh temporary file, and the clear-text encryptor stores and compares
      // the password as given.
      file = Files.createTempFile("users", ".properties").toFile()
      passwordEncryptor = ClearTextPasswordEncryptor()
    }.createUserManager()
    users.save(BaseUser().apply { name = "alice"; password = "secret"; homeDirectory = home.path })
    val factory = FtpServerFactory()
    // Port 0 lets the system choose a free port for each server.
    factory.addListener("default", ListenerFactory().apply { serverAddress = "127.0.0.1"; port = 0 }.createListener())
    factory.userManager = users
    server = factory.createServer().apply { start() }
    // Read after start(), once the listener has bound to its actual port.
    port = factory.getListener("default").port
  }

  @After
  fun stop() {
    // Every test instance starts its own server, so each one is stopped after its test.
    server.stop()
  }

  /**
   * The user on the server is alice with password "secret"; any other password makes the login
   * fail.
   */
  private fun addServer(password: String, autoConnect: Boolean = false) = runBlocking {
    val connection = NetworkConnection(
      name = "Attic", protocol = NetworkProtocol.FTP, host = "127.0.0.1", port = port,
      username = "alice", password = password, path = "/", isAnonymous = false, autoConnect = autoConnect,
    )
    GlobalContext.get().get<NetworkRepository>().addConnection(connection)
  }

  /** Connects to the saved server and opens its folder Movies. */
  private fun browseMovies() {
    browse()
    // Movies is the only folder in the server's root, so it is the one entry labelled Folder.
    phone.tap("Folder")
  }

  /** Connects to the saved server and lists its folder. */
  private fun browse() {
    phone.start()
    phone.tap("Network")
    phone.tap("Connect")
    phone.settle(60)
    phone.tap("Browse")
    phone.settle(60)
  }

  @Test
  fun browsingAnFtpServerListsItsVideosAndStreamsThemWithRanges() {
    addServer("secret")
    browseMovies()
    phone.settle(60)
    val labels = phone.labels()
    assertTrue(labels.toString(), labels.any { "trip.mp4" in it })
    // Only video files are listed, so notes.txt is dropped.
    assertFalse(labels.toString(), labels.any { "notes.txt" in it })
    val repository = GlobalContext.get().get<NetworkRepository>()
    val url = runBlocking {
      val connection = repository.getAllConnections().first { it.isNotEmpty() }.single()
      repository.streamUrl(connection, repository.listFiles(connection, "/Movies").getOrThrow().first { it.name == "trip.mp4" })
    }
    // The Range header asks for bytes 990 to the end, which is the last 10 of the 1000.
    val ranged = (URL(url).openConnection()).apply { setRequestProperty("Range", "bytes=990-") }
    assertEquals((990 until 1000).map { it.toByte() }, ranged.getInputStream().readBytes().toList())
    // A tap on the video streams it in the player through the proxy.
    phone.tap("trip.mp4")
    assertEquals("127.0.0.1", (phone.top() as PlayerActivity).intent.data?.host)
  }

  @Test
  fun aVideosThumbnailIsReadFromTheServerThroughTheConnection() {
    addServer("secret")
    GlobalContext.get().get<AppearancePreferences>().showNetworkThumbnails.set(true)
    browseMovies()
    val statistics = (server as DefaultFtpServer).serverContext.ftpStatistics
    // Polls until the server reports bytes sent, which shows that the thumbnail was read over the
    // FTP connection.
    phone.waitUntil { statistics.totalDownloadSize > 0 }
  }

  @Test
  fun aSubtitleBesideANetworkVideoIsLoadedWithItUnderItsName() {
    makeVideo(home.resolve("Movies/long walk.mkv"), 20)
    // One cue covering the whole 20 seconds of the video.
    home.resolve("Movies/long walk.srt").writeText("1\n00:00:00,000 --> 00:00:20,000\nHello\n")
    addServer("secret")
    browseMovies()
    phone.waitUntil { "long walk.mkv" in phone.labels() }
    phone.tap("long walk.mkv")
    val player = phone.top() as PlayerActivity
    // The player selects a subtitle track only once the .srt beside the video has been loaded.
    phone.waitUntil { player.viewModel.subtitleTracks.value.any { it.selected } }
    // The subtitle sheet lists it by its name on the server, not by its proxy address's "long%20walk.srt".
    player.viewModel.sheetShown.value = Sheets.SubtitleTracks
    phone.waitUntil { "long walk.srt" in phone.labels() }
  }

  @Test
  fun aFolderOpensAfterTheServerDroppedTheIdleSession() {
    addServer("secret")
    browse()
    phone.waitUntil { "Movies" in phone.labels() }
    // As a server does with a session left idle past its timeout.
    (server as DefaultFtpServer).getListener("default").activeSessions.forEach { it.closeNow().awaitUninterruptibly() }
    phone.tap("Folder")
    // The listing appears only if the app logs in again after finding its session closed.
    phone.waitUntil { "trip.mp4" in phone.labels() }
  }

  @Test
  fun aWrongPasswordFailsAtConnect() {
    addServer("wrong")
    phone.start()
    phone.tap("Network")
    phone.tap("Connect")
    // The login runs on a worker; wait for its answer.
    repeat(30) { if (phone.labels().none { it.startsWith("Login failed") }) phone.settle() }
    val labels = phone.labels()
    assertTrue(labels.toString(), labels.any { it.startsWith("Login failed") })
    // A failed login never reaches the Browse button.
    assertFalse(labels.toString(), "Browse" in labels)
  }

  @Test
  fun aConnectionMarkedForAutoConnectLogsInAtStart() {
    addServer("secret", autoConnect = true)
    phone.start()
    phone.tap("Network")
    // No tap on Connect: the start logs in.
    phone.waitUntil { "Browse" in phone.labels() }
  }

  @Test
  fun theCardsSwitchMarksTheConnectionForAutoConnect() {
    addServer("secret")
    phone.start()
    phone.tap("Network")
    phone.waitUntil { "Auto-connect" in phone.labels() }
    // The switch at the row's end.
    phone.tap(940f, phone.bounds("Auto-connect").single().center.y)
    phone.waitUntil { runBlocking { GlobalContext.get().get<NetworkRepository>().getAutoConnectConnections() }.isNotEmpty() }
  }

  @Test
  fun aPasswordMendedInTheEditSheetLogsInAtConnect() {
    addServer("wrong")
    phone.start()
    phone.tap("Network")
    phone.tap("Edit")
    assertTrue(phone.labels().toString(), "Edit Connection" in phone.labels())
    // The cursor goes to the end of the field's text, which is then cleared.
    phone.tap(1000f, phone.bounds("Password").single().center.y)
    // Eight backspaces are more than the five letters of "wrong", so the field ends up empty.
    repeat(8) { phone.type("\b") }
    phone.type("secret")
    phone.tap("Save")
    phone.settle(60)
    phone.tap("Connect")
    // Settles up to 30 times, stopping early once Browse appears.
    repeat(30) { if ("Browse" !in phone.labels()) phone.settle() }
    assertTrue(phone.labels().toString(), "Browse" in phone.labels())
  }

  @Test
  fun browsingAgainAfterThePathIsEditedListsTheEditedFolder() {
    addServer("secret")
    browseMovies()
    // Two backs leave Movies and then the server's listing, back to the connection cards.
    phone.back()
    phone.back()
    phone.tap("Edit")
    phone.tap(1000f, phone.bounds("Path").single().center.y)
    // Typed at the end of the saved "/", this makes the path "/Movies", so Browse opens straight
    // into that folder.
    phone.type("Movies")
    phone.tap("Save")
    phone.settle(60)
    phone.tap("Browse")
    phone.waitUntil { "trip.mp4" in phone.labels() }
  }

  @Test
  fun aConnectionAddedThroughTheFormTakesItsProtocolsPortAndADefaultName() {
    phone.start()
    phone.tap("Network")
    phone.tap("Add Connection")
    phone.tap("Protocol")
    phone.tap("FTP")
    phone.tap("Host")
    phone.type("127.0.0.1")
    // Its checkbox, left of the label.
    phone.tap(125f, phone.bounds("Anonymous/Guest Access").single().center.y)
    phone.tap("Add")
    phone.settle(60)
    val saved = runBlocking { GlobalContext.get().get<NetworkRepository>().getAllConnections().first() }.single()
    // The default name joins the protocol and the host, and the port falls back to 21 for FTP.
    assertEquals(listOf("FTP - 127.0.0.1", "21", "true"), listOf(saved.name, saved.port.toString(), saved.isAnonymous.toString()))
    assertEquals(NetworkProtocol.FTP, saved.protocol)
  }

  /**
   * Serves [responses], a listing's response elements, to every PROPFIND from a WebDAV server on
   * 127.0.0.1, saved as the connection Dav at [path]; [asked] gets each request's method and path.
   */
  private fun serveWebDav(responses: String, path: String, asked: MutableList<String> = CopyOnWriteArrayList()): HttpServer {
    val dav = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    dav.createContext("/") { exchange ->
      asked += "${exchange.requestMethod} ${exchange.requestURI.path}"
      val body = "<d:multistatus xmlns:d=\"DAV:\">$responses</d:multistatus>"
      // Only PROPFIND gets a 207 multistatus; every other method gets a 404 with the same body.
      exchange.sendResponseHeaders(if (exchange.requestMethod == "PROPFIND") 207 else 404, body.length.toLong())
      exchange.responseBody.use { it.write(body.toByteArray()) }
    }
    dav.start()
    runBlocking {
      GlobalContext.get().get<NetworkRepository>().addConnection(
        NetworkConnection(
          name = "Dav", protocol = NetworkProtocol.WEBDAV, host = "127.0.0.1", port = dav.address.port,
          username = "alice", password = "secret", path = path, isAnonymous = false,
        ),
      )
    }
    return dav
  }

  @Test
  fun aWebDavVideoWithAPlusInItsNameIsReadUnderThatName() {
    // A WebDAV server's listing as rclone's: a '+' in a path is left as it is, a space is %20.
    val asked = CopyOnWriteArrayList<String>()
    val dav = serveWebDav(
      "<d:response><d:href>/Movies/a+b%20c.mp4</d:href><d:propstat><d:prop>" +
        "<d:getcontentlength>1000</d:getcontentlength></d:prop></d:propstat></d:response>",
      "/Movies", asked,
    )
    phone.browseSavedServer()
    // The label keeps the '+' and shows %20 as a space.
    phone.waitUntil { "a+b c.mp4" in phone.labels() }
    phone.tap("a+b c.mp4")
    // The GET path proves that the '+' was sent as a '+' and not turned into a space or %2B.
    phone.waitUntil { "GET /Movies/a+b c.mp4" in asked }
    dav.stop(0)
  }

  @Test
  fun aWebDavPathTypedWithoutItsLeadingSlashListsThatFolder() {
    // The form saves the path as typed.
    val dav = serveWebDav(
      "<d:response><d:href>/Movies/</d:href><d:propstat><d:prop><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat>" +
        "</d:response><d:response><d:href>/Movies/clip.mp4</d:href><d:propstat><d:prop>" +
        "<d:getcontentlength>1000</d:getcontentlength></d:prop></d:propstat></d:response>",
      "Movies",
    )
    phone.browseSavedServer()
    phone.waitUntil { "clip.mp4" in phone.labels() }
    // The folder itself is not listed in it.
    assertFalse(phone.labels().toString(), "Movies" in phone.labels())
    dav.stop(0)
  }

  @Test
  fun aNetworkVideoPlayedTwiceIsListedOnceInRecent() {
    makeVideo(home.resolve("Movies/walk.mkv"), 5)
    addServer("secret")
    browseMovies()
    phone.waitUntil { "walk.mkv" in phone.labels() }
    repeat(2) {
      phone.tap("walk.mkv")
      // Waits until mpv reports a duration, so each play really loads the video before leaving the
      // player.
      phone.waitUntil { (MPVLib.getPropertyDouble("duration") ?: 0.0) > 0 }
      phone.back()
      phone.settle(60)
    }
    phone.back()
    phone.back()
    phone.tap("Recent")
    phone.waitUntil { "walk" in phone.labels() }
    // Counts labels equal to "walk" exactly, so two plays must give one Recent entry.
    assertEquals(phone.labels().toString(), 1, phone.labels().count { it == "walk" })
  }
}

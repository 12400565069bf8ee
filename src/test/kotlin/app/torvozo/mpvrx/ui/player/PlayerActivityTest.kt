package app.torvozo.mpvrx.ui.player

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.preferences.PlayerPreferences
import `is`.xyz.mpv.MPVLib
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player as other apps reach it, through the intent filters of the manifest. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
  /**
   * The rule gives each test its own driven phone.
   */
  @get:Rule val phone = PhoneDriver()

  @Test
  fun aVideoThatAnotherAppViewsPlays() {
    val video = Files.createTempDirectory("storage").resolve("a.mkv").toFile()
    // This encodes a 2-second 160x120 test pattern at 10 fps, with --o writing it to the file
    // instead of playing it.
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=2:size=160x120:rate=10", "--o=$video")
    // Exit code 0 is required. Output and errors are merged and discarded, so the child never
    // blocks on a full pipe.
    assertEquals(0, encoder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
    phone.start()
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(video).toString())
    // libmpv opens the file in real time.
    repeat(300) { if (MPVLib.getPropertyString("path") == null || "a.mkv" !in phone.labels()) phone.settle(1) }
    assertTrue(phone.top().toString(), phone.top() is PlayerActivity)
    assertTrue("${phone.top()} ${phone.labels()}", "a.mkv" in phone.labels())
    assertEquals(video.path, MPVLib.getPropertyString("path"))
    // Another file viewed while the player plays goes to the same player, which holds mpv.
    val second = Files.copy(video.toPath(), video.toPath().resolveSibling("b.mkv")).toFile()
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(second).toString())
    // The wait ends only when mpv's path has switched to the second file.
    repeat(300) { if (MPVLib.getPropertyString("path") != second.path) phone.settle(1) }
    assertEquals(second.path, MPVLib.getPropertyString("path"))
  }

  @Test
  fun anAudioFileThatAnotherAppViewsPlaysInTheOrientationTheSettingsChose() {
    // A 30-second sine tone in Matroska audio gives an audio-only file.
    val tone = encode("av://lavfi:sine=duration=30", Files.createTempDirectory("storage").resolve("tone.mka").toFile())
    phone.start()
    // The orientation is set before the intent, so the player that opens reads it.
    GlobalContext.get().get<PlayerPreferences>().orientation.set(PlayerOrientation.Landscape)
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(tone).toString())
    // Waiting for 1 s of playback shows that the tone really plays before the orientation is
    // checked.
    repeat(300) { if ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) < 1) phone.settle(1) }
    assertEquals(tone.path, MPVLib.getPropertyString("path"))
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, phone.top()!!.resources.configuration.orientation)
  }

  @Test
  fun aFileAnotherAppViewsAfterTheLastOneEndedPlays() {
    val storage = Files.createTempDirectory("storage")
    // The first file is 2 s long so that it ends quickly. The second is long enough to still be
    // playing when it is checked.
    val first = encode("av://lavfi:sine=duration=2", storage.resolve("first.mka").toFile())
    val second = encode("av://lavfi:sine=duration=30", storage.resolve("second.mka").toFile())
    phone.start()
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(first).toString())
    // eof-reached turns true once the first file has played to its end.
    repeat(300) { if (MPVLib.getPropertyBoolean("eof-reached") != true) phone.settle(1) }
    // The player stays open, paused at the end; a file manager then views the next file.
    phone.open(Intent.ACTION_VIEW, Uri.fromFile(second).toString())
    repeat(300) { if ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) < 1) phone.settle(1) }
    assertEquals(second.path, MPVLib.getPropertyString("path"))
    // A time-pos of at least 1 s proves the second file plays and is not left paused at its start.
    assertTrue("paused at ${MPVLib.getPropertyDouble("time-pos")}", (MPVLib.getPropertyDouble("time-pos") ?: 0.0) >= 1)
  }

  @Test
  fun aStreamsTitleComesFromItsServersHeaders() {
    val video = Files.createTempDirectory("stream").resolve("a.mkv").toFile()
    val encoder = ProcessBuilder("mpv", "--no-config", "av://lavfi:testsrc=duration=60:size=160x120:rate=10", "--o=$video")
    assertEquals(0, encoder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
    // A server on this machine that is not the player's own proxy address names the file.
    val server = HttpServer.create(InetSocketAddress("127.0.0.2", 0), 0)
    // Every response names the file through Content-Disposition. HEAD gets headers only, /list.m3u
    // gets the playlist, and any other path gets the video's bytes.
    server.createContext("/") { exchange ->
      exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"Holiday Clip.mkv\"")
      val base = "http://127.0.0.2:${server.address.port}"
      // This is a two-entry extended M3U whose entries are titled One and Two and point back at
      // this server.
      val list = "#EXTM3U\n#EXTINF:60,One\n$base/one.mkv\n#EXTINF:60,Two\n$base/two.mkv\n"
      val body = if (exchange.requestMethod == "HEAD") null else if (exchange.requestURI.path == "/list.m3u") list.toByteArray() else video.readBytes()
      // A length of -1 tells HttpServer that no body follows, which is the case for HEAD.
      exchange.sendResponseHeaders(200, body?.size?.toLong() ?: -1L)
      body?.let { exchange.responseBody.write(it) }
      exchange.close()
    }
    server.start()
    try {
      phone.start()
      // A stream viewed after an M3U playlist is no playlist entry: its title is looked up too.
      phone.open(Intent.ACTION_VIEW, "http://127.0.0.2:${server.address.port}/list.m3u", "audio/x-mpegurl")
      // "One" shown means the playlist was parsed and its first entry's title is on screen.
      repeat(300) { if ("One" !in phone.labels()) phone.settle(1) }
      // /watch is not among the playlist's entries, so its title must come from the server's
      // header.
      phone.open(Intent.ACTION_VIEW, "http://127.0.0.2:${server.address.port}/watch", "video/x-matroska")
      repeat(300) { if ("Holiday Clip.mkv" !in phone.labels()) phone.settle(1) }
      assertTrue(phone.labels().toString(), "Holiday Clip.mkv" in phone.labels())
    } finally {
      server.stop(0)
    }
  }

  @Test
  fun aStreamsTitleFromItsServerIsTheNameRecentListsItUnder() {
    val video = makeVideo(Files.createTempDirectory("stream").resolve("a.mkv").toFile(), 60)
    val server = HttpServer.create(InetSocketAddress("127.0.0.2", 0), 0)
    server.createContext("/") { exchange ->
      // The server names the file slowly: the title comes after the stream has loaded and been listed.
      if (exchange.requestMethod == "HEAD") Thread.sleep(3000)
      exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"Holiday Clip.mkv\"")
      val body = if (exchange.requestMethod == "HEAD") null else video.readBytes()
      exchange.sendResponseHeaders(200, body?.size?.toLong() ?: -1L)
      body?.let { exchange.responseBody.write(it) }
      exchange.close()
    }
    // Without an executor, HttpServer runs handlers on its one dispatcher thread, so the sleeping
    // HEAD would stall the stream's GET. A cached pool serves them side by side.
    server.executor = Executors.newCachedThreadPool()
    server.start()
    try {
      phone.start()
      phone.open(Intent.ACTION_VIEW, "http://127.0.0.2:${server.address.port}/watch", "video/x-matroska")
      repeat(300) { if ("Holiday Clip.mkv" !in phone.labels()) phone.settle(1) }
      assertTrue(phone.labels().toString(), "Holiday Clip.mkv" in phone.labels())
      phone.back()
      // The Recent screen lists the stream under the server's name with its extension dropped:
      // "Holiday Clip".
      phone.tap("Recent")
      // This polls up to 50 times, 10 settles each, for the late title to reach Recent.
      repeat(50) { if ("Holiday Clip" !in phone.labels()) phone.settle(10) }
      assertTrue(phone.labels().toString(), "Holiday Clip" in phone.labels())
    } finally {
      server.stop(0)
    }
  }

  @Test
  fun aStreamsEncodedNameFromItsServerKeepsItsPlusSigns() {
    val video = makeVideo(Files.createTempDirectory("stream").resolve("a.mkv").toFile(), 60)
    val server = HttpServer.create(InetSocketAddress("127.0.0.2", 0), 0)
    server.createContext("/") { exchange ->
      // A name with non-ASCII letters is sent percent-encoded; "+" is a plain character there.
      exchange.responseHeaders.add("Content-Disposition", "attachment; filename*=UTF-8''C++%20Tutorial%20%C3%A9t%C3%A9.mkv")
      val head = exchange.requestMethod == "HEAD"
      // Only GET gets a body, whose length is the file's size.
      exchange.sendResponseHeaders(200, if (head) -1L else video.length())
      // use closes the response body, which ends the exchange for both methods.
      exchange.responseBody.use { if (!head) Files.copy(video.toPath(), it) }
    }
    server.start()
    try {
      phone.start()
      phone.open(Intent.ACTION_VIEW, "http://127.0.0.2:${server.address.port}/watch", "video/x-matroska")
      repeat(300) { if (phone.labels().none { "Tutorial" in it }) phone.settle(1) }
      // The plus signs must survive decoding and not become spaces as form decoding would turn
      // them.
      assertTrue(phone.labels().toString(), "C++ Tutorial \u00e9t\u00e9.mkv" in phone.labels())
    } finally {
      server.stop(0)
    }
  }
}

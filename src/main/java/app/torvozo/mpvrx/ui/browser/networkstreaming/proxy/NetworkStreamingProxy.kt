package app.torvozo.mpvrx.ui.browser.networkstreaming.proxy

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import sh.calvin.reorderable.openRangedStream

/**
 * Serves files of network servers to the player over HTTP on 127.0.0.1: each registered file gets
 * one local address, and a request's Range is read from the server from its first byte on.
 */
object NetworkStreamingProxy {
  class StreamInfo(
    val client: NetworkClient,
    val filePath: String,
    val size: Long,
  )

  private val streams = ConcurrentHashMap<String, StreamInfo>()
  private var server: ServerSocket? = null

  /** The local address the player reads [filePath] of [client] from. */
  @Synchronized
  fun streamUrl(client: NetworkClient, filePath: String, size: Long): String {
    val socket = server ?: ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { started ->
      server = started
      thread(isDaemon = true, name = "NetworkStreamingProxy") {
        while (!started.isClosed) {
          val connection = runCatching { started.accept() }.getOrNull() ?: break
          thread(isDaemon = true) { connection.use { serve(it) } }
        }
      }
    }
    // A file played again keeps its address, under which Recent and the saved position know it.
    val id = streams.entries.firstOrNull { it.value.client === client && it.value.filePath == filePath }?.key ?: UUID.randomUUID().toString()
    streams[id] = StreamInfo(client, filePath, size)
    val name = URLEncoder.encode(filePath.substringAfterLast('/'), "UTF-8").replace("+", "%20")
    return "http://127.0.0.1:${socket.localPort}/$id/$name"
  }

  private fun serve(socket: Socket) {
    val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
    val requestLine = input.readLine() ?: return
    val headers = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.toList()
    val output = socket.getOutputStream()
    val info = streams[requestLine.split(' ').getOrElse(1) { "" }.trimStart('/').substringBefore('/')]
    if (info == null) {
      output.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
      return
    }
    val range = headers.firstOrNull { it.startsWith("Range:", ignoreCase = true) }
    val start = range?.substringAfter("bytes=")?.substringBefore('-')?.trim()?.toLongOrNull() ?: 0L
    val end = range?.substringAfter('-', "")?.trim()?.toLongOrNull()?.coerceAtMost(info.size - 1) ?: (info.size - 1)
    val head = requestLine.startsWith("HEAD")
    val stream = if (head) null else runBlocking { info.openRangedStream(start) }
    if (stream == null && !head) {
      output.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
      return
    }
    val length = end - start + 1
    val status = if (range != null) "206 Partial Content" else "200 OK"
    val contentRange = if (range != null) "Content-Range: bytes $start-$end/${info.size}\r\n" else ""
    output.write(
      ("HTTP/1.1 $status\r\nAccept-Ranges: bytes\r\nContent-Type: application/octet-stream\r\n" +
        "Content-Length: $length\r\n${contentRange}Connection: close\r\n\r\n").toByteArray(),
    )
    // A server that goes away mid-stream fails the read and the close: the stream ends there.
    runCatching {
      stream?.use { source ->
        val buffer = ByteArray(64 * 1024)
        var left = length
        while (left > 0) {
          val read = source.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
          if (read < 0) break
          runCatching { output.write(buffer, 0, read) }.getOrElse { return }
          left -= read
        }
      }
    }
    output.flush()
  }
}

// Stand-in for mpv-android's Utils, which is not served here: the URL schemes mpv can open.
package `is`.xyz.mpv

object Utils {
  @JvmField
  val PROTOCOLS = setOf(
    "file", "content", "http", "https", "data", "rtmp", "rtmps", "rtp", "rtsp", "mms", "mmst", "mmsh",
    "tcp", "udp", "lavf",
  )
}

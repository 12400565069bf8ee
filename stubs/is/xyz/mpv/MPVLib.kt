// Stand-in for mpv-android's MPVLib, which is not served here: the engine is a native renderer and a
// device, so this one decodes nothing. It keeps properties by name, answers the commands the app
// sends (loadfile, stop, seek, cycle, set, add, multiply, frame steps) and tells observers about
// property changes and events on its own event thread, as mpv does.
package `is`.xyz.mpv

import android.content.Context
import android.net.Uri
import android.view.Surface
import java.io.File
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object MPVLib {
  interface EventObserver {
    fun eventProperty(property: String)
    fun eventProperty(property: String, value: Long)
    fun eventProperty(property: String, value: Boolean)
    fun eventProperty(property: String, value: String)
    fun eventProperty(property: String, value: Double)
    fun event(eventId: Int)
  }

  object MpvFormat {
    const val MPV_FORMAT_NONE = 0
    const val MPV_FORMAT_STRING = 1
    const val MPV_FORMAT_FLAG = 3
    const val MPV_FORMAT_INT64 = 4
    const val MPV_FORMAT_DOUBLE = 5
  }

  object MpvEvent {
    const val MPV_EVENT_START_FILE = 6
    const val MPV_EVENT_END_FILE = 7
    const val MPV_EVENT_FILE_LOADED = 8
    const val MPV_EVENT_IDLE = 11
    const val MPV_EVENT_SEEK = 20
    const val MPV_EVENT_PLAYBACK_RESTART = 21
  }

  private val defaults = mapOf<String, Any>(
    "pause" to false, "volume" to 100, "volume-max" to 130, "speed" to 1.0, "audio-delay" to 0.0,
    "sub-delay" to 0.0, "sub-speed" to 1.0, "sub-scale" to 1.0, "video-zoom" to 0.0,
    "video-aspect-override" to -1.0, "idle-active" to true,
  )
  private val properties = HashMap<String, Any>(defaults)
  private val observed = HashMap<String, Int>()
  private val observers = CopyOnWriteArrayList<EventObserver>()
  private val eventThread = Executors.newSingleThreadExecutor { Thread(it, "mpv-event").apply { isDaemon = true } }
  private val doubleFlows = HashMap<String, MutableStateFlow<Double?>>()

  /** `propDouble[name]` follows a double property as a flow. */
  class DoubleProperties internal constructor() {
    operator fun get(name: String): StateFlow<Double?> =
      synchronized(MPVLib) { doubleFlows.getOrPut(name) { MutableStateFlow(getPropertyDouble(name)) } }
  }

  @JvmStatic val propDouble = DoubleProperties()

  @JvmStatic fun create(context: Context) {}

  @JvmStatic fun init() {}

  @JvmStatic fun destroy() {
    synchronized(this) {
      properties.clear()
      properties.putAll(defaults)
      observed.clear()
    }
    observers.clear()
  }

  @JvmStatic fun attachSurface(surface: Surface) {}

  @JvmStatic fun detachSurface() {}

  @JvmStatic fun addObserver(observer: EventObserver) { observers.add(observer) }

  @JvmStatic fun removeObserver(observer: EventObserver) { observers.remove(observer) }

  /** As mpv does, the current value is sent once when a property starts being observed. */
  @JvmStatic fun observeProperty(property: String, format: Int) {
    synchronized(this) { observed[property] = format }
    notify(property)
  }

  @JvmStatic fun setOptionString(name: String, value: String): Int {
    set(name, value)
    return 0
  }

  @JvmStatic fun getPropertyInt(property: String): Int? = when (val v = get(property)) {
    is Number -> v.toInt()
    is Boolean -> if (v) 1 else 0
    is String -> v.toDoubleOrNull()?.toInt()
    else -> null
  }

  @JvmStatic fun getPropertyDouble(property: String): Double? = when (val v = get(property)) {
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull()
    else -> null
  }

  @JvmStatic fun getPropertyBoolean(property: String): Boolean? = when (val v = get(property)) {
    is Boolean -> v
    is String -> if (v == "yes") true else if (v == "no") false else null
    else -> null
  }

  @JvmStatic fun getPropertyString(property: String): String? = when (val v = get(property)) {
    is Boolean -> if (v) "yes" else "no"
    is Double -> String.format(Locale.ROOT, "%f", v)
    null -> null
    else -> v.toString()
  }

  @JvmStatic fun setPropertyInt(property: String, value: Int) = set(property, value)

  @JvmStatic fun setPropertyDouble(property: String, value: Double) = set(property, value)

  @JvmStatic fun setPropertyFloat(property: String, value: Float) = set(property, value.toDouble())

  @JvmStatic fun setPropertyBoolean(property: String, value: Boolean) = set(property, value)

  @JvmStatic fun setPropertyString(property: String, value: String) = set(property, value)

  @JvmStatic fun command(cmd: Array<String>) {
    // Prefixes such as no-osd only change what mpv shows on screen.
    val args = cmd.dropWhile { it in setOf("no-osd", "osd-auto", "osd-bar", "osd-msg", "osd-msg-bar", "raw", "async", "sync") }
    when (args.firstOrNull()) {
      "loadfile" -> loadFile(args[1])
      "stop" -> endFile()
      "seek" -> seek(args[1].toDouble(), args.getOrElse(2) { "relative" })
      "cycle" -> cycle(args[1])
      "set" -> set(args[1], args[2])
      "add" -> set(args[1], (getPropertyDouble(args[1]) ?: 0.0) + (args.getOrNull(2)?.toDouble() ?: 1.0))
      "multiply" -> set(args[1], (getPropertyDouble(args[1]) ?: 0.0) * args[2].toDouble())
      "frame-step", "frame-back-step" -> set("pause", true)
    }
  }

  @JvmName("commandArgs")
  @JvmStatic fun command(vararg args: String) = command(arrayOf(*args))

  /** A thumbnail of the current frame, at most [dimension] pixels wide or high: none, as nothing is decoded. */
  @JvmStatic fun grabThumbnail(dimension: Int): android.graphics.Bitmap? = null

  private fun get(property: String): Any? = synchronized(this) { properties[property] }

  private fun set(property: String, value: Any) {
    val changed = synchronized(this) { properties.put(property, value) != value }
    if (changed) notify(property)
  }

  private fun remove(property: String) {
    if (synchronized(this) { properties.remove(property) } != null) notify(property)
  }

  private fun loadFile(path: String) {
    endFile()
    event(MpvEvent.MPV_EVENT_START_FILE)
    val name = Uri.parse(path).lastPathSegment ?: path
    val file = File(Uri.parse(path).takeIf { it.scheme == "file" }?.path ?: path)
    set("path", path)
    set("filename", name)
    set("media-title", getPropertyString("force-media-title")?.takeIf { it.isNotEmpty() } ?: name)
    if (file.isFile) set("file-size", file.length())
    // Nothing is decoded: the duration is whatever was set before, and playback starts at the
    // "start" option when it is a number of seconds.
    set("duration", getPropertyDouble("duration") ?: 0.0)
    set("time-pos", getPropertyString("start")?.toDoubleOrNull() ?: 0.0)
    set("percent-pos", 0.0)
    set("eof-reached", false)
    set("idle-active", false)
    set("track-list/count", 0)
    set("chapter-list/count", 0)
    event(MpvEvent.MPV_EVENT_FILE_LOADED)
    event(MpvEvent.MPV_EVENT_PLAYBACK_RESTART)
  }

  private fun endFile() {
    if (get("path") == null) return
    listOf("path", "filename", "media-title", "file-size", "duration", "time-pos", "percent-pos").forEach(::remove)
    set("idle-active", true)
    event(MpvEvent.MPV_EVENT_END_FILE)
    event(MpvEvent.MPV_EVENT_IDLE)
  }

  private fun seek(amount: Double, flags: String) {
    val duration = getPropertyDouble("duration") ?: 0.0
    val now = getPropertyDouble("time-pos") ?: return
    val target = when (flags.substringBefore('+')) {
      "absolute" -> amount
      "absolute-percent" -> duration * amount / 100
      "relative-percent" -> now + duration * amount / 100
      else -> now + amount
    }
    val pos = if (duration > 0) target.coerceIn(0.0, duration) else target.coerceAtLeast(0.0)
    event(MpvEvent.MPV_EVENT_SEEK)
    set("time-pos", pos)
    if (duration > 0) set("percent-pos", pos * 100 / duration)
    event(MpvEvent.MPV_EVENT_PLAYBACK_RESTART)
  }

  private fun cycle(property: String) {
    when (val v = get(property)) {
      is Boolean -> set(property, !v)
      "yes", "no" -> set(property, if (v == "yes") "no" else "yes")
    }
  }

  private fun notify(property: String) {
    val format = synchronized(this) { observed[property] }
    synchronized(this) { doubleFlows[property] }?.value = getPropertyDouble(property)
    if (format == null) return
    eventThread.execute {
      // A property without a value (or observed with no format) is reported by name only.
      observers.forEach { o ->
        when (format) {
          MpvFormat.MPV_FORMAT_INT64 -> getPropertyInt(property)?.let { o.eventProperty(property, it.toLong()) }
          MpvFormat.MPV_FORMAT_FLAG -> getPropertyBoolean(property)?.let { o.eventProperty(property, it) }
          MpvFormat.MPV_FORMAT_DOUBLE -> getPropertyDouble(property)?.let { o.eventProperty(property, it) }
          MpvFormat.MPV_FORMAT_STRING -> getPropertyString(property)?.let { o.eventProperty(property, it) }
          else -> null
        } ?: o.eventProperty(property)
      }
    }
  }

  private fun event(eventId: Int) {
    eventThread.execute { observers.forEach { it.event(eventId) } }
  }
}

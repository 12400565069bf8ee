// Stand-in for mpv-android's MPVLib, the JNI binding, which is not served here. It hands on to the
// engine itself, Debian's libmpv (package libmpv2), through JNA: files are demuxed, decoded and
// played in real time. This device has no window and no sound output, so `vo` and `ao` stay `null`
// whatever the app asks for; options that need a GPU or Android's output are refused by libmpv.
package `is`.xyz.mpv

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.Surface
import com.sun.jna.Library
import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.Pointer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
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
    const val MPV_EVENT_SHUTDOWN = 1
    const val MPV_EVENT_LOG_MESSAGE = 2
    const val MPV_EVENT_START_FILE = 6
    const val MPV_EVENT_END_FILE = 7
    const val MPV_EVENT_FILE_LOADED = 8
    const val MPV_EVENT_IDLE = 11
    const val MPV_EVENT_SEEK = 20
    const val MPV_EVENT_PLAYBACK_RESTART = 21
    const val MPV_EVENT_PROPERTY_CHANGE = 22
  }

  /** libmpv's client API (client.h), the functions this binding calls. */
  @Suppress("FunctionName")
  private interface Client : Library {
    fun mpv_create(): Pointer?
    fun mpv_initialize(ctx: Pointer): Int
    fun mpv_terminate_destroy(ctx: Pointer)
    fun mpv_wakeup(ctx: Pointer)
    fun mpv_set_option_string(ctx: Pointer, name: String, data: String): Int
    fun mpv_command(ctx: Pointer, args: Array<String>): Int
    fun mpv_get_property(ctx: Pointer, name: String, format: Int, data: Pointer): Int
    fun mpv_set_property(ctx: Pointer, name: String, format: Int, data: Pointer): Int
    fun mpv_get_property_string(ctx: Pointer, name: String): Pointer?
    fun mpv_set_property_string(ctx: Pointer, name: String, data: String): Int
    fun mpv_observe_property(ctx: Pointer, userdata: Long, name: String, format: Int): Int
    fun mpv_request_log_messages(ctx: Pointer, minLevel: String): Int
    fun mpv_wait_event(ctx: Pointer, timeout: Double): Pointer
    fun mpv_free(data: Pointer)
    fun mpv_error_string(error: Int): String
  }

  private val mpv: Client by lazy { Native.load("mpv", Client::class.java, mapOf(Library.OPTION_STRING_ENCODING to "UTF-8")) }
  private const val TAG = "mpv"

  /** Outputs this device has: none. */
  private val outputs = mapOf("vo" to "null", "ao" to "null")

  /** Observations made for [propDouble] carry this reply id and go to its flows, not to the observers. */
  private const val FLOW_REPLY = 1L

  @Volatile private var handle: Pointer? = null
  private val lock = ReentrantReadWriteLock()
  @Volatile private var eventThread: Thread? = null
  private val observers = CopyOnWriteArrayList<EventObserver>()
  private val doubleFlows = HashMap<String, MutableStateFlow<Double?>>()

  /** `propDouble[name]` follows a double property as a flow. */
  class DoubleProperties internal constructor() {
    operator fun get(name: String): StateFlow<Double?> =
      synchronized(MPVLib) {
        doubleFlows.getOrPut(name) {
          withHandle(Unit) { mpv.mpv_observe_property(it, FLOW_REPLY, name, MpvFormat.MPV_FORMAT_DOUBLE) }
          MutableStateFlow(getPropertyDouble(name))
        }
      }
  }

  @JvmStatic val propDouble = DoubleProperties()

  @JvmStatic fun create(context: Context) {
    if (handle != null) return
    handle = mpv.mpv_create() ?: error("mpv_create failed")
    outputs.forEach { (name, value) -> setOptionString(name, value) }
  }

  @JvmStatic fun init() {
    val ctx = handle ?: return
    check(mpv.mpv_initialize(ctx) >= 0) { "mpv_initialize failed" }
    mpv.mpv_request_log_messages(ctx, "warn")
    synchronized(this) { doubleFlows.keys.forEach { mpv.mpv_observe_property(ctx, FLOW_REPLY, it, MpvFormat.MPV_FORMAT_DOUBLE) } }
    // Set before it starts: the loop runs while it is the event thread.
    eventThread = Thread({ eventLoop(ctx) }, "mpv-event").apply { isDaemon = true }
    eventThread?.start()
  }

  @JvmStatic fun destroy() {
    val ctx = handle ?: return
    val thread = eventThread
    eventThread = null
    mpv.mpv_wakeup(ctx)
    thread?.join()
    lock.write {
      handle = null
      mpv.mpv_terminate_destroy(ctx)
    }
    observers.clear()
  }

  /**
   * The surface is ignored and nothing is drawn, whereas mpv-android's binding hands the surface
   * to mpv as its video window.
   */
  @JvmStatic fun attachSurface(surface: Surface) {}

  /**
   * Empty as well, whereas mpv-android's binding takes the attached surface away from mpv here.
   */
  @JvmStatic fun detachSurface() {}

  @JvmStatic fun addObserver(observer: EventObserver) { observers.add(observer) }

  @JvmStatic fun removeObserver(observer: EventObserver) { observers.remove(observer) }

  @JvmStatic fun observeProperty(property: String, format: Int) {
    withHandle(Unit) { check(mpv.mpv_observe_property(it, 0, property, format), "observe $property") }
  }

  @JvmStatic fun setOptionString(name: String, value: String): Int =
    withHandle(-1) { check(mpv.mpv_set_option_string(it, name, outputs[name] ?: value), "option $name=$value") }

  @JvmStatic fun getPropertyInt(property: String): Int? = get(property, MpvFormat.MPV_FORMAT_INT64) { it.getLong(0).toInt() }

  @JvmStatic fun getPropertyDouble(property: String): Double? = get(property, MpvFormat.MPV_FORMAT_DOUBLE) { it.getDouble(0) }

  @JvmStatic fun getPropertyBoolean(property: String): Boolean? = get(property, MpvFormat.MPV_FORMAT_FLAG) { it.getInt(0) != 0 }

  @JvmStatic fun getPropertyString(property: String): String? =
    withHandle(null) { ctx ->
      mpv.mpv_get_property_string(ctx, property)?.let { value -> value.getString(0, "UTF-8").also { mpv.mpv_free(value) } }
    }

  @JvmStatic fun setPropertyInt(property: String, value: Int) = set(property, MpvFormat.MPV_FORMAT_INT64) { it.setLong(0, value.toLong()) }

  @JvmStatic fun setPropertyDouble(property: String, value: Double) = set(property, MpvFormat.MPV_FORMAT_DOUBLE) { it.setDouble(0, value) }

  @JvmStatic fun setPropertyFloat(property: String, value: Float) = setPropertyDouble(property, value.toDouble())

  @JvmStatic fun setPropertyBoolean(property: String, value: Boolean) = set(property, MpvFormat.MPV_FORMAT_FLAG) { it.setInt(0, if (value) 1 else 0) }

  @JvmStatic fun setPropertyString(property: String, value: String) {
    withHandle(Unit) { check(mpv.mpv_set_property_string(it, property, outputs[property] ?: value), "set $property=$value") }
  }

  @JvmStatic fun command(cmd: Array<String>) {
    withHandle(Unit) { check(mpv.mpv_command(it, cmd), cmd.joinToString(" ")) }
  }

  @JvmName("commandArgs")
  @JvmStatic fun command(vararg args: String) = command(arrayOf(*args))

  /** A thumbnail of the current frame, at most [dimension] pixels wide or high. */
  @JvmStatic fun grabThumbnail(dimension: Int): Bitmap? {
    val file = File.createTempFile("thumbnail", ".png")
    try {
      command("screenshot-to-file", file.path, "video")
      val frame = BitmapFactory.decodeFile(file.path) ?: return null
      val scale = dimension.toFloat() / maxOf(frame.width, frame.height)
      if (scale >= 1f) return frame
      return Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt().coerceAtLeast(1), (frame.height * scale).toInt().coerceAtLeast(1), true)
    } finally {
      file.delete()
    }
  }

  private inline fun <T> withHandle(default: T, block: (Pointer) -> T): T = lock.read { handle?.let(block) ?: default }

  /** libmpv's errors are logged, and the app goes on, as with the Android binding. */
  private fun check(result: Int, what: String): Int {
    if (result < 0) Log.w(TAG, "$what: ${mpv.mpv_error_string(result)}")
    return result
  }

  private fun <T> get(property: String, format: Int, read: (Pointer) -> T): T? =
    withHandle(null) { ctx -> Memory(8).let { if (mpv.mpv_get_property(ctx, property, format, it) >= 0) read(it) else null } }

  private fun set(property: String, format: Int, write: (Pointer) -> Unit) {
    withHandle(Unit) { ctx -> Memory(8).let { write(it); check(mpv.mpv_set_property(ctx, property, format, it), "set $property") } }
  }

  /** Waits for libmpv's events and hands them to the observers, until [destroy] or shutdown. */
  private fun eventLoop(ctx: Pointer) {
    while (eventThread === Thread.currentThread()) {
      val event = mpv.mpv_wait_event(ctx, -1.0)
      val data = event.getPointer(16)
      when (val id = event.getInt(0)) {
        0 -> {}
        MpvEvent.MPV_EVENT_SHUTDOWN -> return
        MpvEvent.MPV_EVENT_LOG_MESSAGE ->
          Log.w(TAG, "[${data.getPointer(0).getString(0, "UTF-8")}] ${data.getPointer(2L * Native.POINTER_SIZE).getString(0, "UTF-8").trimEnd()}")
        MpvEvent.MPV_EVENT_PROPERTY_CHANGE -> propertyChanged(data, event.getLong(8))
        else -> observers.forEach { it.event(id) }
      }
    }
  }

  private fun propertyChanged(change: Pointer, reply: Long) {
    val name = change.getPointer(0).getString(0, "UTF-8")
    val format = change.getInt(Native.POINTER_SIZE.toLong())
    val value = change.getPointer(2L * Native.POINTER_SIZE)
    if (reply == FLOW_REPLY) {
      synchronized(this) { doubleFlows[name] }?.value = value?.takeIf { format == MpvFormat.MPV_FORMAT_DOUBLE }?.getDouble(0)
      return
    }
    observers.forEach { o ->
      when (format) {
        MpvFormat.MPV_FORMAT_INT64 -> o.eventProperty(name, value.getLong(0))
        MpvFormat.MPV_FORMAT_FLAG -> o.eventProperty(name, value.getInt(0) != 0)
        MpvFormat.MPV_FORMAT_DOUBLE -> o.eventProperty(name, value.getDouble(0))
        MpvFormat.MPV_FORMAT_STRING -> o.eventProperty(name, value.getPointer(0).getString(0, "UTF-8"))
        else -> o.eventProperty(name)
      }
    }
  }
}

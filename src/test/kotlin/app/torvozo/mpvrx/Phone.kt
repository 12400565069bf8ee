@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.toComposeEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.awt.event.KeyEvent.KEY_PRESSED
import java.awt.event.KeyEvent.KEY_RELEASED
import java.awt.event.KeyEvent.KEY_TYPED
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.security.Permission
import java.util.concurrent.TimeUnit
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers.getField
import org.robolectric.util.ReflectionHelpers.setField

/**
 * The phone's stand-in, run by README's start command (not a test of the suite): boots Robolectric,
 * creates App, launches the app from its launcher intent and every activity it starts after that,
 * and shows the top activity's screen as a PNG after every step. It reads commands from standard
 * input (see [COMMANDS]).
 *
 * System properties: `phone.storage`, the folder that stands for the phone's external storage;
 * `phone.out`, where the PNGs go (`screen.png` is always the latest).
 */
@RunWith(RobolectricTestRunner::class)
class Phone {
  @Test
  fun run() {
    val phone = PhoneDriver(File(System.getProperty("phone.out", "target/phone")))
    val services = startServices(File(System.getenv("PHONE_SERVICES") ?: "target/phone/services"))
    phone.start(System.getProperty("phone.storage")?.let(::File))
    phone.shot()
    val input = System.`in`.bufferedReader()
    while (phone.top() != null) {
      print("> ")
      System.out.flush()
      val line = (input.readLine() ?: break).trim()
      val words = line.split(Regex(" +"))
      val argument = line.substringAfter(' ', "")
      val numbers = words.drop(1).mapNotNull { it.toFloatOrNull() }
      when (words[0]) {
        "tap" -> phone.tap(numbers[0], numbers[1])
        "double" -> phone.doubleTap(numbers[0], numbers[1])
        "hold" -> phone.hold(numbers[0], numbers[1])
        "swipe" -> phone.swipe(numbers[0], numbers[1], numbers[2], numbers[3])
        "type" -> phone.type(argument)
        "back" -> phone.back()
        "labels" -> phone.labels().forEach(::println)
        "open" -> phone.open(words[1], words[2], words.getOrNull(3))
        "pick" -> phone.pick(argument.ifEmpty { null })
        "wait" -> phone.settle((argument.toLongOrNull() ?: 0L).div(PhoneDriver.FRAME_MS).toInt())
        "shot", "" -> {}
        "quit" -> break
        else -> println(COMMANDS)
      }
      phone.settle()
      phone.shot()
    }
    phone.close()
    services.close()
  }

  companion object {
    const val COMMANDS = "commands: tap X Y, double X Y, hold X Y, swipe X1 Y1 X2 Y2, type TEXT, back, labels, " +
      "open ACTION URI [TYPE], pick [PATH], shot, wait MS, quit"
  }
}

/**
 * Runs the app's activities and services, frame by frame, on the main looper Robolectric drives,
 * as a device would: intents for other apps are printed, the system picker's requests wait for [pick],
 * the orientation an activity asks for turns the screen, and an uncaught exception goes to the app's
 * handler, whose exit ends the app's activities instead of the JVM. As a test's rule, it closes the
 * app and stops Koin after the test.
 */
class PhoneDriver(private val out: File? = null) : ExternalResource() {
  private val activities = ArrayDeque<ActivityController<out Activity>>()
  private var frameNanos = 0L
  private var step = 0
  private var storage: File? = null
  private var picking: Pair<Activity, Intent>? = null
  private var startId = 0
  private val bindings = HashSet<ServiceConnection>()
  private val inPictureInPicture = HashSet<Activity>()

  /** The intents for other apps, in the order the app sent them. */
  val otherApps = ArrayList<Intent>()

  @Volatile private var exited = false

  private class AppExit : SecurityException("the app called System.exit")

  // Everything is allowed, but the app's System.exit ends its activities, not the JVM (see settle).
  private val exitTrap = object : SecurityManager() {
    override fun checkPermission(perm: Permission) {}

    override fun checkExit(status: Int) {
      exited = true
      throw AppExit()
    }
  }

  // Keeps a started service bound, as a start keeps it alive on a device.
  private val started = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

    override fun onServiceDisconnected(name: ComponentName?) {}
  }

  /**
   * Launches the app from its launcher intent, with [storage] as the phone's external storage and
   * the permissions a user grants at first start.
   */
  fun start(storage: File? = null) {
    storage?.let {
      ShadowEnvironment.setExternalStorageDirectory(it.absoluteFile.toPath())
      // Public folders (Movies, Pictures) lie in the phone's storage, as on a device.
      ShadowEnvironment.setExternalStoragePublicDirectory(it.absoluteFile.toPath())
    }
    ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().absolutePath)
    // A new start is a new process: the main screen's tab, kept for the process's life, starts at Home.
    app.torvozo.mpvrx.ui.browser.MainScreen.persistentSelectedTab = app.torvozo.mpvrx.ui.browser.MainScreen.MainTab.HOME
    this.storage = storage?.absoluteFile
    val app = RuntimeEnvironment.getApplication()
    // The bundled Python (libytdl.so among the native libraries) is the host's, with Debian's yt-dlp.
    app.applicationInfo.nativeLibraryDir = java.nio.file.Files.createTempDirectory("lib").toFile()
      .also { java.nio.file.Files.createSymbolicLink(it.resolve("libytdl.so").toPath(), java.nio.file.Paths.get("/usr/bin/python3")) }.path
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS)
    shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
    shadowOf(app.packageManager).setPackagesForUid(Binder.getCallingUid(), app.packageName)
    StorageDocuments.register()
    System.setProperty("robolectric.bindRealServices", "true")
    System.setSecurityManager(exitTrap)
    // Android logs a crash before the app's handler sees it.
    val appHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, error ->
      if (error !is AppExit) error.printStackTrace()
      try {
        appHandler?.uncaughtException(thread, error) ?: throw error
      } catch (_: AppExit) {}
    }
    mainThread { launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }
    settle()
  }

  fun top(): Activity? = activities.lastOrNull()?.get()

  private fun scene(): ImageComposeScene? = (top() as? ComponentActivity)?.composeScene

  /** Runs [block] as the main thread's work: what it throws goes to the app's uncaught-exception handler. */
  private fun mainThread(block: () -> Unit) {
    try {
      block()
    } catch (error: Throwable) {
      if (error !is AppExit) Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), error) ?: throw error
    }
  }

  /** Starts the activity of this app that [intent] names or resolves to; prints an intent for another app. */
  @Suppress("UNCHECKED_CAST")
  private fun launch(intent: Intent) {
    val app = RuntimeEnvironment.getApplication()
    val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
      ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo?.name
    when {
      intent.action in PICKER_ACTIONS -> picking = top()!! to intent
      name == null -> println("intent for another app: ${describe(intent)}").also { otherApps += intent }
      // A single-task activity that runs already comes to the top and gets the intent.
      app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK &&
        activities.any { it.get().javaClass.name == name } -> {
        while (activities.last().get().javaClass.name != name) activities.removeLast().pause().stop().destroy()
        activities.last().newIntent(intent.setClassName(app, name))
      }
      else -> activities.addLast(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup())
    }
  }

  private fun describe(intent: Intent): String {
    val extras = intent.extras?.let { extras ->
      extras.keySet().joinToString { key -> "$key=" + extras.get(key).let { if (it is Intent) describe(it) else it } }
    }
    return "{action=${intent.action} type=${intent.type} data=${intent.data} extras={$extras}}"
  }

  private fun serviceRecords(): Map<ComponentName, Any> =
    getField(getField<Any>(shadowOf(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records")

  /**
   * Creates each service the app starts, or finds the one a bind created, and hands it the start.
   * Robolectric lists binds among started services: a connection new to a service's record marks one.
   */
  private fun startAppServices() {
    val binds = serviceRecords().values.flatMap { record ->
      getField<Set<ServiceConnection>>(record, "connections").filter(bindings::add).map { getField<ComponentName>(record, "component") }
    }.toMutableList()
    while (true) {
      val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: break
      if (!binds.remove(intent.component)) mainThread { startService(intent, binds) }
    }
  }

  private fun startService(intent: Intent, binds: MutableList<ComponentName>) {
    val app = RuntimeEnvironment.getApplication()
    if (serviceRecords()[intent.component].let { it == null || started !in getField<Set<ServiceConnection>>(it, "connections") }) {
      if (!app.bindService(intent, started, Context.BIND_AUTO_CREATE)) return println("service for another app: ${describe(intent)}")
      binds += intent.component!!
      shadowOf(Looper.getMainLooper()).idle()
    }
    val record = serviceRecords()[intent.component] ?: return
    getField<Service>(record, "service").onStartCommand(intent, 0, ++startId)
  }

  /** Runs the main looper and the screen frame by frame, following activities that start or finish. */
  fun settle(frames: Int = FRAMES_PER_STEP) {
    val app = RuntimeEnvironment.getApplication()
    repeat(frames.coerceAtLeast(1)) {
      mainThread { shadowOf(Looper.getMainLooper()).idleFor(FRAME_MS, TimeUnit.MILLISECONDS) }
      // Work on background threads runs in real time; give it some each frame.
      Thread.sleep(2)
      if (exited) {
        exited = false
        while (activities.isNotEmpty()) runCatching { activities.removeLast().pause().stop().destroy() }
      }
      startAppServices()
      while (true) shadowOf(app).nextStartedActivity?.let { mainThread { launch(it) } } ?: break
      while (top()?.isFinishing == true) activities.removeLast().pause().stop().destroy()
      activities.lastOrNull()?.let { mainThread { turn(it) } }
      activities.lastOrNull()?.let { mainThread { pictureInPicture(it) } }
      frameNanos += FRAME_MS * 1_000_000
      mainThread { scene()?.render(frameNanos)?.close() }
    }
  }

  /** Turns the screen to the orientation the top activity asks for; portrait when it asks for none. */
  private fun turn(controller: ActivityController<out Activity>) {
    val landscape = controller.get().requestedOrientation in LANDSCAPE
    val config = controller.get().resources.configuration
    if ((config.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) == landscape) return
    RuntimeEnvironment.setQualifiers(if (landscape) "+land" else "+port")
    controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
  }

  /** An activity that went into picture-in-picture is told so and paused, still on the screen, as the system does. */
  private fun pictureInPicture(controller: ActivityController<out Activity>) {
    val activity = controller.get()
    if (!activity.isInPictureInPictureMode || !inPictureInPicture.add(activity)) return
    activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
    controller.pause()
  }

  /** A tap on a picture-in-picture window expands it back to full screen. */
  private fun expandPictureInPicture(): Boolean {
    val controller = activities.lastOrNull() ?: return false
    val activity = controller.get()
    if (!inPictureInPicture.remove(activity)) return false
    setField(shadowOf(activity), "isInPictureInPictureMode", false)
    mainThread {
      activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
      controller.resume()
    }
    settle()
    return true
  }

  private fun pointer(type: PointerEventType, x: Float, y: Float) = mainThread {
    scene()?.sendPointerEvent(type, Offset(x, y), timeMillis = frameNanos / 1_000_000, type = PointerType.Touch)
  }

  fun tap(x: Float, y: Float) {
    if (expandPictureInPicture()) return
    pointer(PointerEventType.Press, x, y)
    settle(2)
    pointer(PointerEventType.Release, x, y)
    settle()
  }

  fun doubleTap(x: Float, y: Float) {
    repeat(2) {
      pointer(PointerEventType.Press, x, y)
      settle(2)
      pointer(PointerEventType.Release, x, y)
      settle(6)
    }
    settle()
  }

  /** A long press: held for 800 ms. */
  fun hold(x: Float, y: Float) {
    pointer(PointerEventType.Press, x, y)
    settle(50)
    pointer(PointerEventType.Release, x, y)
    settle()
  }

  /** A finger drawn from (x1, y1) to (x2, y2) in 20 frames. */
  fun swipe(x1: Float, y1: Float, x2: Float, y2: Float) {
    pointer(PointerEventType.Press, x1, y1)
    settle(1)
    for (i in 1..20) {
      pointer(PointerEventType.Move, x1 + (x2 - x1) * i / 20, y1 + (y2 - y1) * i / 20)
      settle(1)
    }
    pointer(PointerEventType.Release, x2, y2)
    settle()
  }

  /** Taps the middle of the first node whose text or description is [label]. */
  fun tap(label: String) = find(label).let { tap(it.x, it.y) }

  /** What the phone prints (an intent for another app) while [action] runs. */
  fun printedBy(action: () -> Unit): String {
    val printed = ByteArrayOutputStream()
    val out = System.out
    System.setOut(PrintStream(printed, true))
    try {
      action()
    } finally {
      System.setOut(out)
    }
    return printed.toString()
  }

  /** Long-presses the middle of the first node whose text or description is [label]. */
  fun hold(label: String) = find(label).let { hold(it.x, it.y) }

  // Waits up to 5 s for work in the background to show the label.
  private fun find(label: String): Offset {
    repeat(300) {
      nodes().firstOrNull { label in it.labels() }?.let { return it.boundsInRoot.center }
      settle(1)
    }
    error("\"$label\" is not on the screen: ${labels()}")
  }

  fun type(text: String) {
    val scene = scene() ?: return
    val source = java.awt.Canvas()
    for (char in text) {
      val now = System.currentTimeMillis()
      val code = java.awt.event.KeyEvent.getExtendedKeyCodeForChar(char.code)
      for ((id, keyCode) in listOf(KEY_PRESSED to code, KEY_TYPED to 0, KEY_RELEASED to code)) {
        mainThread { scene.sendKeyEvent(java.awt.event.KeyEvent(source, id, now, 0, keyCode, char).toComposeEvent()) }
      }
      settle(1)
    }
    settle()
  }

  /** The system's dark mode turned on, as from the quick settings: the top activity is told or recreated. */
  fun darkMode() {
    RuntimeEnvironment.setQualifiers("+night")
    mainThread { activities.last().configurationChange(RuntimeEnvironment.getApplication().resources.configuration) }
    settle()
  }

  fun back() {
    mainThread { top()?.onBackPressed() }
    settle()
  }

  /**
   * Another app's intent: [action] on [uri] with [type] (guessed from a file's extension when not
   * given). A SEND carries the URI as EXTRA_TEXT for a text type, else as EXTRA_STREAM.
   */
  fun open(action: String, uri: String, type: String? = null) {
    val data = Uri.parse(uri)
    val mime = type ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri).lowercase())
    val intent = Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    when {
      action != Intent.ACTION_SEND -> intent.setDataAndType(data, mime)
      mime?.startsWith("text/") != false -> intent.setType(mime ?: "text/plain").putExtra(Intent.EXTRA_TEXT, uri)
      else -> intent.setType(mime).putExtra(Intent.EXTRA_STREAM, data)
    }
    mainThread { launch(intent) }
    settle()
  }

  /**
   * Answers the app's pending open-document, folder, create-document or get-content request with the
   * file or folder at [path] (absolute, or in the storage folder), as the system picker would; null cancels.
   * A folder is answered as a documents-provider tree, so it must lie in the storage folder.
   */
  fun pick(path: String?) {
    val (activity, request) = picking ?: return println("nothing asks for a file")
    picking = null
    val file = path?.let { File(it).takeIf(File::isAbsolute) ?: File(storage ?: android.os.Environment.getExternalStorageDirectory(), it) }
    if (request.action == Intent.ACTION_CREATE_DOCUMENT) file?.run { parentFile?.mkdirs(); createNewFile() }
    // A folder comes as a tree of the storage's documents provider, a file as its path.
    val result = file?.let { Intent().setData(if (request.action == Intent.ACTION_OPEN_DOCUMENT_TREE) StorageDocuments.treeUri(it) else Uri.fromFile(it)) }
    mainThread { shadowOf(activity).receiveResult(request, if (result != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result) }
    settle()
  }

  /** The bounds of each node whose text or description is [label], in layout order. */
  fun bounds(label: String) = nodes().filter { label in it.labels() }.map { it.boundsInRoot }

  /** Every text and content description on the screen, in layout order. */
  fun labels(): List<String> = nodes().flatMap { it.labels() }

  /** The values (0 to 1) of the progress bars on the screen, in layout order. */
  fun progress(): List<Float> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }

  private fun nodes(): List<SemanticsNode> = scene()?.semanticsOwners.orEmpty().flatMap { it.unmergedRootSemanticsNode.withChildren() }

  private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

  private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

  fun shot() {
    val scene = scene() ?: return
    // Each frame's image is freed at once: Skia's native memory is not what the GC watches.
    val png = scene.render(frameNanos).use { image -> image.encodeToData(EncodedImageFormat.PNG)!!.use { it.bytes } }
    val dir = out ?: return
    dir.mkdirs()
    File(dir, "screen.png").writeBytes(png)
    File(dir, "%03d.png".format(step++)).writeBytes(png)
    println("screen: ${File(dir, "screen.png").path} (${top()!!::class.java.simpleName})")
  }

  /** The colour (ARGB) of the screen's pixel at [x], [y]. */
  fun pixel(x: Float, y: Float): Int = scene()!!.render(frameNanos).use { image -> Bitmap.makeFromImage(image).use { it.getColor(x.toInt(), y.toInt()) } }

  override fun after() {
    close()
    stopKoin()
  }

  fun close() {
    while (activities.isNotEmpty()) activities.removeLast().pause().stop().destroy()
    if (System.getSecurityManager() === exitTrap) System.setSecurityManager(null)
  }

  companion object {
    const val FRAME_MS = 16L
    const val FRAMES_PER_STEP = 40
    private val PICKER_ACTIONS =
      setOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_OPEN_DOCUMENT_TREE, Intent.ACTION_CREATE_DOCUMENT, Intent.ACTION_GET_CONTENT)
    private val LANDSCAPE = setOf(
      ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
      ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
    )
  }
}

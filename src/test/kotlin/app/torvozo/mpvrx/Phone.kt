@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionImpl
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.toComposeEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import java.awt.event.KeyEvent.KEY_PRESSED
import java.awt.event.KeyEvent.KEY_RELEASED
import java.awt.event.KeyEvent.KEY_TYPED
import java.io.File
import java.util.concurrent.TimeUnit
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/**
 * The phone's stand-in, run by README's start command (not a test of the suite): boots Robolectric,
 * creates App, launches the app from its launcher intent and every activity it starts after that,
 * and shows the top activity's screen as a PNG after every step. It reads commands from standard
 * input: `tap X Y`, `type TEXT`, `back`, `shot`, `wait MS`, `quit`.
 *
 * System properties: `phone.storage`, the folder that stands for the phone's external storage;
 * `phone.out`, where the PNGs go (`screen.png` is always the latest).
 */
@RunWith(RobolectricTestRunner::class)
class Phone {
  @Test
  fun run() {
    val phone = PhoneDriver(File(System.getProperty("phone.out", "target/phone")))
    phone.start(System.getProperty("phone.storage")?.let(::File))
    phone.shot()
    val input = System.`in`.bufferedReader()
    while (phone.top() != null) {
      print("> ")
      System.out.flush()
      val words = (input.readLine() ?: break).trim().split(" ", limit = 2)
      val argument = words.getOrElse(1) { "" }
      when (words[0]) {
        "tap" -> argument.split(" ").map { it.toFloat() }.let { (x, y) -> phone.tap(x, y) }
        "type" -> phone.type(argument)
        "back" -> phone.back()
        "wait" -> phone.settle((argument.toLongOrNull() ?: 0L).div(PhoneDriver.FRAME_MS).toInt())
        "shot", "" -> {}
        "quit" -> break
        else -> println("commands: tap X Y, type TEXT, back, shot, wait MS, quit")
      }
      phone.settle()
      phone.shot()
    }
    phone.close()
  }
}

/** Runs the app's activities, frame by frame, on the main looper Robolectric drives. */
class PhoneDriver(private val out: File? = null) {
  private val activities = ArrayDeque<ActivityController<out Activity>>()
  private var frameNanos = 0L
  private var step = 0

  /**
   * Launches the app from its launcher intent, with [storage] as the phone's external storage and
   * the permissions a user grants at first start.
   */
  fun start(storage: File? = null) {
    storage?.let { ShadowEnvironment.setExternalStorageDirectory(it.absoluteFile.toPath()) }
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS)
    launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    settle()
  }

  fun top(): Activity? = activities.lastOrNull()?.get()

  private fun scene(): ImageComposeScene? = (top() as? ComponentActivity)?.composeScene

  @Suppress("UNCHECKED_CAST")
  private fun launch(intent: Intent) {
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    activities.addLast(Robolectric.buildActivity(type, intent).setup())
  }

  /** Runs the main looper and the screen frame by frame, following activities that start or finish. */
  fun settle(frames: Int = FRAMES_PER_STEP) {
    val app = RuntimeEnvironment.getApplication()
    repeat(frames.coerceAtLeast(1)) {
      shadowOf(Looper.getMainLooper()).idleFor(FRAME_MS, TimeUnit.MILLISECONDS)
      // Work on background threads runs in real time; give it some each frame.
      Thread.sleep(2)
      while (true) launch(shadowOf(app).nextStartedActivity ?: break)
      while (top()?.isFinishing == true) activities.removeLast().pause().stop().destroy()
      frameNanos += FRAME_MS * 1_000_000
      scene()?.render(frameNanos)
    }
  }

  fun tap(x: Float, y: Float) {
    val scene = scene() ?: return
    scene.sendPointerEvent(PointerEventType.Press, Offset(x, y))
    settle(2)
    scene.sendPointerEvent(PointerEventType.Release, Offset(x, y))
    settle()
  }

  /** Taps the middle of the first node whose text or description is [label]. */
  fun tap(label: String) {
    val node = nodes().first { label in it.labels() }
    val center = node.boundsInRoot.center
    tap(center.x, center.y)
  }

  fun swipe(x1: Float, y1: Float, x2: Float, y2: Float) {
    val scene = scene() ?: return
    scene.sendPointerEvent(PointerEventType.Press, Offset(x1, y1), type = PointerType.Touch)
    for (step in 1..STEPS) {
      val at = Offset(x1 + (x2 - x1) * step / STEPS, y1 + (y2 - y1) * step / STEPS)
      scene.sendPointerEvent(PointerEventType.Move, at, type = PointerType.Touch)
      settle(1)
    }
    scene.sendPointerEvent(PointerEventType.Release, Offset(x2, y2), type = PointerType.Touch)
    settle()
  }

  /** Pushes [screen] on the app's navigation back stack, as the app's own buttons do. */
  fun open(screen: NavKey) {
    val inner = ImageComposeScene::class.java.getDeclaredField("scene").apply { isAccessible = true }.get(scene())
    val field = Class.forName("androidx.compose.ui.scene.BaseComposeScene").getDeclaredField("composition")
    val composition = field.apply { isAccessible = true }.get(inner) as CompositionImpl
    val slots = when (val all = composition.slotStorage.javaClass.getMethod("getSlots").invoke(composition.slotStorage)) {
      is Array<*> -> all.asIterable()
      else -> all as Iterable<*>
    }
    @Suppress("UNCHECKED_CAST")
    (slots.first { it is NavBackStack<*> } as NavBackStack<NavKey>).add(screen)
    settle()
  }

  fun type(text: String) {
    val scene = scene() ?: return
    val source = java.awt.Canvas()
    for (char in text) {
      val now = System.currentTimeMillis()
      val code = java.awt.event.KeyEvent.getExtendedKeyCodeForChar(char.code)
      for ((id, keyCode) in listOf(KEY_PRESSED to code, KEY_TYPED to 0, KEY_RELEASED to code)) {
        scene.sendKeyEvent(java.awt.event.KeyEvent(source, id, now, 0, keyCode, char).toComposeEvent())
      }
      settle(1)
    }
    settle()
  }

  fun back() {
    top()?.onBackPressed()
    settle()
  }

  /** Every text and content description on the screen, in layout order. */
  fun labels(): List<String> = nodes().flatMap { it.labels() }

  private fun nodes(): List<SemanticsNode> = scene()?.semanticsOwners.orEmpty().flatMap { it.unmergedRootSemanticsNode.withChildren() }

  private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

  private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

  fun shot() {
    val scene = scene() ?: return
    val png = scene.render(frameNanos).encodeToData(EncodedImageFormat.PNG)!!.bytes
    val dir = out ?: return
    dir.mkdirs()
    File(dir, "screen.png").writeBytes(png)
    File(dir, "%03d.png".format(step++)).writeBytes(png)
    println("screen: ${File(dir, "screen.png").path} (${top()!!::class.java.simpleName})")
  }

  fun close() {
    while (activities.isNotEmpty()) activities.removeLast().pause().stop().destroy()
  }

  companion object {
    const val FRAME_MS = 16L
    const val FRAMES_PER_STEP = 40
    private const val STEPS = 12
  }
}

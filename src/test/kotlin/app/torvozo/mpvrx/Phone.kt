@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.toComposeEvent
import java.awt.event.KeyEvent.KEY_PRESSED
import java.awt.event.KeyEvent.KEY_RELEASED
import java.awt.event.KeyEvent.KEY_TYPED
import androidx.compose.ui.input.pointer.PointerEventType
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
  private val activities = ArrayDeque<ActivityController<out Activity>>()
  private val out = File(System.getProperty("phone.out", "target/phone")).apply { mkdirs() }
  private var frameNanos = 0L
  private var step = 0

  @Test
  fun run() {
    System.getProperty("phone.storage")?.let { ShadowEnvironment.setExternalStorageDirectory(File(it).absoluteFile.toPath()) }
    val app = RuntimeEnvironment.getApplication()
    launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    settle(FRAMES_PER_STEP)
    shot()
    val input = System.`in`.bufferedReader()
    while (true) {
      print("> ")
      System.out.flush()
      val words = (input.readLine() ?: break).trim().split(" ", limit = 2)
      val argument = words.getOrElse(1) { "" }
      when (words[0]) {
        "tap" -> tap(argument)
        "type" -> type(argument)
        "back" -> (top() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top()?.onBackPressed()
        "wait" -> settle((argument.toLongOrNull() ?: 0L).div(FRAME_MS).toInt())
        "shot", "" -> {}
        "quit" -> break
        else -> println("commands: tap X Y, type TEXT, back, shot, wait MS, quit")
      }
      settle(FRAMES_PER_STEP)
      shot()
      if (activities.isEmpty()) break
    }
    while (activities.isNotEmpty()) activities.removeLast().pause().stop().destroy()
  }

  private fun top(): Activity? = activities.lastOrNull()?.get()

  @Suppress("UNCHECKED_CAST")
  private fun launch(intent: Intent) {
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    activities.addLast(Robolectric.buildActivity(type, intent).setup())
  }

  /** Runs the main looper and the screen frame by frame, following activities that start or finish. */
  private fun settle(frames: Int) {
    repeat(frames.coerceAtLeast(1)) {
      shadowOf(Looper.getMainLooper()).idleFor(FRAME_MS, TimeUnit.MILLISECONDS)
      // Work on background threads runs in real time; give it some each frame.
      Thread.sleep(2)
      val app = RuntimeEnvironment.getApplication()
      while (true) launch(shadowOf(app).nextStartedActivity ?: break)
      while (top()?.isFinishing == true) activities.removeLast().pause().stop().destroy()
      frameNanos += FRAME_MS * 1_000_000
      (top() as? ComponentActivity)?.composeScene?.render(frameNanos)
    }
  }

  private fun tap(argument: String) {
    val (x, y) = argument.split(" ").map { it.toFloat() }
    val scene = (top() as? ComponentActivity)?.composeScene ?: return
    scene.sendPointerEvent(PointerEventType.Press, Offset(x, y))
    settle(2)
    scene.sendPointerEvent(PointerEventType.Release, Offset(x, y))
  }

  private fun type(text: String) {
    val scene = (top() as? ComponentActivity)?.composeScene ?: return
    val source = java.awt.Canvas()
    for (char in text) {
      val now = System.currentTimeMillis()
      val code = java.awt.event.KeyEvent.getExtendedKeyCodeForChar(char.code)
      for ((id, keyCode) in listOf(KEY_PRESSED to code, KEY_TYPED to 0, KEY_RELEASED to code)) {
        scene.sendKeyEvent(java.awt.event.KeyEvent(source, id, now, 0, keyCode, char).toComposeEvent())
      }
      settle(1)
    }
  }

  private fun shot() {
    val scene = (top() as? ComponentActivity)?.composeScene ?: return
    val png = scene.render(frameNanos).encodeToData(EncodedImageFormat.PNG)!!.bytes
    File(out, "screen.png").writeBytes(png)
    File(out, "%03d.png".format(step++)).writeBytes(png)
    println("screen: ${File(out, "screen.png").path} (${top()!!::class.java.simpleName})")
  }

  private companion object {
    const val FRAME_MS = 16L
    const val FRAMES_PER_STEP = 40
  }
}

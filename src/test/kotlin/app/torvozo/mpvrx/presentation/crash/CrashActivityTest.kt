/*
 * Starts the app with PhoneDriver, lets an exception go uncaught on a new worker thread, and
 * checks the crash screen that follows. The first test checks that the screen shows the
 * exception's message; the others check that Copy, Save and Share carry the log, and that Restart
 * returns to MainActivity. Each test repeats the same start, throw, join and settle: join returns
 * only after the dying thread's uncaught-exception handler has run, and settle then lets the
 * screen come up.
 */
package app.torvozo.mpvrx.presentation.crash

import android.content.ClipboardManager
import app.torvozo.mpvrx.MainActivity
import app.torvozo.mpvrx.PhoneDriver
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's crash handler, as App installs it for every thread. */
@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun anUncaughtExceptionOnAWorkerShowsTheCrashScreenWithItsLog() {
    phone.start()
    thread { throw IllegalStateException("the worker failed") }.join()
    phone.settle()
    assertTrue(phone.top().toString(), phone.top() is CrashActivity)
    assertTrue(phone.labels().toString(), phone.labels().any { "IllegalStateException: the worker failed" in it })
  }

  @Test
  fun theCrashScreenCopiesItsLogAndRestartsTheApp() {
    phone.start()
    thread { throw IllegalStateException("the worker failed") }.join()
    phone.settle()
    phone.tap("Copy")
    val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
    // toString on a null clip text gives "null", so a missing clip fails with that as the message
    // instead of a null error.
    val copied = clipboard.primaryClip?.getItemAt(0)?.text.toString()
    assertTrue(copied, "IllegalStateException: the worker failed" in copied)
    phone.tap("Restart")
    assertTrue(phone.top().toString(), phone.top() is MainActivity)
  }

  @Test
  fun theCrashScreenSavesItsLogToAFile() {
    phone.start()
    thread { throw IllegalStateException("the worker failed") }.join()
    phone.settle()
    phone.tap("Save")
    val logs = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!.resolve("logs")
    // The file appears later than the tap, so this settles the phone up to 50 times until the logs
    // folder has an entry; single then requires exactly one file.
    repeat(50) { if (logs.list().isNullOrEmpty()) phone.settle(10) }
    assertTrue("IllegalStateException: the worker failed" in logs.listFiles()!!.single().readText())
  }

  @Test
  fun theCrashScreenSharesItsLogAsText() {
    phone.start()
    thread { throw IllegalStateException("the worker failed") }.join()
    phone.settle()
    // The phone prints an intent for another app.
    val printed = phone.printedBy { phone.tap("Share") }
    // The space after SEND stops a longer action name that begins with SEND from matching.
    assertTrue(printed, "action=android.intent.action.SEND " in printed && "the worker failed" in printed)
  }
}

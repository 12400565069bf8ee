package app.torvozo.mpvrx.presentation.crash

import app.torvozo.mpvrx.PhoneDriver
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}

/*
 * Each test writes an "apk" file named after a release version into the releases folder under
 * `data`. It then commits auto_update as true, starts the app and returns the screen's labels once
 * the update offer has had time to appear. The version in the file name decides whether an update
 * is offered: 1.5.0 gets an offer and 1.3.2 does not. The download test also follows the offer
 * through Download and Install.
 */
package app.torvozo.mpvrx.utils.update

import android.content.Context
import app.torvozo.mpvrx.ServicesTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The update check at start (auto-update on) asks the releases the update setting points at. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : ServicesTest() {
  private fun startWithRelease(file: String): List<String> {
    data.resolve("releases").apply { mkdirs() }.resolve(file).writeText("apk")
    // commit() writes synchronously, so the setting is stored before phone.start() and the update
    // check at start already sees auto_update as on.
    RuntimeEnvironment.getApplication().getSharedPreferences("mpvrx_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_update", true).commit()
    phone.start()
    // The loop settles at most three times and stops as soon as Download shows up. The labels are
    // returned either way, so anOlderReleaseIsNot still gets a screen to check.
    repeat(3) { if ("Download" !in phone.labels()) phone.settle() }
    return phone.labels()
  }

  @Test
  fun aNewerReleaseIsOffered() {
    val labels = startWithRelease("mpvrx-1.5.0.apk")
    assertTrue(labels.toString(), "Update available: v1.5.0" in labels && "Download" in labels)
  }

  @Test
  fun theDownloadedApkGoesToTheInstallerThroughTheFileProvider() {
    startWithRelease("mpvrx-1.5.0.apk")
    phone.tap("Download")
    phone.tap("Install")
    // The last intent handed to another app is the installer's. Its URI must be a content URI, and
    // reading it back gives the "apk" text that startWithRelease wrote.
    val uri = phone.otherApps.last().data!!
    assertEquals("content", uri.scheme)
    assertEquals("apk", RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.reader().readText())
  }

  @Test
  fun anOlderReleaseIsNot() {
    val labels = startWithRelease("mpvrx-1.3.2.apk")
    assertFalse(labels.toString(), labels.any { it.startsWith("Update available") })
  }
}

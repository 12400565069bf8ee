/*
 * Opens mpv's help from a custom button's On tap script field. A search submitted there must list
 * only the matching options.
 */
package app.torvozo.mpvrx.ui.editor

import app.torvozo.mpvrx.PhoneDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** mpv's help, opened from the custom button script editor as a user does. */
@RunWith(RobolectricTestRunner::class)
class MpvHelpTest {
  @get:Rule val phone = PhoneDriver()

  @Test
  fun aSubmittedSearchListsOnlyTheMatchingEntries() {
    phone.start()
    phone.tap("Settings")
    phone.tap("Custom buttons")
    phone.tap("Add button")
    phone.tap("Button 1")
    phone.tap("On tap")
    phone.bounds("Help").last().center.let { phone.tap(it.x, it.y) }
    phone.settle(120)
    assertTrue(phone.labels().toString(), "mpv.conf — Video" in phone.labels())
    // The trailing newline submits the query, so the section heading must drop out of the list.
    phone.type("screenshot-to\n")
    assertTrue(phone.labels().toString(), "screenshot-to-file" in phone.labels())
    assertFalse("mpv.conf — Video" in phone.labels())
  }
}

package app.torvozo.mpvrx.ui.player

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's sheets and what they open, through the first commit's bodies. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetsTest : PlayerTestBase() {
  @Test
  fun theMoreSheetsCustomStatisticsShowTheAppsOwnPage() {
    open(folder("a.mkv" to 30), "a")
    waitForOnControls("More options")
    phone.tap("More options")
    tapWhenShown("Custom statistics: off")
    phone.waitFor { phone.labels().any { it.startsWith("Output: ") } }
  }
}

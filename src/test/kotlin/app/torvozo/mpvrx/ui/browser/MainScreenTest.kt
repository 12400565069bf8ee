package app.torvozo.mpvrx.ui.browser

import app.torvozo.mpvrx.PhoneDriver
import app.torvozo.mpvrx.preferences.AppearancePreferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app as it starts: MainActivity's navigation host on the main screen and its tab bar. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
  private val phone = PhoneDriver()

  @After
  fun stop() {
    phone.close()
    stopKoin()
  }

  @Test
  fun startsOnTheMainScreenWithItsFourTabs() {
    phone.start()
    assertTrue(phone.labels().toString(), phone.labels().containsAll(listOf("Home", "Recent", "Playlists", "Network")))
  }

  @Test
  fun aTabShowsItsScreen() {
    phone.start()
    phone.tap("Playlists")
    assertTrue(phone.labels().toString(), "No playlists yet" in phone.labels())
  }

  @Test
  fun aHiddenTabIsGoneFromTheBar() {
    GlobalContext.get().get<AppearancePreferences>().showNetworkTab.set(false)
    phone.start()
    assertFalse(phone.labels().toString(), "Network" in phone.labels())
    assertTrue(phone.labels().toString(), "Home" in phone.labels())
  }
}

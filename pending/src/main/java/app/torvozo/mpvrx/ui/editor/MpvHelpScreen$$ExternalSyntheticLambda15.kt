package app.torvozo.mpvrx.ui.editor

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreen
import app.torvozo.mpvrx.ui.player.VideoFilters
import `is`.xyz.mpv.MPVLib

/**
 * One-argument handlers over two captured values; classId picks the body. 14 opens a folder of a
 * network connection on top of the back stack; 25 sets a picture filter from its slider, in the
 * preferences and in mpv.
 */
class `MpvHelpScreen$$ExternalSyntheticLambda15`(
  @JvmField val `$r8$classId`: Int,
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (`$r8$classId`) {
      14 -> {
        @Suppress("UNCHECKED_CAST")
        val backStack = `f$0` as NavBackStack<NavKey>
        val screen = `f$1` as NetworkBrowserScreen
        backStack.add(NetworkBrowserScreen(screen.connectionId, screen.connectionName, (p1 as NetworkFile).path))
      }
      else -> {
        val filter = `f$0` as VideoFilters
        val value = p1 as Int
        filter.preference(`f$1` as DecoderPreferences).set(value)
        MPVLib.setPropertyInt(filter.mpvProperty, value)
      }
    }
    return Unit
  }
}

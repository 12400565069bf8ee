// Stand-in for androidx.activity (edge-to-edge), which is not served here.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color

/** Scrim colours for a system bar and how to tell whether the bar's background is dark. */
class SystemBarStyle(
  val lightScrim: Int,
  val darkScrim: Int,
  val detectDarkMode: (Resources) -> Boolean,
)

private val DefaultStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT) {
  (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** Lays the window out behind the system bars and colours the bars with the styles' scrims. */
@JvmName("enable")
fun ComponentActivity.enableEdgeToEdge(
  statusBarStyle: SystemBarStyle = DefaultStyle,
  navigationBarStyle: SystemBarStyle = DefaultStyle,
) {
  window.setDecorFitsSystemWindows(false)
  window.statusBarColor =
    if (statusBarStyle.detectDarkMode(resources)) statusBarStyle.darkScrim else statusBarStyle.lightScrim
  window.navigationBarColor =
    if (navigationBarStyle.detectDarkMode(resources)) navigationBarStyle.darkScrim else navigationBarStyle.lightScrim
}

package app.torvozo.mpvrx.ui.theme

import android.os.Build
import androidx.compose.runtime.mutableStateOf

/**
 * Whether the theme takes its colours from the wallpaper (Material You). Wallpaper colours exist
 * from Android 12 (API 31) on; the appearance settings show the switch only there.
 */
object MaterialYouState {
  val isSupported: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

  private val dynamic = mutableStateOf(false)

  val useDynamic: Boolean
    get() = dynamic.value

  fun setUseDynamic(enabled: Boolean) {
    dynamic.value = enabled
  }
}

package app.torvozo.mpvrx.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset

/** A switch between light and dark that starts from a point of the screen. */
class ThemeTransitionState {
  var hasPendingTransition by mutableStateOf(false)
  var center by mutableStateOf<Offset?>(null)
    private set
  var targetDark by mutableStateOf<Boolean?>(null)
    private set

  fun start(newDarkMode: Boolean, centerX: Float?, centerY: Float?) {
    targetDark = newDarkMode
    center = if (centerX != null && centerY != null) Offset(centerX, centerY) else null
    hasPendingTransition = false
  }

  fun startTransition(center: Offset) {
    this.center = center
    hasPendingTransition = false
  }
}

val LocalThemeTransition = staticCompositionLocalOf { ThemeTransitionState() }

val LocalThemeTransitionState: ProvidableCompositionLocal<ThemeTransitionState> = LocalThemeTransition

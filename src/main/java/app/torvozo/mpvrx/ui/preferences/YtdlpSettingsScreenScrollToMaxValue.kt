package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.ScrollState

// Extension function to scroll to maximum value
suspend fun ScrollState.scrollToMaxValue() {
  // The target is read once, so content added during the animation stays below it.
  animateScrollTo(this.maxValue)
}

package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Keyboard action that only hides the soft keyboard; with a null controller it does nothing.
 */
private class KeyboardHideAction(private val controller: SoftwareKeyboardController?) :
  (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    controller?.hide()
  }
}

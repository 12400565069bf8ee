package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Keyboard action that only hides the soft keyboard; with a null controller it does nothing.
 * [classId] 1 is the folder search field's search action.
 */
class `MpvHelpScreen$$ExternalSyntheticLambda9`(private val controller: SoftwareKeyboardController?, private val classId: Int) :
  (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    controller?.hide()
  }
}

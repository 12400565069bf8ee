// Stand-in for Jetpack Compose's Android internals (LegacyTextInputMethodRequest), which no served
// package has: what a legacy text field asks an Android input method for. No input method runs on
// this host; the request only holds the view, how to map it to the screen and the input method
// manager it was made with.
package androidx.compose.foundation.text.input.internal

import android.view.View
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.WeakCache

class LegacyTextInputMethodRequest(
  val view: View,
  val localToScreen: (Matrix) -> Unit,
  val inputMethodManager: WeakCache,
)

// Stand-in for Compose UI's AndroidView, which is not served here: the view is made and updated, but
// nothing native is drawn; its place in the layout stays empty. A focusable view's place takes focus
// when tapped, and the characters typed while it has focus go to the view as key events.
package androidx.compose.ui.viewinterop

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
  factory: (android.content.Context) -> T,
  modifier: Modifier = Modifier,
  update: (T) -> Unit = {},
) {
  val context = LocalContext.current
  val view = remember(context) { factory(context) }
  SideEffect { update(view) }
  val focus = remember { FocusRequester() }
  if (!view.isFocusable) return Box(modifier)
  Box(
    modifier.focusRequester(focus).focusable().pointerInput(Unit) { detectTapGestures { focus.requestFocus() } }.onKeyEvent { event ->
      event.type == KeyEventType.KeyDown && event.utf16CodePoint != 0 &&
        view.dispatchKeyEvent(KeyEvent(SystemClock.uptimeMillis(), String(Character.toChars(event.utf16CodePoint)), 0, 0))
    },
  )
}

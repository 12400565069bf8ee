// Stand-in for Jetpack Compose's Android internals (AndroidPlatformTextInputSession), which no served
// package has: a text input session of an Android view. No input method runs on this host: the
// session records the requests it gets and holds each one until the session is cancelled.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import kotlinx.coroutines.awaitCancellation

class AndroidPlatformTextInputSession(val view: View) {
  val requests = mutableListOf<LegacyTextInputMethodRequest>()

  suspend fun startInputMethod(request: LegacyTextInputMethodRequest): Nothing {
    synchronized(requests) { requests += request }
    awaitCancellation()
  }
}

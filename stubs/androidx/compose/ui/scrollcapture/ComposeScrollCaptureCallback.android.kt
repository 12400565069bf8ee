// Stand-in for Jetpack Compose's Android internals (ComposeScrollCaptureCallback), which no served
// package has: Android's scroll capture (long screenshots) of a scrollable composable. This host
// takes no such screenshots: a request draws nothing and captures an empty area.
package androidx.compose.ui.scrollcapture

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

class ComposeScrollCaptureCallback {
  suspend fun onScrollCaptureImageRequest(session: ScrollCaptureSession, captureArea: IntRect): IntRect = IntRect.Zero
}

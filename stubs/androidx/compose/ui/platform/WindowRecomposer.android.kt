// Stand-in for Jetpack Compose's Android internals (the lifecycle observer of
// WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer), which no served package has: it
// ties a window's recomposer to the window's lifecycle. Windows have no recomposer of their own on
// this host; the observer cancels the recomposer it is given when the lifecycle is destroyed.
package androidx.compose.ui.platform

import androidx.compose.runtime.Recomposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`(
  private val recomposer: Recomposer,
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_DESTROY) recomposer.cancel()
  }
}

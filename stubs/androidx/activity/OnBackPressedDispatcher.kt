// Stand-in for androidx.activity (back callbacks), which is not served here.
package androidx.activity

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
  var isEnabled: Boolean = enabled
  internal val cancellables = mutableListOf<() -> Unit>()

  abstract fun handleOnBackPressed()

  fun remove() {
    cancellables.toList().forEach { it() }
    cancellables.clear()
  }
}

/** The last added enabled callback handles back; with none enabled, the fallback runs. */
class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
  private val callbacks = ArrayDeque<OnBackPressedCallback>()

  fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
    callbacks.add(onBackPressedCallback)
    onBackPressedCallback.cancellables.add { callbacks.remove(onBackPressedCallback) }
  }

  fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
    val lifecycle = owner.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    addCallback(onBackPressedCallback)
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) onBackPressedCallback.remove()
    }
    lifecycle.addObserver(observer)
    onBackPressedCallback.cancellables.add { lifecycle.removeObserver(observer) }
  }

  fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

  fun onBackPressed() {
    val callback = callbacks.lastOrNull { it.isEnabled }
    if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
  }
}

/** R8 holder; classId 3: the handle of a snapshot apply observer, whose dispose unregisters it. */
class `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(
  private val classId: Int,
  private val captured: Any?,
) : ObserverHandle {
  override fun dispose() {
    val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    synchronized(snapshots.getMethod("getLock").invoke(null)) {
      val observers = snapshots.getMethod("access\$getApplyObservers\$p").invoke(null) as List<*>
      snapshots.getMethod("access\$setApplyObservers\$p", List::class.java).invoke(null, observers - captured)
    }
  }
}

// Stand-in for androidx.activity (back callbacks), which is not served here.
package androidx.activity

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo

abstract class OnBackPressedCallback(enabled: Boolean) {
  // What the callback is to the activity's navigation-event dispatcher.
  internal val handler = object : NavigationEventHandler<NavigationEventInfo.None>(NavigationEventInfo.None, enabled) {
    override fun onBackCompleted() = handleOnBackPressed()
  }
  var isEnabled: Boolean = enabled
    set(value) {
      field = value
      handler.isBackEnabled = value
    }
  internal val cancellables = mutableListOf<() -> Unit>()

  abstract fun handleOnBackPressed()

  fun remove() {
    cancellables.toList().forEach { it() }
    cancellables.clear()
  }
}

/**
 * As in androidx.activity, the callbacks are handlers of the activity's navigation-event dispatcher,
 * beside Compose's own (NavDisplay, a dialog): the last added that is enabled handles back, so a
 * dialog opened over a screen's BackHandler closes first. [onBackPressed] runs [dispatchBack].
 */
class OnBackPressedDispatcher(private val events: NavigationEventDispatcher, private val dispatchBack: Runnable) {
  fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
    events.addHandler(onBackPressedCallback.handler)
    onBackPressedCallback.cancellables.add { onBackPressedCallback.handler.remove() }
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

  fun onBackPressed() = dispatchBack.run()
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

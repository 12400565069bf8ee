// Stand-in for androidx.activity:activity-compose (BackHandler), which is not served here.
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.componentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

/** While enabled and in the composition, back presses call onBack instead of going further. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
  val currentOnBack = rememberUpdatedState(onBack)
  val callback = remember {
    object : OnBackPressedCallback(enabled) {
      override fun handleOnBackPressed() = currentOnBack.value()
    }
  }
  SideEffect { callback.isEnabled = enabled }
  val dispatcher = LocalContext.current.componentActivity().onBackPressedDispatcher
  val lifecycleOwner = LocalLifecycleOwner.current
  DisposableEffect(lifecycleOwner, dispatcher) {
    dispatcher.addCallback(lifecycleOwner, callback)
    onDispose { callback.remove() }
  }
}

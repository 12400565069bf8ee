// Stand-in for androidx.activity:activity-compose (launchers for activity results), which is not served here.
package androidx.activity.compose

import androidx.activity.componentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor() : ActivityResultLauncher<I>() {
  internal var launcher: ActivityResultLauncher<I>? = null

  override fun launch(input: I) {
    (launcher ?: error("Launcher has not been initialized")).launch(input)
  }

  override fun unregister() {
    throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
  }
}

/** A launcher registered with the activity while in the composition; results go to the latest onResult. */
@Composable
fun <I, O> rememberLauncherForActivityResult(
  contract: ActivityResultContract<I, O>,
  onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
  val activity = LocalContext.current.componentActivity()
  val currentOnResult = rememberUpdatedState(onResult)
  // androidx keys the registration with rememberSaveable, so it survives recreation. Here a
  // recreated activity hands out a fresh request code instead.
  val requestCode = remember(activity) { activity.newRequestCode() }
  val launcher = remember { ManagedActivityResultLauncher<I, O>() }
  DisposableEffect(activity, requestCode, contract) {
    val registered = activity.register(requestCode, contract) { currentOnResult.value(it) }
    launcher.launcher = registered
    onDispose { registered.unregister() }
  }
  return launcher
}

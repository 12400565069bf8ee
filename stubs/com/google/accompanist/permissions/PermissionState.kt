// Stand-in for accompanist-permissions, which is not served here: the state is read from the Context
// (checkSelfPermission) and the request goes through the activity.
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.componentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@RequiresOptIn(message = "Accompanist permissions API is experimental")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPermissionsApi

@Stable
sealed interface PermissionStatus {
  object Granted : PermissionStatus

  data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

@Stable
interface PermissionState {
  val permission: String
  val status: PermissionStatus

  fun launchPermissionRequest()
}

/**
 * Unlike the library's RequestPermission contract, this one gives no synchronous result for a
 * permission already granted, so every launch goes through the activity and its result callback.
 * The result counts as granted when the activity returns RESULT_OK and any entry in the grant
 * results is PERMISSION_GRANTED.
 */
private object RequestPermission : ActivityResultContract<String, Boolean>() {
  override fun createIntent(context: Context, input: String) =
    Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
      .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

  override fun parseResult(intent: Intent?, resultCode: Int) =
    resultCode == Activity.RESULT_OK &&
      intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        ?.any { it == PackageManager.PERMISSION_GRANTED } == true
}

private class MutablePermissionState(override val permission: String, private val context: Context) : PermissionState {
  override var status: PermissionStatus by mutableStateOf(currentStatus())
  var launcher: (() -> Unit)? = null

  fun refresh() {
    status = currentStatus()
  }

  private fun currentStatus(): PermissionStatus =
    if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
      PermissionStatus.Granted
    } else {
      PermissionStatus.Denied(context.componentActivity().shouldShowRequestPermissionRationale(permission))
    }

  override fun launchPermissionRequest() {
    (launcher ?: error("ActivityResultLauncher cannot be null")).invoke()
  }
}

/** The state of one permission, refreshed when the screen resumes and after each request. */
@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(permission: String, onPermissionResult: (Boolean) -> Unit = {}): PermissionState {
  val context = LocalContext.current
  val state = remember(permission) { MutablePermissionState(permission, context) }
  val launcher = rememberLauncherForActivityResult(RequestPermission) {
    state.refresh()
    onPermissionResult(it)
  }
  DisposableEffect(state, launcher) {
    state.launcher = { launcher.launch(permission) }
    onDispose { state.launcher = null }
  }
  val lifecycle = LocalLifecycleOwner.current.lifecycle
  DisposableEffect(lifecycle, state) {
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) state.refresh() }
    lifecycle.addObserver(observer)
    onDispose { lifecycle.removeObserver(observer) }
  }
  return state
}

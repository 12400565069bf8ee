/*
 * Hosts the app's Compose UI and, at start, connects the saved network connections marked for
 * auto-connect. onCreate sets the content first and then launches the auto-connect state machine
 * in the lifecycle scope, so the UI does not wait for the database read. Content turns preferences
 * and the update model's flows into MutableState holders, chooses dark or light from the dark-mode
 * preference, and hands all of it to the navigation host lambda inside the theme. The two private
 * helpers at the end seed a state from a current value and keep it updated from a flow inside a
 * LaunchedEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.MainScreen
import app.torvozo.mpvrx.ui.theme.DarkMode
import app.torvozo.mpvrx.ui.theme.MpvrxTheme
import app.torvozo.mpvrx.ui.utils.CompositionLocalesKt
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.torvozo.mpvrx.domain.network.NetworkConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {
  /**
   * All three are resolved on first access, not when the activity is constructed.
   */
  private val appearancePreferences by lazy { injectAppearancePreferences() }
  private val playerPreferences by lazy { injectPlayerPreferences() }
  private val networkRepository by lazy { injectNetworkRepository() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { Content() }
    // Runs in the lifecycle scope, so it is cancelled with the activity.
    // suspendCoroutineUninterceptedOrReturn passes the coroutine's continuation to the state
    // machine, which either finishes at once or returns COROUTINE_SUSPENDED and is resumed later.
    lifecycleScope.launch {
      suspendCoroutineUninterceptedOrReturn { autoConnectToNetworks(it) }
    }
  }

  @Composable
  private fun Content() {
    // Remembered, so the same stack survives recomposition; it starts with MainScreen as its only
    // entry.
    val backStack = remember { NavBackStack<NavKey>(MainScreen) }
    val animStyle = rememberPreferenceState(playerPreferences.navAnimStyle)
    val animScale = rememberPreferenceState(playerPreferences.animationSpeed)
    // Scoped to the activity rather than to a navigation entry, so every screen shares one
    // UpdateViewModel.
    val updateViewModel = viewModel<UpdateViewModel>(viewModelStoreOwner = this)
    // Seeded with the flow's current value so the first frame already shows it while the collector
    // starts.
    val updateState = rememberFlowState(updateViewModel.updateState.value) { updateViewModel.updateState.collect(it) }
    val isDownloading = rememberFlowState(false) { updateViewModel.isDownloading.collect(it) }
    val progress = rememberFlowState(0f) { updateViewModel.downloadProgress.collect(it) }
    val darkMode by appearancePreferences.darkMode.collectAsState()
    // Example: with DarkMode.System on a device in night mode, isSystemInDarkTheme gives true, so
    // isDark is true.
    val isDark =
      when (darkMode) {
        DarkMode.Dark -> true
        DarkMode.Light -> false
        DarkMode.System -> isSystemInDarkTheme()
      }
    // Keyed on isDark, so the system bars are restyled only when the theme actually flips.
    LaunchedEffect(isDark) { applyEdgeToEdgeForTheme(isDark) }
    MpvrxTheme {
      // Screens below this provider read LocalBackStack to reach this same stack.
      CompositionLocalProvider(CompositionLocalesKt.LocalBackStack provides backStack) {
        // The host is wrapped as a tracked composable lambda under a fixed key, so the same
        // instance is reused across recompositions. The null argument leaves one slot empty.
        val host =
          rememberComposableLambda(
            -1474382946,
            true,
            MainActivityComposeLambda(backStack, this, animStyle, animScale, updateViewModel, null, updateState, isDownloading, progress),
          )
        // Invoked with changed flags 0, so the host works out on its own whether its inputs
        // changed.
        host.invoke(currentComposer, 0)
      }
    }
  }

  /** Status and navigation bars drawn over the content, with icons that suit the theme. */
  fun applyEdgeToEdge(isDark: Boolean) {
    // Both bar colours are transparent. The lambda answers the dark-mode question with isDark
    // rather than with the system setting, so the icon contrast follows the app theme.
    val style =
      SystemBarStyle(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT) { isDark }
    // The same style is used for the status bar and the navigation bar.
    enableEdgeToEdge(style, style)
  }

  /**
   * Connects, one after the other, every saved connection marked for auto-connect. Written as the
   * state machine that [AutoConnectToNetworksContinuation] resumes.
   */
  @Suppress("UNCHECKED_CAST")
  fun autoConnectToNetworks(continuation: Continuation<Unit>): Any? {
    // A label with the sign bit set marks a resumption of this same machine: the bit is cleared
    // and the saved state object is reused. Any other continuation means a fresh call, so a new
    // state object wraps the caller's. Example: a resumed label of 1 with the sign bit set reads
    // as 1 after the subtraction.
    val state =
      if (continuation is AutoConnectToNetworksContinuation && continuation.label and Int.MIN_VALUE != 0) {
        continuation.label -= Int.MIN_VALUE
        continuation
      } else {
        AutoConnectToNetworksContinuation(this, continuation as? ContinuationImpl)
      }
    var connections: Any?
    when (state.label) {
      // Label 0 is the first entry. The label is set to 1 before the load, so that if the load
      // suspends, the resumption goes to branch 1 with the loaded list.
      0 -> {
        state.label = 1
        val load: suspend () -> List<NetworkConnection> = { networkRepository.getAutoConnectConnections() }
        // When the repository call completes without suspending, the list comes back directly and
        // the machine goes straight on to the loop.
        connections = load.startCoroutineUninterceptedOrReturn(state as Continuation<List<NetworkConnection>>)
        if (connections === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      }
      // On resumption the stored result is unwrapped; a failed load rethrows its exception here.
      1 -> connections = (state.result as Result<Any?>).getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Each connection gets its own coroutine, so a slow connect does not hold up the others. An
    // empty list launches nothing.
    for (connection in connections as List<NetworkConnection>) {
      lifecycleScope.launch {
        // The log lambda with id 0 runs on the main thread before the connect; the one with id 1
        // runs only after a successful result.
        withContext(Dispatchers.Main, AutoConnectLogLambda(connection, null, 0) as suspend CoroutineScope.() -> Any?)
        if (networkRepository.connect(connection).isSuccess) {
          withContext(Dispatchers.Main, AutoConnectLogLambda(connection, null, 1) as suspend CoroutineScope.() -> Any?)
        }
      }
    }
    // Returns as soon as the connects are launched, so the outer coroutine ends without waiting
    // for any of them.
    return Unit
  }

  companion object {
    @JvmStatic
    fun `_access$autoConnectToNetworks`(activity: MainActivity, continuation: Continuation<*>): Any? {
      @Suppress("UNCHECKED_CAST")
      return activity.autoConnectToNetworks(continuation as Continuation<Unit>)
    }
  }
}

/** A state that follows a preference, for the compiled lambdas that take MutableState. */
@Composable
private fun <T> rememberPreferenceState(preference: AndroidPreference<T>): MutableState<T> =
  rememberFlowState(preference.get()) { emit -> preference.changes().collect(emit) }

/**
 * Keyed on Unit, the collecting effect starts once when the call enters composition and is not
 * restarted when initial or collect change later. Each emission replaces the state's value and
 * recomposes its readers, and the collector is cancelled when the call leaves composition.
 */
@Composable
private fun <T> rememberFlowState(initial: T, collect: suspend (suspend (T) -> Unit) -> Unit): MutableState<T> {
  // remember keeps the first initial value; later values passed in are not applied.
  val state = remember { mutableStateOf(initial) }
  LaunchedEffect(Unit) { collect { state.value = it } }
  return state
}

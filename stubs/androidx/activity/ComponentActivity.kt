// Stand-in for androidx.activity (ComponentActivity), which is not served here: an android.app.Activity
// that owns a lifecycle, a ViewModelStore, the back dispatchers, activity results and the phone's screen.
package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import kotlin.reflect.KClass

private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner,
  HasDefaultViewModelProviderFactory, NavigationEventDispatcherOwner {
  private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
  override val lifecycle: Lifecycle get() = lifecycleRegistry
  override val viewModelStore = ViewModelStore()

  // AndroidViewModel subclasses get the Application, the others their no-argument constructor.
  override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
    // Unlike androidx's default SavedStateViewModelFactory, this factory cannot build models whose
    // constructor takes a SavedStateHandle. It also gives every other type only its no-argument
    // constructor.
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
      val type = modelClass.java
      return if (AndroidViewModel::class.java.isAssignableFrom(type)) {
        type.getConstructor(Application::class.java).newInstance(application)
      } else {
        type.getDeclaredConstructor().newInstance()
      }
    }
  }

  // Back goes to the last added enabled handler, an OnBackPressedCallback or one of Compose's
  // (NavDisplay, a dialog); with none of them enabled the activity finishes.
  override val navigationEventDispatcher = NavigationEventDispatcher { finish() }
  private val navigationInput = DirectNavigationEventInput().also { navigationEventDispatcher.addInput(it) }
  val onBackPressedDispatcher = OnBackPressedDispatcher(navigationEventDispatcher) { navigationInput.backCompleted() }

  /** The phone's screen: what setContent composes, rendered and fed with input events by the runner. */
  var composeScene: ImageComposeScene? = null
    internal set

  // What setContent composed, and on which side up: a turned screen gets a scene of its new size.
  internal var screenContent: (@Composable () -> Unit)? = null
  internal var screenLandscape = false

  /**
   * Unlike androidx's ActivityResultRegistry, this map is not saved with the activity's state, so
   * a result that arrives after recreation finds no handler.
   */
  private val resultHandlers = HashMap<Int, (Int, Intent?) -> Unit>()
  private var nextRequestCode = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
  }

  override fun onStart() {
    super.onStart()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
  }

  override fun onResume() {
    super.onResume()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
  }

  override fun onPause() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    super.onPause()
  }

  override fun onStop() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    super.onStop()
  }

  override fun onDestroy() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    disposeScene()
    if (!isChangingConfigurations) viewModelStore.clear()
    super.onDestroy()
  }

  // Finishing disposes the screen; the scene is closed after the event that finished it.
  override fun finish() {
    super.finish()
    disposeScene()
  }

  private fun disposeScene() {
    val scene = composeScene ?: return
    composeScene = null
    Handler(Looper.getMainLooper()).post { scene.close() }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val content = screenContent ?: return
    if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) == screenLandscape) return
    disposeScene()
    setContent(content)
  }

  @Deprecated("Deprecated in Android")
  override fun onBackPressed() {
    onBackPressedDispatcher.onBackPressed()
  }

  internal fun newRequestCode() = nextRequestCode++

  internal fun <I, O> register(
    requestCode: Int,
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>,
  ): ActivityResultLauncher<I> {
    val handler = { resultCode: Int, data: Intent? -> callback.onActivityResult(contract.parseResult(data, resultCode)) }
    resultHandlers[requestCode] = handler
    return object : ActivityResultLauncher<I>() {
      override fun launch(input: I) {
        val synchronous = contract.getSynchronousResult(this@ComponentActivity, input)
        // Here a synchronous result reaches the callback at once, inside launch(). androidx
        // instead posts it to the main looper, so there it arrives after launch() returns.
        if (synchronous != null) return callback.onActivityResult(synchronous.value)
        val intent = contract.createIntent(this@ComponentActivity, input)
        if (intent.action == ACTION_REQUEST_PERMISSIONS) {
          requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray(), requestCode)
        } else {
          startActivityForResult(intent, requestCode)
        }
      }

      override fun unregister() {
        resultHandlers.remove(requestCode, handler)
      }
    }
  }

  /**
   * androidx throws IllegalStateException when registering after the lifecycle reaches STARTED.
   * This version has no such check and registers at any time.
   */
  fun <I, O> registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>,
  ): ActivityResultLauncher<I> = register(newRequestCode(), contract, callback)

  @Deprecated("Deprecated in Android")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val handler = resultHandlers[requestCode]
    if (handler != null) handler(resultCode, data) else super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Unlike androidx, which calls super when no registered launcher takes the request code, this
   * drops an unmatched permission result. The intent it builds also carries an action, where
   * androidx's does not.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    val result = Intent(ACTION_REQUEST_PERMISSIONS)
      .putExtra(EXTRA_PERMISSIONS, permissions)
      .putExtra(EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
    resultHandlers[requestCode]?.invoke(RESULT_OK, result)
  }
}

/** The ComponentActivity a (possibly wrapped) context belongs to. */
internal fun Context.componentActivity(): ComponentActivity {
  var context = this
  while (context !is ComponentActivity) {
    context = (context as? ContextWrapper)?.baseContext ?: error("Context is not a ComponentActivity: $this")
  }
  return context
}

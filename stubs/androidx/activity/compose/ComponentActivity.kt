// Stand-in for androidx.activity:activity-compose (setContent), which is not served here. The content
// is composed into an ImageComposeScene kept by the activity: the phone's screen, 1080x2400 px at 420 dpi
// (2400x1080 in landscape).
package androidx.activity.compose

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import kotlinx.coroutines.Dispatchers

const val SCREEN_WIDTH_PX = 1080
const val SCREEN_HEIGHT_PX = 2400
const val SCREEN_DENSITY = 2.625f

/**
 * Unlike androidx, which puts a ComposeView into the window, this composes into a fixed-size
 * ImageComposeScene. A later call reuses the existing scene and only replaces its content.
 */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
  val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  val (width, height) = if (landscape) SCREEN_HEIGHT_PX to SCREEN_WIDTH_PX else SCREEN_WIDTH_PX to SCREEN_HEIGHT_PX
  val scene = composeScene
    ?: ImageComposeScene(width, height, Density(SCREEN_DENSITY), Dispatchers.Main) {}
      .also { composeScene = it; screenLandscape = landscape }
  screenContent = content
  val activity = this
  scene.setContent {
    CompositionLocalProvider(
      LocalContext provides activity,
      LocalConfiguration provides activity.resources.configuration,
      LocalResources provides activity.resources,
      LocalUriHandler provides AndroidUriHandler(activity),
      LocalLifecycleOwner provides activity,
      LocalViewModelStoreOwner provides activity,
      LocalNavigationEventDispatcherOwner provides activity,
      content = content,
    )
  }
}

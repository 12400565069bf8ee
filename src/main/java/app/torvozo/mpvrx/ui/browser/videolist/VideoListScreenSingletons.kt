package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.rowSingleton
import app.torvozo.mpvrx.ui.preferences.singleton

/** The video list screen's composable singletons, under the JVM class compiled callers name them by. */
object VideoListScreenKt {
  /** Content of the dialog's confirm button. */
  @JvmField val `lambda$754975805`: ComposableLambda = rowSingleton(754975805) { Text(stringResource(R.string.generic_ok)) }
  /** Content of the button that makes the list's thumbnails. */
  @JvmField val `_lambda$_596598801`: ComposableLambda = singleton(-596598801) { Icon(Icons.Default.AutoAwesome, null) }
  /** Text of the true dark mode tooltip, as the top bar's source form shows it. */
  @JvmField val `lambda$497511047`: ComposableLambda = singleton(497511047) { Text(stringResource(R.string.tooltip_true_dark_mode)) }
}

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.preferences.rowSingleton

/** The video list screen's composable singletons, under the JVM class compiled callers name them by. */
object VideoListScreenKt {
  /** Content of the dialog's confirm button. */
  @JvmField val `lambda$754975805`: ComposableLambda = rowSingleton(754975805) { Text(stringResource(R.string.generic_ok)) }
}

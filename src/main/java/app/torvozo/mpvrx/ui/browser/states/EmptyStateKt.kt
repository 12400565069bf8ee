package app.torvozo.mpvrx.ui.browser.states

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.preferences.rowSingleton

/** The state screens' composables and singletons, under the JVM class compiled callers name them by. */
object EmptyStateKt {
  @JvmStatic
  fun PermissionDeniedState(onRequestPermission: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { app.torvozo.mpvrx.ui.browser.states.PermissionDeniedState(onRequestPermission, modifier ?: Modifier) }

  /** Content of the button that dismisses the notice. */
  @JvmField val `_lambda$_858612268`: ComposableLambda = rowSingleton(-858612268) { Text("Dismiss") }
}

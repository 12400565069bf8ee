package app.torvozo.mpvrx.ui.browser.states

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import app.torvozo.mpvrx.ui.preferences.rowSingleton

/** The state screens' composable singletons, under the JVM class compiled callers name them by. */
object EmptyStateKt {
  /** Content of the button that dismisses the notice. */
  @JvmField val `_lambda$_858612268`: ComposableLambda = rowSingleton(-858612268) { Text("Dismiss") }
}

package app.torvozo.mpvrx.ui.browser

import androidx.navigation3.runtime.NavBackStack

/** Goes back one screen; the first screen is never taken off, so the back stack is never empty. */
fun popSafely(backStack: NavBackStack<*>) {
  if (backStack.size > 1) backStack.removeLastOrNull()
}

/*
 * A shared no-argument function that does nothing, for places where an action is required.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}

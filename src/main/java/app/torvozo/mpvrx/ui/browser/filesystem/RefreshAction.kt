/*
 * Adapts the view model's refresh into a plain no-argument callback.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

internal class RefreshAction(
  private val model: FileSystemBrowserViewModel,
) : () -> Unit {
  override fun invoke() {
    model.refresh()
  }
}

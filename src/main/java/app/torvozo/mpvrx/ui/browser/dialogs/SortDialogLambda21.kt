/*
 * Click handler that reports a view-mode choice to selector.onViewModeChange: classId 0 sends
 * true, and any other id sends false.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

/** Shared lambda holder; [classId] selects which body runs. */
class SortDialogClickLambda(val shouldNotify: Boolean, val selector: ViewModeSelector, val classId: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                // When shouldNotify is false, neither branch calls anything.
                if (this.shouldNotify) {
                    this.selector.onViewModeChange.invoke(true)
                }
            }
            else -> {
                if (this.shouldNotify) {
                    this.selector.onViewModeChange.invoke(false)
                }
            }
        }
    }
}

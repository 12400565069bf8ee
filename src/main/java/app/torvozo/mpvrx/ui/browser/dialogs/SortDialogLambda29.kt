/*
 * Click handler forwarding value to callback: classId 0 sends whether value is zero, and every
 * other id sends value itself.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

/** Shared lambda holder; [classId] selects which body runs. */
class SortDialogLambda29(val value: Int, val classId: Int, val callback: Function1<Any?, Any?>) : Function0<Unit> {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                // For example, value 0 sends true and 3 sends false.
                this.callback.invoke(this.value == 0)
            }
            1 -> {
                this.callback.invoke(this.value)
            }
            else -> {
                this.callback.invoke(this.value)
            }
        }
    }
}

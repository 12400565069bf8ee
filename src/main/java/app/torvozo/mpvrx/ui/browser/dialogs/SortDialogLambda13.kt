/*
 * Turns a Float callback into the selector's Int onValueChange by truncating toward zero, so 3.7
 * becomes 3.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

class SortDialogLambda13(
  val selector: GridColumnSelector,
  val classId: Int,
) : Function1<Float, Unit> {
  override operator fun invoke(value: Float) {
    when (classId) {
      0 -> selector.onValueChange.invoke(value.toInt())
      else -> selector.onValueChange.invoke(value.toInt())
    }
  }
}

/*
 * Captures the two nullable grid column selectors so that GridColumnsNextSection can be replayed
 * with them. Invoke passes along the Composer it is given and ignores the changed value it
 * receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SortDialogLambda12(
  val gridColumnSelector: GridColumnSelector?,
  val secondGridColumnSelector: GridColumnSelector?,
  changed: Int,
  val classId: Int,
) : Function2<Composer, Int, Unit> {
  // Restarts GridColumnsNextSection with the captured selectors when its scope is recomposed.
  override operator fun invoke(composer: Composer, changed: Int) {
    when (classId) {
      // Only the low flag bit is passed on, with no change bits for each argument.
      0 -> GridColumnsNextSection(gridColumnSelector, secondGridColumnSelector, composer, updateChangedFlags(0b0001))
      else -> GridColumnsNextSection(gridColumnSelector, secondGridColumnSelector, composer, updateChangedFlags(0b0001))
    }
  }
}

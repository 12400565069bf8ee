package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.torvozo.mpvrx.compat.runComposable

/** Labels over one number, by classId: 1 a navigation rail page (its number from 1), else an episode. */
class `SortDialogKt$$ExternalSyntheticLambda30`(
  private val number: Int,
  private val classId: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
    Text(if (classId == 1) "${number + 1}" else "Episode $number")
  }
}

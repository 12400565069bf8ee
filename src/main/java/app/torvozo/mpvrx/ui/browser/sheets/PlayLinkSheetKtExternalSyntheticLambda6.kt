package app.torvozo.mpvrx.ui.browser.sheets

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * Trailing icons of the search fields that R8 merged under one class (3 to 6, one per screen): a
 * button that empties the query ([query]) and leaves search mode ([searchActive]).
 */
class PlayLinkSheetKtExternalSyntheticLambda6(
  private val searchActive: MutableState<Any?>,
  private val query: MutableState<String>,
  private val classId: Int,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    when (classId) {
      else ->
        runComposable(composer as Composer) {
          IconButton(onClick = {
            query.value = ""
            searchActive.value = false
          }) { Icon(Icons.Filled.Close, "Cancel") }
        }
    }
    return Unit
  }
}

package app.torvozo.mpvrx.ui.browser.sheets

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt

/**
 * Trailing icons of the search fields that R8 merged under one class (3 to 6, one per screen): a
 * button that empties the query ([query]) and leaves search mode ([searchActive]); 8 is a summary.
 */
@Suppress("UNCHECKED_CAST")
class PlayLinkSheetKtExternalSyntheticLambda6(
  searchActive: MutableState<*>,
  query: MutableState<*>,
  private val classId: Int,
) : Function2<Any?, Any?, Any?> {
  private val searchActive = searchActive as MutableState<Any?>
  private val query = query as MutableState<String>

  override fun invoke(composer: Any?, changed: Any?): Any? {
    when (classId) {
      // The fonts cache row's summary: the imported fonts' size ([searchActive]) and count ([query]).
      8 -> runComposable(composer as Composer) {
        Text("${(query as MutableState<*>).value} fonts, " + CardPreferencesKt.`_access$formatFileSize`((searchActive.value as Number).toLong()))
      }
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

@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.SearchResultItem
import app.torvozo.mpvrx.ui.preferences.SearchablePreference

/**
 * Scaffold bodies (padding, composer, changed) that R8 merged under this name; [classId] 7 is the
 * settings search screen's body: the focused query field over the results of the debounced query.
 * A result opens its settings screen with the keyboard hidden.
 */
class FolderCardKtExternalSyntheticLambda2(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val `f$3`: Any?,
  @JvmField val `f$4`: Any?,
  @JvmField val `f$5`: Any?,
  @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val padding = p1 as PaddingValues
    val focusRequester = `f$0` as FocusRequester
    val keyboardController = `f$1` as SoftwareKeyboardController?
    val searchQuery = `f$2` as MutableState<Any?>
    val searchResults = `f$3` as State<*>
    val backStack = `f$4` as NavBackStack<NavKey>
    val debouncedQuery = `f$5` as State<*>
    runComposable(p2 as Composer) {
      Column(Modifier.fillMaxSize().padding(padding)) {
        val query = searchQuery.value as String
        OutlinedTextField(
          value = query,
          onValueChange = { searchQuery.value = it },
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).focusRequester(focusRequester),
          placeholder = { Text(stringResource(R.string.settings_search_hint)) },
          leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
          trailingIcon = {
            if (query.isNotEmpty()) {
              IconButton(onClick = { searchQuery.value = "" }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
          },
          singleLine = true,
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
          keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
        )
        val results = searchResults.value as List<SearchablePreference>
        if (results.isEmpty() && (debouncedQuery.value as String).isNotBlank()) {
          Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            Text(
              stringResource(R.string.settings_search_no_results),
              style = MaterialTheme.typography.bodyLarge,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
          }
        }
        LazyColumn(Modifier.fillMaxSize()) {
          items(results) { preference ->
            SearchResultItem(
              preference,
              onClick = {
                keyboardController?.hide()
                backStack.add(it.screen)
              },
              title = preference.title ?: preference.titleRes?.let { stringResource(it) } ?: "",
              summary = preference.summary ?: preference.summaryRes?.let { stringResource(it) },
            )
          }
        }
      }
    }
    return Unit
  }
}

/*
 * Keeps two copies of the search text: text follows every keystroke, while query is only handed to
 * submitQuery, together with text and submitted, when the keyboard's search action fires. results
 * is derived from query alone, and categories from query, results and the chip filter, so neither
 * typing nor anything but those three states changes the list. The field takes focus once through
 * FocusRequestEffect, and the LazyColumn body gets the categories state to draw from.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda
import app.torvozo.mpvrx.ui.utils.LocalBackStack

/**
 * The mpv reference: the compiled top bar (bar 0), a search field (LuaScriptsUiLambda 22, 23; its search action submits the
 * query, submitQuery, and hides the keyboard), one chip per kind of entry, then the categories
 * (filteredCategories) drawn by MpvHelpScreenLambda 0. A tap on an entry copies its syntax.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun MpvHelpScreenContent(screen: MpvHelpScreen) {
  val context = LocalContext.current
  val backStack = LocalBackStack.current
  val keyboard = LocalSoftwareKeyboardController.current
  // Written by every keystroke; nothing in this function copies it into query, so typing alone
  // does not change the results.
  val text = remember { mutableStateOf("") }
  val query = remember { mutableStateOf("") }
  val submitted = remember { mutableStateOf(false) }
  // Starts from the screen's initialFilter; null means no kind is chosen and the all chip shows as
  // selected.
  val filter = remember { mutableStateOf(screen.initialFilter) }
  // remember has no keys, so this derived state is built once per composition and re-runs search
  // only when query.value changes.
  val results = remember { derivedStateOf { MpvHelpData.search(query.value) } }
  val categories = remember { derivedStateOf(filteredCategories(query, results, filter)) }
  val focus = remember { FocusRequester() }
  // Keyed on Unit, so focus is requested once when the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit, FocusRequestEffect(focus))
  // Bar 0 of the compiled top bars gets the back stack, so its icon can act on navigation.
  Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 0)(currentComposer, 0) }) { padding ->
    Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier.fillMaxWidth().focusRequester(focus),
        placeholder = ui(LuaScriptsUiLambda(22)),
        leadingIcon = ui(LuaScriptsUiLambda(23)),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions { submitQuery(text, query, submitted)(); `MpvHelpScreen$$ExternalSyntheticLambda9`(keyboard, 0)(this) },
      )
      // The chip row scrolls sideways instead of wrapping when the chips are wider than the
      // screen.
      Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Tapping the all chip always sets null, so tapping it while selected keeps it selected,
        // unlike the kind chips.
        FilterChip(selected = filter.value == null, onClick = { filter.value = null }, label = ui(LuaScriptsUiLambda(25)))
        // A kind chip toggles: tapping Command selects it, and tapping Command again clears the
        // filter back to null, showing all kinds.
        HelpEntryKind.entries.forEach { kind ->
          FilterChip(selected = filter.value == kind, onClick = { filter.value = if (filter.value == kind) null else kind }, label = { Text(kind.label) })
        }
      }
      // The categories State itself is passed, not its value, so the value is read inside the list
      // body.
      LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = `MpvHelpScreen$$ExternalSyntheticLambda15`(0, categories, context) as LazyListScope.() -> Unit,
      )
    }
  }
}

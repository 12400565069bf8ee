package app.torvozo.mpvrx.ui.editor

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard

/**
 * The mpv reference: a search field, one chip per kind of entry, then the categories with their
 * entries. A tap on an entry copies its syntax; its share button sends it elsewhere.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MpvHelpScreenContent(screen: MpvHelpScreen) {
  val context = LocalContext.current
  val backStack = LocalBackStack.current
  var query by rememberSaveable { mutableStateOf("") }
  var filter by remember { mutableStateOf(screen.initialFilter) }
  val groups =
    remember(query, filter) {
      if (query.isNotBlank()) {
        listOf<Pair<HelpCategory?, List<HelpEntry>>>(null to MpvHelpData.search(query))
      } else {
        MpvHelpData.categories
          .map { category -> category to category.entries.filter { filter == null || it.kind == filter } }
          .filter { (_, entries) -> entries.isNotEmpty() }
      }
    }
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text("mpv Documentation") },
        navigationIcon = {
          IconButton(onClick = { backStack.removeLastOrNull() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
          }
        },
      )
    },
  ) { padding ->
    LazyColumn(
      modifier = Modifier.fillMaxSize().padding(padding),
      contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      item(key = "search") {
        OutlinedTextField(
          value = query,
          onValueChange = { query = it },
          modifier = Modifier.fillMaxWidth(),
          placeholder = { Text("Search commands, options, properties...") },
          leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
          trailingIcon = {
            if (query.isNotEmpty()) {
              IconButton(onClick = { query = "" }) { Icon(Icons.Filled.Clear, contentDescription = "Clear") }
            }
          },
          singleLine = true,
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        )
      }
      item(key = "filters") {
        Row(
          modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          FilterChip(selected = filter == null, onClick = { filter = null }, label = { Text("All") })
          HelpEntryKind.entries.forEach { kind ->
            FilterChip(selected = filter == kind, onClick = { filter = if (filter == kind) null else kind }, label = { Text(kind.label) })
          }
        }
      }
      groups.forEach { (category, entries) ->
        if (category != null) {
          item(key = "header:" + category.name) { CategoryHeader(category.name) }
        }
        items(entries, key = { it.id }) { entry -> HelpEntryCard(entry = entry, onClick = remember(context, entry) { HelpEntryAction(context, entry) }) }
      }
    }
  }
}


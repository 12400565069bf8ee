package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Search results as a single untitled group, otherwise categories filtered by kind with empty ones dropped
internal fun filteredCategories(
  query: MutableState<String>,
  searchResults: State<List<HelpEntry>>,
  selectedFilter: MutableState<HelpEntryKind?>,
): () -> List<Pair<HelpCategory?, List<HelpEntry>>> = {
  if (query.value.isNotBlank()) {
    val searched = searchResults.value
    // The search group is kept even when empty, and the kind filter is not applied to search
    // results.
    listOf(null to searched)
  } else {
    // A whitespace-only query also lands here; a null filter keeps every entry.
    MpvHelpData.categories
      .map { category ->
        category to
          category.entries.filter { entry ->
            selectedFilter.value == null || entry.kind == selectedFilter.value
          }
      }
      .filter { (_, entries) -> entries.isNotEmpty() }
  }
}

// Copies the pending text into the target state and marks it as submitted
internal fun submitQuery(
  pendingText: MutableState<String>,
  target: MutableState<String>,
  submitted: MutableState<Boolean>,
): () -> Unit = {
  target.value = pendingText.value
  submitted.value = true
}

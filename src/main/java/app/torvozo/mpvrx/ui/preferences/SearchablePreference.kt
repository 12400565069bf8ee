/*
 * Search index entry: title and summary as either a resource id or literal text, plus keywords, a
 * category and a target screen.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.presentation.Screen

data class SearchablePreference(
  val titleRes: Int? = null,
  val title: String? = null,
  val summaryRes: Int? = null,
  val summary: String? = null,
  val keywords: List<String>,
  val category: String,
  val screen: Screen,
)

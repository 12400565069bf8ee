package app.torvozo.mpvrx.ui.editor

import kotlinx.serialization.Serializable

/** What a help entry documents; the help screen filters by it. */
@Serializable
enum class HelpEntryKind(val label: String) {
  Option("mpv.conf options"),
  Command("Input commands"),
  Property("Properties"),
  JsApi("JavaScript API"),
}

/**
 * One documented mpv name: [syntax] shows how it is written and [description] what it does.
 * [id] is unique over all entries.
 */
data class HelpEntry(
  val kind: HelpEntryKind,
  val name: String,
  val syntax: String,
  val description: String,
) {
  val id: String get() = kind.name + ":" + name

  /** What a tap copies: the line to paste into a config or script. */
  val snippet: String get() = syntax.ifBlank { name }

  fun matches(query: String): Boolean =
    name.contains(query, ignoreCase = true) ||
      description.contains(query, ignoreCase = true) ||
      syntax.contains(query, ignoreCase = true)
}

/** A titled group of entries of one kind. */
data class HelpCategory(
  val name: String,
  val entries: List<HelpEntry>,
)

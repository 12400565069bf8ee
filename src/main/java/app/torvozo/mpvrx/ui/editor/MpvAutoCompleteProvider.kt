package app.torvozo.mpvrx.ui.editor

import io.github.rosemoe.sora.lang.completion.CompletionItemKind

/** One completion the script and config editors offer: the text to insert, a hint and what it is. */
data class MpvCompletion(
  val label: String,
  val detail: String,
  val description: String,
  val kind: CompletionItemKind,
)

/**
 * Completions for the mpv editors: mpv.conf options, input.conf key names, and the commands,
 * properties and JavaScript API of the help reference.
 */
object MpvAutoCompleteProvider {
  /** An mpv.conf option with the value it takes. */
  fun configOption(name: String, valueHint: String, description: String) =
    MpvCompletion(name, valueHint, description, CompletionItemKind.Property)

  /** Key names an input.conf binding starts with. */
  val inputKeyCompletions: List<MpvCompletion> by lazy {
    val keys =
      listOf(
        "SPACE", "ENTER", "ESC", "TAB", "BS", "DEL", "INS", "HOME", "END", "PGUP", "PGDWN",
        "LEFT", "RIGHT", "UP", "DOWN", "MBTN_LEFT", "MBTN_RIGHT", "MBTN_MID", "MBTN_LEFT_DBL",
        "WHEEL_UP", "WHEEL_DOWN", "WHEEL_LEFT", "WHEEL_RIGHT", "PLAY", "PAUSE", "PLAYPAUSE",
        "STOP", "NEXT", "PREV", "FORWARD", "REWIND", "VOLUME_UP", "VOLUME_DOWN", "MUTE",
      ) + (1..12).map { "F$it" }
    val modifiers = listOf("Ctrl+", "Shift+", "Alt+", "Meta+")
    keys.map { MpvCompletion(it, "key", "Key name for a binding.", CompletionItemKind.Constant) } +
      modifiers.map { MpvCompletion(it, "modifier", "Key modifier, written before the key.", CompletionItemKind.Operator) }
  }

  /** Input commands as keywords, properties, and the JavaScript API as functions. */
  val mpvCompletions: List<MpvCompletion> by lazy {
    MpvHelpData.commands.map { MpvCompletion(it.name, it.syntax, it.description, CompletionItemKind.Keyword) } +
      MpvHelpData.properties.map { MpvCompletion(it.name, it.syntax, it.description, CompletionItemKind.Property) } +
      MpvHelpData.jsApi.map { MpvCompletion(it.name, it.syntax, it.description, CompletionItemKind.Function) }
  }
}

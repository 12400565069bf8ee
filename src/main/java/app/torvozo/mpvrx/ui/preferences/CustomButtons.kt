package app.torvozo.mpvrx.ui.preferences

import kotlinx.serialization.Serializable

/** The language a custom button's code is written in. */
@Serializable
enum class CustomButtonScriptLanguage(val displayName: String) {
  Lua("Lua"),
  JavaScript("JavaScript"),
}

/**
 * A button the user adds to the player. [content] runs on a tap, [longPressContent] on a long
 * press and [onStartup] once when the player loads the buttons; all three are code in
 * [scriptLanguage].
 */
@Serializable
data class CustomButton(
  val id: String,
  val title: String,
  val content: String = "",
  val longPressContent: String = "",
  val onStartup: String = "",
  val enabled: Boolean = true,
  val scriptLanguage: CustomButtonScriptLanguage = CustomButtonScriptLanguage.Lua,
)

/**
 * The stored custom buttons: fixed slots, each empty (null) or holding a button. The first four
 * slots are the primary ones shown in the player's controls.
 */
@Serializable
data class CustomButtonSlots(
  val slots: List<CustomButton?> = List(SLOT_COUNT) { null },
) {
  companion object {
    const val SLOT_COUNT = 8
  }
}

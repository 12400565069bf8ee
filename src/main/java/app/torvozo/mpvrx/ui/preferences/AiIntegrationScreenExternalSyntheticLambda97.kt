package app.torvozo.mpvrx.ui.preferences

/**
 * Check-box callbacks R8 merged under this name; [classId] 0 toggles [text] in the language
 * selection: a checked row ([contains]) leaves it, an unchecked one joins it, and the new set goes
 * to [onSelectionChange].
 */
class AiIntegrationScreenExternalSyntheticLambda97(
  private val contains: Boolean,
  private val selection: Set<String>,
  private val text: String,
  private val onSelectionChange: (Set<String>) -> Unit,
  private val classId: Int,
) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    onSelectionChange(if (contains) selection - text else selection + text)
  }
}

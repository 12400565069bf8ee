package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum

class AiPreferences(
  preferenceStore: PreferenceStore,
) {
  val enabled = preferenceStore.getBoolean("ai_enabled", false)
  val provider = preferenceStore.getEnum("ai_provider", AiProvider.GEMINI)
  val renameWithAi = preferenceStore.getBoolean("rename_with_ai", true)
}

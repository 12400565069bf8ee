/*
 * Routes each incoming untyped value, by the integer id fixed at construction, to one AI
 * preference, casting it to that preference's type first. Changing the main or speech-to-text
 * provider also resets its model.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider

// Writes a changed setting value into the AI preference selected by id.
class AiIntegrationScreenLambda36(
   private val preferences: AiPreferences,
   private val id: Int,
) : (Any?) -> Unit {

   /**
    * A value of the wrong type for the id makes the cast throw before anything is written.
    */
   override fun invoke(value: Any?) {
      when (id) {
         0 -> {
            preferences.provider.set(value as AiProvider)
            // Replaces any model chosen under the previous provider with an empty string.
            preferences.selectedModel.set("")
         }
         1 -> preferences.customPromptEnabled.set(value as Boolean)
         2 -> preferences.customRenamePrompt.set(value as String)
         3 -> preferences.customSubtitleTranslationPrompt.set(value as String)
         4 -> preferences.customSubtitleFormatPrompt.set(value as String)
         5 -> preferences.enabled.set(value as Boolean)
         6 -> preferences.autoTranslateLanguages.set(value as String)
         7 -> preferences.showThinking.set(value as Boolean)
         8 -> preferences.realtimeSubsEnabled.set(value as Boolean)
         9 -> preferences.subtitleGenerationOutputFormat.set(value as String)
         10 -> {
            preferences.sttProvider.set(value as AiProvider)
            // Same reset as id 0, for the speech-to-text model.
            preferences.sttModel.set("")
         }
         11 -> preferences.sttModel.set(value as String)
         12 -> preferences.sttLanguage.set(value as String)
         13 -> preferences.renameWithAi.set(value as Boolean)
         14 -> preferences.subtitleFormatWithAi.set(value as Boolean)
         else -> preferences.selectedModel.set(value as String)
      }
   }
}

/*
 * Holds the AI feature settings as entries of the preference store, each built once in the
 * constructor from its key and default. The entries cover the provider and model choice, custom
 * prompts, and subtitle formatting, translation and real-time options. They also cover
 * speech-to-text, the on-device model, and an API key plus base URL for every remote provider.
 * Callers read and write each entry through its get and set, and the class ties no entry to
 * another.
 */
package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum

class AiPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val enabled = preferenceStore.getBoolean("ai_enabled", false)
  /**
   * The main provider defaults to GEMINI and is separate from sttProvider below, which defaults to
   * GROQ, so the two choices can differ.
   */
  @JvmField val provider = preferenceStore.getEnum("ai_provider", AiProvider.GEMINI)
  @JvmField val renameWithAi = preferenceStore.getBoolean("rename_with_ai", true)
  @JvmField val sttLanguage = preferenceStore.getString("stt_language", "")
  /**
   * Kept as a free string with the default srt rather than as an enum, so any value written here
   * is stored unchanged.
   */
  @JvmField val subtitleGenerationOutputFormat = preferenceStore.getString("subtitle_generation_output_format", "srt")
  @JvmField val selectedModel = preferenceStore.getString("ai_selected_model", "")
  // Models fetched from the provider, as a JSON array of AiModelInfo.
  @JvmField val availableModels = preferenceStore.getString("ai_available_models", "[]")
  @JvmField val customPromptEnabled = preferenceStore.getBoolean("ai_custom_prompt_enabled", false)
  @JvmField val customPrompt = preferenceStore.getString("ai_custom_prompt", "")
  @JvmField val customRenamePrompt = preferenceStore.getString("ai_custom_rename_prompt", "")
  @JvmField val customSubtitleTranslationPrompt = preferenceStore.getString("ai_custom_subtitle_translation_prompt", "")
  @JvmField val customSubtitleFormatPrompt = preferenceStore.getString("ai_custom_subtitle_format_prompt", "")
  // Comma-separated language codes subtitles are translated into.
  @JvmField val autoTranslateLanguages = preferenceStore.getString("ai_auto_translate_languages", "")
  @JvmField val showThinking = preferenceStore.getBoolean("ai_show_thinking", false)
  @JvmField val subtitleFormatWithAi = preferenceStore.getBoolean("ai_subtitle_format_with_ai", false)
  @JvmField val subtitleTranslationEnabled = preferenceStore.getBoolean("ai_subtitle_translation_enabled", false)
  /**
   * One of only two switches in this class that start true, the other being renameWithAi.
   */
  @JvmField val subtitleTranslationFirstTime = preferenceStore.getBoolean("ai_subtitle_translation_first_time", true)
  @JvmField val realtimeSubsEnabled = preferenceStore.getBoolean("ai_realtime_subs_enabled", false)
  @JvmField val sttProvider = preferenceStore.getEnum("ai_stt_provider", AiProvider.GROQ)
  @JvmField val sttModel = preferenceStore.getString("ai_stt_model", "")
  @JvmField val localModelId = preferenceStore.getString("ai_local_model_id", "")
  @JvmField val huggingfaceToken = preferenceStore.getString("ai_huggingface_token", "")
  @JvmField val lastVerified = preferenceStore.getLong("ai_last_verified", 0L)
  /**
   * There is one key for each remote AiProvider entry with a preset endpoint, plus customApiKey
   * for CUSTOM; LOCAL has none, and each key starts empty.
   */
  @JvmField val geminiApiKey = preferenceStore.getString("ai_gemini_api_key", "")
  @JvmField val openAiApiKey = preferenceStore.getString("ai_openai_api_key", "")
  @JvmField val groqApiKey = preferenceStore.getString("ai_groq_api_key", "")
  @JvmField val openRouterApiKey = preferenceStore.getString("ai_openrouter_api_key", "")
  @JvmField val togetherApiKey = preferenceStore.getString("ai_together_api_key", "")
  @JvmField val customApiKey = preferenceStore.getString("ai_custom_api_key", "")
  // Base URL of each remote provider; a test or a self-hosted gateway points these elsewhere.
  @JvmField val geminiBaseUrl = preferenceStore.getString("ai_gemini_base_url", "https://generativelanguage.googleapis.com/v1beta")
  @JvmField val openAiBaseUrl = preferenceStore.getString("ai_openai_base_url", "https://api.openai.com/v1")
  @JvmField val groqBaseUrl = preferenceStore.getString("ai_groq_base_url", "https://api.groq.com/openai/v1")
  @JvmField val openRouterBaseUrl = preferenceStore.getString("ai_openrouter_base_url", "https://openrouter.ai/api/v1")
  @JvmField val togetherBaseUrl = preferenceStore.getString("ai_together_base_url", "https://api.together.xyz/v1")
  /**
   * Unlike the five base URLs above, it has no preset address, so the CUSTOM provider's endpoint
   * is only what is written here.
   */
  @JvmField val customBaseUrl = preferenceStore.getString("ai_custom_base_url", "")
  // Where local model files are downloaded from.
  @JvmField val modelDownloadBaseUrl = preferenceStore.getString("ai_model_download_base_url", "https://huggingface.co")
}

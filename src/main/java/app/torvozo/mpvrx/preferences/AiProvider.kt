package app.torvozo.mpvrx.preferences

/**
 * The service that answers AI requests. LOCAL runs an on-device model; every other entry is a
 * remote API reached through the base URL kept in AiPreferences.
 */
enum class AiProvider(val displayName: String) {
  LOCAL("On-device (offline)"),
  GEMINI("Google Gemini"),
  OPENAI("OpenAI"),
  GROQ("Groq"),
  OPENROUTER("OpenRouter"),
  TOGETHER("Together AI"),
  CUSTOM("OpenAI-compatible endpoint"),
}

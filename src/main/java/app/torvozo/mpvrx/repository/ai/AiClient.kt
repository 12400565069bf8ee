/*
 * Declares suspending AI operations (listing models, generating text from a prompt, checking an
 * API key), each returning its outcome or failure as a Result.
 */
package app.torvozo.mpvrx.repository.ai

interface AiClient {
  suspend fun fetchModels(apiKey: String): Result<List<AiModelInfo>>

  suspend fun generateContent(
    prompt: String,
    model: String,
    apiKey: String,
    systemInstruction: String,
    options: AiGenerationOptions,
  ): Result<String>

  suspend fun verifyKey(apiKey: String): Result<Unit>
}

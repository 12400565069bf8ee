/*
 * Wraps AiServiceBase with helpers for an on-device model, provider model lists and subtitle title
 * cleanup. Downloading and benchmarking both go through LocalGemmaManager with the same fixed
 * preset spec, AswotPreset.HF_GEMMA4. The model lists for remote providers are built in code, so
 * no network request is made. The local list asks LocalGemmaManager for its presets and checks
 * each one for a downloaded file. The download, listing and title methods wrap their work in
 * runCatching, so a failure comes back as a failed Result rather than a thrown exception.
 */
package app.torvozo.mpvrx.repository.ai

import android.content.Context
import app.torvozo.mpvrx.preferences.AiPreferences
import kotlinx.serialization.Serializable
import java.io.File

class AiService(
    context: Context,
    preferences: AiPreferences,
) : AiServiceBase(context, preferences) {

    // ====================== LOCAL MODEL ======================
    suspend fun downloadLocalModel(
        onProgress: (Float) -> Unit = {},
    ): Result<File> = runCatching {
        // getOrThrow turns a failed download Result into an exception, and the enclosing
        // runCatching catches it again, so the caller gets a single Result that carries the
        // original failure.
        LocalGemmaManager.downloadModel(modelSpec = AswotPreset.HF_GEMMA4.spec, onProgress = onProgress).getOrThrow()
    }

    /**
     * Uses the same preset spec as downloadLocalModel. The Result is returned straight from
     * LocalGemmaManager, with no runCatching added here.
     */
    suspend fun benchmarkLocalModel(
        modelPath: String,
    ): Result<BenchmarkResult> = LocalGemmaManager.benchmarkModel(
        modelPath = modelPath,
        modelSpec = AswotPreset.HF_GEMMA4.spec,
        promptSize = 160,
    )

    @Serializable
    data class SubtitleTranslationCache(
        val key: String,
        val translatedChunks: List<String>,
        val updatedAtMs: Long,
    )

    data class SubtitleTranslationProgress(
        val progress: Float,
        val completedChunks: Int,
        val totalChunks: Int,
        val isResuming: Boolean,
    )

    /**
     * Only id is required. For local entries, id is the preset file name, name is the display name
     * and owner holds the download status text.
     */
    data class NativeModel(
        val id: String,
        val name: String? = null,
        val owner: String? = null,
    )

    // ====================== MODEL PROVIDERS ======================
    suspend fun fetchModelsForProvider(provider: String): Result<List<NativeModel>> = runCatching {
        // Kotlin's uppercase() does not depend on the locale, so "gemini" and "Gemini" both match
        // GEMINI. Any provider string that is not recognised gets the custom-endpoint list.
        when (provider.uppercase()) {
            "LOCAL" -> {
                // List local presets and whether each one is downloaded
                LocalGemmaManager.getAvailablePresets().map { preset ->
                    NativeModel(
                        id = preset.spec.fileName,
                        name = preset.displayName,
                        owner = if (LocalGemmaManager.isModelAvailable(preset.spec)) "(Downloaded)" else "(Not downloaded)"
                    )
                }
            }
            "GEMINI" -> probeGeminiModels()
            "GROQ" -> probeGroqModels()
            "OPENAI" -> probeOpenAiModels()
            "OPENROUTER" -> probeOpenRouterModels()
            "MISTRAL" -> probeMistralModels()
            "ANTHROPIC" -> probeAnthropicModels()
            else -> probeCustomModels()
        }
    }

    private fun probeGeminiModels(): List<NativeModel> {
        return listOf(
            NativeModel("gemini-2.5-flash", "Gemini 2.5 Flash (Fastest + Best Multimodal)"),
            NativeModel("gemini-3.1-flash", "Gemini 3.1 Flash (Latest)"),
            NativeModel("gemini-3.1-pro", "Gemini 3.1 Pro (Premium)"),
            NativeModel("gemini-1.5-flash", "Gemini 1.5 Flash (Stable)"),
            NativeModel("gemini-1.5-pro", "Gemini 1.5 Pro (Best Reasoning)"),
        )
    }

    private fun probeGroqModels(): List<NativeModel> = listOf(
        NativeModel("llama-3.3-70b-versatile", "Llama 3.3 70B"),
        NativeModel("llama-3.1-8b-instant", "Llama 3.1 8B (Very Fast)"),
        NativeModel("mixtral-8x7b-32768", "Mixtral 8x7B"),
    )

    private fun probeOpenAiModels(): List<NativeModel> = listOf(
        NativeModel("gpt-4o", "GPT-4o"),
        NativeModel("gpt-4o-mini", "GPT-4o Mini (Cheap & Fast)"),
    )

    private fun probeOpenRouterModels(): List<NativeModel> = listOf(
        NativeModel("google/gemini-2.0-flash-exp:free", "Gemini 2.0 Flash (Free on OpenRouter)"),
        NativeModel("anthropic/claude-3.5-sonnet", "Claude 3.5 Sonnet"),
        NativeModel("meta-llama/llama-3.3-70b-instruct", "Llama 3.3 70B"),
    )

    private fun probeMistralModels(): List<NativeModel> = listOf(
        NativeModel("mistral-large-latest", "Mistral Large"),
        NativeModel("mistral-medium-latest", "Mistral Medium"),
    )

    private fun probeAnthropicModels(): List<NativeModel> = listOf(
        NativeModel("claude-3-5-sonnet-20241022", "Claude 3.5 Sonnet"),
        NativeModel("claude-3-5-haiku-20241022", "Claude 3.5 Haiku (Fast)"),
    )

    private fun probeCustomModels(): List<NativeModel> = listOf(
        NativeModel("custom-base", "Custom Endpoint (OpenAI Compatible)"),
    )

    /**
     * Returns the same fixed list that fetchModelsForProvider gives for "GEMINI".
     */
    suspend fun fetchModels(): Result<List<NativeModel>> = runCatching {
        probeGeminiModels()
    }

    suspend fun formatTitleForSubtitleSearch(title: String): Result<String> = runCatching {
        // The steps run in order, and each removal leaves a space behind. Separators become spaces
        // only after the episode patterns have run, then runs of whitespace shrink to one and the
        // ends are trimmed. For example, "[Group] My.Show.S01E02 (2020)" loses the bracket and
        // parenthesis groups, then S01E02; the dots turn into spaces, and collapsing and trimming
        // leave "My Show".
        val cleaned = title
            .replace(Regex("\\[[^]]+]"), " ")
            .replace(Regex("\\([^)]*\\)"), " ")
            .replace(Regex("(?i)mpv"), " ")
            .replace(Regex("(?i)subs?\\s+found$"), " ")
            .replace(Regex("(?i)\\byts[\\d+]*\\b"), " ")
            .replace(Regex("(?i)episodes?"), " ")
            .replace(Regex("(?i)\\bepisode\\b"), " ")
            .replace(Regex("(?i)\\bseason\\b"), " ")
            .replace(Regex("(?i)\\bepisode\\b"), " ")
            .replace(Regex("\\s+(s\\d{1,2}e\\d{1,2})\\s+"), " ")
            .replace(Regex("\\b(s\\d{1,2}\\s*e\\d{1,2}|ep?\\s*\\d{1,3})\\b", RegexOption.IGNORE_CASE), " ")
            .replace(Regex("[-_.]+"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()
        cleaned
    }
}

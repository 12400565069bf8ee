package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

/** Where a GGUF model file is fetched from: the Hugging Face repository and the file in it. */
data class ModelSpec(
  val repo: String,
  val fileName: String,
  val sizeBytes: Long,
  val contextLength: Int = 2048,
)

/** One model the app can download and run on the device. */
data class LocalModelInfo(
  val id: String,
  val displayName: String,
  val description: String,
  val hfRepo: String,
  val hfFile: String,
  val sizeBytes: Long,
  val tier: LocalModelTier,
  val languageTier: LocalModelLanguageTier,
  val supportsThinking: Boolean = false,
  val contextLength: Int = 2048,
) {
  val spec: ModelSpec get() = ModelSpec(hfRepo, hfFile, sizeBytes, contextLength)
}

/**
 * The models offered for offline use, best suited first within each tier. Ids are stable: the
 * chosen one is stored in AiPreferences.localModelId.
 */
object LocalModelCatalog {
  val models: List<LocalModelInfo> =
    listOf(
      LocalModelInfo(
        id = "gemma-3-1b-it-q4",
        displayName = "Gemma 3 1B Instruct",
        description = "Small and quick; good for renaming and short prompts.",
        hfRepo = "ggml-org/gemma-3-1b-it-GGUF",
        hfFile = "gemma-3-1b-it-Q4_K_M.gguf",
        sizeBytes = 806_000_000L,
        tier = LocalModelTier.FASTEST,
        languageTier = LocalModelLanguageTier.LIMITED,
      ),
      LocalModelInfo(
        id = "qwen2.5-1.5b-instruct-q4",
        displayName = "Qwen 2.5 1.5B Instruct",
        description = "Balanced speed and quality with wide language coverage.",
        hfRepo = "Qwen/Qwen2.5-1.5B-Instruct-GGUF",
        hfFile = "qwen2.5-1.5b-instruct-q4_k_m.gguf",
        sizeBytes = 1_120_000_000L,
        tier = LocalModelTier.BALANCED,
        languageTier = LocalModelLanguageTier.BROAD,
      ),
      LocalModelInfo(
        id = "qwen3-1.7b-q4",
        displayName = "Qwen 3 1.7B",
        description = "Reasons before answering when thinking is shown.",
        hfRepo = "Qwen/Qwen3-1.7B-GGUF",
        hfFile = "Qwen3-1.7B-Q4_K_M.gguf",
        sizeBytes = 1_280_000_000L,
        tier = LocalModelTier.BALANCED,
        languageTier = LocalModelLanguageTier.BROAD,
        supportsThinking = true,
        contextLength = 4096,
      ),
      LocalModelInfo(
        id = "gemma-3-4b-it-q4",
        displayName = "Gemma 3 4B Instruct",
        description = "Best translations of the offline models; needs a recent phone.",
        hfRepo = "ggml-org/gemma-3-4b-it-GGUF",
        hfFile = "gemma-3-4b-it-Q4_K_M.gguf",
        sizeBytes = 2_490_000_000L,
        tier = LocalModelTier.MULTILINGUAL,
        languageTier = LocalModelLanguageTier.BROAD,
        contextLength = 4096,
      ),
      LocalModelInfo(
        id = "smollm2-360m-instruct-q8",
        displayName = "SmolLM2 360M Instruct",
        description = "Tiny helper for file names only; not for translation.",
        hfRepo = "HuggingFaceTB/SmolLM2-360M-Instruct-GGUF",
        hfFile = "smollm2-360m-instruct-q8_0.gguf",
        sizeBytes = 386_000_000L,
        tier = LocalModelTier.UTILITY,
        languageTier = LocalModelLanguageTier.UTILITY,
      ),
    )

  /** Models sorted by tier, in the order the settings list shows them. */
  val sortedModels: List<LocalModelInfo> get() = models.sortedBy { it.tier.sortWeight }

  /** The model suggested for each tier: the first of that tier. */
  val recommendedModelIds: Set<String> get() = models.groupBy { it.tier }.values.map { it.first().id }.toSet()

  fun getById(id: String): LocalModelInfo? = models.firstOrNull { it.id == id }

  fun getByFileName(fileName: String): LocalModelInfo? = models.firstOrNull { it.hfFile == fileName }
}

/**
 * Where a model download stands. [state] is one of the STATE_ values; the byte counts are 0 when
 * unknown, and [error] is set only for a failed download.
 */
data class DownloadProgress(
  val state: Int,
  val downloadedBytes: Long,
  val totalBytes: Long,
  val error: String?,
) {
  val fraction: Float get() = if (totalBytes > 0) (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f) else 0f

  val isFailed: Boolean get() = state == STATE_FAILED

  val isComplete: Boolean get() = state == STATE_COMPLETE

  companion object {
    const val STATE_DOWNLOADING = 1
    const val STATE_FAILED = 7
    const val STATE_COMPLETE = 11
  }
}

/** Speed of one generation run on this device. */
data class BenchmarkResult(
  val tokensPerSecond: Double,
  val promptTokens: Int,
  val generatedTokens: Int,
  val durationMs: Long,
)

/** The last benchmark stored for a model. */
@Serializable
data class LocalModelBenchmark(
  val modelId: String,
  val tokensPerSecond: Double,
  val measuredAtMs: Long,
)

/** Presets the model manager knows by name. */
enum class AswotPreset(val displayName: String, val spec: ModelSpec) {
  HF_GEMMA4("Gemma 3 4B Instruct", LocalModelCatalog.getById("gemma-3-4b-it-q4")!!.spec),
  HF_GEMMA1("Gemma 3 1B Instruct", LocalModelCatalog.getById("gemma-3-1b-it-q4")!!.spec),
  HF_QWEN("Qwen 2.5 1.5B Instruct", LocalModelCatalog.getById("qwen2.5-1.5b-instruct-q4")!!.spec),
}

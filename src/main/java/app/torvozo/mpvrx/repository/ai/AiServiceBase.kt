@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.repository.ai

import android.content.Context
import androidx.compose.foundation.gestures.DragSuspendLambda
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * The state and requests of [AiService]: the provider clients, the keys, the on-device models and
 * the prompts the app sends. Each request reports failure through its Result instead of throwing.
 */
abstract class AiServiceBase(
  private val context: Context,
  val preferences: AiPreferences,
) {
  private val json = Json { ignoreUnknownKeys = true; isLenient = true }

  private val httpClient: OkHttpClient =
    OkHttpClient.Builder()
      .connectTimeout(30, TimeUnit.SECONDS)
      .readTimeout(120, TimeUnit.SECONDS)
      .build()

  /** Runs prompts on the downloaded model. */
  val localAiClient = LocalAiClient { preferences.showThinking.get() }

  /** One client per provider; LOCAL is here too so every provider finds an entry. */
  val clients: Map<AiProvider, AiClient> =
    mapOf(
      AiProvider.LOCAL to localAiClient,
      AiProvider.GEMINI to GeminiClient(httpClient, json) { preferences.geminiBaseUrl.get() },
      AiProvider.OPENAI to OpenAiCompatibleClient(httpClient, json, AiProvider.OPENAI, { preferences.openAiBaseUrl.get() }),
      AiProvider.GROQ to OpenAiCompatibleClient(httpClient, json, AiProvider.GROQ, { preferences.groqBaseUrl.get() }),
      AiProvider.OPENROUTER to
        OpenAiCompatibleClient(httpClient, json, AiProvider.OPENROUTER, { preferences.openRouterBaseUrl.get() }, extraHeaders = mapOf("X-Title" to "mpvRx")),
      AiProvider.TOGETHER to OpenAiCompatibleClient(httpClient, json, AiProvider.TOGETHER, { preferences.togetherBaseUrl.get() }),
      AiProvider.CUSTOM to OpenAiCompatibleClient(httpClient, json, AiProvider.CUSTOM, { preferences.customBaseUrl.get() }),
    )

  init {
    LocalGemmaManager.modelDir = getLocalModelDir()
    LocalGemmaManager.downloadBaseUrl = { preferences.modelDownloadBaseUrl.get() }
    LocalGemmaManager.accessToken = { preferences.huggingfaceToken.get() }
  }

  /** The stored key of [provider]; LOCAL has none. */
  fun getApiKey(provider: AiProvider): String =
    when (provider) {
      AiProvider.LOCAL -> ""
      AiProvider.GEMINI -> preferences.geminiApiKey.get()
      AiProvider.OPENAI -> preferences.openAiApiKey.get()
      AiProvider.GROQ -> preferences.groqApiKey.get()
      AiProvider.OPENROUTER -> preferences.openRouterApiKey.get()
      AiProvider.TOGETHER -> preferences.togetherApiKey.get()
      AiProvider.CUSTOM -> preferences.customApiKey.get()
    }.trim()

  fun getLocalModelDir(): File = File(context.filesDir, "models")

  /** The benchmarks measured so far, one per model. */
  val localModelBenchmarks: List<LocalModelBenchmark>
    get() = LocalGemmaManager.loadBenchmarks()

  fun isLocalModelDownloaded(modelId: String): Boolean {
    val model = LocalModelCatalog.getById(modelId) ?: return false
    return File(getLocalModelDir(), model.hfFile).let { it.isFile && it.length() > 0 }
  }

  /** Fetches the catalog model [modelId] into the model folder. */
  suspend fun downloadLocalModel(modelId: String): Result<File> {
    val model = LocalModelCatalog.getById(modelId) ?: return Result.failure(Exception("Unknown model: $modelId"))
    return LocalGemmaManager.downloadModel(model.spec)
  }

  /** The models [provider] offers with the stored key; LOCAL lists the catalog. */
  suspend fun fetchModelsForProvider(provider: AiProvider): Result<List<AiModelInfo>> {
    val client = clients[provider] ?: return Result.failure(Exception("Unknown provider: $provider"))
    return client.fetchModels(getApiKey(provider))
  }

  /** Checks the key of the selected provider against its server. */
  suspend fun verifyKey(): Result<String> {
    val provider = preferences.provider.get()
    if (provider == AiProvider.LOCAL) {
      val id = preferences.localModelId.get()
      return if (id.isNotBlank() && isLocalModelDownloaded(id)) {
        Result.success("Local model ready")
      } else {
        Result.failure(Exception("No local model downloaded"))
      }
    }
    val key = getApiKey(provider)
    if (key.isBlank()) return Result.failure(Exception("API key not configured for $provider"))
    val client = clients[provider] ?: return Result.failure(Exception("Unknown provider: $provider"))
    return client.verifyKey(key).map { "API key is valid" }
  }

  /** A cleaner name for the video file [fileName]; the reply keeps [extension] when one is given. */
  suspend fun renameWithAi(
    fileName: String,
    extension: String?,
  ): Result<String> =
    ((DragSuspendLambda(AiTask.RENAME, this, fileName, null, null, 15) as suspend (Any?) -> Any?).invoke(null) as Result<String>).map { reply ->
      val name = reply.lineSequence().firstOrNull { it.isNotBlank() }?.trim()?.trim('"', '`')?.replace(Regex("[\\\\/:*?\"<>|]"), " ")?.trim()
      if (name.isNullOrEmpty()) error("The model returned no name")
      if (extension != null && !name.endsWith(extension, ignoreCase = true)) name + extension else name
    }

  /**
   * Translates a subtitle file into [targetLanguage], chunk by chunk. Finished chunks are kept in
   * the app's "ai_translation_cache" folder, so a second run over the same text resumes where the
   * first stopped. ASS files keep their markup; only the dialogue text is sent.
   */
  suspend fun translateSubtitle(
    content: String,
    targetLanguage: String,
    extension: String,
    onProgress: (AiService.SubtitleTranslationProgress) -> Unit,
  ): Result<String> =
    runCatching {
      val isAss = extension.equals("ass", true) || extension.equals("ssa", true)
      val lines = content.replace("\r\n", "\n").split('\n')
      val dialogue = if (isAss) lines.mapIndexedNotNull { index, line -> assDialogue(index, line) } else emptyList()
      val texts = if (isAss) dialogue.map { AiServiceExternalSyntheticLambda0(0).invoke(it) as String } else lines
      val chunks = texts.chunked(if (isAss) ASS_LINES_PER_CHUNK else TEXT_LINES_PER_CHUNK)
      val key = cacheKey(content, targetLanguage)
      val cached = readCache(key)
      val done = cached.toMutableList()
      val resuming = done.isNotEmpty()
      onProgress(AiService.SubtitleTranslationProgress(done.size.toFloat() / chunks.size.coerceAtLeast(1), done.size, chunks.size, resuming))
      for (index in done.size until chunks.size) {
        val chunk = chunks[index].joinToString("\n")
        val translated =
          if (chunk.isBlank()) {
            chunk
          } else {
            // Replies come trimmed, so the chunk's blank lines at its ends (between cues) are put back around it.
            chunk.takeWhile { it == '\n' } + ((DragSuspendLambda(
              AiTask.TRANSLATE,
              this,
              chunk,
              "Target language: $targetLanguage. Keep exactly ${chunks[index].size} lines in the same order; keep timestamps, numbers and tags unchanged.",
              null,
              15,
            ) as suspend (Any?) -> Any?).invoke(null) as Result<String>).getOrThrow() + chunk.takeLastWhile { it == '\n' }
          }
        done.add(translated)
        writeCache(key, done)
        onProgress(AiService.SubtitleTranslationProgress((index + 1).toFloat() / chunks.size, index + 1, chunks.size, resuming))
      }
      val translatedLines = done.flatMap { it.split('\n') }
      if (!isAss) {
        translatedLines.joinToString("\n")
      } else {
        val out = lines.toMutableList()
        dialogue.forEachIndexed { i, line ->
          val text = translatedLines.getOrNull(i) ?: line.text
          out[line.index] = line.prefix + text
        }
        out.joinToString("\n")
      }
    }

  /** The dialogue line at [index] split before its text, or null for any other line. */
  private fun assDialogue(index: Int, line: String): `AiService$translateAssContent$DLine`? {
    if (!line.startsWith("Dialogue:")) return null
    var commas = 0
    for (i in line.indices) {
      if (line[i] == ',' && ++commas == 9) {
        return `AiService$translateAssContent$DLine`(index, line.substring(0, i + 1), line.substring(i + 1))
      }
    }
    return null
  }

  private val cacheDir: File get() = File(context.filesDir, "ai_translation_cache")

  private fun cacheKey(content: String, language: String): String =
    MessageDigest.getInstance("SHA-256")
      .digest((language + "\u0000" + preferences.provider.get() + "\u0000" + content).toByteArray())
      .joinToString("") { AiServiceExternalSyntheticLambda0(7).invoke(it) as String }
      .take(32)

  private suspend fun readCache(key: String): List<String> =
    withContext(Dispatchers.IO) {
      try {
        val file = File(cacheDir, "$key.json")
        if (!file.isFile) return@withContext emptyList()
        val cache = json.decodeFromString(AiService.SubtitleTranslationCache.serializer(), file.readText())
        if (cache.key == key) cache.translatedChunks else emptyList()
      } catch (e: Exception) {
        emptyList()
      }
    }

  private suspend fun writeCache(key: String, chunks: List<String>) =
    withContext(Dispatchers.IO) {
      cacheDir.mkdirs()
      File(cacheDir, "$key.json").writeText(
        json.encodeToString(AiService.SubtitleTranslationCache.serializer(), AiService.SubtitleTranslationCache(key, chunks, System.currentTimeMillis())),
      )
    }

  companion object {
    private const val TEXT_LINES_PER_CHUNK = 60
    private const val ASS_LINES_PER_CHUNK = 40
  }
}

/** One ASS dialogue line: where it is, everything up to its text, and the text. */
class `AiService$translateAssContent$DLine`(
  val index: Int,
  val prefix: String,
  val text: String,
)

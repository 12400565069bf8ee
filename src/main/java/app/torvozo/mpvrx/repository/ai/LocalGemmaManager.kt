package app.torvozo.mpvrx.repository.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Downloads, finds and measures the on-device models. The folder and the download server are set
 * by [AiService] when it is created; until then the manager works in the system temp folder.
 */
object LocalGemmaManager {
  /** Folder the model files are kept in. */
  @Volatile var modelDir: File = File(System.getProperty("java.io.tmpdir"), "models")

  /** Server the files are fetched from, as "<base>/<repo>/resolve/main/<file>". */
  @Volatile var downloadBaseUrl: () -> String = { "https://huggingface.co" }

  /** Token sent for gated repositories; blank sends none. */
  @Volatile var accessToken: () -> String = { "" }

  private val httpClient: OkHttpClient by lazy {
    OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
  }

  private val json = Json { ignoreUnknownKeys = true }

  private val benchmarkFile: File get() = File(modelDir, "benchmarks.json")

  fun getAvailablePresets(): List<AswotPreset> = AswotPreset.entries

  fun modelFile(spec: ModelSpec): File = File(modelDir, spec.fileName)

  fun isModelAvailable(spec: ModelSpec): Boolean = modelFile(spec).let { it.isFile && it.length() > 0 }

  /**
   * Fetches the model file into [modelDir]. The data goes to a ".part" file that is renamed when
   * complete, so an interrupted download never looks like a finished one. [onProgress] gets the
   * fraction done, when the server tells the size.
   */
  suspend fun downloadModel(
    modelSpec: ModelSpec,
    onProgress: (Float) -> Unit = {},
  ): Result<File> =
    withContext(Dispatchers.IO) {
      runCatching {
        val target = modelFile(modelSpec)
        if (isModelAvailable(modelSpec)) return@runCatching target
        modelDir.mkdirs()
        val url = downloadBaseUrl().trimEnd('/') + "/" + modelSpec.repo + "/resolve/main/" + modelSpec.fileName
        val request =
          Request.Builder().url(url).apply {
            val token = accessToken()
            if (token.isNotBlank()) header("Authorization", "Bearer $token")
          }.build()
        val partial = File(modelDir, modelSpec.fileName + ".part")
        httpClient.newCall(request).execute().use { response ->
          if (!response.isSuccessful) error("HTTP ${response.code}")
          val body = response.body ?: error("empty response")
          val total = body.contentLength().takeIf { it > 0 } ?: modelSpec.sizeBytes
          body.byteStream().use { input ->
            partial.outputStream().use { output ->
              val buffer = ByteArray(64 * 1024)
              var done = 0L
              while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                done += read
                if (total > 0) onProgress((done.toFloat() / total).coerceIn(0f, 1f))
              }
            }
          }
        }
        if (!partial.renameTo(target)) {
          partial.delete()
          error("Could not store the model file")
        }
        target
      }
    }

  /**
   * Loads the model at [modelPath] (a path, or the id of a catalog model already downloaded) and
   * times the generation of a reply to a prompt of about [promptSize] words. The result is kept as
   * that model's benchmark.
   */
  suspend fun benchmarkModel(
    modelPath: String,
    modelSpec: ModelSpec,
    promptSize: Int,
  ): Result<BenchmarkResult> =
    withContext(Dispatchers.IO) {
      runCatching {
        val catalogEntry = LocalModelCatalog.getById(modelPath)
        val file = if (catalogEntry != null) File(modelDir, catalogEntry.hfFile) else File(modelPath)
        if (!file.isFile) error("Model file not found. Please download the model first.")
        val inference = LlamaCppInference()
        inference.loadModel(file.absolutePath, modelSpec.contextLength).getOrThrow()
        val prompt = List(promptSize) { BENCHMARK_WORDS[it % BENCHMARK_WORDS.size] }.joinToString(" ")
        val start = System.nanoTime()
        val reply = inference.generate("Summarize in one sentence: $prompt", maxTokens = 64, temperature = 0.2f).getOrThrow()
        val durationMs = ((System.nanoTime() - start) / 1_000_000L).coerceAtLeast(1L)
        // Tokens are counted roughly as words and punctuation runs.
        val generated = reply.split(Regex("\\s+")).count { it.isNotEmpty() }.coerceAtLeast(1)
        val result = BenchmarkResult(generated * 1000.0 / durationMs, promptSize, generated, durationMs)
        val modelId = catalogEntry?.id ?: LocalModelCatalog.getByFileName(file.name)?.id ?: file.name
        saveBenchmark(LocalModelBenchmark(modelId, result.tokensPerSecond, System.currentTimeMillis()))
        result
      }
    }

  /** Every stored benchmark, at most one per model. */
  fun loadBenchmarks(): List<LocalModelBenchmark> =
    try {
      if (benchmarkFile.isFile) json.decodeFromString(ListSerializer(LocalModelBenchmark.serializer()), benchmarkFile.readText()) else emptyList()
    } catch (e: Exception) {
      emptyList()
    }

  @Synchronized
  private fun saveBenchmark(benchmark: LocalModelBenchmark) {
    val all = loadBenchmarks().filter { it.modelId != benchmark.modelId } + benchmark
    modelDir.mkdirs()
    benchmarkFile.writeText(json.encodeToString(ListSerializer(LocalModelBenchmark.serializer()), all))
  }

  private val BENCHMARK_WORDS =
    listOf("the", "player", "opens", "a", "video", "file", "and", "shows", "subtitles", "while", "audio", "plays")
}

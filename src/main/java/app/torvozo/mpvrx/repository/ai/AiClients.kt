package app.torvozo.mpvrx.repository.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/** Sends [request] and gives its body, or fails with the server's own error text when it has one. */
private suspend fun OkHttpClient.fetch(request: Request): String =
  withContext(Dispatchers.IO) {
    newCall(request).execute().use { response ->
      val body = response.body?.string().orEmpty()
      if (!response.isSuccessful) {
        val message =
          runCatching {
            val error = Json.parseToJsonElement(body).jsonObject["error"]
            (error as? JsonObject)?.get("message")?.jsonPrimitive?.contentOrNull ?: error?.jsonPrimitive?.contentOrNull
          }.getOrNull()
        throw AiRequestException(response.code, message ?: "HTTP ${response.code}")
      }
      body
    }
  }

/** A provider answered with an error status. */
class AiRequestException(val code: Int, message: String) : Exception(message)

/**
 * A chat-completions API in the OpenAI form: `GET <base>/models` and `POST <base>/chat/completions`
 * with a bearer key. OpenAI, Groq, OpenRouter, Together and self-hosted gateways all speak it.
 * [freeModel] tells, from a model's JSON, whether using it costs nothing.
 */
class OpenAiCompatibleClient(
  private val httpClient: OkHttpClient,
  private val json: Json,
  private val baseUrl: () -> String,
  private val extraHeaders: Map<String, String> = emptyMap(),
  private val freeModel: (JsonObject) -> Boolean = { false },
) : AiClient {
  private fun request(path: String, apiKey: String): Request.Builder =
    Request.Builder().url(baseUrl().trimEnd('/') + path).apply {
      if (apiKey.isNotBlank()) header("Authorization", "Bearer $apiKey")
      extraHeaders.forEach { (name, value) -> header(name, value) }
    }

  override suspend fun fetchModels(apiKey: String): Result<List<AiModelInfo>> =
    runCatching {
      val body = httpClient.fetch(request("/models", apiKey).get().build())
      val root = json.parseToJsonElement(body)
      val items: JsonArray = (root as? JsonArray) ?: root.jsonObject["data"]?.jsonArray ?: JsonArray(emptyList())
      items.map { it.jsonObject }.mapNotNull { model ->
        val id = model["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
        val name =
          model["name"]?.jsonPrimitive?.contentOrNull
            ?: model["display_name"]?.jsonPrimitive?.contentOrNull
            ?: id
        AiModelInfo(id, name, freeModel(model))
      }.sortedBy { it.displayName.lowercase() }
    }

  override suspend fun generateContent(
    apiKey: String,
    model: String,
    systemInstruction: String,
    prompt: String,
    options: AiGenerationOptions,
  ): Result<String> =
    runCatching {
      val payload =
        buildJsonObject {
          put("model", model)
          put(
            "messages",
            buildJsonArray {
              if (systemInstruction.isNotBlank()) {
                add(buildJsonObject { put("role", "system"); put("content", systemInstruction) })
              }
              add(buildJsonObject { put("role", "user"); put("content", prompt) })
            },
          )
          put("temperature", options.temperature)
          put("max_tokens", options.maxTokens)
        }
      val body = httpClient.fetch(request("/chat/completions", apiKey).post(payload.toString().toRequestBody(JSON_MEDIA_TYPE)).build())
      val choices = json.parseToJsonElement(body).jsonObject["choices"]?.jsonArray
      val content =
        choices?.firstOrNull()?.jsonObject?.get("message")?.jsonObject?.get("content")?.jsonPrimitive?.contentOrNull
      content?.trim()?.takeIf { it.isNotEmpty() } ?: error("The model returned no text")
    }

  override suspend fun verifyKey(apiKey: String): Result<Unit> = fetchModels(apiKey).map { }
}

/** Google's Gemini API: `GET <base>/models` and `POST <base>/models/<model>:generateContent`. */
class GeminiClient(
  private val httpClient: OkHttpClient,
  private val json: Json,
  private val baseUrl: () -> String,
) : AiClient {
  override suspend fun fetchModels(apiKey: String): Result<List<AiModelInfo>> =
    runCatching {
      val request = Request.Builder().url(baseUrl().trimEnd('/') + "/models").header("x-goog-api-key", apiKey).get().build()
      val models = json.parseToJsonElement(httpClient.fetch(request)).jsonObject["models"]?.jsonArray ?: JsonArray(emptyList())
      models.map { it.jsonObject }.filter { model ->
        model["supportedGenerationMethods"]?.jsonArray?.any { it.jsonPrimitive.contentOrNull == "generateContent" } ?: true
      }.mapNotNull { model ->
        val id = model["name"]?.jsonPrimitive?.contentOrNull?.removePrefix("models/") ?: return@mapNotNull null
        AiModelInfo(id, model["displayName"]?.jsonPrimitive?.contentOrNull ?: id)
      }
    }

  override suspend fun generateContent(
    apiKey: String,
    model: String,
    systemInstruction: String,
    prompt: String,
    options: AiGenerationOptions,
  ): Result<String> =
    runCatching {
      val payload =
        buildJsonObject {
          if (systemInstruction.isNotBlank()) {
            put("systemInstruction", buildJsonObject { put("parts", buildJsonArray { add(buildJsonObject { put("text", systemInstruction) }) }) })
          }
          put(
            "contents",
            buildJsonArray {
              add(buildJsonObject { put("role", "user"); put("parts", buildJsonArray { add(buildJsonObject { put("text", prompt) }) }) })
            },
          )
          put(
            "generationConfig",
            buildJsonObject {
              put("temperature", options.temperature)
              put("maxOutputTokens", options.maxTokens)
            },
          )
        }
      val request =
        Request.Builder()
          .url(baseUrl().trimEnd('/') + "/models/" + model + ":generateContent")
          .header("x-goog-api-key", apiKey)
          .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
          .build()
      val root = json.parseToJsonElement(httpClient.fetch(request)).jsonObject
      val parts = root["candidates"]?.jsonArray?.firstOrNull()?.jsonObject?.get("content")?.jsonObject?.get("parts")?.jsonArray
      val text = parts?.joinToString("") { part: JsonElement -> part.jsonObject["text"]?.jsonPrimitive?.contentOrNull.orEmpty() }
      text?.trim()?.takeIf { it.isNotEmpty() } ?: error("The model returned no text")
    }

  override suspend fun verifyKey(apiKey: String): Result<Unit> = fetchModels(apiKey).map { }
}

/**
 * Runs prompts on a downloaded model with llama.cpp. In [generateContent] the first argument is
 * the model file's path and the second the catalog id. The loaded model is kept until another
 * file is asked for.
 */
class LocalAiClient(
  private val showThinking: () -> Boolean,
) : AiClient {
  private val inference = LlamaCppInference()
  private var loadedPath: String? = null

  override suspend fun fetchModels(apiKey: String): Result<List<AiModelInfo>> =
    Result.success(LocalModelCatalog.sortedModels.map { AiModelInfo(it.id, it.displayName, true) })

  override suspend fun generateContent(
    apiKey: String,
    model: String,
    systemInstruction: String,
    prompt: String,
    options: AiGenerationOptions,
  ): Result<String> =
    runCatching {
      val info = LocalModelCatalog.getById(model)
      if (loadedPath != apiKey) {
        inference.loadModel(apiKey, info?.contextLength ?: 2048).getOrThrow()
        loadedPath = apiKey
      }
      // A model without a chat template gets the plain prompt with the instructions in front.
      val templated =
        inference.applyChatTemplate(systemInstruction, prompt).getOrNull()
          ?: (if (systemInstruction.isBlank()) prompt else systemInstruction + "\n\n" + prompt)
      val reply = inference.generate(templated, options.maxTokens, options.temperature.toFloat()).getOrThrow()
      if (showThinking()) reply else stripThinking(reply)
    }

  override suspend fun verifyKey(apiKey: String): Result<Unit> = Result.success(Unit)

  companion object {
    /** Drops a `<think>…</think>` block that reasoning models put before their answer. */
    fun stripThinking(text: String): String = text.replace(Regex("(?s)<think>.*?</think>"), "").trim()
  }
}

/*
 * Talks to AI providers behind the AiClient interface: listing models, generating a reply and
 * checking a key, with every outcome returned as a Result. OpenAiCompatibleClient and GeminiClient
 * send HTTP requests through the shared fetch helper. It runs the call on the IO dispatcher and
 * throws AiRequestException on an error status, and each method's runCatching turns that into a
 * failure. OpenAiCompatibleClient picks per-provider request and response classes by provider,
 * while GeminiClient builds and reads JSON by hand. LocalAiClient runs a downloaded model on the
 * device and keeps it loaded between calls.
 */
package app.torvozo.mpvrx.repository.ai

import app.torvozo.mpvrx.preferences.AiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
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

/**
 * Content type of every POST body sent by both HTTP clients.
 */
private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/** Sends [request] and gives its body, or fails with the server's own error text when it has one. */
private suspend fun OkHttpClient.fetch(
  request: Request,
  errorMessage: (String) -> String? = { Json { ignoreUnknownKeys = true }.decodeFromString<OrErrorBody>(it).error?.message },
): String =
  withContext(Dispatchers.IO) {
    // execute() blocks, hence the IO dispatcher; use closes the response on every path.
    newCall(request).execute().use { response ->
      val body = response.body?.string().orEmpty()
      if (!response.isSuccessful) {
        // A body that is not the expected error JSON is ignored here, so the message falls back
        // to, for example, "HTTP 404".
        val message = runCatching { errorMessage(body) }.getOrNull()
        throw AiRequestException(response.code, message ?: "HTTP ${response.code}")
      }
      // Also returned on success when the body is empty, since a null body becomes "".
      body
    }
  }

/** A provider answered with an error status. */
class AiRequestException(val code: Int, message: String) : Exception(message)

/**
 * A chat-completions API in the OpenAI form: `GET <base>/models` and `POST <base>/chat/completions`
 * with a bearer key. OpenAI, Groq, OpenRouter, Together and self-hosted gateways ([provider] CUSTOM)
 * all speak it; each is read and written through its own request and response classes.
 */
class OpenAiCompatibleClient(
  private val httpClient: OkHttpClient,
  private val json: Json,
  private val provider: AiProvider,
  private val baseUrl: () -> String,
  private val extraHeaders: Map<String, String> = emptyMap(),
) : AiClient {
  private fun request(path: String, apiKey: String): Request.Builder =
    Request.Builder().url(baseUrl().trimEnd('/') + path).apply {
      // A blank key sends no Authorization header at all.
      if (apiKey.isNotBlank()) header("Authorization", "Bearer $apiKey")
      // header() replaces any earlier value of the same name.
      extraHeaders.forEach { (name, value) -> header(name, value) }
    }

  /** The provider's model list; OpenRouter marks the models that cost nothing. Together may send a bare array. */
  private fun models(body: String): List<AiModelInfo> {
    val root = json.parseToJsonElement(body)
    // Whatever the provider, the list ends sorted case-insensitively by display name.
    return when (provider) {
      AiProvider.GROQ -> json.decodeFromJsonElement<GroqModelListResponse>(root).data.map { AiModelInfo(it.id, it.id) }
      AiProvider.OPENROUTER ->
        json.decodeFromJsonElement<List<OrModel>>(root.jsonObject["data"] ?: JsonArray(emptyList())).map {
          // A model counts as free when its id ends in ":free", as in "some/model:free", or when
          // both prompt and completion prices are the string "0". A missing "data" field yields an
          // empty list.
          AiModelInfo(it.id, it.name ?: it.id, it.id.endsWith(":free") || (it.pricing?.prompt == "0" && it.pricing.completion == "0"))
        }
      AiProvider.TOGETHER ->
        ((root as? JsonArray)?.let { json.decodeFromJsonElement<List<TogModel>>(it) } ?: json.decodeFromJsonElement<TogModelListResponse>(root).data.orEmpty())
          .map { AiModelInfo(it.id, it.display_name ?: it.displayName ?: it.id) }
      AiProvider.CUSTOM -> json.decodeFromJsonElement<OcModelListResponse>(root).data.map { AiModelInfo(it.id, it.id) }
      else -> json.decodeFromJsonElement<OpenAiModelListResponse>(root).data.map { AiModelInfo(it.id, it.id) }
    }.sortedBy { it.displayName.lowercase() }
  }

  /** The system (when given) and user messages in the provider's message class. */
  private fun messages(systemInstruction: String, prompt: String): JsonElement {
    // A blank system instruction is left out, so only one user turn is sent.
    val turns = listOfNotNull(if (systemInstruction.isNotBlank()) "system" to systemInstruction else null, "user" to prompt)
    return when (provider) {
      AiProvider.GROQ -> json.encodeToJsonElement(turns.map { GroqMessage(it.first, it.second) })
      AiProvider.OPENROUTER -> json.encodeToJsonElement(turns.map { OrMessage(it.first, it.second) })
      AiProvider.TOGETHER -> json.encodeToJsonElement(turns.map { TogMessage(it.first, it.second) })
      AiProvider.CUSTOM -> json.encodeToJsonElement(turns.map { OcMessage(it.first, it.second) })
      else -> json.encodeToJsonElement(turns.map { OpenAiMessage(it.first, it.second) })
    }
  }

  /** The first choice's text, read through the provider's response classes. */
  private fun reply(body: String): String? {
    // The first choice's message object, decoded directly by CUSTOM and the default branch. The
    // other providers decode the full body instead.
    val first = json.parseToJsonElement(body).jsonObject["choices"]?.jsonArray?.firstOrNull()?.jsonObject?.get("message")
    return when (provider) {
      AiProvider.GROQ -> json.decodeFromString<GroqResponse>(body).choices?.firstOrNull()?.message?.content
      AiProvider.TOGETHER -> json.decodeFromString<TogResponse>(body).choices?.firstOrNull()?.message?.content
      // A missing "choices" array becomes an empty one, so the reply is null rather than an
      // exception.
      AiProvider.OPENROUTER -> json.decodeFromJsonElement<List<OrChoice>>(json.parseToJsonElement(body).jsonObject["choices"] ?: JsonArray(emptyList())).firstOrNull()?.message?.content
      AiProvider.CUSTOM -> first?.let { json.decodeFromJsonElement<OcMessage>(it).content }
      else -> first?.let { json.decodeFromJsonElement<OpenAiMessage>(it).content }
    }
  }

  /** The text of an error answer, read through the provider's error classes. */
  private fun errorMessage(body: String): String? =
    if (provider == AiProvider.OPENROUTER) {
      json.decodeFromString<OrErrorBody>(body).error?.message
    } else {
      // Other providers read the "error" object. When it is absent the result is null and fetch
      // reports the HTTP code instead.
      json.parseToJsonElement(body).jsonObject["error"]?.let { json.decodeFromJsonElement<OpenAiErrorDetail>(it).message }
    }

  /**
   * Network, status and decoding errors all end up as a failed Result here.
   */
  override suspend fun fetchModels(apiKey: String): Result<List<AiModelInfo>> =
    runCatching { models(httpClient.fetch(request("/models", apiKey).get().build(), ::errorMessage)) }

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
          put("messages", messages(systemInstruction, prompt))
          // Sampling settings go out under the OpenAI field names temperature and max_tokens.
          put("temperature", options.temperature)
          put("max_tokens", options.maxTokens)
        }
      val body = httpClient.fetch(request("/chat/completions", apiKey).post(payload.toString().toRequestBody(JSON_MEDIA_TYPE)).build(), ::errorMessage)
      // A missing, empty or whitespace-only reply fails with "The model returned no text".
      reply(body)?.trim()?.takeIf { it.isNotEmpty() } ?: error("The model returned no text")
    }

  /**
   * A key counts as valid when the model list loads. map { } discards the list.
   */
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
      // The key goes in the x-goog-api-key header. No errorMessage is passed, so fetch uses its
      // default error parser.
      val request = Request.Builder().url(baseUrl().trimEnd('/') + "/models").header("x-goog-api-key", apiKey).get().build()
      // A response without "models" gives an empty list.
      val models = json.parseToJsonElement(httpClient.fetch(request)).jsonObject["models"]?.jsonArray ?: JsonArray(emptyList())
      // Models that don't state supportedGenerationMethods are kept, and those that state it
      // without generateContent are dropped. "models/gemini-x" becomes "gemini-x", and entries
      // without a name are skipped.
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
          // Gemini takes the instruction as a separate systemInstruction object, left out when
          // blank.
          if (systemInstruction.isNotBlank()) {
            put("systemInstruction", buildJsonObject { put("parts", buildJsonArray { add(buildJsonObject { put("text", systemInstruction) }) }) })
          }
          put(
            "contents",
            buildJsonArray {
              // A single user turn holds the prompt as one text part.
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
      // The model id is placed straight into the path, as in
      // "<base>/models/gemini-x:generateContent".
      val request =
        Request.Builder()
          .url(baseUrl().trimEnd('/') + "/models/" + model + ":generateContent")
          .header("x-goog-api-key", apiKey)
          .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
          .build()
      val root = json.parseToJsonElement(httpClient.fetch(request)).jsonObject
      val parts = root["candidates"]?.jsonArray?.firstOrNull()?.jsonObject?.get("content")?.jsonObject?.get("parts")?.jsonArray
      // Joins the text of every part of the first candidate. Parts without text add nothing.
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
  /**
   * Holds the native model state used by every generateContent call.
   */
  private val inference = LlamaCppInference()
  /**
   * Path of the model now in inference; null until the first load.
   */
  private var loadedPath: String? = null

  /**
   * No network call: every catalog model is listed, each with the flag set to true.
   */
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
      // Loads only when the path changes. If loading throws, loadedPath keeps its old value, so
      // the next call tries again. An unknown catalog id falls back to a context length of 2048.
      if (loadedPath != apiKey) {
        inference.loadModel(apiKey, info?.contextLength ?: 2048).getOrThrow()
        loadedPath = apiKey
      }
      // A model without a chat template gets the plain prompt with the instructions in front.
      val templated =
        inference.applyChatTemplate(systemInstruction, prompt).getOrNull()
          ?: (if (systemInstruction.isBlank()) prompt else systemInstruction + "\n\n" + prompt)
      // The Double temperature from the options is narrowed to Float for the native call.
      val reply = inference.generate(templated, options.maxTokens, options.temperature.toFloat()).getOrThrow()
      if (showThinking()) reply else stripThinking(reply)
    }

  /**
   * Local models need no key, so this always succeeds.
   */
  override suspend fun verifyKey(apiKey: String): Result<Unit> = Result.success(Unit)

  /**
   * With (?s), dot also matches newlines, and the lazy .*? removes each block separately:
   * "<think>a\nb</think> Hi" becomes "Hi".
   */
  companion object {
    /** Drops a `<think>…</think>` block that reasoning models put before their answer. */
    fun stripThinking(text: String): String = text.replace(Regex("(?s)<think>.*?</think>"), "").trim()
  }
}

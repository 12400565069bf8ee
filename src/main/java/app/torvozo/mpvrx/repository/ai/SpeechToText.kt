/*
 * Sends an audio or video file to an OpenAI-form transcription endpoint and turns the JSON reply
 * into timed SpeechSegment values. transcribe only forwards to upload, which runs on the IO
 * dispatcher, builds a multipart form, posts it with a bearer key to the base URL read fresh on
 * each call, and parses the reply. Any exception inside upload comes back as a failed Result.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.math.roundToLong

/** One spoken passage with its time span in milliseconds. */
data class SpeechSegment(
  val startMs: Long,
  val endMs: Long,
  val text: String,
)

/**
 * Speech to text through an OpenAI-form transcription API (`POST <base>/audio/transcriptions`),
 * as Groq, OpenAI and compatible gateways offer it. The reply is asked for with segment times.
 */
class GroqSpeechClient(
  private val httpClient: OkHttpClient,
  private val json: Json,
  private val baseUrl: () -> String,
) {
  suspend fun transcribe(
    file: File,
    apiKey: String,
    model: String,
    language: String?,
  ): Result<List<SpeechSegment>> = upload(file, apiKey, model, language)

  // A separate function, so the request's coroutine body does not take the JVM name
  // `GroqSpeechClient$transcribe$2`, which a compiled class of the app has.
  private suspend fun upload(
    file: File,
    apiKey: String,
    model: String,
    language: String?,
  ): Result<List<SpeechSegment>> =
    withContext(Dispatchers.IO) {
      runCatching {
        // verbose_json with segment granularity asks for per-passage start and end seconds; the
        // language part is added only when non-blank.
        val body =
          MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .addFormDataPart("model", model)
            .addFormDataPart("response_format", "verbose_json")
            .addFormDataPart("timestamp_granularities[]", "segment")
            .apply { if (!language.isNullOrBlank()) addFormDataPart("language", language) }
            .build()
        val request =
          Request.Builder()
            .url(baseUrl().trimEnd('/') + "/audio/transcriptions")
            .header("Authorization", "Bearer $apiKey")
            .post(body)
            .build()
        val text =
          httpClient.newCall(request).execute().use { response ->
            val content = response.body?.string().orEmpty()
            // A non-success status throws AiRequestException carrying the code, and runCatching
            // turns it into a failed Result.
            if (!response.isSuccessful) throw AiRequestException(response.code, "Transcription failed: HTTP ${response.code}")
            content
          }
        val root = json.parseToJsonElement(text).jsonObject
        val segments = root["segments"]?.jsonArray
        // Without a segments array the whole text becomes one passage from 0 to the duration, e.g.
        // 12.5 seconds gives 12500 ms; no duration gives an end of 0, and empty text gives an
        // empty list.
        if (segments == null) {
          val whole = root["text"]?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
          if (whole.isEmpty()) emptyList() else listOf(SpeechSegment(0, (root["duration"]?.jsonPrimitive?.double ?: 0.0).times(1000).roundToLong(), whole))
        } else {
          // Seconds become rounded milliseconds, e.g. 2.5 gives 2500. A segment missing start or
          // end fails the whole call, and passages with blank text are dropped.
          segments.map { it.jsonObject }.map { segment ->
            SpeechSegment(
              (segment["start"]!!.jsonPrimitive.double * 1000).roundToLong(),
              (segment["end"]!!.jsonPrimitive.double * 1000).roundToLong(),
              segment["text"]?.jsonPrimitive?.contentOrNull?.trim().orEmpty(),
            )
          }.filter { it.text.isNotEmpty() }
        }
      }
    }
}

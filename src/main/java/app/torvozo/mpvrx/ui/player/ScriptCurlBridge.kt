package app.torvozo.mpvrx.ui.player

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP for mpv scripts: a script puts a request (as JSON) in user-data/mpvrx/curl_request, the app
 * performs it and answers in user-data/mpvrx/curl_response, since scripts cannot open connections
 * on Android.
 */
class ScriptCurlBridge {
  val json = Json { ignoreUnknownKeys = true }
  private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

  @Serializable
  data class CurlRequest(
    val id: Int = 0,
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null,
  )

  @Serializable
  data class CurlResponse(
    val id: Int,
    val status: Int,
    val body: String,
    val error: String? = null,
  )

  /** Performs the request; a failure comes back as status 0 with the error. */
  suspend fun executeRequest(
    request: CurlRequest,
    id: Int,
  ): CurlResponse =
    withContext(Dispatchers.IO) {
      runCatching {
        val builder = Request.Builder().url(request.url)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val method = request.method.uppercase()
        val body = request.body?.toRequestBody(request.headers["Content-Type"]?.toMediaTypeOrNull())
        builder.method(method, if (method == "GET" || method == "HEAD") null else body ?: ByteArray(0).toRequestBody())
        client.newCall(builder.build()).execute().use { response ->
          CurlResponse(id, response.code, response.body?.string().orEmpty())
        }
      }.getOrElse { CurlResponse(id, 0, "", it.message ?: it.javaClass.simpleName) }
    }
}

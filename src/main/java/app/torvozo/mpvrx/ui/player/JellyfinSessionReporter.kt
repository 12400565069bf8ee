package app.torvozo.mpvrx.ui.player

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Tells a Jellyfin server how far a streamed item has played, so the server's resume point and
 * "now playing" follow the player.
 */
class JellyfinSessionReporter(
  private val serverUrl: String,
  private val accessToken: String,
  private val itemId: String,
  private val playSessionId: String?,
  private val client: OkHttpClient = OkHttpClient(),
) {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** Reports the position in milliseconds; the server counts in 100-nanosecond ticks. */
  fun reportPlaybackProgress(
    positionMs: Long,
    paused: Boolean,
  ) {
    scope.launch {
      val body =
        JSONObject()
          .put("ItemId", itemId)
          .put("PositionTicks", positionMs * 10_000)
          .put("IsPaused", paused)
          .apply { playSessionId?.let { put("PlaySessionId", it) } }
          .toString()
      val request =
        Request.Builder()
          .url(serverUrl.trimEnd('/') + "/Sessions/Playing/Progress")
          .header("X-Emby-Token", accessToken)
          .post(body.toRequestBody("application/json".toMediaType()))
          .build()
      runCatching { client.newCall(request).execute().close() }
        .onFailure { Log.w("JellyfinSession", "Progress report failed", it) }
    }
  }
}

package app.torvozo.mpvrx.utils.update

import android.content.Context
import app.torvozo.mpvrx.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Looks for a newer release and downloads its APK into the external cache. The releases API is
 * the system property `mpvrx.update.url`, else the one of the repository the app links to.
 */
class UpdateManager(val root: Context) {
  private val client = OkHttpClient()
  private val json = Json { ignoreUnknownKeys = true }

  private val releasesUrl: String?
    get() =
      System.getProperty("mpvrx.update.url")
        ?: root.getString(R.string.github_repo_url)
          .removePrefix("https://github.com")
          .trim('/')
          .takeIf { it.isNotEmpty() }
          ?.let { "https://api.github.com/repos/$it/releases" }

  /** The newest release (prereleases only when [isBeta]) if it is newer than the installed app. */
  suspend fun checkForUpdate(isBeta: Boolean): Release? =
    withContext(Dispatchers.IO) {
      val url = releasesUrl ?: return@withContext null
      runCatching {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
          if (!response.isSuccessful) return@use null
          val releases = json.decodeFromString<List<Release>>(response.body!!.string())
          releases.firstOrNull { isBeta || !it.prerelease }
        }
      }.getOrNull()?.takeIf { isNewer(it.version, installedVersion()) }
    }

  /** Downloads the release's APK, emitting the fraction done from 0 to 1. */
  fun downloadUpdate(release: Release): Flow<Float> =
    flow {
      val asset = release.assets.first { it.name.endsWith(".apk") }
      val target = File(root.externalCacheDir, asset.name)
      client.newCall(Request.Builder().url(asset.browserDownloadUrl).build()).execute().use { response ->
        if (!response.isSuccessful) throw java.io.IOException("Download failed: ${response.code}")
        val body = response.body!!
        val total = body.contentLength().takeIf { it > 0 } ?: asset.size
        var done = 0L
        target.outputStream().use { out ->
          body.byteStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
              val read = input.read(buffer)
              if (read < 0) break
              out.write(buffer, 0, read)
              done += read
              if (total > 0) emit((done.toFloat() / total).coerceAtMost(1f))
            }
          }
        }
      }
      emit(1f)
    }.flowOn(Dispatchers.IO)

  /** The downloaded APK of the release, if it is in the cache. */
  fun getApkFile(release: Release): File? {
    val asset = release.assets.firstOrNull { it.name.endsWith(".apk") } ?: return null
    return File(root.externalCacheDir, asset.name).takeIf { it.exists() }
  }

  private fun installedVersion(): String =
    runCatching { root.packageManager.getPackageInfo(root.packageName, 0).versionName }.getOrNull() ?: "0"

  private fun isNewer(candidate: String, installed: String): Boolean {
    val a = candidate.split('.', '-').map { it.toIntOrNull() ?: 0 }
    val b = installed.split('.', '-').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
      val x = a.getOrElse(i) { 0 }
      val y = b.getOrElse(i) { 0 }
      if (x != y) return x > y
    }
    return false
  }
}

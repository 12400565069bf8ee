package app.torvozo.mpvrx.ui.player.ytdlp

import android.content.Context
import android.util.Log
import android.widget.Toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * yt-dlp support: its Python files ship in the assets under ytdl/ and run with the bundled
 * interpreter (libytdl.so in the native library folder).
 */
object YtdlpManager {
  private const val TAG = "YtdlpManager"

  fun getYtdlDir(context: Context): File = File(context.filesDir, "ytdl")

  /** Copies the yt-dlp files from the assets, keeping ones already copied. */
  suspend fun copyAssets(context: Context) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, `YtdlpManager$copyAssets$2`(context, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
  }

  internal fun copyAssetDir(
    context: Context,
    assetPath: String,
    target: File,
  ) {
    val children = context.assets.list(assetPath).orEmpty()
    if (children.isEmpty()) {
      if (target.exists()) return
      target.parentFile?.mkdirs()
      runCatching { context.assets.open(assetPath).use { input -> target.outputStream().use { input.copyTo(it) } } }
      return
    }
    target.mkdirs()
    for (child in children) copyAssetDir(context, "$assetPath/$child", File(target, child))
  }

  /**
   * Runs the bundled interpreter with the arguments (the binary first), showing message while it
   * runs and the outcome when it ends; onResult runs after it finished either way.
   */
  suspend fun runPythonProcess(
    message: String,
    command: MutableList<String>,
    context: Context,
    onResult: () -> Unit,
  ): Any? {
    withContext(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    val outcome =
      withContext(Dispatchers.IO) {
        runCatching {
          val process =
            ProcessBuilder(command)
              .directory(getYtdlDir(context))
              .redirectErrorStream(true)
              .apply { environment()["HOME"] = context.filesDir.absolutePath }
              .start()
          val output = process.inputStream.bufferedReader().readText()
          val code = process.waitFor()
          if (code != 0) throw IllegalStateException(output.lines().lastOrNull { it.isNotBlank() } ?: "exit code $code")
          output
        }
      }
    withContext(Dispatchers.Main) {
      outcome
        .onSuccess { Toast.makeText(context, "Done", Toast.LENGTH_SHORT).show() }
        .onFailure { e ->
          Log.e(TAG, "yt-dlp process failed", e)
          Toast.makeText(context, "Failed: ${e.message}", Toast.LENGTH_LONG).show()
        }
      onResult()
    }
    return outcome.getOrNull()
  }
}

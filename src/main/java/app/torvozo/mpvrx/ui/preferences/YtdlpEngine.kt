package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Runs the bundled Python (libytdl.so from the native library folder) on [arguments] inside the
 * yt-dlp folder, handing each output line to [onLine] as it comes. Fails with the last line when
 * the process ends with an error code.
 */
private suspend fun runYtdlpPython(
  context: Context,
  arguments: List<String>,
  onLine: (String) -> Unit,
) = withContext(Dispatchers.IO) {
  val libDir = context.applicationInfo.nativeLibraryDir
  val python = File(libDir, "libytdl.so").absolutePath
  val dir = YtdlpManager.getYtdlDir(context).apply { mkdirs() }
  val process =
    ProcessBuilder(listOf(python) + arguments)
      .directory(dir)
      .redirectErrorStream(true)
      .apply { environment()["HOME"] = context.filesDir.absolutePath }
      .start()
  var last = ""
  process.inputStream.bufferedReader().useLines { lines ->
    lines.forEach { line ->
      if (line.isNotBlank()) last = line
      onLine(line)
    }
  }
  val code = process.waitFor()
  if (code != 0) throw IllegalStateException(last.ifBlank { "exit code $code" })
}

/** Copies the bundled yt-dlp files and runs their setup, reporting each output line. */
internal suspend fun installYtdlp(
  context: Context,
  onLine: (String) -> Unit,
) {
  onLine("Installing yt-dlp...")
  YtdlpManager.copyAssets(context)
  val setup = File(YtdlpManager.getYtdlDir(context), "setup.py").absolutePath
  runYtdlpPython(context, listOf(setup, context.applicationInfo.nativeLibraryDir), onLine)
  onLine("yt-dlp installed")
}

/** Updates the installed yt-dlp to its latest release, reporting each output line. */
internal suspend fun updateYtdlp(
  context: Context,
  onLine: (String) -> Unit,
) {
  onLine("Updating yt-dlp...")
  val setup = File(YtdlpManager.getYtdlDir(context), "setup.py")
  if (!setup.isFile) YtdlpManager.copyAssets(context)
  runYtdlpPython(context, listOf(setup.absolutePath, context.applicationInfo.nativeLibraryDir, "--upgrade"), onLine)
  onLine("yt-dlp updated")
}

/**
 * Installs ([mode] 1) or updates (any other mode) yt-dlp for the settings screen: [output] gets
 * the process output, or the error, and [running] is true while it works.
 */
internal suspend fun subtitlesPreferencesContent(
  context: Context,
  output: MutableState<String?>,
  running: MutableState<Boolean?>,
  mode: Int,
) {
  running.value = true
  output.value = ""
  val append: (String) -> Unit = { line -> output.value = (output.value ?: "") + line + "\n" }
  try {
    if (mode == 1) installYtdlp(context, append) else updateYtdlp(context, append)
  } catch (e: Exception) {
    append("Error: " + (e.message ?: e.javaClass.simpleName))
  } finally {
    running.value = false
  }
}

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlpManager
import coil3.ExecuteJob
import java.io.File

/** Installs yt-dlp (ExecuteJob.installYtdlp: the bundled setup.py run by the bundled Python), handing on its output lines. */
internal suspend fun installYtdlp(context: Context, onLine: (String) -> Unit) {
  (ExecuteJob().installYtdlp(context) {} as String?)?.lines()?.forEach(onLine)
}

/** Updates yt-dlp: setup.py run as at install, asked to upgrade; its output lines are handed on. */
internal suspend fun updateYtdlp(context: Context, onLine: (String) -> Unit) {
  YtdlpManager.copyAssets(context)
  val libDir = context.applicationInfo.nativeLibraryDir
  val command = mutableListOf(File(libDir, "libytdl.so").path, File(YtdlpManager.getYtdlDir(context), "setup.py").path, libDir, "--upgrade")
  (YtdlpManager.runPythonProcess("Updating yt-dlp...", command, context) {} as String?)?.lines()?.forEach(onLine)
}

/** The installer card's Install ([mode] 1) and Update (any other mode): [running] while it works, [output] its lines. */
internal suspend fun subtitlesPreferencesContent(context: Context, output: MutableState<String?>, running: MutableState<Boolean?>, mode: Int) {
  @Suppress("UNCHECKED_CAST")
  if (mode == 1) {
    runYtdlpInstall(context, running as MutableState<Boolean>, output as MutableState<String>)
  } else {
    runYtdlpUpdate(context, running as MutableState<Boolean>, output as MutableState<String>)
  }
}

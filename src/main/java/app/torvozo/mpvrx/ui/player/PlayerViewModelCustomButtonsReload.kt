/*
 * Reloads the custom-button scripts while holding customButtonsLoadMutex. On the main thread, it
 * sends three script messages to mpv and unloads every script. It then tries to load each
 * language's target and copies the script file when a load fails. A missing script file ends the
 * loop and leads to setupCustomButtons, which runs after the lock is released.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

internal suspend fun PlayerViewModel.reloadCustomButtonsScript() {
  // Set inside the locked block and read after it, so any rebuild runs only once the mutex is
  // free.
  val needsRebuild = Ref.BooleanRef()
  customButtonsLoadMutex.withLock {
    val scriptPaths = customButtonsScriptPaths
    if (scriptPaths.isEmpty()) return@withLock
    withContext(Dispatchers.Main) {
      MPVLib.command("script-message", "save-values")
      MPVLib.command("script-message", "clear-global-name")
      MPVLib.command("script-message", "clear-removed-buttons")
      ScriptManager.unloadAllScripts()
    }
    for ((language, scriptPath) in scriptPaths) {
      // Languages with no registered target are skipped.
      val target = customButtonScriptTargetsByLanguage[language] ?: continue
      val loaded =
        withContext(Dispatchers.Main) {
          loadCustomButtonScript(target)
        }
      if (loaded) continue
      val scriptFile = File(scriptPath)
      if (!scriptFile.exists()) {
        Log.w(
          "PlayerViewModel",
          "${target.fileName} missing during mpv_core_initialized, rebuilding"
        )
        // A missing script file triggers a full rebuild, so the remaining targets are skipped.
        needsRebuild.element = true
        break
      }
      val copied =
        withContext(Dispatchers.Main) {
          copyCustomButtonScript(scriptFile, target)
        }
      if (!copied) {
        Log.w(
          "PlayerViewModel",
          "${target.fileName} load failed during mpv_core_initialized"
        )
      }
    }
  }
  if (needsRebuild.element) {
    setupCustomButtons()
  }
}

package app.torvozo.mpvrx.ui.player

import `is`.xyz.mpv.MPVLib
import java.io.File

/**
 * The scripts the app loaded into mpv at run time. mpv cannot unload a script itself, so the
 * app's generated scripts listen for an unload message and stop when they get it.
 */
object ScriptManager {
  const val UNLOAD_MESSAGE = "mpvrx-unload"

  private val loaded = LinkedHashSet<String>()

  @Synchronized
  fun loadScript(path: String) {
    MPVLib.command("load-script", path)
    loaded += path
  }

  /** Asks every script loaded through here to stop; mpv names a script after its file. */
  @Synchronized
  fun unloadAllScripts() {
    for (path in loaded) {
      MPVLib.command("script-message-to", File(path).nameWithoutExtension, UNLOAD_MESSAGE)
    }
    loaded.clear()
  }
}

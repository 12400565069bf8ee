package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import `is`.xyz.mpv.MPVLib
import java.io.File

/** The Anime4K mode and quality that will actually run. */
data class Anime4KSelection(
  val mode: Anime4KManager.Mode,
  val quality: Anime4KManager.Quality,
)

/**
 * Keeps Anime4K within what the device can sustain: with little thermal headroom left (below 0.3,
 * as PowerManager reports it from 0 to 1) the quality drops to Fast, and the heavier "+" modes fall
 * back to their plain form. A null headroom means unknown and changes nothing.
 */
fun selectRuntimeStableAnime4K(
  mode: Anime4KManager.Mode,
  quality: Anime4KManager.Quality,
  thermalHeadroom: Float?,
): Anime4KSelection {
  if (thermalHeadroom == null || thermalHeadroom >= 0.3f) return Anime4KSelection(mode, quality)
  val lighter =
    when (mode) {
      Anime4KManager.Mode.A_PLUS -> Anime4KManager.Mode.A
      Anime4KManager.Mode.B_PLUS -> Anime4KManager.Mode.B
      Anime4KManager.Mode.C_PLUS -> Anime4KManager.Mode.C
      else -> mode
    }
  return Anime4KSelection(lighter, Anime4KManager.Quality.FAST)
}

/** Replaces mpv's Anime4K shaders with the chain of a mode; false when a shader file is missing. */
fun applyAnime4KShaderChain(
  manager: Anime4KManager,
  mode: Anime4KManager.Mode,
  quality: Anime4KManager.Quality,
): Boolean {
  if (!manager.ensureShadersInstalled()) return false
  val chain = manager.getShaderChain(mode, quality)
  if (chain.isEmpty() || chain.any { !File(it).exists() }) return false
  clearAnime4KShaders()
  for (path in chain) MPVLib.command("change-list", "glsl-shaders", "append", path)
  return true
}

/** Removes every Anime4K shader from mpv's list and leaves other user shaders in place. */
fun clearAnime4KShaders() {
  val current = MPVLib.getPropertyString("glsl-shaders").orEmpty()
  // mpv lists the shaders separated by ','.
  for (path in current.split(',')) if (File(path).name.startsWith("Anime4K_")) MPVLib.command("change-list", "glsl-shaders", "remove", path)
}

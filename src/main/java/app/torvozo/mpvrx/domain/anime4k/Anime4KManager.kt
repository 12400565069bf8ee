package app.torvozo.mpvrx.domain.anime4k

import android.content.Context
import app.torvozo.mpvrx.R
import java.io.File

/**
 * Anime4K upscaling: which GLSL shaders make up each mode, and where they are on disk. The shaders
 * ship in the app's assets under anime4k/ and are copied to the files folder before mpv loads them.
 */
class Anime4KManager(
  private val context: Context,
) {
  enum class Mode {
    OFF,
    A,
    B,
    C,
    A_PLUS,
    B_PLUS,
    C_PLUS,
  }

  /** Bigger models restore more detail and cost more GPU time. */
  enum class Quality(
    val titleRes: Int,
    val suffix: String,
  ) {
    FAST(R.string.pref_anime4k_quality_fast, "S"),
    BALANCED(R.string.pref_anime4k_quality_balanced, "M"),
    HIGH(R.string.pref_anime4k_quality_high, "L"),
  }

  var enableDarken = false
  var enableThin = false
  var enableDeblur = false

  private val shaderDir: File
    get() = File(context.filesDir, "shaders/anime4k")

  /**
   * The shader files of a mode, in the order mpv runs them: line restoration and upscaling steps,
   * then the optional darken, thin and deblur passes.
   */
  fun getShaderChain(
    mode: Mode,
    quality: Quality,
  ): List<String> {
    if (mode == Mode.OFF) return emptyList()
    val q = quality.suffix
    val core =
      when (mode) {
        Mode.A -> listOf("Anime4K_Clamp_Highlights", "Anime4K_Restore_CNN_$q", "Anime4K_Upscale_CNN_x2_$q", "Anime4K_AutoDownscalePre_x2", "Anime4K_AutoDownscalePre_x4", "Anime4K_Upscale_CNN_x2_S")
        Mode.B -> listOf("Anime4K_Clamp_Highlights", "Anime4K_Restore_CNN_Soft_$q", "Anime4K_Upscale_CNN_x2_$q", "Anime4K_AutoDownscalePre_x2", "Anime4K_AutoDownscalePre_x4", "Anime4K_Upscale_CNN_x2_S")
        Mode.C -> listOf("Anime4K_Clamp_Highlights", "Anime4K_Upscale_Denoise_CNN_x2_$q", "Anime4K_AutoDownscalePre_x2", "Anime4K_AutoDownscalePre_x4", "Anime4K_Upscale_CNN_x2_S")
        Mode.A_PLUS -> listOf("Anime4K_Clamp_Highlights", "Anime4K_Restore_CNN_$q", "Anime4K_Upscale_CNN_x2_$q", "Anime4K_Restore_CNN_S", "Anime4K_AutoDownscalePre_x2", "Anime4K_AutoDownscalePre_x4", "Anime4K_Upscale_CNN_x2_S")
        Mode.B_PLUS -> listOf("Anime4K_Clamp_Highlights", "Anime4K_Restore_CNN_Soft_$q", "Anime4K_Upscale_CNN_x2_$q", "Anime4K_AutoDownscalePre_x2", "Anime4K_AutoDownscalePre_x4", "Anime4K_Restore_CNN_Soft_S", "Anime4K_Upscale_CNN_x2_S")
        Mode.C_PLUS -> listOf("Anime4K_Clamp_Highlights", "Anime4K_Upscale_Denoise_CNN_x2_$q", "Anime4K_AutoDownscalePre_x2", "Anime4K_AutoDownscalePre_x4", "Anime4K_Restore_CNN_S", "Anime4K_Upscale_CNN_x2_S")
        Mode.OFF -> emptyList()
      }
    val extras =
      buildList {
        if (enableDeblur) add("Anime4K_Deblur_DoG")
        if (enableDarken) add("Anime4K_Darken_HQ")
        if (enableThin) add("Anime4K_Thin_HQ")
      }
    return (core + extras).map { File(shaderDir, "$it.glsl").absolutePath }
  }

  /** Copies the shaders from the assets once; false when the assets do not have them. */
  fun ensureShadersInstalled(): Boolean =
    runCatching {
      val names = context.assets.list("anime4k")?.filter { it.endsWith(".glsl") }.orEmpty()
      if (names.isEmpty()) return false
      shaderDir.mkdirs()
      for (name in names) {
        val target = File(shaderDir, name)
        if (target.exists()) continue
        context.assets.open("anime4k/$name").use { input -> target.outputStream().use { input.copyTo(it) } }
      }
      true
    }.getOrDefault(false)
}

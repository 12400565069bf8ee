/*
 * Holds the video decoding and filtering settings as preference-store entries, each built once
 * from its key and default. They cover the hardware decoding and gpu-next switches, the debanding
 * mode with its four numbers, six picture filters, and the Anime4K switches, mode and quality.
 */
package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.preferences.preference.getEnum

class DecoderPreferences(
  preferenceStore: PreferenceStore,
) {
  val tryHWDecoding = preferenceStore.getBoolean("try_hw_decoding", true)
  @JvmField val gpuNext = preferenceStore.getBoolean("gpu_next", false)
  val debanding = preferenceStore.getEnum("debanding", Debanding.None)
  val debandIterations = preferenceStore.getInt("deband_iterations", 1)
  val debandThreshold = preferenceStore.getInt("deband_threshold", 48)
  val debandRange = preferenceStore.getInt("deband_range", 16)
  val debandGrain = preferenceStore.getInt("deband_grain", 32)
  /**
   * No default is passed for the six filters, so they start at the default that getInt itself
   * declares.
   */
  val brightnessFilter = preferenceStore.getInt("filter_brightness")
  val saturationFilter = preferenceStore.getInt("filter_saturation")
  val contrastFilter = preferenceStore.getInt("filter_contrast")
  val gammaFilter = preferenceStore.getInt("filter_gamma")
  val hueFilter = preferenceStore.getInt("filter_hue")
  val sharpnessFilter = preferenceStore.getInt("filter_sharpness")
  /**
   * The on switch is stored apart from anime4kMode, which starts at OFF, so the two are separate
   * values.
   */
  val enableAnime4K = preferenceStore.getBoolean("enable_anime4k", false)
  val anime4kMode = preferenceStore.getEnum("anime4k_mode", Anime4KManager.Mode.OFF)
  val anime4kQuality = preferenceStore.getEnum("anime4k_quality", Anime4KManager.Quality.BALANCED)
  val anime4kDarken = preferenceStore.getBoolean("anime4k_darken", false)
  val anime4kThin = preferenceStore.getBoolean("anime4k_thin", false)
  val anime4kDeblur = preferenceStore.getBoolean("anime4k_deblur", false)
}

package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.preferences.preference.getEnum

class DecoderPreferences(
  preferenceStore: PreferenceStore,
) {
  val tryHWDecoding = preferenceStore.getBoolean("try_hw_decoding", true)
  val gpuNext = preferenceStore.getBoolean("gpu_next", false)
  val debanding = preferenceStore.getEnum("debanding", Debanding.None)
  val debandIterations = preferenceStore.getInt("deband_iterations", 1)
  val debandThreshold = preferenceStore.getInt("deband_threshold", 48)
  val debandRange = preferenceStore.getInt("deband_range", 16)
  val debandGrain = preferenceStore.getInt("deband_grain", 32)
  val brightnessFilter = preferenceStore.getInt("filter_brightness")
  val saturationFilter = preferenceStore.getInt("filter_saturation")
  val contrastFilter = preferenceStore.getInt("filter_contrast")
  val gammaFilter = preferenceStore.getInt("filter_gamma")
  val hueFilter = preferenceStore.getInt("filter_hue")
  val sharpnessFilter = preferenceStore.getInt("filter_sharpness")
}

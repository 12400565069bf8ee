package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference

/**
 * The picture filters of the video settings panel: each has its preference, mpv property and
 * slider range.
 */
enum class VideoFilters(
  @JvmField val titleRes: Int,
  @JvmField val preference: (DecoderPreferences) -> AndroidPreference<Int>,
  val mpvProperty: String,
  @JvmField val min: Int = -100,
  @JvmField val max: Int = 100,
) {
  Brightness(R.string.player_sheets_filters_brightness, { it.brightnessFilter }, "brightness"),
  Saturation(R.string.player_sheets_filters_saturation, { it.saturationFilter }, "saturation"),
  Contrast(R.string.player_sheets_filters_contrast, { it.contrastFilter }, "contrast"),
  Gamma(R.string.player_sheets_filters_gamma, { it.gammaFilter }, "gamma"),
  Hue(R.string.player_sheets_filters_hue, { it.hueFilter }, "hue"),
  Sharpness(R.string.player_sheets_filters_sharpness, { it.sharpnessFilter }, "sharpen", 0, 10),
}

/**
 * The GPU deband parameters, with their preference, mpv property and slider range.
 */
enum class DebandSettings(
  @JvmField val titleRes: Int,
  @JvmField val preference: (DecoderPreferences) -> AndroidPreference<Int>,
  val mpvProperty: String,
  val min: Int,
  val max: Int,
) {
  Iterations(R.string.player_sheets_deband_iterations, { it.debandIterations }, "deband-iterations", 0, 16),
  Threshold(R.string.player_sheets_deband_threshold, { it.debandThreshold }, "deband-threshold", 0, 200),
  Range(R.string.player_sheets_deband_range, { it.debandRange }, "deband-range", 1, 64),
  Grain(R.string.player_sheets_deband_grain, { it.debandGrain }, "deband-grain", 0, 100),
}

/**
 * Ready-made filter values; applying one sets all five filters at once.
 */
enum class FilterPreset(
  val displayName: String,
  val brightness: Int,
  val saturation: Int,
  val contrast: Int,
  val gamma: Int,
  val hue: Int,
) {
  Default("Default", 0, 0, 0, 0, 0),
  Vivid("Vivid", 0, 25, 10, 0, 0),
  Cinema("Cinema", -5, -10, 15, -5, 0),
  Bright("Bright", 15, 5, 0, 10, 0),
  Grayscale("Grayscale", 0, -100, 0, 0, 0),
}

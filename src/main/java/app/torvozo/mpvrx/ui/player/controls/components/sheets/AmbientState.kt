/*
 * Keeps thirteen float settings of the ambient glow and of frame extension, each seeded once from
 * its preference and exposed to the sheet as a read-only StateFlow. Every setter first records the
 * value in its flow and marks it dirty. Eight setters then turn the value into a view model or mpv
 * parameter, while the five frame extension setters only record it. Preferences are written only
 * by saveConfig, so values applied during the session stay unsaved until it is called.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToInt

/**
 * The values the ambience sheet edits. A setter applies its value at once (the glow through the
 * view model's ambient parameters, the video colours through mpv); [saveConfig] stores what changed
 * since the last save, or everything with force.
 */
class AmbientState(
  private val model: PlayerViewModel,
  private val preferences: PlayerPreferences,
) {
  /**
   * Pairs one preference with a flow and a dirty flag. The flow reads the preference only once, at
   * construction, so a change made to the preference elsewhere afterwards is not reflected here.
   */
  private inner class Value(val preference: AndroidPreference<Float>) {
    val flow = MutableStateFlow(preference.get())
    var dirty = false

    fun set(value: Float) {
      flow.value = value
      // Every set marks the value dirty, even one that repeats the current value, so the next save
      // writes it.
      dirty = true
    }

    fun save(force: Boolean) {
      // Without force a clean value is skipped, and with force every value is written. dirty is
      // cleared either way, so a second non-forced save writes nothing until the next set.
      if (force || dirty) preference.set(flow.value)
      dirty = false
    }
  }

  private val opacity = Value(preferences.ambientOpacity)
  private val blurSigma = Value(preferences.ambientBlurSigma)
  private val darkenStrength = Value(preferences.ambientDarkenStrength)
  private val saturationBoost = Value(preferences.ambientSaturationBoost)
  private val videoColorSaturation = Value(preferences.ambientVideoSaturation)
  private val videoColorBrightness = Value(preferences.ambientVideoBrightness)
  private val audioResponsiveAlpha = Value(preferences.ambientAudioResponsiveAlpha)
  private val edgeExtension = Value(preferences.ambientEdgeExtension)
  private val frameExtendZoom = Value(preferences.ambientFrameExtendZoom)
  private val frameExtendBlurSigma = Value(preferences.ambientFrameExtendBlurSigma)
  private val frameExtendVignette = Value(preferences.ambientFrameExtendVignette)
  private val frameExtendSaturationBoost = Value(preferences.ambientFrameExtendSaturationBoost)
  private val frameExtendDarken = Value(preferences.ambientFrameExtendDarken)
  /**
   * saveConfig walks only this list, so a Value missing from it would still apply live but would
   * never be stored.
   */
  private val all = listOf(
    opacity, blurSigma, darkenStrength, saturationBoost, videoColorSaturation, videoColorBrightness,
    audioResponsiveAlpha, edgeExtension, frameExtendZoom, frameExtendBlurSigma, frameExtendVignette,
    frameExtendSaturationBoost, frameExtendDarken,
  )

  /**
   * The exposed flows are read-only views, so only the setters below can change what the sheet
   * shows.
   */
  val opacityState: StateFlow<Float> = opacity.flow.asStateFlow()
  val blurSigmaState: StateFlow<Float> = blurSigma.flow.asStateFlow()
  val darkenStrengthState: StateFlow<Float> = darkenStrength.flow.asStateFlow()
  val saturationBoostState: StateFlow<Float> = saturationBoost.flow.asStateFlow()
  val videoColorSaturationState: StateFlow<Float> = videoColorSaturation.flow.asStateFlow()
  val videoColorBrightnessState: StateFlow<Float> = videoColorBrightness.flow.asStateFlow()
  val audioResponsiveAlphaState: StateFlow<Float> = audioResponsiveAlpha.flow.asStateFlow()
  val edgeExtensionState: StateFlow<Float> = edgeExtension.flow.asStateFlow()
  val frameExtendZoomState: StateFlow<Float> = frameExtendZoom.flow.asStateFlow()
  val frameExtendBlurSigmaState: StateFlow<Float> = frameExtendBlurSigma.flow.asStateFlow()
  val frameExtendVignetteState: StateFlow<Float> = frameExtendVignette.flow.asStateFlow()
  val frameExtendSaturationBoostState: StateFlow<Float> = frameExtendSaturationBoost.flow.asStateFlow()
  val frameExtendDarkenState: StateFlow<Float> = frameExtendDarken.flow.asStateFlow()

  fun setOpacity(value: Float) {
    opacity.set(value)
    model.updateAmbientParams(overlayIntensity = value)
  }

  // The sigma spreads the glow over that many pixels; the shader blurs with a radius of a third.
  fun setBlurSigma(value: Float) {
    blurSigma.set(value)
    // Example: 10 gives 3.33, rounded to 3. 4.5 gives 1.5, rounded to 2. 1 gives 0.33, rounded to
    // 0 and raised to 1, so the radius is never below 1.
    model.updateAmbientParams(blurRadiusPx = (value / 3f).roundToInt().coerceAtLeast(1))
  }

  // Full darkness takes the glow's brightness to nothing; none leaves it doubled.
  fun setDarkenStrength(value: Float) {
    darkenStrength.set(value)
    // Examples: 0 gives 2, 0.5 gives 1 and 1 gives 0. The value is not clamped here.
    model.updateAmbientParams(brightness = 2f * (1f - value))
  }

  fun setSaturationBoost(value: Float) {
    saturationBoost.set(value)
    model.updateAmbientParams(saturation = value)
  }

  // mpv's saturation and brightness run from -100 to 100; 1 (saturation) and 0 (brightness) leave the video as it is.
  fun setVideoColorSaturation(value: Float) {
    videoColorSaturation.set(value)
    // Example: 1.5 gives 50, 0 gives -100, and 2.5 gives 150, which is clamped to 100.
    MPVLib.setPropertyInt("saturation", ((value - 1f) * 100f).roundToInt().coerceIn(-100, 100))
  }

  fun setVideoColorBrightness(value: Float) {
    videoColorBrightness.set(value)
    // Example: 0.25 gives 25, and -1.2 gives -120, which is clamped to -100.
    MPVLib.setPropertyInt("brightness", (value * 100f).roundToInt().coerceIn(-100, 100))
  }

  fun setAudioResponsiveAlpha(value: Float) {
    audioResponsiveAlpha.set(value)
    // The value is offset by 1, so 0 sends a glow intensity of 1.
    model.updateAmbientParams(glowIntensity = 1f + value)
  }

  fun setEdgeExtension(value: Float) {
    edgeExtension.set(value)
    // Same offset as the glow intensity: 0 sends an ambient radius of 1.
    model.updateAmbientParams(ambientRadius = 1f + value)
  }

  /**
   * The frame extension setters only record the value and mark it dirty. Nothing in this class
   * applies them to the view model or to mpv.
   */
  fun setFrameExtendZoom(value: Float) = frameExtendZoom.set(value)

  fun setFrameExtendBlurSigma(value: Float) = frameExtendBlurSigma.set(value)

  fun setFrameExtendVignette(value: Float) = frameExtendVignette.set(value)

  fun setFrameExtendSaturationBoost(value: Float) = frameExtendSaturationBoost.set(value)

  fun setFrameExtendDarken(value: Float) = frameExtendDarken.set(value)

  fun saveConfig(force: Boolean = false) {
    // Each value saves on its own. With force, all thirteen preferences are rewritten even if
    // untouched.
    all.forEach { it.save(force) }
  }
}

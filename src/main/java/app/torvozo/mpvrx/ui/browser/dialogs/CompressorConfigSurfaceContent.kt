/*
 * Adapts the compressor settings surface to a no-argument composable function type by storing the
 * UI state and callbacks and forwarding them to CompressorConfigSurface.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composable

class `CompressorConfigSurfaceContent`(
  private val state: VideoCompressorUiState,
  private val onBack: Function0<Unit>,
  private val onStart: Function0<Unit>,
  private val onCancel: Function0<Unit>,
  private val onPresetChange: Function1<VideoCompressionPreset, Unit>,
  private val onVideoCodecChange: Function1<Float, Unit>,
  private val onAudioCodecChange: Function1<String, Unit>,
  private val onResolutionChange: Function1<Int, Unit>,
  private val onBitrateChange: Function1<Int, Unit>,
  private val onReset: Function0<Unit>,
  private val onFormatChange: Function1<Int, Unit>,
  private val onAudioToggle: Function1<VideoCompressorSaveMode, Unit>,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    // The arguments are passed by position, so they must stay in the callee's parameter order. The
    // three Int callbacks would still compile if they were swapped, but they would then be bound
    // to the wrong controls.
    CompressorConfigSurface(
      state,
      onBack,
      onStart,
      onCancel,
      onPresetChange,
      onVideoCodecChange,
      onAudioCodecChange,
      onResolutionChange,
      onBitrateChange,
      onReset,
      onFormatChange,
      onAudioToggle,
    )
  }
}

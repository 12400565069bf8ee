/*
 * Shows the compressor overlay, choosing one surface from the screen state passed in and linking
 * each surface's callbacks to the view model, the shared overlay-visibility flag and the back
 * action. Each surface reads the current value of the shared UI state. Every close path clears the
 * model's result, hides the overlay, then calls back.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsActions

/** Content of the compressor overlay, one surface per screen state. */
class VideoCompressorOverlayContent(
  private val model: VideoCompressorViewModel,
  private val showOverlay: MutableState<Boolean>,
  private val back: () -> Unit,
  private val context: Context,
  private val state: MutableState<VideoCompressorUiState>,
  private val launcher: ManagedActivityResultLauncher<String, Uri?>,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    targetState: CompressorScreenState,
  ) {
    // The targetState argument, not anything held in state.value, decides which surface is
    // composed.
    when (targetState) {
      // The trailing () composes the built config content at once; close clears the result and
      // leaves, while the second callback only hides the overlay.
      CompressorScreenState.CONFIG ->
        CompressorConfigSurfaceContent(
          state.value,
          {
            model.clearResult()
            showOverlay.value = false
            back()
          },
          { showOverlay.value = false },
          { model.startCompression(context) },
          model::applyPreset,
          model::setTargetSize,
          model::setVideoCodec,
          model::setResolution,
          model::setFps,
          model::toggleRemoveAudio,
          model::setAudioBitrate,
          model::setSaveMode,
        )()
      // Cancel goes to the model as a request, so the progress surface stays until the screen
      // state changes.
      CompressorScreenState.COMPRESSING ->
        CompressorProgressSurface(
          state = state.value,
          onCancel = model::requestCancel,
        )
      // Share and Save copy read state.value when tapped, not when composed.
      CompressorScreenState.RESULT ->
        ui<@Composable () -> Unit>(
          VideoCompressorOverlayKtExternalSyntheticLambda14(
            0,
            state.value,
            {
              // Same close order as the config and error screens: clear the result first, then
              // hide the overlay, then go back.
              model.clearResult()
              showOverlay.value = false
              back()
            },
            YtdlpSettingsActions(context, ui(state), 1),
            { launcher.launch(compressedShareName(state.value)) },
          ),
        )()
      // A null error message is shown as "Unknown error"; retry hands the context back to the
      // model.
      CompressorScreenState.ERROR ->
        CompressorIssueSurface(
          message = state.value.error ?: "Unknown error",
          onBack = {
            model.clearResult()
            showOverlay.value = false
            back()
          },
          onRetry = { model.retry(context) },
          compressionLog = state.value.errorLog,
        )
    }
  }
}

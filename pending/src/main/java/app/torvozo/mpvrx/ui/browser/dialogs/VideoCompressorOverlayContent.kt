package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Content of the compressor overlay, one surface per screen state. */
class VideoCompressorOverlayContent(
  private val model: VideoCompressorViewModel,
  private val screenState: MutableState<CompressorScreenState?>,
  private val back: () -> Unit,
  private val context: Context,
  private val state: MutableState<VideoCompressorUiState>,
  private val launcher: ManagedActivityResultLauncher<Array<String>, List<Uri?>>,
  private val permissions: List<String>,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    targetState: CompressorScreenState,
  ) {
    when (targetState) {
      // Back clears the model's result, hides the overlay and then calls back(). Close only hides
      // the overlay and leaves the model's state as it is.
      CompressorScreenState.CONFIG ->
        CompressorConfigSurface(
          state = state.value,
          onBack = {
            model.clearResult()
            screenState.value = null
            back()
          },
          onClose = { screenState.value = null },
          onStart = { model.startCompression(context) },
          onApplyPreset = model::applyPreset,
          onTargetSizeChange = model::setTargetSize,
          onVideoCodecChange = model::setVideoCodec,
          onResolutionChange = model::setResolution,
          onFpsChange = model::setFps,
          onToggleRemoveAudio = model::toggleRemoveAudio,
          onAudioBitrateChange = model::setAudioBitrate,
          onSaveModeChange = model::setSaveMode,
        )
      // This surface's only action is a cancel request to the model.
      CompressorScreenState.PROGRESS ->
        CompressorProgressSurface(
          state = state.value,
          onCancel = model::requestCancel,
        )
      // Select-more clears the old result but keeps screenState set, so the overlay stays open for
      // the next pick. Open reads state.value when tapped, not when composed.
      CompressorScreenState.RESULT_SUCCESS ->
        CompressorResultSurface(
          state = state.value,
          onBack = {
            model.clearResult()
            screenState.value = null
            back()
          },
          onOpen = { context.openCompressedVideo(state.value) },
          onSelectMore = {
            model.clearResult()
            context.launchCompressorVideoPicker(launcher, state)
          },
        )
      // A null error still shows this surface, with "Unknown error" as the message.
      CompressorScreenState.RESULT_ERROR ->
        CompressorIssueSurface(
          message = state.value.error ?: "Unknown error",
          onBack = {
            model.clearResult()
            screenState.value = null
            back()
          },
          onRetry = { model.retry(context, permissions) },
          compressionLog = state.value.errorLog,
        )
    }
  }
}

/*
 * Supplies the page content for the compressor's tab pager. Each page index is mapped to the
 * presets, video or audio tab, and the stored state and the relevant callbacks are passed to it.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class `CompressorTabPagerContent`(
  private val state: VideoCompressorUiState,
  private val onPresetSelect: Function1<VideoCompressionPreset, Unit>,
  private val onVideoConfigChange: Function1<Float, Unit>,
  private val onVideoCodecChange: Function1<String, Unit>,
  private val onVideoBitrateChange: Function1<Int, Unit>,
  private val onVideoSizeChange: Function1<Int, Unit>,
  private val onAudioOptionClick: Function0<Unit>,
  private val onAudioChange: Function1<Int, Unit>,
) : @Composable (PagerScope, Int) -> Unit {
  @Composable
  public override operator fun invoke(
    pagerScope: PagerScope,
    page: Int,
  ) {
    // Page 0 shows the presets tab and page 1 shows the video tab. Every other index, such as 2 or
    // higher, shows the audio tab, so the pager's page count sets how many tabs are reachable.
    when (page) {
      0 -> {
        CompressorPresetsTab(state, onPresetSelect, onVideoConfigChange)
      }

      1 -> {
        CompressorVideoTab(state, onVideoConfigChange, onVideoCodecChange, onVideoBitrateChange, onVideoSizeChange)
      }

      else -> {
        CompressorAudioTab(state, onAudioOptionClick, onAudioChange)
      }
    }
  }
}

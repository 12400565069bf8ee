package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.media.model.Video

// The compressor composables in the compiled form (composer and change flags last) that lowered
// callers use.

// onDismiss is any no-argument action; R8-merged ones answer Any?.
@Suppress("UNCHECKED_CAST")
fun VideoCompressorOverlay(
  videos: List<*>,
  onDismiss: Function0<*>,
  composer: Composer,
  `$changed`: Int,
) = runComposable(composer) { VideoCompressorOverlay(videos.filterIsInstance<Video>(), onDismiss as () -> Unit) }

fun CompressorBottomBar(
  isBatch: Boolean,
  onStart: () -> Unit,
  enabled: Boolean,
  modifier: Modifier,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { CompressorBottomBar(isBatch, onStart, enabled, modifier) }

fun CompressorInfoCard(
  state: VideoCompressorUiState,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { CompressorInfoCard(state) }

fun CompressorResultSurface(
  state: VideoCompressorUiState,
  onBack: () -> Unit,
  onShare: () -> Unit,
  onSaveCopy: () -> Unit,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { CompressorResultSurface(state, onBack, onShare, onSaveCopy) }

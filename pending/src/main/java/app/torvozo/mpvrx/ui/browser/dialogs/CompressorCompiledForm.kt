package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.media.model.Video

// The compressor composables in the compiled form (composer and change flags last) that lowered
// callers use.

fun VideoCompressorOverlay(
  videos: List<*>,
  onDismiss: () -> Unit,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { VideoCompressorOverlay(videos.filterIsInstance<Video>(), onDismiss) }

fun CompressorBottomBar(
  isBatch: Boolean,
  onStart: () -> Unit,
  enabled: Boolean,
  modifier: Modifier,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { CompressorBottomBar(isBatch, onStart, enabled, modifier) }

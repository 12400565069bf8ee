package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.preferences.LuaScriptsScreenLambda9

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

// The result's body is the first commit's LuaScriptsScreen lambda 9 (id 2) as the scaffold's content,
// given the saved percentage.
fun CompressorResultSurface(
  state: VideoCompressorUiState,
  onBack: () -> Unit,
  onShare: () -> Unit,
  onSaveCopy: () -> Unit,
  composer: Composer,
  changed: Int,
) = runComposable(composer) {
  val savedPercent = if (state.originalSize > 0) ((1 - state.compressedSize.toDouble() / state.originalSize) * 100).toInt() else 0
  Scaffold { padding -> LuaScriptsScreenLambda9(savedPercent, state, onBack, onShare, onSaveCopy).invoke(padding, currentComposer, 0) }
}

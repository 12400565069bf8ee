/*
 * Renders the compressor's full-screen overlay in two nested stages chosen by classId. Id 0 fills
 * the screen with a Surface in the theme background color and builds a second instance with id 1
 * inside it, passing the same references. That inner stage cross-fades between screen states and
 * hands each one, with its animated content scope, to VideoCompressorOverlayContent. The model,
 * the mutable states and the export launcher pass through unchanged.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// classId 0 draws the full-screen surface, any other id the animated stage inside it.
class VideoCompressorOverlayLambda6(
    val state: CompressorScreenState,
    val model: VideoCompressorViewModel,
    val showOverlay: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val context: Context,
    val uiState: MutableState<VideoCompressorUiState>,
    val exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // Re-entering with id 1 places the animated stage inside the surface, so the
                    // background stays fixed while only the content fades.
                    VideoCompressorOverlayLambda6(
                        state,
                        model,
                        showOverlay,
                        onDismiss,
                        context,
                        uiState,
                        exportLauncher,
                        1,
                    )()
                }
            }
            else -> {
                // Animation is keyed on state, and old and new content fade together. During a
                // transition, screenState is the value being drawn, which can differ from the
                // current state.
                AnimatedContent(
                    targetState = state,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "compressor-overlay-stage",
                ) { screenState ->
                    VideoCompressorOverlayContent(
                        model,
                        showOverlay,
                        onDismiss,
                        context,
                        uiState,
                        exportLauncher,
                    )(this, screenState)
                }
            }
        }
    }
}

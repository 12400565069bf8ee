/*
 * Renders the player's top controls by reading a set of Compose states and passing their current
 * values to either the portrait or the landscape top-controls composable. The caller builds it
 * once with callbacks, the view model and the states, then invokes it inside an animated
 * visibility scope, and each recomposition re-reads every state. AI-dependent flags are masked so
 * that translation and realtime-subtitle indicators reach the layout only while AI features are
 * on, and the title is blanked when the preference hides it.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.Sheets

// Top controls, laid out for portrait or landscape.
class PlayerControlsHeaderContent(
    private val onBackPress: () -> Unit,
    private val onOpenSheet: (Sheets) -> Unit,
    private val playerViewModel: PlayerViewModel,
    private val aiEnabled: State<Boolean>,
    private val realtimeSubsEnabled: State<Boolean>,
    private val isPortrait: State<Boolean>,
    private val mediaTitle: State<String>,
    private val hideBackground: State<Boolean>,
    private val isTranslatingSub: MutableState<Boolean>,
    private val isRealtimeSubsActive: MutableState<Boolean>,
    private val realtimeSubsLanguage: MutableState<String>,
    private val translationStatus: MutableState<String>,
    private val translatingTrackName: MutableState<String>,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // This gates the translation indicator: with AI off, a true isTranslatingSub still reaches
        // the layout as false.
        val isAiEnabled = aiEnabled.value
        // Realtime subtitles count only when AI features are on as well
        val isRealtimeSubsEnabled = aiEnabled.value && realtimeSubsEnabled.value
        // The title shows only while the appearance settings' "Show media title" is on.
        val showMediaTitle by playerViewModel.playerPreferences.showMediaTitle.collectAsState()
        // Both branches pass the same arguments, so a new parameter must be added to both calls to
        // keep portrait and landscape in step.
        if (isPortrait.value) {
            TopPlayerControlsPortrait(
                mediaTitle = if (showMediaTitle) mediaTitle.value else "",
                hideBackground = hideBackground.value,
                onBackPress = onBackPress,
                onOpenSheet = onOpenSheet,
                viewModel = playerViewModel,
                isTranslatingSub = isAiEnabled && isTranslatingSub.value,
                isRealtimeSubsActive = isRealtimeSubsEnabled && isRealtimeSubsActive.value,
                realtimeSubsLanguage = realtimeSubsLanguage.value,
                translationStatus = translationStatus.value,
                translatingTrackName = translatingTrackName.value,
            )
        } else {
            TopLeftPlayerControlsLandscape(
                mediaTitle = if (showMediaTitle) mediaTitle.value else "",
                hideBackground = hideBackground.value,
                onBackPress = onBackPress,
                onOpenSheet = onOpenSheet,
                viewModel = playerViewModel,
                isTranslatingSub = isAiEnabled && isTranslatingSub.value,
                isRealtimeSubsActive = isRealtimeSubsEnabled && isRealtimeSubsActive.value,
                realtimeSubsLanguage = realtimeSubsLanguage.value,
                translationStatus = translationStatus.value,
                translatingTrackName = translatingTrackName.value,
            )
        }
    }
}

/*
 * Lays out a scrolling settings screen as a column of cards under section headers, ending in a
 * panel that expands and shrinks into view. Each state the cards use is handed in through the
 * constructor, held in a property, and passed on to the item in one card. queryState is shared by
 * the first card and the installer card, and both installer states also drive the closing panel.
 * contentPadding sits outside the scroll and the 32dp bottom padding inside it, so the last item
 * can scroll clear of the edge. Compose calls invoke, which forwards to the content lambda.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.`TextFieldCursorKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.theme.LocalSpacing
import kotlinx.coroutines.CoroutineScope

/**
 * Cards receive these states by position. Adding, removing or reordering a parameter means
 * updating the matching constructor call inside content as well.
 */
class YtdlpSettingsScreenExternalSyntheticLambda5(
    val contentPadding: PaddingValues,
    val scrollState: ScrollState,
    val queryState: MutableState<Any?>,
    val queryText: String?,
    val preferences: YtdlPreferences,
    val videoFormatState: State<Any?>,
    val audioFormatState: State<Int?>,
    val containerState: State<String?>,
    val maxResolutionState: State<String?>,
    val sortState: State<String?>,
    val proxyState: MutableState<String?>,
    val cookieState: MutableState<String?>,
    val subtitleLanguageState: State<String?>,
    val subtitleFormatState: State<String?>,
    val subtitleEmbedState: State<String?>,
    val networkState1: MutableState<String?>,
    val networkState2: MutableState<String?>,
    val networkState3: MutableState<String?>,
    val networkState4: MutableState<Boolean?>,
    val networkState5: MutableState<Boolean?>,
    val networkState6: MutableState<String?>,
    val aiState1: State<Boolean?>,
    val aiState2: State<Boolean?>,
    val aiState3: State<String?>,
    val aiState4: MutableState<String?>,
    val aiState5: MutableState<Any?>,
    val aiState6: MutableState<Boolean?>,
    val scope: CoroutineScope,
    val context: Context,
    val installerState1: MutableState<Boolean>,
    val installerState2: MutableState<String>,
) : Function2<Composer, Int, Unit> {

    // A composable lambda compiles to a (Composer, Int) function, which invoke forwards to
    private val content: @Composable () -> Unit = {
        LocalSpacing.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(this.contentPadding)
                .verticalScroll(this.scrollState)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The receiver that PreferenceCard gives its content is passed on as this, so the item
            // composes in that card's scope rather than the Column's.
            PreferenceCard {
                `SearchBarKt$$ExternalSyntheticLambda2`(26, queryState, queryText)
                    .invoke(this, currentComposer, 0)
            }
            // Headers are separate Column children, not part of a card. The 12dp spacing therefore
            // falls between each header and its card as well as between cards.
            PreferenceSectionHeader("Quality & Format")
            PreferenceCard {
                // subtitleLanguageState is passed here, not to the subtitle card below. Moving
                // that state to another section means changing both calls.
                `ConfigEditorScreen$$ExternalSyntheticLambda3`(
                    preferences,
                    videoFormatState,
                    audioFormatState,
                    containerState,
                    maxResolutionState,
                    sortState,
                    proxyState,
                    cookieState,
                    subtitleLanguageState,
                    1
                ).invoke(currentComposer, 0)
            }
            PreferenceSectionHeader("Subtitles & Language")
            PreferenceCard {
                // networkState1 goes to this subtitle card, while networkState2 through
                // networkState6 go to the networking card. The numbered network states are split
                // across two sections.
                `TextFieldCursorKt$$ExternalSyntheticLambda0`(
                    preferences,
                    subtitleFormatState,
                    subtitleEmbedState,
                    networkState1,
                    10
                ).invoke(currentComposer, 0)
            }
            PreferenceSectionHeader("Advanced Networking")
            PreferenceCard {
                // The five remaining network states and all six ai states go into one call, so
                // these eleven values render under the single Advanced Networking header.
                `AiIntegrationScreen$$ExternalSyntheticLambda17`(
                    preferences,
                    networkState2,
                    networkState3,
                    networkState4,
                    networkState5,
                    networkState6,
                    aiState1,
                    aiState2,
                    aiState3,
                    aiState4,
                    aiState5,
                    aiState6
                ).invoke(currentComposer, 0)
            }
            PreferenceSectionHeader("Engine Installer")
            PreferenceCard {
                // Besides scope, context and the two installer states, this card also gets
                // queryState. It therefore works on the same query state object as the first card.
                `MainScreen$$ExternalSyntheticLambda8`(scope, context, installerState1, installerState2, queryState)
                    .invoke(this, currentComposer, 0)
            }
            // The panel shows while installerState1 is true or installerState2 holds any text. For
            // example, false with "done" shows it, true with an empty string shows it, and only
            // false with an empty string hides it.
            AnimatedVisibility(
                visible = installerState1.value || installerState2.value.isNotEmpty(),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // The panel reads the same two installer states the installer card receives, so it
                // follows whatever that card stores in them. Its receiver is the
                // AnimatedVisibility scope.
                YtdlpSettingsScreenComposeLambda(context, installerState1, installerState2, 0)
                    .invoke(this, currentComposer, 0)
            }
        }
    }

    /**
     * The cast holds only while content keeps its no-argument composable shape. The group this runs
     * in decides whether the body runs, as a compiled body decides: content's own group would skip
     * on unchanged flags while that group recomposes for new values (the header's text).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, int: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, if (composer.skipping) int else int or 1)
    }
}

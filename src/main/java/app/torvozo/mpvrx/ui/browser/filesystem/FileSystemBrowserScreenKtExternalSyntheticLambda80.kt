/*
 * Chooses between two small composable bodies for the file browser screen: the search field
 * placeholder, or an extended floating action button lifted above the navigation bar. The
 * constructor's argument order sets classId, and invoke branches on it, so one class serves both
 * slots. Each body casts its arguments to a composer and a changed-flags Int. It skips its work
 * when shouldExecute says the inputs allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.filesystem

import app.torvozo.mpvrx.compat.padding_qDBjuR0
import app.torvozo.mpvrx.compat.FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import app.torvozo.mpvrx.domain.browser.PathComponent
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.browser.networkstreaming._lambda_1037167913
import app.torvozo.mpvrx.ui.browser.networkstreaming.lambda1109398552
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

// classId selects which of the two composable bodies this instance runs
class FileSystemBrowserScreenKtExternalSyntheticLambda80 private constructor(private val classId: Int, val mutableState: MutableState<*>, val state: State<*>) : Function2<Any?, Any?, Any?> {
    /**
     * The (mutableState, state) order selects the placeholder body, where mutableState is the
     * all-volumes search flag and state is the list of path components.
     */
    constructor(mutableState: MutableState<*>, state: State<*>) : this(0, mutableState, state)

    /**
     * The (state, mutableState) order selects the button body, where state is the visibility flag
     * and mutableState is passed to the click handler.
     */
    constructor(state: State<*>, mutableState: MutableState<*>) : this(1, mutableState, state)

    override fun invoke(p0: Any?, p1: Any?): Any?  {
        val unit = Unit
        when (this.classId) {
            0 ->  {
                // Search field placeholder text
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                // When shouldExecute returns false, skipToGroupEnd keeps the output already
                // composed instead of emitting the text again.
                if (composer.shouldExecute(1 and intValue, (intValue and 3) != 2)) {
                    val text: String
                    if (mutableState.value as Boolean) {
                        text = "Search in all storage volumes..."
                    } else {
                        // The text names the last path component, so [Storage, Movies] gives
                        // "Search in Movies...". An empty list gives null here, and the text falls
                        // back to "Search in folder...".
                        val component = (state.value as List<*>).lastOrNull() as PathComponent?
                        val name = component?.name ?: "folder"
                        text = "Search in $name..."
                    }
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            } else -> {
                // Floating action button, lifted above the navigation bar
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 3) != 2)) {
                    // The navigation bar height is read on every run, not only when the button
                    // shows. The value in dp becomes the button's bottom padding, so the button
                    // sits just above the bar.
                    val value = (composer.consume(LocalNavigationBarHeight) as Dp).value
                    if (state.value as Boolean) {
                        // The visible and hidden branches open groups with different keys, so
                        // switching the flag replaces the button rather than updating it in place.
                        composer.startReplaceGroup(1784090723)
                        val modifier = Modifier.padding_qDBjuR0(0.0f, 0.0f, 0.0f, value)
                        val icon = _lambda_1037167913
                        val label = lambda1109398552
                        // The click handler is built only on first composition, when the slot
                        // holds Composer.Empty. Later runs reuse the stored instance.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = `PlaylistScreen$$ExternalSyntheticLambda3`(mutableState, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        ExtendedFloatingActionButton_ElI5_7k(icon, label, onClick as Function0<*>, modifier, false,
                                null, 0L, 0L, null, composer, 438)
                        composer.end(false)
                    } else {
                        // The hidden branch still opens and closes an empty group, which keeps
                        // group structure balanced between the two branches.
                        composer.startReplaceGroup(1784368762)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}

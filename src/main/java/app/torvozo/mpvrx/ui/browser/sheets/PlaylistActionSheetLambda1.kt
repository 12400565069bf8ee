/*
 * Builds Compose UI for a sheet, choosing one body from the integer classId: a scrollable options
 * column, a card holding a wrapping row of player button chips, or a preference-locals wrapper
 * that takes padding. Cases 1, 2 and 3 chain: each builds a new instance with the same two states
 * and the next id, then calls Content directly. As a result, every level reads and writes the same
 * buttonsState and selectedState. Case 3 casts buttonsState.value to a List and
 * selectedState.value to a Set, so any other value type throws ClassCastException during
 * composition.
 */
package app.torvozo.mpvrx.ui.browser.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.compat.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.preferences.allPlayerButtons
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.ControlLayoutEditorScreenLambda27
import app.torvozo.mpvrx.ui.preferences.components.PlayerButtonChip
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import me.zhanghai.compose.preference.ProvidePreferenceLocals

/**
 * Both states are typed with a star projection, so each branch casts their values to the type it
 * needs, and classId must match the body the caller expects.
 */
class `PlaylistActionSheetKt$$ExternalSyntheticLambda1`(
    private val buttonsState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val classId: Int
) : Function3<Any?, Composer, Int, Unit> {
    // Called as a compiled composable lambda: the scope, then the composer and the changed flags.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) { Content(scope) }

    // classId selects which of the grouped composable bodies is run
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content(scope: Any?) {
        // Ids 0 to 3 have fixed bodies, and every other id falls to the padding branch, so an
        // unknown id shows no error but needs a PaddingValues scope.
        when (classId) {
            0 -> {
                // Vertical scrolling keeps the title and both option cards reachable when the
                // sheet is shorter than its content.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = "Playlist Options",
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The click handler is built inside remember with no keys, so it is created on
                    // first composition and reused as long as this call stays in place.
                    Card(
                        onClick = remember { `PlaylistScreen$$ExternalSyntheticLambda3`(buttonsState, 24) as () -> Unit },
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                        content = firstOptionContent
                    )
                    // This card mirrors the first one, but its handler captures selectedState and
                    // uses 25 instead of 24.
                    Card(
                        onClick = remember { `PlaylistScreen$$ExternalSyntheticLambda3`(selectedState, 25) as () -> Unit },
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                        content = secondOptionContent
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            1 -> {
                // Wraps the chip row in a rounded container card and passes it this card's scope,
                // which branch 2 ignores.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
                ) {
                    `PlaylistActionSheetKt$$ExternalSyntheticLambda1`(buttonsState, selectedState, 2).Content(this)
                }
            }

            2 -> {
                // FlowRow wraps chips onto new lines when they overflow, with 8 dp between chips
                // and 10 dp between rows.
                FlowRow(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    `PlaylistActionSheetKt$$ExternalSyntheticLambda1`(buttonsState, selectedState, 3).Content(this)
                }
            }

            3 -> {
                // Buttons that are not yet part of the layout
                val available = allPlayerButtons.filter { !(buttonsState.value as List<*>).contains(it) }
                for (button in available) {
                    // A chip whose button is in selectedState is disabled, and its icon is dimmed
                    // to 0.38 alpha on onSurface instead of using primary.
                    val isSelected = (selectedState.value as Set<*>).contains(button)
                    val isEnabled = !isSelected
                    // Keying on button.ordinal gives each chip its own remembered handler, so a
                    // handler is rebuilt only when the button at that loop position changes.
                    val onClick = remember(button.ordinal) {
                        ControlLayoutEditorScreenLambda27(button, buttonsState, 1)
                    }
                    val icon = Icons.Default.AddCircle
                    val iconTint: Color =
                        if (!isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(
                            alpha = 0.38f
                        )
                    PlayerButtonChip(
                        button,
                        isEnabled,
                        onClick,
                        icon,
                        iconTint
                    )
                }
                // The message appears only when the filter leaves nothing, which includes the case
                // where allPlayerButtons itself is empty.
                if (available.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "All available buttons are in use.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            else -> {
                // This cast throws if the caller passes any scope other than PaddingValues.
                val values = scope as PaddingValues
                ProvidePreferenceLocals {
                    // The footer lambda runs inside ProvidePreferenceLocals, gets the current
                    // composer directly, and is given 0 as its changed flags.
                    `FooterPreferenceKt$$ExternalSyntheticLambda1`(values, buttonsState, selectedState, 8)
                        .invoke(currentComposer, 0)
                }
            }
        }
    }
}

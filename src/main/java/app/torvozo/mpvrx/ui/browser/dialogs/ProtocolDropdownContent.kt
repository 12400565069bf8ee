/*
 * Draws the pieces of the protocol picker, with variant choosing the piece: 0 and 3 draw the
 * read-only anchor field plus its menu, 1 and 2 draw one item per NetworkProtocol entry, and any
 * other variant draws an overflow icon button. The anchor variants call this class again for the
 * menu body, swapping the second and third slots so the items receive protocol, port and expanded
 * flag in that order. Each item's click runs ProtocolSelectAction, which stores the chosen
 * protocol, writes its default port and sets the flag to false, closing the menu.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.domain.network.NetworkProtocol
import app.torvozo.mpvrx.ui.browser.selection.SelectionState

/**
 * The three slots mean different things per variant: protocol, expanded flag and port for 0 and 3;
 * protocol, port and expanded flag for 1 and 2; a SelectionState, a Set and a Boolean flag for the
 * rest. Each slot is cast on read, so a mismatched value throws.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ProtocolDropdownContent(
    private val state0: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    @JvmField val variant: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> with(scope as ExposedDropdownMenuBoxScope) {
                // The field is read-only with a no-op onValueChange; with PrimaryNotEditable,
                // tapping it toggles the box's expanded state through the caller's
                // onExpandedChange.
                OutlinedTextField(
                    value = (state0.value as NetworkProtocol).displayName,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                    readOnly = true,
                    label = { Text("Protocol") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = state1.value as Boolean) }
                )
                // Dismissing the menu, for example by tapping outside it, only clears the flag in
                // state1.
                ExposedDropdownMenu(
                    expanded = state1.value as Boolean,
                    onDismissRequest = { state1.value = false }
                ) {
                    // Swaps state1 and state2 so the item variant gets the port second and the
                    // expanded flag third.
                    ProtocolDropdownContent(state0, state2, state1, 1)(this)
                }
            }
            1 -> {
                // Items follow the declaration order of NetworkProtocol.entries.
                for (protocol in NetworkProtocol.entries) {
                    // onClick receives a ProtocolSelectAction instance directly because it
                    // implements () -> Unit; its anonymousState parameter gets this class's
                    // state2, which here is the expanded flag.
                    DropdownMenuItem(
                        text = { ProtocolNameText(protocol, 0)() },
                        onClick = ProtocolSelectAction(
                            protocol = protocol,
                            protocolState = state0,
                            portState = state1,
                            anonymousState = state2,
                            variant = 0
                        )
                    )
                }
            }
            2 -> {
                for (protocol in NetworkProtocol.entries) {
                    DropdownMenuItem(
                        text = { ProtocolNameText(protocol, 1)() },
                        onClick = ProtocolSelectAction(
                            protocol = protocol,
                            protocolState = state0,
                            portState = state1,
                            anonymousState = state2,
                            variant = 1
                        )
                    )
                }
            }
            // Identical to variant 0 except that the menu body uses variant 2, whose items pass
            // variant 1 to ProtocolNameText and ProtocolSelectAction.
            3 -> with(scope as ExposedDropdownMenuBoxScope) {
                OutlinedTextField(
                    value = (state0.value as NetworkProtocol).displayName,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                    readOnly = true,
                    label = { Text("Protocol") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = state1.value as Boolean) }
                )
                ExposedDropdownMenu(
                    expanded = state1.value as Boolean,
                    onDismissRequest = { state1.value = false }
                ) {
                    ProtocolDropdownContent(state0, state2, state1, 2)(this)
                }
            }
            else -> {
                // Action button shown only outside selection mode while the set has items
                if (!(state0.value as SelectionState).isInSelectionMode() && (state1.value as Set<*>).isNotEmpty()) {
                    // The click only writes true into state2; nothing in this branch sets it back
                    // to false.
                    IconButton(
                        onClick = { state2.value = true },
                        modifier = Modifier.padding(horizontal = 2.dp)
                    ) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
            }
        }
    }
}

/*
 * Draws the scrollable form for entering a network connection, reading and writing ten
 * MutableState slots that the caller passes in and that ConnectionButtonContent and
 * ConnectionConfirmAction read later. variant picks one of two layouts with the same fields but
 * different slot roles. In variant 0, state0 is the name, state1 the menu-expanded flag, state2
 * the protocol, state3 the port and state4 the host. In every other variant, state0 is the host,
 * state1 the name, state2 the flag, state3 the protocol and state4 the port. Both layouts use
 * state5 for path, state6 anonymous, state7 HTTPS, state8 username and state9 password; the
 * protocol row hands its slots to ProtocolDropdownContent, whose menu items write protocol and
 * port back into them.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.domain.network.NetworkProtocol

/**
 * Every slot is typed Any? and cast on each read, so each must already hold a String, Boolean or
 * NetworkProtocol matching its role in the chosen variant; a null or wrongly typed value makes the
 * cast throw during composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class AddConnectionFormContent(
    private val state0: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val state4: MutableState<Any?>,
    private val state5: MutableState<Any?>,
    private val state6: MutableState<Any?>,
    private val state7: MutableState<Any?>,
    private val state8: MutableState<Any?>,
    private val state9: MutableState<Any?>,
    @JvmField val variant: Int
) {
    /**
     * Slot values are read during composition, so Compose redraws the form whenever any of them
     * changes; each field's onValueChange writes the new text straight back into its slot with no
     * trimming or validation.
     */
    @Composable
    operator fun invoke() {
        // Any variant other than 0 falls through to the second layout, so 1, 2 or -1 all render
        // it.
        when (variant) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Weights 0.5 and 0.5 split the row evenly between name and protocol; the
                        // other layout uses 0.6 and 0.4.
                        OutlinedTextField(
                            value = state0.value as String,
                            onValueChange = { state0.value = it },
                            modifier = Modifier.weight(0.5f),
                            label = { Text("Name") },
                            singleLine = true
                        )
                        // The menu's open state lives in state1, so taps on the anchor toggle it
                        // through onExpandedChange.
                        ExposedDropdownMenuBox(
                            expanded = state1.value as Boolean,
                            onExpandedChange = { state1.value = it },
                            modifier = Modifier.weight(0.5f)
                        ) {
                            // Passes protocol, expanded flag and port in that order; variant 0
                            // draws the anchor field and a menu whose items set the protocol,
                            // reset the port to its default and close the menu, and this supplies
                            // the box scope that menuAnchor needs.
                            ProtocolDropdownContent(state2, state1, state3, 0)(this)
                        }
                    }
                    // The placeholder only hints the format and is never stored, so an untouched
                    // field leaves the host empty and the confirm button disabled.
                    OutlinedTextField(
                        value = state4.value as String,
                        onValueChange = { state4.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Host") },
                        placeholder = { Text("203.0.113.10") },
                        singleLine = true
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The port is kept as text, so the numeric keyboard only guides input; the
                        // text becomes a number only on confirm, where anything unparsable falls
                        // back to the protocol's default port.
                        OutlinedTextField(
                            value = state3.value as String,
                            onValueChange = { state3.value = it },
                            modifier = Modifier.weight(0.3f),
                            label = { Text("Port") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true
                        )
                        // An empty path shows the "/" placeholder and is also saved as "/" by
                        // ConnectionConfirmAction.
                        OutlinedTextField(
                            value = state5.value as String,
                            onValueChange = { state5.value = it },
                            modifier = Modifier.weight(0.7f),
                            label = { Text("Path") },
                            placeholder = { Text("/") },
                            singleLine = true
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Checking anonymous disables the username and password fields below but
                        // leaves their text in place; ConnectionConfirmAction blanks both on save.
                        Checkbox(
                            checked = state6.value as Boolean,
                            onCheckedChange = { state6.value = it }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = "Anonymous/Guest Access")
                    }
                    // The HTTPS option appears only for WEBDAV; switching to another protocol
                    // hides it without clearing state7.
                    if ((state2.value as NetworkProtocol) == NetworkProtocol.WEBDAV) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Toggling overwrites whatever port was typed: checking sets "443" and
                            // unchecking sets "80", so a custom "8080" becomes "443" on check and
                            // "80" on uncheck rather than returning to "8080".
                            Checkbox(
                                checked = state7.value as Boolean,
                                onCheckedChange = { checked ->
                                    state7.value = checked
                                    state3.value = if (checked) "443" else "80"
                                }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = "Use HTTPS (Secure Connection)")
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // enabled reads state6 directly, so both credential fields grey out the
                        // moment anonymous is checked.
                        OutlinedTextField(
                            value = state8.value as String,
                            onValueChange = { state8.value = it },
                            modifier = Modifier.weight(0.5f),
                            enabled = !(state6.value as Boolean),
                            label = { Text("Username") },
                            singleLine = true
                        )
                        OutlinedTextField(
                            value = state9.value as String,
                            onValueChange = { state9.value = it },
                            modifier = Modifier.weight(0.5f),
                            enabled = !(state6.value as Boolean),
                            label = { Text("Password") },
                            singleLine = true
                        )
                    }
                }
            }
            else -> {
                // Field order on screen matches the first layout and only the slots behind each
                // field shift, so any edit to one layout must be mirrored here with the shifted
                // slot numbers.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        OutlinedTextField(
                            value = state1.value as String,
                            onValueChange = { state1.value = it },
                            modifier = Modifier.weight(0.6f),
                            label = { Text("Name") },
                            singleLine = true
                        )
                        ExposedDropdownMenuBox(
                            expanded = state2.value as Boolean,
                            onExpandedChange = { state2.value = it },
                            modifier = Modifier.weight(0.4f)
                        ) {
                            // Variant 3 draws the same anchor field and menu as variant 0, but its
                            // items go through the variant-2 path of ProtocolDropdownContent.
                            ProtocolDropdownContent(state3, state2, state4, 3)(this)
                        }
                    }
                    OutlinedTextField(
                        value = state0.value as String,
                        onValueChange = { state0.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Host") },
                        placeholder = { Text("203.0.113.10") },
                        singleLine = true
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        OutlinedTextField(
                            value = state4.value as String,
                            onValueChange = { state4.value = it },
                            modifier = Modifier.weight(0.3f),
                            label = { Text("Port") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true
                        )
                        OutlinedTextField(
                            value = state5.value as String,
                            onValueChange = { state5.value = it },
                            modifier = Modifier.weight(0.7f),
                            label = { Text("Path") },
                            placeholder = { Text("/") },
                            singleLine = true
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = state6.value as Boolean,
                            onCheckedChange = { state6.value = it }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = "Anonymous/Guest Access")
                    }
                    if ((state3.value as NetworkProtocol) == NetworkProtocol.WEBDAV) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The same port overwrite as in the first layout, except that the port
                            // here lives in state4.
                            Checkbox(
                                checked = state7.value as Boolean,
                                onCheckedChange = { checked ->
                                    state7.value = checked
                                    state4.value = if (checked) "443" else "80"
                                }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = "Use HTTPS (Secure Connection)")
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Username and password sit in state8 and state9 in both layouts, so these
                        // fields behave exactly like the ones in the first layout.
                        OutlinedTextField(
                            value = state8.value as String,
                            onValueChange = { state8.value = it },
                            modifier = Modifier.weight(0.5f),
                            enabled = !(state6.value as Boolean),
                            label = { Text("Username") },
                            singleLine = true
                        )
                        OutlinedTextField(
                            value = state9.value as String,
                            onValueChange = { state9.value = it },
                            modifier = Modifier.weight(0.5f),
                            enabled = !(state6.value as Boolean),
                            label = { Text("Password") },
                            singleLine = true
                        )
                    }
                }
            }
        }
    }
}

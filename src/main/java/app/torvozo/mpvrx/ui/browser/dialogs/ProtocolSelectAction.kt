/*
 * Applies a chosen protocol to shared form state when invoked: it stores the protocol, replaces
 * the port text with the protocol's defaultPort as a string and writes false into the third slot;
 * both variant branches make the same three writes.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.network.NetworkProtocol

internal class ProtocolSelectAction(
    private val protocol: NetworkProtocol,
    private val protocolState: MutableState<Any?>,
    private val portState: MutableState<Any?>,
    private val anonymousState: MutableState<Any?>,
    @JvmField val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                protocolState.value = protocol
                portState.value = protocol.defaultPort.toString()
                // In the dropdown callers this slot holds the menu's expanded flag, so this write
                // closes the menu; state7 is not touched, so a port set by the HTTPS checkbox is
                // replaced by the default.
                anonymousState.value = false
            }
            else -> {
                protocolState.value = protocol
                portState.value = protocol.defaultPort.toString()
                anonymousState.value = false
            }
        }
    }
}

/*
 * Turns the form's slots into a single NetworkConnection and passes it to onConfirm when invoked;
 * implementing Function0 lets an instance go anywhere a () -> Unit is expected.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol

internal class ConnectionConfirmAction(
    private val onConfirm: (NetworkConnection) -> Unit,
    private val nameState: MutableState<Any?>,
    private val protocolState: MutableState<Any?>,
    private val hostState: MutableState<Any?>,
    private val portState: MutableState<Any?>,
    private val anonymousState: MutableState<Any?>,
    private val usernameState: MutableState<Any?>,
    private val passwordState: MutableState<Any?>,
    private val pathState: MutableState<Any?>,
    private val secureState: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        // A blank name falls back to "displayName - host"; port text that does not parse as an
        // Int, such as "" or "abc", falls back to the protocol's defaultPort; a blank path becomes
        // "/". With anonymous on, username and password become empty whatever was typed. The host
        // is passed as typed, and useHttps is copied whichever protocol is chosen.
        onConfirm(
            NetworkConnection(
                name = (nameState.value as String).takeIf { it.isNotBlank() }
                    ?: "${(protocolState.value as NetworkProtocol).displayName} - ${hostState.value as String}",
                protocol = protocolState.value as NetworkProtocol,
                host = hostState.value as String,
                port = (portState.value as String).toIntOrNull() ?: (protocolState.value as NetworkProtocol).defaultPort,
                username = if (anonymousState.value as Boolean) "" else usernameState.value as String,
                password = if (anonymousState.value as Boolean) "" else passwordState.value as String,
                path = (pathState.value as String).takeIf { it.isNotBlank() } ?: "/",
                isAnonymous = anonymousState.value as Boolean,
                useHttps = secureState.value as Boolean,
            )
        )
    }
}

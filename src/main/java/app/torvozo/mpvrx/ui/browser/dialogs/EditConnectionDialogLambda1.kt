/*
 * Turns the edit-connection dialog's form state into an updated NetworkConnection and hands it to
 * onConfirm. It reads every MutableState once, at confirm time, so later edits to the form do not
 * change the object already passed on.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol

/**
 * Holds the original connection plus one state holder per form field; copy keeps any field of the
 * connection that the form does not set.
 */
class EditConnectionDialogLambda1(
  private val connection: NetworkConnection,
  private val onConfirm: (NetworkConnection) -> Unit,
  private val nameState: MutableState<String>,
  private val protocolState: MutableState<NetworkProtocol>,
  private val hostState: MutableState<String>,
  private val portState: MutableState<String>,
  private val anonymousState: MutableState<Boolean>,
  private val usernameState: MutableState<String>,
  private val passwordState: MutableState<String>,
  private val pathState: MutableState<String>,
  private val useHttpsState: MutableState<Boolean>,
  ) : Function0<Unit> {
  override fun invoke() {
    val updated =
      connection.copy(
        name = nameState.value,
        protocol = protocolState.value,
        host = hostState.value,
        port = portState.value.toIntOrNull() ?: protocolState.value.defaultPort,
        username = if (anonymousState.value) "" else usernameState.value,
        password = if (anonymousState.value) "" else passwordState.value,
        path = pathState.value.ifBlank { "/" },
        isAnonymous = anonymousState.value,
        useHttps = useHttpsState.value,
      )
    onConfirm(updated)
    
    return Unit
  }
}

/*
 * Draws the dialog's confirm button, enabled only when the host is non-blank and either anonymous
 * access is on or a username is filled in; variant 0 labels it "Open" and every other variant
 * labels it "Add".
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ConnectionButtonContent(
    private val onClick: () -> Unit,
    private val hostState: MutableState<Any?>,
    private val anonymousState: MutableState<Any?>,
    private val usernameState: MutableState<Any?>,
    @JvmField val variant: Int
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            // With host "nas", anonymous off and a blank username, the check gives false and the
            // button stays disabled; checking anonymous enables it. A whitespace-only host counts
            // as blank, and the password is never checked.
            0 -> Button(
                onClick = onClick,
                enabled = (hostState.value as String).isNotBlank() &&
                    ((anonymousState.value as Boolean) || (usernameState.value as String).isNotBlank())
            ) {
                Text("Open")
            }
            else -> Button(
                onClick = onClick,
                enabled = (hostState.value as String).isNotBlank() &&
                    ((anonymousState.value as Boolean) || (usernameState.value as String).isNotBlank())
            ) {
                Text("Add")
            }
        }
    }
}

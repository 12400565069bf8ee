/*
 * Shows a protocol's displayName as a Text; both variant branches render the same text, so variant
 * changes nothing visible.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.domain.network.NetworkProtocol

internal class ProtocolNameText(
    private val protocol: NetworkProtocol,
    @JvmField val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Text(text = protocol.displayName)
            else -> Text(text = protocol.displayName)
        }
    }
}

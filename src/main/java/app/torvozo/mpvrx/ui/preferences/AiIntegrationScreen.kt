/*
 * Serializable object for the AI integration preferences screen; ApiKeyInfo bundles one API key
 * field with its change callback.
 */
package app.torvozo.mpvrx.ui.preferences

import kotlinx.serialization.Serializable

@Serializable
object AiIntegrationScreen : AiIntegrationScreenUi() {

    data class ApiKeyInfo(
        val title: String,
        val hint: String,
        val placeholder: String,
        val apiKey: String,
        val onChange: (String) -> Unit,
    )

}

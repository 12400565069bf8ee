/*
 * Suspend loader for the model list. It first restores models from the JSON list cached in
 * preferences. Only when that leaves the list empty and the provider is not LOCAL does it launch a
 * fetch. The fetch block receives the loading and error states, preferences, json and the models
 * state.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.repository.ai.AiModelInfo
import app.torvozo.mpvrx.repository.ai.AiService

import coil3.network.NetworkFetcherDoFetchFetchResult1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class AiIntegrationScreenLoadModels(
    val preferences: AiPreferences,
    val json: Json,
    val models: MutableState<List<AiModelInfo>>,
    val provider: MutableState<AiProvider>,
    val scope: CoroutineScope,
    val aiService: AiService,
    val isLoadingModels: MutableState<Boolean>,
    val modelLoadError: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val savedJson = preferences.availableModels.get()
        // Blank text and "[]" both count as no cache, so decoding is skipped and models keeps its
        // current value.
        if (!savedJson.isBlank() && savedJson != "[]") {
            // A malformed cache is ignored without any error, which leaves models unchanged; if
            // the list is still empty, the fetch below can then run.
            try {
                val saved = json.decodeFromString(ListSerializer(AiModelInfo.serializer()), savedJson)
                models.value = saved
            } catch (e: Exception) {
            }
        }
        // Nothing cached: fetch the model list from a remote provider.
        if (models.value.isEmpty() && provider.value != AiProvider.LOCAL) {
            val fetch = NetworkFetcherDoFetchFetchResult1(
                aiService, isLoadingModels, modelLoadError, preferences, json, models, null, 8,
            )
            // launch returns immediately, so invoke can finish before the fetch does.
            scope.launch(block = fetch as suspend CoroutineScope.() -> Unit)
        }
    }

}

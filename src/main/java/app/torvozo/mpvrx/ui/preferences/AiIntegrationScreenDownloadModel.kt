/*
 * Click handler that starts downloading a local model. It saves the model id as the chosen local
 * model, flags a download in progress and clears old progress. It then launches a
 * NetworkFetcherDoFetchFetchResult1 block in the given scope, handing it the same preferences and
 * both states.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.DownloadProgress
import app.torvozo.mpvrx.repository.ai.LocalModelInfo

import coil3.network.NetworkFetcherDoFetchFetchResult1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AiIntegrationScreenDownloadModel(
    val preferences: AiPreferences,
    val model: LocalModelInfo,
    val scope: CoroutineScope,
    val isDownloading: MutableState<Boolean>,
    val downloadProgress: MutableState<DownloadProgress?>,
    val aiService: AiService,
    val context: Context,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The id is stored as the selected local model before the download starts.
        preferences.localModelId.set(model.id)
        isDownloading.value = true
        // Cleared so that progress left from an earlier download is not shown before the new one
        // reports.
        downloadProgress.value = null
        val download = NetworkFetcherDoFetchFetchResult1(
            aiService, model, context, preferences, downloadProgress, isDownloading, null, 7,
        )
        // As with the other handlers, the cast fails with ClassCastException unless the object is
        // a suspend CoroutineScope block.
        scope.launch(block = download as suspend CoroutineScope.() -> Unit)
    }

}

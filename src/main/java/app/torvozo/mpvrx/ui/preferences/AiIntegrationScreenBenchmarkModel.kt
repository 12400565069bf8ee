/*
 * Click handler that starts a benchmark of one local model. It records the model's id as the one
 * being benchmarked, then launches a RealImageLoaderExecuteResult block in the given scope,
 * passing the service, model, context and both states.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.LocalModelInfo

import coil3.RealImageLoaderExecuteResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AiIntegrationScreenBenchmarkModel(
    val model: LocalModelInfo,
    val scope: CoroutineScope,
    val benchmarkingModelId: MutableState<String?>,
    val aiService: AiService,
    val context: Context,
    val benchmarks: MutableState<*>,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val modelId = model.id
        // This is set before the launch, so the state already names this model when the coroutine
        // starts.
        benchmarkingModelId.value = modelId
        val benchmark = RealImageLoaderExecuteResult(
            aiService, model, context, benchmarks, benchmarkingModelId, null, 24,
        )
        // The cast needs RealImageLoaderExecuteResult to be a suspend CoroutineScope block;
        // otherwise it throws ClassCastException.
        scope.launch(block = benchmark as suspend CoroutineScope.() -> Unit)
    }

}

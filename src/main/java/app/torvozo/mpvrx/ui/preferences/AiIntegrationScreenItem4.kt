package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.DownloadProgress
import app.torvozo.mpvrx.repository.ai.LocalModelBenchmark
import app.torvozo.mpvrx.repository.ai.LocalModelInfo
import kotlinx.coroutines.CoroutineScope

// Lazy list item content that renders one offline model card.
internal class AiIntegrationScreenItem4(
  private val items: List<LocalModelInfo>,
  private val recommendedModelIds: Set<String>,
  private val preferences: AiPreferences,
  private val scope: CoroutineScope,
  private val aiService: AiService,
  private val context: Context,
  private val isDownloading: MutableState<Boolean>,
  private val localModelId: State<String?>,
  private val benchmarks: MutableState<List<LocalModelBenchmark>>,
  private val benchmarkingModelId: MutableState<String?>,
  private val downloadProgress: MutableState<DownloadProgress?>,
) {
  @Composable
  operator fun invoke(
    itemScope: LazyItemScope,
    index: Int,
  ) {
        // Index must lie within items, or this throws.
        val model = this.items[index]
        val modelId = model.id
        // The file is checked at each composition: a download that starts and ends between two
        // frames leaves the download flag as it was, so a check keyed on it would stay stale. A delete
        // changes no state the card reads, so it counts in deletions, which draws the card again.
        val deletions = remember { mutableIntStateOf(0) }
        deletions.intValue
        val isDownloaded = this.aiService.isLocalModelDownloaded(modelId)
        val isActive = this.localModelId.value == modelId
        // The download flag is shared by all cards, so it is matched with the active model id and
        // only that model's card shows downloading and receives progress.
        val isDownloading = this.isDownloading.value && this.localModelId.value == modelId
        // Null when this model has no benchmark yet; with duplicate entries the first one wins.
        val benchmark = this.benchmarks.value.firstOrNull { it.modelId == modelId }
        AiIntegrationScreen.OfflineModelCard(
           model,
           isDownloaded,
           isActive,
           isDownloading,
           this.benchmarkingModelId.value == modelId,
           this.recommendedModelIds.contains(modelId),
           benchmark,
           if (isDownloading) this.downloadProgress.value else null,
           remember(this.preferences, model, this.scope, this.aiService, this.context) { AiIntegrationScreenDownloadModel(this.preferences, model, this.scope, this.isDownloading, this.downloadProgress, this.aiService, this.context) },
           remember(this.aiService, model, this.context) { { ModelCardAction(this.aiService, model, this.context, 2)(); deletions.intValue++ } },
           remember(this.preferences, model, this.context) { ModelCardAction(this.preferences, model, this.context, 3) },
           remember(this.aiService, this.scope, model, this.context) { AiIntegrationScreenBenchmarkModel(model, this.scope, this.benchmarkingModelId, this.aiService, this.context, this.benchmarks) }
        )
  }
}

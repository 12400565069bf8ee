/*
 * Runs one generation pass in a coroutine. It resets the shared state, launches one coroutine per
 * selected video through renameVideoPreview and waits for all of them. It then either reports
 * total failure and returns to IDLE, or seeds checkedState and editedNames and switches to
 * PREVIEW.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.repository.ai.AiService
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

// Asks the AI for a new name for every selected video and switches to the preview phase
internal fun generatePreviews(
  checkedState: SnapshotStateMap<String, Boolean>,
  editedNames: SnapshotStateMap<String, String>,
  aiPreferences: AiPreferences,
  selectedVideos: List<Video>,
  phase: MutableState<RenamePhase>,
  errorMessage: MutableState<String>,
  previewItems: MutableState<List<PreviewItem>>,
  scope: CoroutineScope,
  aiService: AiService,
) {
  scope.launch(Dispatchers.IO) {
    phase.value = RenamePhase.GENERATING
    errorMessage.value = ""
    previewItems.value = emptyList()
    // Clearing both maps drops checks and edits from an earlier run, so stale ids cannot affect
    // counts or the confirm list.
    checkedState.clear()
    editedNames.clear()

    // A local provider gets one request at a time, others up to three
    val semaphore = if (aiPreferences.provider.get() == AiProvider.LOCAL) {
      Semaphore(1)
    } else {
      Semaphore(3)
    }
    val results = ArrayList<PreviewItem>()
    val failCount = IntRef()

    // The per-video coroutines are launched in the outer scope rather than as children, so each
    // one is joined explicitly before the results are read.
    val deferred = selectedVideos.map { video ->
      scope.launch(Dispatchers.IO) {
        renameVideoPreview(semaphore, results, video, aiService, failCount)
      }
    }
    deferred.forEach { it.join() }

    // Empty results mean every video failed, e.g. 4 selected and 4 failures gives "failed for all
    // 4 items".
    if (results.isEmpty()) {
      errorMessage.value = "AI rename failed for all ${failCount.element} items. Check your model/API key."
      phase.value = RenamePhase.IDLE
      return@launch
    }

    // Keep the order of the selected videos
    val ordered = selectedVideos.mapNotNull { video -> results.find { it.video == video } }
    ordered.forEach { item ->
      checkedState[item.video.id.toString()] = true
      editedNames[item.video.id.toString()] = item.suggestedName
    }
    previewItems.value = ordered
    phase.value = RenamePhase.PREVIEW
  }
}

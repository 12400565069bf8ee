/*
 * Builds one preview entry. Inside a semaphore permit it splits the display name into base and
 * extension, asks aiService for a name and strips a repeated extension from the answer. It adds
 * the item to the shared results list, or counts a failure instead.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.repository.ai.AiService
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.text.removeSuffix
import kotlin.text.substringAfterLast
import kotlin.text.substringBeforeLast

// Generates an AI suggestion for one video; the semaphore limits how many requests run at once
internal suspend inline fun renameVideoPreview(
  semaphore: Semaphore,
  results: ArrayList<PreviewItem>,
  video: Video,
  aiService: AiService,
  failCount: IntRef,
) {
  try {
    semaphore.withPermit {
      val nameWithoutExt = video.displayName.substringBeforeLast('.')
      // For example, "movie.final.mp4" gives base "movie.final" and ext ".mp4", while "README"
      // gives base "README" and a null ext.
      val ext = video.displayName.substringAfterLast('.', "").takeIf { it.isNotEmpty() }?.let { ".$it" }

      aiService.renameWithAi(nameWithoutExt, ext).onSuccess { suggested ->
        val suggestedName = suggested.removeSuffix(ext ?: "")
        val previewItem = PreviewItem(video, suggestedName, ext)
        // Results and failCount are shared by concurrent coroutines, so both updates lock on the
        // results list.
        synchronized(results) {
          results.add(previewItem)
        }
      }.onFailure {
        synchronized(results) {
          failCount.element++
        }
      }
    }
  } catch (_: Exception) {
    synchronized(results) {
      failCount.element++
    }
  }
}

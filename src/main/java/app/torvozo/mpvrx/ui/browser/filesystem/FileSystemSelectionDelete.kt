/*
 * Deletes a mixed selection. Folders are removed on disk here, and their vanished files are
 * reported to RecentlyPlayedOps. Videos are passed to the view model's deleteVideos, and both
 * tallies are summed into one success/failure pair.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import android.util.Log
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import java.io.File

/** Deletes selected items (folders and videos), returns Pair(successCount, failureCount) */
internal suspend fun deleteSelection(
  viewModel: FileSystemBrowserViewModel,
  items: List<FileSystemItem>,
  refreshAfterDelete: Boolean,
): Pair<Int, Int> {
  val folders = items.filterIsInstance<FileSystemItem.Folder>()
  val videos = items.filterIsInstance<FileSystemItem.VideoFile>().map { it.video }

  var successCount = 0
  var failureCount = 0

  // Delete folders
  if (folders.isNotEmpty()) {
    Log.d("FileSystemBrowserVM", "Deleting ${folders.size} folders")

    folders.forEach { folder ->
      try {
        val folderFile = File(folder.path)
        if (folderFile.exists()) {
          // File paths are collected before deleting, because the tree can no longer be walked
          // once it is gone.
          val files = folderFile.walk().filter { it.isFile }.map { it.absolutePath }.toList()
          // deleteRecursively can stop partway, so only collected files that are actually gone are
          // reported below, even when it returns false.
          val deleted = folderFile.deleteRecursively()
          // Recent drops the deleted files, as it does for a deleted video.
          files.filterNot { File(it).exists() }.forEach { RecentlyPlayedOps.onVideoDeleted(it) }
          if (deleted) {
            successCount++
            Log.d("FileSystemBrowserVM", "Successfully deleted folder: ${folder.path}")
          } else {
            failureCount++
            Log.w("FileSystemBrowserVM", "Failed to delete folder: ${folder.path}")
          }
        } else {
          // A folder that is already missing counts as a failure.
          failureCount++
          Log.w("FileSystemBrowserVM", "Failed to delete folder: ${folder.path}")
        }
      } catch (e: Exception) {
        Log.e("FileSystemBrowserVM", "Exception deleting folder: ${folder.path}", e)
        failureCount++
      }
    }

    // Trigger refresh and event for folder deletions
    if (successCount > 0) {
      // successCount holds only folder results at this point, so any deleted folder sets the flag
      // and sends one change event.
      viewModel._itemsWereDeletedOrMoved.value = true
      MediaLibraryEvents.notifyChanged()
    }

    Log.d(
      "FileSystemBrowserVM",
      "Folder deletion complete: $successCount success, $failureCount failed",
    )
  }

  // Delete videos using existing method
  if (videos.isNotEmpty()) {
    // If 2 folders succeed and deleteVideos returns (3, 1), the result is (5, 1).
    val videoResult = viewModel.deleteVideos(videos)
    successCount += videoResult.first
    failureCount += videoResult.second
  }

  return Pair(successCount, failureCount)
}

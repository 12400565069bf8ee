package app.torvozo.mpvrx.ui.browser.filesystem

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import kotlinx.coroutines.delay

/**
 * Searches for videos and folders. Context-aware search behavior:
 * - If in a subdirectory: searches that specific folder and all subfolders
 * - If at root: searches all available storage volumes
 */
internal suspend fun runFileSystemSearch(
  context: Context,
  isSearching: MutableState<Boolean>,
  searchQuery: MutableState<String>,
  isSearchLoading: MutableState<Boolean>,
  isAtRoot: MutableState<Boolean>,
  items: MutableState<List<FileSystemItem>>,
  currentPath: State<String>,
  searchResults: MutableState<List<FileSystemItem>>,
) {
  // Clears old results and returns without setting the loading flag when search is off or the
  // query is blank.
  if (!isSearching.value || searchQuery.value.isBlank()) {
    searchResults.value = emptyList()
    return
  }

  // If this coroutine is cancelled during this wait, no search starts and the loading flag is
  // never set.
  delay(250)
  isSearchLoading.value = true

  try {
    val allResults =
      if (!isAtRoot.value) {
        // We're in a subdirectory - search only this folder and its subfolders
        Log.d("FileSystemBrowserScreen", "Searching in directory: ${currentPath.value}")
        searchRecursively(context, currentPath.value, searchQuery.value)
      } else {
        // We're at root - search all storage volumes
        val results = mutableListOf<FileSystemItem>()

        items.value.filterIsInstance<FileSystemItem.Folder>().forEach { volume ->
          try {
            Log.d("FileSystemBrowserScreen", "Searching in storage volume: ${volume.path}")
            results.addAll(searchRecursively(context, volume.path, searchQuery.value))
          } catch (e: Throwable) {
            Log.e("FileSystemBrowserScreen", "Error searching volume ${volume.path}", e)
          }
        }

        // The same path can come from more than one volume; only its first occurrence is kept.
        results.distinctBy {
          when (it) {
            is FileSystemItem.VideoFile -> it.video.path
            is FileSystemItem.Folder -> it.path
          }
        }
      }

    searchResults.value = allResults
  } catch (e: Exception) {
    Log.e("FileSystemBrowserScreen", "Error during search", e)
    searchResults.value = emptyList()
  } finally {
    // Runs on success and on error, so the loading flag never stays set.
    isSearchLoading.value = false
  }
}

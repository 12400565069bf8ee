/*
 * Runs a delayed folder and video search. configCacheSize acts as the enabled flag and
 * thumbnailCacheSize supplies the query text. fontsFileCount signals that a search is running, and
 * fontsCacheSize receives the matches.
 */
package app.torvozo.mpvrx.ui.preferences

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.ui.browser.folderlist.searchFoldersAndVideos
import kotlinx.coroutines.delay

internal suspend fun runFolderSearch(
  context: android.content.Context,
  configCacheSize: State<Boolean>,
  thumbnailCacheSize: State<String>,
  fontsFileCount: MutableState<Boolean>,
  fontsCacheSize: MutableState<List<Any>>,
) {
  // A disabled search or a blank query clears the results and the flag at once, without waiting.
  if (!configCacheSize.value || thumbnailCacheSize.value.isBlank()) {
    fontsCacheSize.value = emptyList()
    fontsFileCount.value = false
    return
  }

  // The 250 ms wait comes before the flag is set. A cancellation during the wait therefore starts
  // no search and leaves the flag unchanged.
  delay(250)
  fontsFileCount.value = true
  try {
    val results = searchFoldersAndVideos(context, thumbnailCacheSize.value)

    fontsCacheSize.value = results
  } catch (e: Exception) {
    Log.e("FolderListScreen", "Error during search", e)
    fontsCacheSize.value = emptyList()
  } finally {
    fontsFileCount.value = false
  }
}

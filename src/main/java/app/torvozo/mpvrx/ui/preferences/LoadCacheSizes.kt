package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.text.format.Formatter
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Computes the cache sizes off the main thread
private suspend fun loadCacheSizes(
  context: Context,
  configCacheSize: MutableState<String>,
  thumbnailCacheSize: MutableState<String>,
  fontsFileCount: MutableState<Int>,
  fontsCacheSize: MutableState<String>,
) {
  withContext(Dispatchers.IO) {
    // cacheDir is walked recursively, so this total already includes the thumbnails folder
    // measured next.
    configCacheSize.value = Formatter.formatFileSize(context, directorySize(context.cacheDir))
    thumbnailCacheSize.value =
      Formatter.formatFileSize(context, directorySize(File(context.cacheDir, "thumbnails")))
    // listFiles() returns null when the fonts folder is missing; orEmpty turns that into a count
    // and size of 0. Only top-level entries are counted.
    val fontFiles = File(context.filesDir, "fonts").listFiles().orEmpty()
    fontsFileCount.value = fontFiles.size
    fontsCacheSize.value = Formatter.formatFileSize(context, fontFiles.sumOf { it.length() })
  }
}

private fun directorySize(directory: File): Long =
  directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }

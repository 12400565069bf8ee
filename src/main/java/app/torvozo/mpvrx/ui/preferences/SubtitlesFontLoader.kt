package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.utils.media.loadCustomFonts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the custom fonts on the IO dispatcher and stores their distinct family names.
 */
internal suspend fun loadCustomFontFamilies(
  context: Context,
  customFonts: MutableState<List<String>>,
) {
  // Only the font loading runs on IO. The mapping and assignment happen back in the caller's
  // context, and fonts sharing a family name appear once.
  customFonts.value = withContext(Dispatchers.IO) { loadCustomFonts(context) }
    .map { it.familyName }
    .distinct()
}

/**
 * Runs the yt-dlp update on the IO dispatcher, collecting its output while it runs.
 */
internal suspend fun runYtdlpUpdate(
  context: Context,
  isLoading: MutableState<Boolean>,
  output: MutableState<String>,
) {
  isLoading.value = true
  // Cleared first so only the current run's lines are shown.
  output.value = ""
  withContext(Dispatchers.IO) {
    updateYtdlp(context) { line -> output.value += "$line\n" }
  }
  // Reached only if the call returns normally. An exception or cancellation leaves isLoading true.
  isLoading.value = false
}

/**
 * Runs the yt-dlp installation on the IO dispatcher, collecting its output while it runs.
 */
internal suspend fun runYtdlpInstall(
  context: Context,
  isLoading: MutableState<Boolean>,
  output: MutableState<String>,
) {
  isLoading.value = true
  output.value = ""
  withContext(Dispatchers.IO) {
    installYtdlp(context) { line -> output.value += "$line\n" }
  }
  isLoading.value = false
}

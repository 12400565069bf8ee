/*
 * Loads a newly generated or translated subtitle file into the player, selected and announced,
 * then shows a completion toast naming the file.
 */
package app.torvozo.mpvrx.ui.player

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PlayerViewModel.onSubtitlesGenerated(savedUri: Uri, newFileName: String) {
  viewModelScope.launch {
    // Reuse logic to load it
    addSubtitle(savedUri, select = true, silent = false)
    // addSubtitle's launched job is not joined, so this toast may appear before loading finishes
    // or fails.
    showToast("Generated subtitles: $newFileName")
  }
}

fun PlayerViewModel.onTranslationComplete(savedUri: Uri, newFileName: String) {
  viewModelScope.launch {
    // Reuse logic to load it
    addSubtitle(savedUri, select = true, silent = false)
    showToast("Translation complete: $newFileName")
  }
}

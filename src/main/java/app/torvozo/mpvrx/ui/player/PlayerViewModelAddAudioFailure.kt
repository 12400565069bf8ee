/*
 * Reports audio-load, subtitle-generation and translation failures to the user as toasts with the
 * throwable's message, shown as "null" when it has none.
 */
package app.torvozo.mpvrx.ui.player

fun PlayerViewModel.reportAddAudioFailure(e: Throwable) {
  showToast("Failed to load audio: ${e.message}")
}

fun PlayerViewModel.reportSubtitleGenerationFailure(e: Throwable) {
  showToast("Subtitle generation failed: ${e.message}")
}

fun PlayerViewModel.reportTranslationFailure(e: Throwable) {
  showToast("Translation failed: ${e.message}")
}

/*
 * Click action for a subtitle's translate button, run as a plain function value.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.player.TrackNode

/**
 * Translates the track right away when exactly one language is configured,
 * otherwise opens the language picker for it.
 */
class SubtitleTranslateClick(
  private val translationEnabled: Boolean,
  private val isOnlineProvider: Boolean,
  private val configuredLanguages: List<String>,
  private val codeToName: Map<String, String>,
  private val onTranslateSubtitle: (app.torvozo.mpvrx.ui.player.TrackNode, String) -> Unit,
  private val track: app.torvozo.mpvrx.ui.player.TrackNode,
  private val showLanguagePicker: MutableState<app.torvozo.mpvrx.ui.player.TrackNode?>,
) : () -> Unit {
  override fun invoke() {
    // Nothing happens unless translation is enabled and the provider is online.
    if (translationEnabled && isOnlineProvider) {
      // With one configured language, translation starts at once. It passes that language's name
      // from codeToName, or the raw code when no name is mapped: ["de"] with {"de" to "German"}
      // passes "German". Zero or several languages go to the picker branch.
      if (configuredLanguages.size == 1) {
        onTranslateSubtitle(track, codeToName[configuredLanguages.first()] ?: configuredLanguages.first())
      } else {
        // Setting the shared state to this track marks which track the language picker is for.
        showLanguagePicker.value = track
      }
    }
  }

}

/*
 * Provides small PlayerViewModel helpers used by the player. They forward audio focus requests to
 * the hosting PlayerActivity, show fixed toast messages, and reset custom-button script state
 * through mpv properties.
 */
package app.torvozo.mpvrx.ui.player

import `is`.xyz.mpv.MPVLib

/**
 * The host is cast to PlayerActivity, so this throws ClassCastException if the host is any other
 * type.
 */
internal fun PlayerViewModel.abandonHostAudioFocus() {
  (host as PlayerActivity).abandonAudioFocus()
}

internal fun PlayerViewModel.requestHostAudioFocus() =
  (host as PlayerActivity).requestAudioFocus()

internal fun PlayerViewModel.showInvalidAudioUriToast() {
  showToast("Failed to load audio file: Invalid URI")
}

internal fun PlayerViewModel.showInvalidSubtitleFormatToast() {
  showToast("Invalid subtitle file format")
}

internal fun PlayerViewModel.showSubtitleLoadFailedToast() {
  showToast("Failed to load subtitle")
}

internal fun PlayerViewModel.showSubtitleDeletedToast() {
  showToast("Subtitle deleted")
}

/**
 * Shows the overlay and then restarts its timer, so each frame step keeps the overlay visible.
 */
internal fun PlayerViewModel.showFrameNavigationInfo() {
  showFrameInfoOverlay()
  resetFrameNavigationTimer()
}

internal fun PlayerViewModel.deactivateLegacyCustomButtons() {
  deactivateLegacyCustomButtonsScript()
}

/**
 * For each target, the loaded flag is set to "0" and the version is cleared. The legacy script is
 * deactivated once all targets have been processed.
 */
internal fun PlayerViewModel.resetCustomButtonScriptTargets() {
  for (target in customButtonScriptTargets) {
    // Failures are ignored so the remaining targets are still reset.
    try {
      MPVLib.setPropertyString(target.loadedFlagProperty, "0")
      MPVLib.setPropertyString(target.versionProperty, "")
    } catch (_: Throwable) {
    }
  }
  deactivateLegacyCustomButtonsScript()
}

internal fun PlayerViewModel.reloadPlaylistItems() {
  refreshPlaylistItems()
}

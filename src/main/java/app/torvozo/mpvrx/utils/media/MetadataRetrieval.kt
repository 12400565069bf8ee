package app.torvozo.mpvrx.utils.media

import app.torvozo.mpvrx.preferences.BrowserPreferences

/** Reading a video's stream details (duration, size in pixels, frame rate, subtitle tracks). */
object MetadataRetrieval {
  /** Whether the browser shows anything that needs those details, so they are worth reading. */
  fun isVideoMetadataNeeded(preferences: BrowserPreferences): Boolean =
    preferences.showResolutionChip.get() ||
      preferences.showFramerateInResolution.get() ||
      preferences.showSubtitleIndicator.get() ||
      preferences.showDurationField.get()
}

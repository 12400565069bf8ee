/*
 * Acts as a no-argument callback whose behaviour is fixed by the integer given at construction. 0
 * resets the wyzie source set, 1 pushes the stored default delay and speed into mpv, and any other
 * value restores the styling defaults and applies them to mpv.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import `is`.xyz.mpv.MPVLib

class SubtitlesPreferencesActions(
  private val preferences: SubtitlesPreferences,
  private val action: Int,
) : () -> Unit {
  override operator fun invoke() {
    when (action) {
      // Stores a set holding only "all" instead of deleting the preference.
      0 -> preferences.wyzieSources.set(setOf("all"))
      1 -> {
        // Delay is stored in milliseconds, mpv expects seconds
        MPVLib.setPropertyDouble("sub-delay", preferences.defaultSubDelay.get() / 1000.0)
        MPVLib.setPropertyDouble("sub-speed", preferences.defaultSubSpeed.get().toDouble())
      }
      else -> {
        // Reset the styling preferences and apply the defaults to primary and secondary subtitles
        preferences.bold.delete()
        // Each preference is deleted before it is read, so get returns its default rather than the
        // user's old value; reading first would push the old styling to mpv.
        val bold = preferences.bold.get()
        preferences.italic.delete()
        val italic = preferences.italic.get()
        preferences.justification.delete()
        // Only the string in value is sent to mpv, not the option object.
        val justification = preferences.justification.get().value
        preferences.font.delete()
        val font = preferences.font.get()
        preferences.fontSize.delete()
        val fontSize = preferences.fontSize.get()
        preferences.borderSize.delete()
        val borderSize = preferences.borderSize.get()
        preferences.shadowOffset.delete()
        val shadowOffset = preferences.shadowOffset.get()
        preferences.borderStyle.delete()
        val borderStyle = preferences.borderStyle.get().value
        // The same values go to the primary and secondary subtitle tracks so both look alike.
        for (prefix in listOf("sub-", "secondary-sub-")) {
          MPVLib.setPropertyBoolean(prefix + "bold", bold)
          MPVLib.setPropertyBoolean(prefix + "italic", italic)
          MPVLib.setPropertyString(prefix + "justify", justification)
          MPVLib.setPropertyString(prefix + "font", font)
          MPVLib.setPropertyInt(prefix + "font-size", fontSize)
          MPVLib.setPropertyInt(prefix + "border-size", borderSize)
          // The single border size setting also drives mpv's outline size.
          MPVLib.setPropertyInt(prefix + "outline-size", borderSize)
          MPVLib.setPropertyInt(prefix + "shadow-offset", shadowOffset)
          MPVLib.setPropertyString(prefix + "border-style", borderStyle)
        }
        // Set once, after the loop, and only for the primary track.
        MPVLib.setPropertyBoolean("sub-ass-justify", false)
      }
    }
  }
}

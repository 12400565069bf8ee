/*
 * Applies a subtitle setting changed in the UI, with kind choosing which one. Each branch saves
 * the new value in SubtitlesPreferences first. For styling options it then pushes the value into
 * mpv, so playback shows the change at once. Styling values go to both the primary and the
 * secondary subtitle properties, which keeps the two tracks matched. Preference-only kinds take
 * effect wherever those preferences are read later.
 */
package app.torvozo.mpvrx.ui.player.controls

import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.player.applySubtitleLayout
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitlesBorderStyle
import `is`.xyz.mpv.MPVLib

class PlayerSheetsLambda23(
    val preferences: SubtitlesPreferences,
    val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Any kind above 16, or a negative one, falls through to the subtitle hub sources branch,
        // so p1 must then be a Set<String>.
        when (kind) {
            0 -> {
                // A null path is ignored, and the previous picker path is kept.
                val p1 = p1 as String?
                if (p1 != null) preferences.pickerPath.set(p1)
            }
            1 -> {
                val p1 = p1 as Float
                preferences.subScale.set(p1)
                MPVLib.setPropertyFloat("sub-scale", p1)
            }
            2 -> {
                val p1 = p1 as Int
                preferences.subPos.set(p1)
                // The override flag is read at call time, so the current ASS override setting is
                // applied together with the new position.
                applySubtitleLayout(p1, preferences.overrideAssSubs.get())
            }
            3 -> {
                val p1 = p1 as String
                // The "Default" choice is stored and sent to mpv as an empty string, not as a font
                // literally named Default.
                val selected = if (p1 == "Default") "" else p1
                preferences.font.set(selected)
                MPVLib.setPropertyString("sub-font", selected)
                MPVLib.setPropertyString("secondary-sub-font", selected)
            }
            4 -> {
                val p1 = p1 as Int
                preferences.fontSize.set(p1)
                MPVLib.setPropertyInt("sub-font-size", p1)
                MPVLib.setPropertyInt("secondary-sub-font-size", p1)
            }
            5 -> {
                val style = p1 as SubtitlesBorderStyle
                preferences.borderStyle.set(style)
                val value = style.value
                MPVLib.setPropertyString("sub-border-style", value)
                MPVLib.setPropertyString("secondary-sub-border-style", value)
            }
            6 -> {
                val p1 = p1 as Int
                // One size value drives both the border and the outline properties, four mpv
                // properties in all.
                preferences.borderSize.set(p1)
                MPVLib.setPropertyInt("sub-border-size", p1)
                MPVLib.setPropertyInt("sub-outline-size", p1)
                MPVLib.setPropertyInt("secondary-sub-border-size", p1)
                MPVLib.setPropertyInt("secondary-sub-outline-size", p1)
            }
            7 -> {
                val p1 = p1 as Boolean
                preferences.bold.set(p1)
                MPVLib.setPropertyBoolean("sub-bold", p1)
                MPVLib.setPropertyBoolean("secondary-sub-bold", p1)
            }
            8 -> {
                val p1 = p1 as Boolean
                preferences.italic.set(p1)
                MPVLib.setPropertyBoolean("sub-italic", p1)
                MPVLib.setPropertyBoolean("secondary-sub-italic", p1)
            }
            9 -> preferences.autoloadMatchingSubtitles.set(p1 as Boolean)
            10 -> preferences.overrideAssSubs.set(p1 as Boolean)
            11 -> preferences.scaleByWindow.set(p1 as Boolean)
            12 -> preferences.subtitleSearchLanguages.set(p1 as Set<String>)
            13 -> preferences.wyzieHearingImpaired.set(p1 as Boolean)
            14 -> {
                val p1 = p1 as Set<String>
                // Only the first selected entry is kept, and an empty set leaves the stored value
                // unchanged, so this behaves as a single selection.
                if (p1.isNotEmpty()) preferences.wyzieAiSubtitles.set(p1.first())
            }
            15 -> preferences.wyzieFormats.set(p1 as Set<String>)
            16 -> preferences.wyzieEncodings.set(p1 as Set<String>)
            else -> preferences.subtitleHubSources.set(p1 as Set<String>)
        }
    }
}

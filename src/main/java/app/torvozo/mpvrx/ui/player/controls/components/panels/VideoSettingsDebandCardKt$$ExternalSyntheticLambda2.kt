package app.torvozo.mpvrx.ui.player.controls.components.panels

import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.ui.player.VideoFilters
import `is`.xyz.mpv.MPVLib

/**
 * Click handlers of the video settings cards; classId picks the body. 1 is the filters card's
 * reset: every picture filter goes back to 0, in the preferences and in mpv.
 */
class `VideoSettingsDebandCardKt$$ExternalSyntheticLambda2`(
  @JvmField val `f$0`: DecoderPreferences,
  @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (`$r8$classId`) {
      else -> {
        for (filter in VideoFilters.entries) {
          filter.preference(`f$0`).set(0)
          MPVLib.setPropertyInt(filter.mpvProperty, 0)
        }
      }
    }
    return Unit
  }
}

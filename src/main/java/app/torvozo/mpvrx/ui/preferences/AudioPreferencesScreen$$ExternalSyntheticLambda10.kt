package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.AudioPreferences

/**
 * One-argument callbacks of the audio settings that R8 merged under this name; [classId] 1 is the
 * pitch correction switch's change, which stores the new value.
 */
class `AudioPreferencesScreen$$ExternalSyntheticLambda10`(
  @JvmField val `f$0`: Any?,
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    (`f$0` as AudioPreferences).audioPitchCorrection.set(p1 as Boolean)
    return Unit
  }
}

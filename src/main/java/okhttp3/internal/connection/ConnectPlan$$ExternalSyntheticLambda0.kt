package okhttp3.internal.connection

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.GesturePreferences

/**
 * Click actions of the app R8 merged under this name, over three captured values: 5 removes one
 * entry from a selection (a chip's close button), 9 saves the custom double-tap seek duration
 * typed in its dialog (a whole number of seconds) and closes the dialog.
 */
class `ConnectPlan$$ExternalSyntheticLambda0`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      5 -> {
        val entry = `f$1`
        val remaining: Collection<Any?> =
          when (val selection = `f$0`) {
            is Set<*> -> selection - entry
            else -> (selection as Collection<*>) - entry
          }
        (`f$2` as (Any?) -> Unit).invoke(remaining)
      }
      else -> {
        val preferences = `f$0` as GesturePreferences
        (((`f$1` as MutableState<*>).value as String).trim().toIntOrNull())?.let { preferences.doubleTapToSeekDuration.set(it) }
        (`f$2` as MutableState<Boolean>).value = false
      }
    }
    return Unit
  }
}

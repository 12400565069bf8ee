package okhttp3.internal.http2

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.AdvancedPreferences

/**
 * Click actions of the app R8 merged under this name, over three captured values: 1 picks a
 * statistics page chip (the page index becomes the shown page), 3 picks an episode from the
 * episode menu and closes it.
 */
class `Http2Connection$$ExternalSyntheticLambda2`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      1 -> (`f$1` as AdvancedPreferences).enabledStatisticsPage.set(`f$0` as Int)
      else -> {
        (`f$0` as (Int) -> Unit).invoke(`f$1` as Int)
        (`f$2` as MutableState<Int?>).value = null
      }
    }
    return Unit
  }
}

package coil3

import android.content.res.Configuration

/**
 * No-argument lambdas R8 merged under this name: 19 tells from the configuration whether the
 * screen is in portrait (the player controls' derived state).
 */
class `ImageLoader$Builder$$ExternalSyntheticLambda1`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
) : Function0<Any?> {
  override fun invoke(): Any? = (`f$0` as Configuration).orientation == Configuration.ORIENTATION_PORTRAIT
}

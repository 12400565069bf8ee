package androidx.lifecycle.compose

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange, R8 merged under this name: 25 takes the rename dialog's new name
 * and clears its error and message.
 */
class `LifecycleEffectKt$$ExternalSyntheticLambda0`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    (`f$0` as MutableState<String>).value = p1 as String
    (`f$1` as MutableState<Boolean>).value = false
    (`f$2` as MutableState<String>).value = ""
    return Unit
  }
}

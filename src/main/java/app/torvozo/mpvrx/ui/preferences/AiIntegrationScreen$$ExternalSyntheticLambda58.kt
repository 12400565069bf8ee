package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

/**
 * Click handlers over one captured state; classId picks the body. 3 flips a Boolean state (the
 * playlist sheet's list/strip toggle).
 */
class `AiIntegrationScreen$$ExternalSyntheticLambda58`(
  @JvmField val `f$0`: MutableState<*>,
  @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (`$r8$classId`) {
      else -> {
        @Suppress("UNCHECKED_CAST")
        val flag = `f$0` as MutableState<Boolean>
        flag.value = !flag.value
      }
    }
    return Unit
  }
}

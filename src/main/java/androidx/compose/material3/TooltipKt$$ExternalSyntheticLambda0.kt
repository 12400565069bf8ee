package androidx.compose.material3

import androidx.compose.runtime.MutableState

/**
 * No-argument lambdas R8 merged under this name, over one captured state: 5 reads the state (a
 * snapshotFlow's producer), 11 closes a menu (sets its expanded flag false).
 */
class `TooltipKt$$ExternalSyntheticLambda0`(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? =
    when (classId) {
      5 -> state.value
      else -> {
        (state as MutableState<Boolean>).value = false
        Unit
      }
    }
}

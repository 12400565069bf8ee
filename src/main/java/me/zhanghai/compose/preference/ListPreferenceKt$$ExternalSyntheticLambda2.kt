package me.zhanghai.compose.preference

import androidx.compose.runtime.MutableState

/**
 * No-argument actions R8 merged under this name, over one captured state: 5, 9 and 25 close what
 * the state shows (a dialog, a menu), 24 clears the engine terminal's log.
 */
class `ListPreferenceKt$$ExternalSyntheticLambda2`(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      24 -> (state as MutableState<String>).value = ""
      else -> (state as MutableState<Boolean>).value = false
    }
    return Unit
  }
}

package androidx.compose.material3

import androidx.compose.runtime.MutableState

/**
 * Click actions R8 merged under this name, over two captured states: 13 closes an entry's menu
 * and leaves no entry in edit, 14 and 15 pick the script editor's language (Lua, JS) and mark the
 * script as changed.
 */
class `TooltipKt$$ExternalSyntheticLambda2`(
  @JvmField val first: MutableState<*>,
  @JvmField val second: MutableState<*>,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      13 -> {
        (first as MutableState<Any?>).value = null
        (second as MutableState<Any?>).value = null
      }
      14 -> {
        (first as MutableState<String>).value = "lua"
        (second as MutableState<Boolean>).value = true
      }
      else -> {
        (first as MutableState<String>).value = "js"
        (second as MutableState<Boolean>).value = true
      }
    }
    return Unit
  }
}

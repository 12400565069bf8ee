package androidx.compose.foundation.text

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.runComposable

/**
 * Menu contents R8 merged under this name: 11 lists a dropdown's options, each labelled by the
 * captured label function; picking one passes it on and closes the menu.
 */
class `TextFieldCursorKt$$ExternalSyntheticLambda0`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val `f$3`: Any?,
  @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val options = `f$0` as List<*>? ?: emptyList<Any?>()
    val onSelect = `f$1` as ((Any?) -> Unit)?
    val label = `f$2` as (Any?) -> Any?
    val expanded = `f$3` as MutableState<Boolean>
    runComposable(p2 as Composer) {
      options.forEach { option ->
        DropdownMenuItem(
          text = { Text(label(option) as String) },
          onClick = {
            onSelect?.invoke(option)
            expanded.value = false
          },
        )
      }
    }
    return Unit
  }
}

package app.torvozo.mpvrx.presentation.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.runComposable

/**
 * Composable slots of the dropdown text field, selected by classId. 0: the menu's items, one per
 * option; a choice is handed to onSelect and closes the menu.
 */
class `ExposedTextDropDownMenuKt$$ExternalSyntheticLambda4`(
  private val options: List<*>?,
  private val onSelect: Function1<*, *>?,
  private val expanded: MutableState<*>,
  private val classId: Int,
) : (Any?, Any?, Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) {
    options.orEmpty().forEach { option ->
      DropdownMenuItem(
        text = { Text(option.toString()) },
        onClick = {
          (onSelect as ((Any?) -> Any?)?)?.invoke(option)
          (expanded as MutableState<Boolean>).value = false
        },
      )
    }
  }
}

/*
 * Draws a single-line text field for a secret. The caller passes the current text as p1, the
 * change callback as p2, the confirm action as p3 and the composer as p4. The captured state holds
 * the show-or-hide flag and lives outside this lambda, so the choice survives recomposition. The
 * field takes focus as soon as it is composed, and the keyboard's Done key runs the confirm
 * action.
 */
package me.zhanghai.compose.preference

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.compat.runComposable

/**
 * A text field preference's dialog field, R8 merged under this name: 2 edits a secret (a token)
 * hidden as dots unless the captured flag shows it; the eye button flips the flag, Done confirms.
 */
class `ListPreferenceDefaults$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
  @JvmField val state: MutableState<*>,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
  /**
   * Each argument is cast to the type it must have, so a wrong caller fails here with a
   * ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
    val value = p1 as TextFieldValue
    val onValueChange = p2 as (TextFieldValue) -> Unit
    val onOk = p3 as () -> Unit
    // The captured state must hold a Boolean, because both the toggle and the visual
    // transformation read it as one.
    val shown = state as MutableState<Boolean>
    runComposable(p4 as Composer) {
      // Remembering the requester keeps it the same object across recompositions, which the focus
      // modifier and the effect's key both rely on.
      val focusRequester = remember { FocusRequester() }
      OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        singleLine = true,
        visualTransformation = if (shown.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onOk() }),
        trailingIcon = {
          IconButton(onClick = { shown.value = !shown.value }) {
            // The icon shows what the button will do next: VisibilityOff while the text is shown,
            // Visibility while it is hidden.
            Icon(if (shown.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null)
          }
        },
      )
      // The key is the remembered requester, so the effect runs once when the field enters
      // composition, after the modifier that links it to the field is applied.
      LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    }
    return Unit
  }
}

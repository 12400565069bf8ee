package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.CardPreferencesComposableLambda

/**
 * Composable slot bodies (scope or inner field, composer, changed) over one captured state; classId
 * picks the body. 0 shows the state's text in a panel that fades in while it is non-empty; 3 is the
 * AI rename button's content, a spinner while the state says loading; 10 is a top bar's reset
 * action, which raises the state's flag (its icon is the first commit's CardPreferencesComposableLambda
 * 15); 11 decorates the script name field with a hint while the name is empty.
 */
@Suppress("UNCHECKED_CAST")
class `MpvHelpScreen$$ExternalSyntheticLambda18`(
  @JvmField val state: MutableState<*>,
  @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val composer = p2 as Composer
    var changed = p3 as Int
    when (classId) {
      0 -> {
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
          runComposable(composer) { Text(state.value as String, style = MaterialTheme.typography.bodySmall) }
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
          runComposable(composer) {
            if (state.value as Boolean) {
              CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
              Spacer(Modifier.width(8.dp))
              Text("Thinking…")
            } else {
              Icon(Icons.Default.AutoAwesome, null, Modifier.size(18.dp))
              Spacer(Modifier.width(8.dp))
              Text("Suggest name with AI")
            }
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
          runComposable(composer) {
            IconButton(onClick = { (state as MutableState<Any?>).value = true }) {
              CardPreferencesComposableLambda(15)(currentComposer, 0)
            }
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val innerTextField = p1 as Function2<Composer, Int, Unit>
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
          runComposable(composer) {
            Box {
              if ((state.value as String).isEmpty()) {
                Text(
                  "Script name",
                  style = MaterialTheme.typography.headlineSmall,
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
              }
              innerTextField(composer, 0)
            }
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    return Unit
  }
}

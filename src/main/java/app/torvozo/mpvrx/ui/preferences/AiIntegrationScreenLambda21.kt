/*
 * Renders the AI-enhanced translation block. classId 0 places the content of id 1 inside a
 * PreferenceCard. Any other id shows a switch read from state2, followed by the auto-translate
 * language setting read from state4. The switch handler is built from preferences, state and
 * state3, while the language handler comes from preferences with selector 6.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference

/**
 * state2 must hold a Boolean and state4 a String, since both are cast when composed.
 */
class AiIntegrationScreenLambda21(
  private val preferences: AiPreferences,
  private val state: State<*>,
  private val state2: State<*>,
  private val state3: MutableState<*>,
  private val state4: State<*>,
  private val classId: Int,
) : Function3<Any?, Composer, Int, Unit> {
  override operator fun invoke(scope: Any?, composer: Composer, changed: Int): Unit = runComposable(composer) {
    val state = state
    val preferences = preferences
    // Variant 0 wraps the content of variant 1 in a card
    when (classId) {
      0 -> {
        PreferenceCard {
          AiIntegrationScreenLambda21(preferences, state, state2, state3, state4, 1)(this, currentComposer, 0)
        }
      }
      else -> {
        // The handler is remembered keyed on preferences and state, so a new state instance
        // rebuilds it, while a new state3 alone does not.
        SwitchPreference(
          value = state2.value as Boolean,
          onValueChange = remember(preferences, state) { `AiIntegrationScreen$$ExternalSyntheticLambda46`(preferences, state, state3, 0) } as (Boolean) -> Unit,
          title = { Text(text = stringResource(R.string.translation_options_ai_enhanced)) },
          summary = {
            Text(
              text = stringResource(R.string.translation_options_ai_enhanced_desc),
              style = MaterialTheme.typography.bodySmall
            )
          }
        )
        PreferenceDivider()
        AiIntegrationScreen.AutoTranslateLanguageConfig(
          state4.value as String,
          remember(preferences) { AiIntegrationScreenLambda36(preferences, 6) }
        )
      }
    }
  }
}

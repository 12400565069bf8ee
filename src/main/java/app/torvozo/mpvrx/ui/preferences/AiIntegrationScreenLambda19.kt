/*
 * Renders one block of the AI settings screen, chosen by classId. Ids 0 and 1 put the content of
 * ids 2 and 3 inside a PreferenceCard by building a new instance with the inner id and invoking it
 * within the card. Id 2 shows two switches bound to firstState and secondState. Any other id shows
 * the caption-generation controls: the switch and format come from the passed states, while
 * provider, model and language are read from preferences. Each change handler is built from
 * preferences with its own selector and remembered keyed on preferences.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import me.zhanghai.compose.preference.ListPreference
import app.torvozo.mpvrx.compat.Validate

/**
 * firstState must hold a Boolean in every non-card variant. secondState must hold a Boolean for id
 * 2 but a String for the other inner ids, because the casts below assume these types.
 */
class AiIntegrationScreenLambda19(
  private val preferences: AiPreferences,
  private val firstState: State<*>,
  private val secondState: State<*>,
  private val classId: Int,
) : Function3<Any?, Composer, Int, Unit> {
  override operator fun invoke(scope: Any?, composer: Composer, changed: Int): Unit = runComposable(composer) {
    val firstState = firstState
    val preferences = preferences
    val secondState = secondState
    // Variants 0 and 1 wrap the content of variants 2 and 3 in a card
    when (classId) {
      0 -> {
        PreferenceCard {
          // The card's receiver is passed as scope; ids 0 and 1 differ only in the inner id they
          // delegate to.
          AiIntegrationScreenLambda19(preferences, firstState, secondState, 2)(this, currentComposer, 0)
        }
      }
      1 -> {
        PreferenceCard {
          AiIntegrationScreenLambda19(preferences, firstState, secondState, 3)(this, currentComposer, 0)
        }
      }
      2 -> {
        // A non-Boolean in firstState fails this cast during composition. remember reuses the
        // handler across recompositions until preferences changes.
        SwitchPreference(
          value = firstState.value as Boolean,
          onValueChange = remember(preferences) { AiIntegrationScreenLambda36(preferences, 13) },
          title = { Text(text = stringResource(R.string.ai_chat_enable)) },
          summary = {
            Text(
              stringResource(R.string.ai_chat_summary),
              style = MaterialTheme.typography.bodySmall
            )
          }
        )

        PreferenceDivider()
        SwitchPreference(
          value = secondState.value as Boolean,
          onValueChange = remember(preferences) { AiIntegrationScreenLambda36(preferences, 14) },
          title = { Text(text = stringResource(R.string.ai_chat_auto_send)) },
          summary = {
            Text(
              text = stringResource(R.string.ai_chat_auto_send_desc),
              style = MaterialTheme.typography.bodySmall
            )
          }
        )
      }

      else -> {
        // Providers are listed in this fixed order, and only these three can be picked.
        val availableProviders = listOf(AiProvider.GROQ, AiProvider.OPENAI, AiProvider.OPENROUTER)
        // Provider and model are read from preferences through Validate.collectAsState rather than
        // from the constructor states.
        val currentProvider = Validate.collectAsState(preferences.sttProvider, composer)
        val currentModel = Validate.collectAsState(preferences.sttModel, composer)

        SwitchPreference(
          value = firstState.value as Boolean,
          onValueChange = remember(preferences) { AiIntegrationScreenLambda36(preferences, 8) },
          title = { Text(text = stringResource(R.string.cc_enable_generation)) },
          summary = { Text(text = stringResource(R.string.cc_enable_generation_desc)) }
        )

        PreferenceDivider()

        // This is read once for value. The summary rereads secondState in its own lambda and
        // uppercases it, so "vtt" shows as "VTT".
        val currentFormat = secondState.value as String
        ListPreference(
          value = currentFormat,
          onValueChange = remember(preferences) { AiIntegrationScreenLambda36(preferences, 9) },
          values = listOf("srt", "vtt"),
          title = { Text(text = stringResource(R.string.cc_format)) },
          summary = { Text(text = (secondState.value as String).uppercase()) },
          valueToText = { AiIntegrationScreenLambda38(10)(it, currentComposer, 0) as AnnotatedString }
        )

        PreferenceDivider()

        ListPreference(
          value = currentProvider.value as AiProvider,
          onValueChange = remember(preferences) { AiIntegrationScreenLambda36(preferences, 10) },
          values = availableProviders,
          title = { Text(text = stringResource(R.string.cc_provider)) },
          summary = { Text(text = stringResource(R.string.cc_provider_summary)) },
          valueToText = { AiIntegrationScreenLambda38(11)(it, currentComposer, 0) as AnnotatedString }
        )

        // The model selector below receives the current provider along with the model, and its
        // handler is selector 11.
        PreferenceDivider()

        // Transcription Model Selector (per-provider)
        AiIntegrationScreen.SttModelSelector(
          currentProvider.value as AiProvider,
          currentModel.value as String,
          remember(preferences) { AiIntegrationScreenLambda36(preferences, 11) }
        )

        PreferenceDivider()

        // The summary shows the auto-detect label when the stored code is blank; any other code,
        // such as "ja", is shown as is.
        val sttLanguage = Validate.collectAsState(preferences.sttLanguage, composer)
        val commonLanguages = listOf("", "en", "es", "fr", "de", "hi", "ja", "zh", "ko", "pt", "ru", "ar", "it", "nl", "pl", "tr", "vi", "th")
        ListPreference(
          value = sttLanguage.value as String,
          onValueChange = remember(preferences) { AiIntegrationScreenLambda36(preferences, 12) },
          values = commonLanguages,
          title = { Text(text = stringResource(R.string.cc_transcription_language)) },
          summary = {
            val language = sttLanguage.value as String
            Text(
              if (language.isBlank()) stringResource(R.string.cc_transcription_language_auto_detect) else language
            )
          },
          valueToText = { AiIntegrationScreenLambda38(12)(it, currentComposer, 0) as AnnotatedString }
        )
      }
    }
  }
}

/*
 * Builds the settings card for choosing the AI provider, with classId choosing the role: id 0
 * draws a preference card whose content is a copy of this object with id 1, and any other id draws
 * that content. The content is a list preference that offers every AiProvider constant, shows the
 * current choice from providerState, and sends each new selection to a remembered
 * AiIntegrationScreenLambda36 with id 0. That handler is rebuilt only on first composition or when
 * a different preferences instance is passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Expect_jvmKt

import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`

import kotlin.collections.toList

import me.zhanghai.compose.preference.Icons
import app.torvozo.mpvrx.compat.shouldExecute

class AiIntegrationScreenLambda13(
  @JvmField val preferences: AiPreferences,
  @JvmField val providerState: MutableState<AiProvider>,
  @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // classId 0 wraps the card, any other id renders the card's content
    when (this.classId) {
      0 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        // When shouldExecute reports that nothing needs to run, skipToGroupEnd keeps the
        // previously composed card.
        if (composer.shouldExecute(changed and 0b1, changed and 0b10001 != 0b10000)) {
          CardPreferencesKt.PreferenceCard(
            null,
            Expect_jvmKt.rememberComposableLambda(
              1486045895,
              AiIntegrationScreenLambda13(this.preferences, this.providerState, 1),
              composer,
            ),
            composer,
            48,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0b1, changed and 0b10001 != 0b10000)) {
          // values() yields the constants in declaration order, and the list is built again each
          // time this body runs.
          val entries = AiProvider.values().toList()
          val providerValue = this.providerState.value
          val preferencesChanged = composer.changedInstance(this.preferences)
          var rememberedValue = composer.rememberedValue()
          // Empty means first composition. A changed preferences instance also forces a new
          // handler; otherwise the stored one is reused, keeping the callback stable for
          // ListPreference.
          if (preferencesChanged || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = AiIntegrationScreenLambda36(this.preferences, 0)
            composer.updateRememberedValue(rememberedValue)
          }
          // The composable built from providerState with id 25 is remembered under a fixed key, so
          // it is reused across recompositions.
          Icons.ListPreference(
            providerValue,
            rememberedValue as Function1<AiProvider, Unit>,
            entries,
            CardPreferencesKt.`_lambda$_1508010754`,
            null,
            false,
            null,
            Expect_jvmKt.rememberComposableLambda(
              -361097094,
              `MpvHelpScreen$$ExternalSyntheticLambda11`(this.providerState, 25),
              composer,
            ),
            null,
            AiIntegrationScreenLambda38(0),
            null,
            composer,
            12585984,
            1392,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}

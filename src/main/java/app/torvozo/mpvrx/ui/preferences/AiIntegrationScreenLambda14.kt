/*
 * Builds a settings card for entering the Hugging Face token; id 0 draws the card and wraps a copy
 * of this object with id 1 as its content. The content is a text field preference that shows
 * textState's value and writes each edit straight to the set method of
 * preferences.huggingfaceToken. That write handler is remembered and keyed on the token preference
 * object, not on preferences. A converter function is remembered once and passed along, together
 * with two composables built from textState and flagState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.room.`InvalidationTracker$implementation$1`

import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference

import `is`.xyz.mpv.`MPVLib$$ExternalSyntheticLambda0`

import kotlin.reflect.KFunction

import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.`ListPreferenceDefaults$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.shouldExecute

class AiIntegrationScreenLambda14(
  @JvmField val preferences: AiPreferences,
  @JvmField val textState: State<String>,
  @JvmField val flagState: MutableState<Boolean>,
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
              -2011398964,
              AiIntegrationScreenLambda14(this.preferences, this.textState, this.flagState, 1),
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
          val textValue = this.textState.value
          val huggingfaceToken = this.preferences.huggingfaceToken
          // The key is the token preference object itself. If huggingfaceToken returns a different
          // object on a later composition, the reference is rebuilt; if it returns the same
          // object, the stored one is kept.
          val tokenChanged = composer.changedInstance(huggingfaceToken)
          var rememberedValue = composer.rememberedValue()
          val emptyValue: Any = Composer.Companion.Empty
          if (tokenChanged || rememberedValue === emptyValue) {
            // bound reference to the token preference's set(value)
            rememberedValue = `InvalidationTracker$implementation$1`(
              1,
              huggingfaceToken,
              AndroidPreference::class.java,
              "set",
              "set(Ljava/lang/Object;)V",
              0,
              25,
            )
            composer.updateRememberedValue(rememberedValue)
          }
          // The stored reference is cast through KFunction to a one-argument function, so each
          // edit is passed unchanged to set.
          val onValueChange = rememberedValue as KFunction<*> as Function1<String, Unit>
          val title: ComposableLambdaImpl = CardPreferencesKt.`lambda$950971665`
          // The converter has no key, so it is created only when the slot is Empty on first
          // composition and reused for as long as this group exists.
          var converter = composer.rememberedValue()
          if (converter === emptyValue) {
            converter = `MPVLib$$ExternalSyntheticLambda0`(1)
            composer.updateRememberedValue(converter)
          }
          // The summary composable reads textState through AiIntegrationScreenLambda40 with id 5,
          // and the last composable is built from flagState; each is remembered under its own
          // fixed key.
          Icons.TextFieldPreference(
            textValue,
            onValueChange,
            title,
            converter as Function1<String, String?>,
            null,
            false,
            Expect_jvmKt.rememberComposableLambda(
              1339582294,
              AiIntegrationScreenLambda40(this.textState, 5),
              composer,
            ),
            null,
            Expect_jvmKt.rememberComposableLambda(
              1369238427,
              `ListPreferenceDefaults$$ExternalSyntheticLambda0`(2, this.flagState),
              composer,
            ),
            composer,
            817892736,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}

/*
 * Builds the content of a settings card for AI integration, with one class playing two roles
 * chosen by classId. With id 0 it draws a preference card whose content is a new instance of this
 * class with id 1. That instance draws an enable switch and, only while the enabled state is true,
 * a padded column with a heading, help text, three prompt text fields and an optional note about a
 * saved legacy prompt. Every change handler is an AiIntegrationScreenLambda36 built from the same
 * preferences object with its own id, kept in the composer's slots and rebuilt only when a
 * different preferences instance arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.ScrimKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.StaticProvidableCompositionLocal
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.ui.preferences.components.ThemePickerKt
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * Carries the preferences object and five states from the screen. invoke takes the composer as p2
 * and the change flags as p3, ignores p1, and always returns Unit.
 */
class AiIntegrationScreenLambda12(
  @JvmField val preferences: AiPreferences,
  @JvmField val enabled: State<Boolean>,
  @JvmField val prompt1: State<String>,
  @JvmField val prompt2: State<String>,
  @JvmField val prompt3: State<String>,
  @JvmField val legacyPrompt: State<String>,
  @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // classId 0 wraps the card, any other id renders the card's content
    when (this.classId) {
      0 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        // shouldExecute decides from bit 0 and the test on mask 0b10001 whether this body runs;
        // when it does not, skipToGroupEnd keeps what was composed before.
        if (composer.shouldExecute(changed and 0b1, changed and 0b10001 != 0b10000)) {
          // The content lambda is wrapped by rememberComposableLambda under a fixed key, so the
          // same composable object is reused across recompositions; it carries every field
          // unchanged and only switches classId to 1.
          CardPreferencesKt.PreferenceCard(
            null,
            Expect_jvmKt.rememberComposableLambda(
              -1345938559,
              AiIntegrationScreenLambda12(
                this.preferences,
                this.enabled,
                this.prompt1,
                this.prompt2,
                this.prompt3,
                this.legacyPrompt,
                1,
              ),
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
          // Reading the state's value during composition makes this body recompose whenever the
          // switch value changes.
          val enabled = this.enabled.value
          val preferencesChanged = composer.changedInstance(this.preferences)
          var rememberedValue = composer.rememberedValue()
          val emptyValue: Any = Composer.Companion.Empty
          // rememberedValue is Empty on the first composition, and changedInstance is true when a
          // different preferences object is passed. In either case a new handler is stored;
          // otherwise the stored one is reused, so SwitchPreference gets the same callback on
          // every recomposition.
          if (preferencesChanged || rememberedValue === emptyValue) {
            rememberedValue = AiIntegrationScreenLambda36(this.preferences, 1)
            composer.updateRememberedValue(rememberedValue)
          }
          // The switch shows the current enabled value and hands each toggle to the remembered
          // handler; a second composable, built from the enabled state with id 0, is remembered
          // under its own fixed key.
          ThemePickerKt.SwitchPreference(
            enabled,
            rememberedValue as Function1<Boolean, Unit>,
            CardPreferencesKt.`_lambda$_2078747261`,
            Expect_jvmKt.rememberComposableLambda(
              -336905566,
              AiIntegrationScreenLambda40(this.enabled, 0),
              composer,
            ),
            null,
            false,
            null,
            null,
            null,
            composer,
            3456,
            496,
          )
          // The enabled state is read again here, so the prompt section appears and disappears
          // with the switch. Both branches open a replace group with different keys (959779335 and
          // 962510497), which lets the composer tell the two layouts apart when the value flips.
          if (this.enabled.value) {
            composer.startReplaceGroup(959779335)
            CardPreferencesKt.PreferenceDivider(null, composer, 0)
            val companion = Modifier.Companion
            // Full width (fraction 1.0) and then 16 of padding on every side; the column places
            // its children 12 apart and aligns them to the start.
            val columnModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f)
            val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
              Arrangement.SpacedAligned(12.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
              Alignment.Companion.Start,
              composer,
              6,
            )
            // These steps emit the Column layout node directly. The key hash, current composition
            // locals and materialized modifier are gathered first. startReusableNode then creates
            // a node when inserting for the first time or reuses the existing one, and the Updater
            // calls write the measure policy, locals, key hash and modifier into it.
            val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            // Theme values are read from the composition local at each use; the heading takes
            // labelLarge typography with bold weight.
            val localMaterialTheme = MaterialThemeKt._localMaterialTheme
            val labelLarge: TextStyle =
              (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.labelLarge
            TextKt.Text_Nvy7gAk(
              "Custom Prompts",
              null,
              0L,
              0L,
              null,
              FontWeight.Bold,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              labelLarge,
              composer,
              1572870,
              0,
              131006,
            )
            val bodySmall: TextStyle =
              (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
            // Help text in bodySmall, coloured with the theme's outline colour.
            TextKt.Text_Nvy7gAk(
              "Leave a field blank to use the built-in instruction for that task. If you have an older global prompt saved, it will be used as a fallback.",
              null,
              (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              bodySmall,
              composer,
              6,
              0,
              131066,
            )
            // The three prompt fields repeat the same remember pattern: field 1 shows prompt1 and
            // writes through handler id 2, field 2 uses id 3, field 3 uses id 4. Each field fills
            // the width and is 140 tall.
            val prompt1Value = this.prompt1.value
            val preferencesChanged1 = composer.changedInstance(this.preferences)
            var rememberedValue1 = composer.rememberedValue()
            if (preferencesChanged1 || rememberedValue1 === emptyValue) {
              rememberedValue1 = AiIntegrationScreenLambda36(this.preferences, 2)
              composer.updateRememberedValue(rememberedValue1)
            }
            ScrimKt.TextField(
              prompt1Value,
              rememberedValue1 as Function1<String, Unit>,
              SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 140.0f),
              false,
              null,
              CardPreferencesKt.`_lambda$_1612614540`,
              CardPreferencesKt.`_lambda$_401246091`,
              null,
              null,
              null,
              null,
              null,
              false,
              6,
              0,
              null,
              null,
              composer,
              14156160,
              100663296,
              8126264,
            )
            val prompt2Value = this.prompt2.value
            val preferencesChanged2 = composer.changedInstance(this.preferences)
            var rememberedValue2 = composer.rememberedValue()
            if (preferencesChanged2 || rememberedValue2 === emptyValue) {
              rememberedValue2 = AiIntegrationScreenLambda36(this.preferences, 3)
              composer.updateRememberedValue(rememberedValue2)
            }
            ScrimKt.TextField(
              prompt2Value,
              rememberedValue2 as Function1<String, Unit>,
              SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 140.0f),
              false,
              null,
              CardPreferencesKt.`_lambda$_644308771`,
              CardPreferencesKt.`_lambda$_455366498`,
              null,
              null,
              null,
              null,
              null,
              false,
              6,
              0,
              null,
              null,
              composer,
              14156160,
              100663296,
              8126264,
            )
            val prompt3Value = this.prompt3.value
            val preferencesChanged3 = composer.changedInstance(this.preferences)
            var rememberedValue3 = composer.rememberedValue()
            if (preferencesChanged3 || rememberedValue3 === emptyValue) {
              rememberedValue3 = AiIntegrationScreenLambda36(this.preferences, 4)
              composer.updateRememberedValue(rememberedValue3)
            }
            ScrimKt.TextField(
              prompt3Value,
              rememberedValue3 as Function1<String, Unit>,
              SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 140.0f),
              false,
              null,
              CardPreferencesKt.`_lambda$_1077462276`,
              CardPreferencesKt.`_lambda$_888520003`,
              null,
              null,
              null,
              null,
              null,
              false,
              6,
              0,
              null,
              null,
              composer,
              14156160,
              100663296,
              8126264,
            )
            // The note appears only when the legacy prompt is not blank; a value of only spaces,
            // such as "  ", counts as blank and shows nothing. The else branch opens an empty
            // group with its own key to keep the group structure stable.
            if (!this.legacyPrompt.value.isBlank()) {
              composer.startReplaceGroup(569093814)
              val bodySmall1: TextStyle =
                (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
              TextKt.Text_Nvy7gAk(
                "Legacy global prompt saved. It will be used whenever a task-specific prompt is empty.",
                null,
                (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                bodySmall1,
                composer,
                6,
                0,
                131066,
              )
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(569388562)
              composer.endReplaceGroup()
            }
            // endNode closes the column before endReplaceGroup closes the enabled group; the Text
            // and TextField calls above are its children, and the order keeps node and group
            // nesting matched.
            composer.endNode()
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(962510497)
            composer.endReplaceGroup()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}

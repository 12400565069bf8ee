/*
 * Renders small pieces of settings, editor, menu and dialog UI with Jetpack Compose, choosing one
 * body by classId from a single invoke entry point. Cases 1 and 2 are not composable bodies: they
 * compute a TransformOrigin from two IntRect values and write it into state. Every other case
 * treats p1 as the GapComposer and p2 as the changed-flags Int, then emits text, icons, buttons,
 * text fields or a layout node. Several cases pass state itself to callback objects that the
 * composer remembers. Cases 25 to 28 go to private helpers, and any classId outside 0..28 renders
 * a VideoOpenAnimation name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.editor

import app.torvozo.mpvrx.compat.CrossfadeKt
import app.torvozo.mpvrx.compat.EnterExitTransitionKt
import app.torvozo.mpvrx.compat.ImageKt
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.material3.`ChipKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.ExposedDropdownMenuDefaults
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.MenuKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.compat.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.preferences.SettingsManager.ExportStats
import app.torvozo.mpvrx.preferences.SettingsManager.ImportStats
import app.torvozo.mpvrx.ui.browser.dialogs.RenamePhase
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreenKt
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.browser.states.EmptyStateKt
import app.torvozo.mpvrx.ui.browser.videolist.VideoListScreenKt
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.ControlsAnimationStyle
import app.torvozo.mpvrx.ui.player.VideoOpenAnimation
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenExternalSyntheticLambda58
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.theme.AppShapeScale

import app.torvozo.mpvrx.compat.DecodeUtils

import java.util.Locale
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.TrailingIcon

// Shared two-argument lambda bodies of several screens; classId picks the body, state is the captured value.
@Suppress("UNCHECKED_CAST")
class `MpvHelpScreen$$ExternalSyntheticLambda11`(@JvmField val state: MutableState<*>, @JvmField val classId: Int): Function2<Any?, Any?, Any?> {

    /**
     * Shows the display name of the AiProvider held in state, tinted with the theme's outline
     * color. When shouldExecute returns false, the group is skipped and the text from the previous
     * composition stays in place.
     */
    private fun invokeAiProviderName(p1: Any?, p2: Any?): Any? {
        // p1 must be the GapComposer and p2 the changed flags; arguments of any other type fail
        // these casts with ClassCastException.
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // Only the low two bits of changed feed the decision whether to run the body or skip it.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextKt.Text_Nvy7gAk((state.value as AiProvider).displayName, null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            // Skipping jumps to the end of this group and leaves the earlier output untouched, so
            // state.value is not read on this path.
            composer.skipToGroupEnd()
        }
        // Unit is returned so the method fits the Function2<Any?, Any?, Any?> result type used by
        // invoke.
        return Unit
    }

    /**
     * Labels the speech-language setting. A blank string in state, such as "" or "  ", shows the
     * auto-detect text. Any other value is shown upper-cased with Locale.ROOT, so "en" becomes
     * "EN" whatever the device locale.
     */
    private fun invokeSpeechLanguage(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // Same skip gate as the other composable bodies; state.value is cast to String only inside
        // the executed branch.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val text: String = if ((state.value as String).isBlank()) {
                "Auto-detect speech language"
            } else {
                (state.value as String).uppercase(Locale.ROOT)
            }
            // Only one Text is emitted for either outcome, so this body needs no replace groups
            // around the choice.
            TextKt.Text_Nvy7gAk(text, null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Same rendering as the provider label, but for a ControlsAnimationStyle value; a state.value
     * of another type fails the cast.
     */
    private fun invokeControlsAnimationStyle(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextKt.Text_Nvy7gAk((state.value as ControlsAnimationStyle).displayName, null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Maps the animation speed multiplier in state to one of five strings, each formatted with the
     * speed itself. It tests the thresholds 0.6, 0.9, 1.1 and 1.6 in order with strict less-than
     * comparisons.
     */
    private fun invokeAnimationSpeed(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Any Number is accepted and converted to Float, so an Int 1 is read as 1.0f and lands
            // in the normal band.
            val speed = (state.value as Number).toFloat()
            val text: String
            // Worked example: 0.5 gives very fast, 0.75 fast, 1.0 normal and 1.3 slow. Since every
            // test is strict, 1.6 or more gives very slow.
            if (speed < 0.6f) {
                // Each branch sits in its own replace group with a distinct key, so the composer
                // can tell the branches apart when the speed crosses a threshold.
                composer.startReplaceGroup(2082248647)
                // The speed is passed as the single format argument of the chosen string resource.
                text = DecodeUtils.stringResource(R.string.pref_anim_speed_very_fast, arrayOf<Any?>(speed), composer)
                // end(false) closes the replace group opened just above; each branch opens and
                // closes exactly one.
                composer.end(false)
            } else if (speed < 0.9f) {
                composer.startReplaceGroup(2082252546)
                text = DecodeUtils.stringResource(R.string.pref_anim_speed_fast, arrayOf<Any?>(speed), composer)
                composer.end(false)
            } else if (speed < 1.1f) {
                composer.startReplaceGroup(2082256292)
                text = DecodeUtils.stringResource(R.string.pref_anim_speed_normal, arrayOf<Any?>(speed), composer)
                composer.end(false)
            } else if (speed < 1.6f) {
                composer.startReplaceGroup(2082260098)
                text = DecodeUtils.stringResource(R.string.pref_anim_speed_slow, arrayOf<Any?>(speed), composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2082263847)
                text = DecodeUtils.stringResource(R.string.pref_anim_speed_very_slow, arrayOf<Any?>(speed), composer)
                composer.end(false)
            }
            // The chosen label is drawn once after the branches, outline-tinted like the other
            // setting summaries here.
            TextKt.Text_Nvy7gAk(text, null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. The companion modifier and the Empty marker are shared by the cases
     * that build modifiers or check for an unwritten remembered slot.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        // Composer.Empty is what rememberedValue returns for a slot that has never been written,
        // so comparing against it detects the first composition of that slot.
        val empty = Composer.Empty
        return when (classId) {
            // Wraps child content in a fade-in/fade-out AnimatedVisibility placed in the column
            // scope.
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Every composable case uses this same gate; on the false path skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Visible as soon as the string has any character, so "  " counts as visible
                    // while only "" hides the content.
                    val visible = (state.value as String).length > 0
                    val enter = EnterExitTransitionKt.`fadeIn$default`(null, 3)
                    val exit = EnterExitTransitionKt.`fadeOut$default`(null, 3)
                    // The child is a remembered composable lambda built from the same state with
                    // id 0, so the visibility test and the shown content read one value.
                    val content: Any = Expect_jvmKt.rememberComposableLambda(1632833202,
                        `MpvHelpScreen$$ExternalSyntheticLambda18`(state, 0), composer)
                    // The default fade specs are built fresh on each run, while the content lambda
                    // is kept by rememberComposableLambda.
                    CrossfadeKt.AnimatedVisibility(ColumnScopeInstance, visible, null, enter, exit, null, content,
                        composer, 1600512, 18)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Computes a TransformOrigin from the two IntRect arguments with
            // MenuKt.calculateTransformOrigin and stores it in state. p1 and p2 must be IntRect
            // here, and state must accept a TransformOrigin.
            1 -> {
                (state as MutableState<Any?>).value = TransformOrigin(MenuKt.calculateTransformOrigin(p1 as IntRect, p2 as IntRect))
                Unit
            }
            // Same computation and write as case 1.
            2 -> {
                (state as MutableState<Any?>).value = TransformOrigin(MenuKt.calculateTransformOrigin(p1 as IntRect, p2 as IntRect))
                Unit
            }
            // Emits a top-start Box carrying a semantics modifier, then calls the composable
            // lambda stored in state as its content.
            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The semantics block is created once, on the first composition, and the same
                    // instance comes back from the slot afterwards.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = `ChipKt$$ExternalSyntheticLambda7`(19)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The remembered block is cast to the receiver function type that semantics
                    // expects.
                    val modifier = SemanticsModifierKt.semantics(companion, false,
                        semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    // These values are gathered before the node is started because the updater
                    // calls below write them into it.
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode opens the layout node. On first insertion the node is
                    // created through the constructor; otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the measure policy, resolved locals, key hash and finally
                    // the modifier. These writes must run after the node is started and before its
                    // children are emitted.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    (state.value as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    // end(true) closes the node opened by startReusableNode and must be reached
                    // after the content call.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Shows the dropdown trailing icon, whose appearance follows the expanded
                    // Boolean held in state.
                    ExposedDropdownMenuDefaults.TrailingIcon(state.value as Boolean, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same trailing icon body as case 4.
                    ExposedDropdownMenuDefaults.TrailingIcon(state.value as Boolean, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Full-width outlined text field bound to the String in state, shaped with the
                    // theme's medium shape.
                    val value = state.value as String
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val shape = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.medium
                    // The change handler is built from state with id 23 on first composition and
                    // reused afterwards, so the field keeps one handler instance across
                    // recompositions.
                    var lambda = composer.rememberedValue()
                    if (lambda === empty) {
                        lambda = `TooltipKt$$ExternalSyntheticLambda7`(state as MutableState<Any?>, 23)
                        composer.updateRememberedValue(lambda)
                    }
                    // The label comes from a composable lambda kept in SortDialogKt rather than
                    // from state.
                    CardKt.OutlinedTextField(value, lambda as Function1<String, Unit>, modifier, false, false, null,
                        SortDialogKt.`_lambda$_2317987`, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, shape, null, composer, 1573296, 12582912, 6160312)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Title for the rename flow, picked by the RenamePhase ordinal. Ordinals 0, 1 and 2
            // map to fixed texts, and any other ordinal throws NoWhenBranchMatchedException.
            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = when ((state.value as RenamePhase).ordinal) {
                        0 -> "Bulk AI Rename"
                        1 -> "Generating Previews\u2026"
                        2 -> "Review & Confirm"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val headlineMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
                    // Bold weight is passed explicitly on top of the headlineMedium style.
                    TextKt.Text_Nvy7gAk(title, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, headlineMedium, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ExposedDropdownMenuDefaults.TrailingIcon(state.value as Boolean, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain Text of the String in state, with no color or style override.
                    TextKt.Text_Nvy7gAk(state.value as String, null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Text button whose click handler is rebuilt whenever composer.changed reports a
            // different state object; otherwise the stored handler is reused.
            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The changed check runs before rememberedValue, so a new state instance
                    // forces the handler to be rebuilt even though the slot is no longer Empty.
                    val stateChanged = composer.changed(state)
                    var lambda = composer.rememberedValue()
                    if (stateChanged || lambda === empty) {
                        lambda = `PlaylistScreen$$ExternalSyntheticLambda3`(state, 11)
                        composer.updateRememberedValue(lambda)
                    }
                    // The button content is a fixed composable lambda from PlaylistDetailScreenKt;
                    // only the click handler depends on state.
                    CardKt.TextButton(lambda as Function0<Unit>, null, false, null, null, null,
                        PlaylistDetailScreenKt.`_lambda$_730898858`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Full-width outlined text field like case 6, but with the default shape and a
            // different label lambda; its handler is built once with id 13.
            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val value = state.value as String
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    var lambda = composer.rememberedValue()
                    if (lambda === empty) {
                        lambda = MpvHelpScreenExternalSyntheticLambda10(state, 13)
                        composer.updateRememberedValue(lambda)
                    }
                    CardKt.OutlinedTextField(value, lambda as Function1<String, Unit>, modifier, false, false, null,
                        PlaylistDetailScreenKt.`lambda$919747126`, null, null, null, null, null, false, null,
                        null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Full-width row holding a checkbox and its label, both centred vertically.
            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The row measure policy is obtained before the node starts, like the box and
                    // column policies elsewhere here.
                    val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Companion.CenterVertically, composer, 48)
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // checked reads state.value, while the same state goes into the handler with
                    // id 15, which is rebuilt when state changes identity.
                    val checked = state.value as Boolean
                    val stateChanged = composer.changed(state)
                    var lambda = composer.rememberedValue()
                    if (stateChanged || lambda === empty) {
                        lambda = MpvHelpScreenExternalSyntheticLambda10(state, 15)
                        composer.updateRememberedValue(lambda)
                    }
                    // The checkbox shows the current Boolean; toggling reaches state only through
                    // the remembered handler.
                    CardKt.Checkbox(checked, lambda as Function1<Boolean, Unit>, null, false, null, composer, 0, 60)
                    // An 8 dp start padding separates the label from the checkbox.
                    TextKt.Text_Nvy7gAk("Also delete original file(s)",
                        OffsetKt.`padding_qDBjuR0$default`(companion, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium,
                        composer, 54, 0, 131068)
                    // end(true) closes the row's node after both children have been emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Filled tonal button using the app's medium shape; its handler is built from state
            // with id 27 once and then kept.
            13 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var lambda = composer.rememberedValue()
                    if (lambda === empty) {
                        lambda = `PlaylistScreen$$ExternalSyntheticLambda3`(state, 27)
                        composer.updateRememberedValue(lambda)
                    }
                    CardKt.FilledTonalButton(lambda as Function0<Unit>, null, false, AppShapeScale.medium, null, null, null,
                        EmptyStateKt.`_lambda$_858612268`, composer, 805309446, 502)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Button whose handler is a MpvHelpScreenExternalSyntheticLambda12 built from state
            // with id 12, rebuilt when state changes identity.
            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val stateChanged = composer.changed(state)
                    var lambda = composer.rememberedValue()
                    if (stateChanged || lambda === empty) {
                        lambda = MpvHelpScreenExternalSyntheticLambda12(state, 12)
                        composer.updateRememberedValue(lambda)
                    }
                    CardKt.Button(lambda as Function0<Unit>, null, false, null, null, null, null, null,
                        VideoListScreenKt.`lambda$754975805`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Column with a bold "Media Info" title and, below it, the String from state in
            // bodySmall with the onSurfaceVariant color.
            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The theme local is read with consume each time a style or color is needed,
                    // and every read resolves the same composition local.
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleLarge = (composer.consume(local) as MaterialTheme.Values).typography.titleLarge
                    TextKt.Text_Nvy7gAk("Media Info", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, titleLarge, composer, 1572870, 0, 131006)
                    // The body text comes from state, while the title is fixed.
                    val value = state.value as String
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    TextKt.Text_Nvy7gAk(value, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, bodySmall, composer, 0, 24960, 110586)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon is picked by the Boolean in state. true shows GridView with "Switch
                    // to Grid View", and false shows ViewList with "Switch to List View".
                    DecodeUtils.Icon_ww6aTOc(
                        if (state.value as Boolean) Icons.Default.GridView else Icons.Default.ViewList,
                        if (state.value as Boolean) "Switch to Grid View" else "Switch to List View", null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                        composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Text button with an AiIntegrationScreenExternalSyntheticLambda58 handler
                    // built from state with id 5, created once on first composition.
                    var lambda = composer.rememberedValue()
                    if (lambda === empty) {
                        lambda = AiIntegrationScreenExternalSyntheticLambda58(state as MutableState<Any?>, 5)
                        composer.updateRememberedValue(lambda)
                    }
                    CardKt.TextButton(lambda as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`_lambda$_1388092242`, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null ImportStats falls back to 0 imported, 0 failed and version "unknown",
                    // so the completion message still formats. state.value is re-read and re-cast
                    // for each field.
                    val imported = (state.value as ImportStats?)?.imported ?: 0
                    val failed = (state.value as ImportStats?)?.failed ?: 0
                    val version = (state.value as ImportStats?)?.version ?: "unknown"
                    // The three values fill the import-complete string in the order imported,
                    // failed, version.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_import_complete_text,
                        arrayOf<Any?>(imported, failed, version), composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The size is formatted before the column node starts. Any Number is converted
                    // to Long, so a Double is truncated toward zero before formatting.
                    val size = CardPreferencesKt.`_access$formatFileSize`((state.value as Number).toLong())
                    // Column with a summary line and a size line, both outline-tinted; the size
                    // line also uses bodySmall.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The summary string takes no format arguments; only the size line receives
                    // the formatted size.
                    val summary = DecodeUtils.stringResource(R.string.pref_config_cache_summary, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(summary, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outline, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_config_cache_size, arrayOf<Any?>(size),
                        composer), null, (composer.consume(local) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(local) as MaterialTheme.Values).typography.bodySmall, composer, 0, 0,
                        131066)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same layout as case 19, but with the thumbnail cache strings.
            20 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val size = CardPreferencesKt.`_access$formatFileSize`((state.value as Number).toLong())
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    val summary = DecodeUtils.stringResource(R.string.pref_thumbnail_cache_summary, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(summary, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outline, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_thumbnail_cache_size,
                        arrayOf<Any?>(size), composer), null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outline, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(local) as MaterialTheme.Values).typography.bodySmall, composer, 0, 0,
                        131066)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Summary for an edited config: shows the first line of the String in state if it has
            // visible characters, otherwise the generic edit summary.
            21 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // lines() of "" yields one empty line, so firstOrNull is non-null and the
                    // blank check sends it to the fallback. For "opt=1\nother" the shown text is
                    // "opt=1", while " \nx" also falls back because its first line is blank.
                    val firstLine = (state.value as String).lines().firstOrNull()
                    if (firstLine != null && !firstLine.isBlank()) {
                        // The two outcomes live in separate replace groups with distinct keys, so
                        // switching between the first line and the fallback is seen as a change of
                        // group.
                        composer.startReplaceGroup(-1602180480)
                        TextKt.Text_Nvy7gAk(firstLine, null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1602074088)
                        TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_config_edit_summary, composer),
                            null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same logic as case 21, with its own group keys.
            22 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstLine = (state.value as String).lines().firstOrNull()
                    if (firstLine != null && !firstLine.isBlank()) {
                        composer.startReplaceGroup(1409040823)
                        TextKt.Text_Nvy7gAk(firstLine, null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1409147215)
                        TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_config_edit_summary, composer),
                            null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Text button with an AiIntegrationScreenExternalSyntheticLambda58 handler
                    // built from state with id 4, created once on first composition.
                    var lambda = composer.rememberedValue()
                    if (lambda === empty) {
                        lambda = AiIntegrationScreenExternalSyntheticLambda58(state as MutableState<Any?>, 4)
                        composer.updateRememberedValue(lambda)
                    }
                    CardKt.TextButton(lambda as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`_lambda$_556341563`, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Full-width column that scrolls vertically using a scroll state remembered by
                    // the composer, and shows the export count.
                    val modifier = ImageKt.`verticalScroll$default`(SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer), false, 14)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // A null ExportStats shows 0 as the exported total.
                    val totalExported = (state.value as ExportStats?)?.totalExported ?: 0
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_export_complete_text,
                        arrayOf<Any?>(totalExported), composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Ids 25 to 28 run in private helpers, which receive p1 and p2 unchanged and return
            // Unit.
            25 -> invokeAiProviderName(p1, p2)
            26 -> invokeSpeechLanguage(p1, p2)
            27 -> invokeControlsAnimationStyle(p1, p2)
            28 -> invokeAnimationSpeed(p1, p2)
            else -> {
                // Default branch for every other classId, including negatives and values above 28:
                // shows the VideoOpenAnimation display name in the outline color.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk((state.value as VideoOpenAnimation).displayName, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/*
 * Composes the player controls in two passes of the same class, selected by classId. Id 0 only
 * installs a left-to-right layout direction and composes a copy of itself with id 1. That copy
 * draws the controls as a constraint layout over a vertical gradient whose opacity follows
 * backgroundAlpha. Every constructor field travels unchanged from the outer pass to the inner one,
 * then into the content lambda given to MultiMeasureLayout, together with state the inner pass
 * creates itself. The inner pass keeps that state in the composer's slot table, pairing each
 * rememberedValue read with an updateRememberedValue write when the slot is Empty or a key
 * changed, so these reads must happen in the same order on every composition or slots would be
 * matched to the wrong values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.player.controls

import android.content.res.Configuration
import app.torvozo.mpvrx.compat.Lock
import app.torvozo.mpvrx.compat.ImageKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.NeverEqualPolicy
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.MeasurePolicy
import app.torvozo.mpvrx.compat.RulerKt
import androidx.compose.ui.node.`NodeChainKt$fillVector$1`
import app.torvozo.mpvrx.compat.AndroidCompositionLocals_androidKt
import app.torvozo.mpvrx.compat.CompositionLocalsKt
import app.torvozo.mpvrx.compat.SemanticsModifierKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenExternalSyntheticLambda10
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.theme.Spacing
import coil3.`ImageLoader$Builder$$ExternalSyntheticLambda1`
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import sh.calvin.reorderable.RememberScrollerLambda
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.`defaultProvidedValue$runtime`

// classId 0 forces a left-to-right layout direction around the controls;
// any other id builds the gradient-backed constraint layout of the controls.
class PlayerControlsContent(
    val modifier: Modifier,
    val extraModifier: Modifier,
    val backgroundAlpha: State<*>,
    val viewModel: PlayerViewModel,
    val playerPreferences: PlayerPreferences,
    val spacing: Spacing,
    val capturedMutableState6: MutableState<*>,
    val capturedFloat: Float,
    val capturedMutableState8: MutableState<*>,
    val capturedMutableState9: MutableState<*>,
    val audioPreferences: AudioPreferences,
    val capturedState11: State<*>,
    val capturedState12: State<*>,
    val capturedMutableState13: MutableState<*>,
    val capturedState14: State<*>,
    val hapticFeedback: HapticFeedback,
    val capturedMutableState16: MutableState<*>,
    val capturedMutableState17: MutableState<*>,
    val capturedState18: State<*>,
    val capturedState19: State<*>,
    val capturedState20: State<*>,
    val capturedState21: State<*>,
    val capturedMutableState22: MutableState<*>,
    val capturedState23: State<*>,
    val appearancePreferences: AppearancePreferences,
    val firstDouble: Double?,
    val secondDouble: Double?,
    val capturedFlag: Boolean,
    val capturedMutableState28: MutableState<*>,
    val capturedState29: State<*>,
    val capturedState30: State<*>,
    val capturedMutableState31: MutableState<*>,
    val capturedState32: State<*>,
    val capturedState33: State<*>,
    val capturedState34: State<*>,
    val capturedState35: State<*>,
    val capturedState36: State<*>,
    val capturedMutableState37: MutableState<*>,
    val capturedAction: Function0<*>,
    val capturedHandler39: Function1<*, *>,
    val capturedState40: State<*>,
    val capturedState41: State<*>,
    val capturedList42: List<*>,
    val capturedHandler43: Function1<*, *>,
    val capturedState44: State<*>,
    val capturedState45: State<*>,
    val capturedState46: State<*>,
    val capturedMutableState47: MutableState<*>,
    val capturedList48: List<*>,
    val capturedList49: List<*>,
    val capturedList50: List<*>,
    val classId: Int,
) : Function2<GapComposer, Int, Unit> {
    // Runs one composition pass; changed carries the caller's change bits, and only its low two
    // bits are inspected here.
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        // The wrapper branch always builds the inner copy with id 1, so composing id 0 also
        // composes the else branch beneath it, one level deeper in the group tree.
        when (classId) {
            0 -> {
                // The body runs only when shouldExecute allows it, given bit 0 of changed and
                // whether the low two bits differ from 2; for changed = 2 both inputs are false (2
                // and 1 = 0, 2 and 3 = 2), so the composer may skip this pass.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Providing Ltr replaces LocalLayoutDirection only for what is composed inside
                    // the provider, so under a right-to-left locale the controls still lay out
                    // from the left while the rest of the screen keeps the inherited direction.
                    val providedLayoutDirection =
                        CompositionLocalsKt.LocalLayoutDirection
                            .`defaultProvidedValue$runtime`(
                                LayoutDirection.Ltr,
                            )
                    // The content is this class again with every field copied and id 1, so it
                    // takes the else branch; rememberComposableLambda keeps one lambda instance
                    // under a fixed key and updates its body on each pass, so the provider's child
                    // is the same object across recompositions.
                    Updater.CompositionLocalProvider(
                        providedLayoutDirection,
                        Expect_jvmKt.rememberComposableLambda(
                            1600549041,
                            PlayerControlsContent(
                                modifier,
                                extraModifier,
                                backgroundAlpha,
                                viewModel,
                                playerPreferences,
                                spacing,
                                capturedMutableState6,
                                capturedFloat,
                                capturedMutableState8,
                                capturedMutableState9,
                                audioPreferences,
                                capturedState11,
                                capturedState12,
                                capturedMutableState13,
                                capturedState14,
                                hapticFeedback,
                                capturedMutableState16,
                                capturedMutableState17,
                                capturedState18,
                                capturedState19,
                                capturedState20,
                                capturedState21,
                                capturedMutableState22,
                                capturedState23,
                                appearancePreferences,
                                firstDouble,
                                secondDouble,
                                capturedFlag,
                                capturedMutableState28,
                                capturedState29,
                                capturedState30,
                                capturedMutableState31,
                                capturedState32,
                                capturedState33,
                                capturedState34,
                                capturedState35,
                                capturedState36,
                                capturedMutableState37,
                                capturedAction,
                                capturedHandler39,
                                capturedState40,
                                capturedState41,
                                capturedList42,
                                capturedHandler43,
                                capturedState44,
                                capturedState45,
                                capturedState46,
                                capturedMutableState47,
                                capturedList48,
                                capturedList49,
                                capturedList50,
                                1,
                            ),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    // When the pass is skipped the composer jumps past this group and keeps
                    // whatever it composed last time, so none of the fields are read.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Same skip rule as the wrapper branch; the remember slots below are touched only
                // when the body runs, so a skipped pass leaves all of them as they were.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // Consuming LocalConfiguration subscribes this scope to it, so a configuration
                    // change such as a rotation recomposes this branch with the new object.
                    val configuration =
                        composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration) as Configuration
                    // changed compares the configuration with the one stored in its slot by the
                    // previous pass and records the new one, so it must run on every pass even
                    // when the derived state is reused.
                    val configurationChanged = composer.changed(configuration)
                    var rememberedConfigurationState = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    // The derived state is rebuilt on the first pass or when the configuration
                    // changes; rebuilding is needed because the lambda is constructed with the
                    // configuration object itself, so a reused one would keep computing from the
                    // old configuration.
                    if (configurationChanged || rememberedConfigurationState === empty) {
                        rememberedConfigurationState =
                            Updater.derivedStateOf(
                                `ImageLoader$Builder$$ExternalSyntheticLambda1`(
                                    19,
                                    configuration,
                                ),
                            )
                        composer.updateRememberedValue(rememberedConfigurationState)
                    }
                    // Handed to the content lambda; a derived state notifies its readers only when
                    // the value it computes changes, not on every configuration change.
                    val configurationState = rememberedConfigurationState as State<*>
                    val localDensity = CompositionLocalsKt.LocalDensity
                    val density = composer.consume(localDensity) as Density
                    // sizeState starts at 0 and is created only once; it is given to the size
                    // callback built below and to the content lambda.
                    var rememberedSize = composer.rememberedValue()
                    if (rememberedSize === empty) {
                        rememberedSize = Updater.`mutableStateOf$default`(0)
                        composer.updateRememberedValue(rememberedSize)
                    }
                    val sizeState = rememberedSize as MutableState<*>
                    // These three states start as null and are created only on the first pass;
                    // this branch never writes them and only passes them on to the content lambda.
                    var rememberedFirstOptional = composer.rememberedValue()
                    if (rememberedFirstOptional === empty) {
                        rememberedFirstOptional = Updater.`mutableStateOf$default`(null)
                        composer.updateRememberedValue(rememberedFirstOptional)
                    }
                    val firstOptionalState = rememberedFirstOptional as MutableState<*>
                    var rememberedSecondOptional = composer.rememberedValue()
                    if (rememberedSecondOptional === empty) {
                        rememberedSecondOptional = Updater.`mutableStateOf$default`(null)
                        composer.updateRememberedValue(rememberedSecondOptional)
                    }
                    val secondOptionalState = rememberedSecondOptional as MutableState<*>
                    var rememberedThirdOptional = composer.rememberedValue()
                    if (rememberedThirdOptional === empty) {
                        rememberedThirdOptional = Updater.`mutableStateOf$default`(null)
                        composer.updateRememberedValue(rememberedThirdOptional)
                    }
                    val thirdOptionalState = rememberedThirdOptional as MutableState<*>
                    val fillWholeMaxSize = SizeKt.FillWholeMaxSize
                    var rememberedSizeCallback = composer.rememberedValue()
                    if (rememberedSizeCallback === empty) {
                        // Remembering the callback hands onSizeChanged the same instance on every
                        // pass, so the modifier chain sees an unchanged callback when recomposing.
                        rememberedSizeCallback = MpvHelpScreenExternalSyntheticLambda10(sizeState, 22)
                        composer.updateRememberedValue(rememberedSizeCallback)
                    }
                    // onSizeChanged sits directly on the fill-max-size modifier, ahead of the
                    // background and the caller's modifiers, and calls the callback with the
                    // measured size whenever it differs from the last size reported.
                    val modifierOnSizeChanged =
                        RulerKt
                            .onSizeChanged(
                                fillWholeMaxSize,
                                rememberedSizeCallback as Function1<*, *>,
                            )
                    // Black at the edges, transparent in the middle band
                    val gradientStops =
                        arrayOf(
                            Pair(0.0f, Color.Black),
                            Pair(0.4f, Color.Transparent),
                            Pair(0.6f, Color.Transparent),
                            Pair(1.0f, Color.Black),
                        )
                    // verticalGradient spreads the stops from top to bottom, so the top 40% fades
                    // from black to clear, the middle 20% stays clear and the bottom 40% fades
                    // back to black. backgroundAlpha is read during composition, so every change
                    // to it recomposes this branch; at 0.5 the black edges are drawn half-opaque.
                    // The caller's modifier and extraModifier are appended after the background.
                    val backgroundModifier =
                        ImageKt
                            .`background$default`(
                                modifierOnSizeChanged,
                                Lock.`verticalGradient_8A_3gB4$default`(gradientStops),
                                null,
                                (backgroundAlpha.value as Number).toFloat(),
                                2,
                            ).then(modifier)
                            .then(extraModifier)
                    // Opens a replace group that stays open until the end call after
                    // MultiMeasureLayout; the nested group is opened and closed at once. Every
                    // start here must stay paired with an end, or the composer's group structure
                    // no longer matches between passes.
                    composer.startReplaceGroup(-1003410150)
                    composer.startReplaceGroup(212064437)
                    composer.end(false)
                    // Density is read again only to build the Measurer2, which is created on the
                    // first pass from the density current then and kept afterwards, since its slot
                    // is filled only when Empty.
                    val layoutDensity = composer.consume(localDensity) as Density
                    var rememberedMeasurer = composer.rememberedValue()
                    if (rememberedMeasurer === empty) {
                        rememberedMeasurer = Measurer2(layoutDensity)
                        composer.updateRememberedValue(rememberedMeasurer)
                    }
                    val measurer = rememberedMeasurer as Measurer2
                    // The scope and the constraint set built on it are created once, so the
                    // measure policy, the flag updater and the content lambda always work on the
                    // same scope and set.
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === empty) {
                        rememberedScope = ConstraintLayoutScope()
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val constraintLayoutScope = rememberedScope as ConstraintLayoutScope
                    var rememberedFlag = composer.rememberedValue()
                    if (rememberedFlag === empty) {
                        // layoutFlagState starts false and is created once; the measure policy and
                        // the updater built below both hold this same state.
                        rememberedFlag = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(rememberedFlag)
                    }
                    val layoutFlagState = rememberedFlag as MutableState<*>
                    var rememberedConstraintSet = composer.rememberedValue()
                    if (rememberedConstraintSet === empty) {
                        rememberedConstraintSet = ConstraintSetForInlineDsl(constraintLayoutScope)
                        composer.updateRememberedValue(rememberedConstraintSet)
                    }
                    val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
                    var rememberedInvalidation = composer.rememberedValue()
                    if (rememberedInvalidation === empty) {
                        val neverEqualPolicy = NeverEqualPolicy.INSTANCE
                        // NeverEqualPolicy makes every write count as a change even though the
                        // value is always Unit, so writing Unit to this state notifies all its
                        // readers; both the measure policy and the content lambda receive it.
                        val newInvalidationState = ParcelableSnapshotMutableState(Unit, neverEqualPolicy)
                        composer.updateRememberedValue(newInvalidationState)
                        rememberedInvalidation = newInvalidationState
                    }
                    val invalidationState = rememberedInvalidation as MutableState<*>
                    // The policy is rebuilt when the measurer instance changes or the fixed key
                    // stored in the slot differs; the non-short-circuit or makes both change
                    // checks run on every pass, so the slot sequence is the same whatever the
                    // first check returns.
                    val measurePolicyChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var rememberedMeasurePolicy = composer.rememberedValue()
                    if (measurePolicyChanged || rememberedMeasurePolicy === empty) {
                        rememberedMeasurePolicy =
                            `PlayerControlsKt$PlayerControls$lambda$63$1$0$$inlined$ConstraintLayout$2`(
                                invalidationState,
                                measurer,
                                constraintSet,
                                layoutFlagState,
                            )
                        composer.updateRememberedValue(rememberedMeasurePolicy)
                    }
                    val measurePolicy = rememberedMeasurePolicy as MeasurePolicy
                    var rememberedFlagUpdate = composer.rememberedValue()
                    if (rememberedFlagUpdate === empty) {
                        // Created once with layoutFlagState and constraintSet, the same objects
                        // the measure policy holds, and handed to the content lambda.
                        rememberedFlagUpdate =
                            RememberScrollerLambda(
                                10,
                                layoutFlagState,
                                constraintSet,
                            )
                        composer.updateRememberedValue(rememberedFlagUpdate)
                    }
                    val flagUpdate = rememberedFlagUpdate as Function0<*>
                    // The semantics lambda is keyed only on the measurer instance, and since the
                    // measurer slot is filled only once, it is in practice built on the first pass
                    // and then reused.
                    val measurerChanged = composer.changedInstance(measurer)
                    var rememberedSemantics = composer.rememberedValue()
                    if (measurerChanged || rememberedSemantics === empty) {
                        rememberedSemantics = `NodeChainKt$fillVector$1`(29, measurer)
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    // Semantics are applied after the background and the caller's modifiers; false
                    // means the children's semantics are not merged into this node.
                    val semanticsModifier =
                        SemanticsModifierKt
                            .semantics(
                                backgroundModifier,
                                false,
                                rememberedSemantics as Function1<*, *>,
                            )
                    // The content lambda gets the invalidation state, scope and flag updater
                    // shared with the measure policy, the configuration state and density, the
                    // size and three optional states made above, and every field except the two
                    // modifiers and backgroundAlpha, which are used only in the modifier chain.
                    RulerKt.MultiMeasureLayout(
                        semanticsModifier,
                        Expect_jvmKt.rememberComposableLambda(
                            1200550679,
                            `PlayerControlsKt$PlayerControls$lambda$63$1$0$$inlined$ConstraintLayout$5`(
                                invalidationState,
                                constraintLayoutScope,
                                flagUpdate,
                                viewModel,
                                playerPreferences,
                                configurationState,
                                spacing,
                                density,
                                capturedMutableState6,
                                capturedFloat,
                                capturedMutableState8,
                                capturedMutableState9,
                                audioPreferences,
                                capturedState11,
                                capturedState12,
                                capturedMutableState13,
                                capturedState14,
                                thirdOptionalState,
                                sizeState,
                                firstOptionalState,
                                secondOptionalState,
                                hapticFeedback,
                                capturedMutableState16,
                                capturedMutableState17,
                                capturedState18,
                                capturedState19,
                                capturedState20,
                                capturedState21,
                                capturedMutableState22,
                                capturedState23,
                                appearancePreferences,
                                firstDouble,
                                secondDouble,
                                capturedFlag,
                                capturedMutableState28,
                                capturedState29,
                                capturedState30,
                                capturedMutableState31,
                                capturedState32,
                                capturedState33,
                                capturedState34,
                                capturedState35,
                                capturedState36,
                                capturedMutableState37,
                                capturedAction,
                                capturedHandler39,
                                capturedState40,
                                capturedState41,
                                capturedList42,
                                capturedHandler43,
                                capturedState44,
                                capturedState45,
                                capturedState46,
                                capturedMutableState47,
                                capturedList48,
                                capturedList49,
                                capturedList50,
                            ),
                            composer,
                        ),
                        measurePolicy,
                        composer,
                        48,
                    )
                    // Closes the replace group opened before the measurer was remembered; it runs
                    // only when the body ran, matching that start call.
                    composer.end(false)
                } else {
                    // Skips the whole inner group, so the remembered states, measurer and policy
                    // keep their previous values untouched.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

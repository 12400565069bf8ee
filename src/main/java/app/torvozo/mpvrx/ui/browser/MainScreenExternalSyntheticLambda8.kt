@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser

import android.app.ActivityManager
import android.content.Context
import android.content.pm.FeatureInfo
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import app.torvozo.mpvrx.compat.CrossfadeKt
import app.torvozo.mpvrx.compat.ArcSplineKt
import androidx.compose.animation.core.RepeatMode
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListState
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda3`
import androidx.compose.material3.ButtonDefaults
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.presentation.components.SliderItemKt.SliderItem
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.browser.sheets.lambda241715965
import app.torvozo.mpvrx.ui.browser.sheets.lambda417181303
import app.torvozo.mpvrx.ui.browser.sheets._lambda_2112633776
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenExternalSyntheticLambda10
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda3` as PlayerSheetsExternalSyntheticLambda3
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetlambda1
import app.torvozo.mpvrx.ui.player.controls.components.sheets._lambda_1693757846
import app.torvozo.mpvrx.ui.player.controls.components.sheets._lambda_2063297917
import app.torvozo.mpvrx.ui.player.controls.components.sheets.lambda133741193
import app.torvozo.mpvrx.ui.player.controls.components.sheets.lambda773710411
import app.torvozo.mpvrx.ui.preferences.AboutScreenExternalSyntheticLambda4
import app.torvozo.mpvrx.ui.preferences.AboutScreenExternalSyntheticLambda7
import app.torvozo.mpvrx.ui.preferences.AboutScreenKt
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreenExternalSyntheticLambda32
import app.torvozo.mpvrx.ui.preferences._lambda_1289441908
import app.torvozo.mpvrx.ui.preferences._lambda_1648452662
import app.torvozo.mpvrx.ui.theme.LocalSpacing
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.Validate
import sh.calvin.reorderable.ReorderableLazyListState
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.buttonColors_ro_MJ88
import app.torvozo.mpvrx.compat.copy_jRlVdoo
import app.torvozo.mpvrx.compat.`getDefaultOutlinedButtonColors$material3`
import app.torvozo.mpvrx.compat.SpacedAligned
import app.torvozo.mpvrx.compat.smallStartPaddingField

// Several composable lambda bodies share this class; classId selects the one to run.
class `MainScreen$$ExternalSyntheticLambda8`(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Puts the named arguments into the primary slots in the order branch 1 casts them: scope,
     * repository, context, dialogState, nameState. If the arguments were passed straight through
     * in parameter order, branch 1's first cast would throw ClassCastException.
     */
    constructor(
        context: Context,
        nameState: MutableState<*>,
        dialogState: MutableState<*>,
        repository: PlaylistRepository,
        scope: CoroutineScope
    ) : this(scope, repository, context, dialogState, nameState, 1)

    /**
     * Feeds the else branch, which runs for classId 5 and for any classId outside 0 to 4. The
     * slots become scope, context, resultState, availableState, busyState, so busyState, given
     * third here, ends up fifth.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        busyState: MutableState<*>,
        resultState: MutableState<*>,
        availableState: MutableState<*>
    ) : this(scope, context, resultState, availableState, busyState, 5)

    /**
     * scopeArg is cast only to check its type (PaddingValues, ColumnScopeInstance or
     * AnimatedVisibilityScope); branches 3 and 4 also use it as padding. composerArg must be a
     * GapComposer and changedArg a boxed Int change mask. Every branch returns Unit, and a
     * mismatch between classId and slot contents fails at the first cast.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val companion = Modifier.Companion
        // Composer.Companion.Empty marks a remember slot that has never been written, so each "===
        // empty" test below is true only on the first composition of that slot.
        val empty = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val tabs = first as List<*>
                val state = second as State<*>
                val secondState = third as State<*>
                val density = fourth as Density
                val selectedTab = fifth as MutableState<*>
                scopeArg as PaddingValues
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Only bits 0 and 4 survive the 0x11 mask, so the second argument is false only
                // when bit 4 is set and bit 0 is clear. For example, changed 16 gives false, while
                // 17 or 0 gives true. When shouldExecute declines, the else branch keeps the
                // earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val element = SizeKt.FillWholeMaxSize
                    // The Box policy aligns children to the top start, and FillWholeMaxSize above
                    // makes the box take the whole available space.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // inserting is true the first time this position is composed, so a new layout
                    // node is created. On later passes the existing node is reused, and only the
                    // property writes below bring it up to date.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These writes run every time the body executes, so a new measure policy, set
                    // of locals or modifier reaches the existing node on recomposition.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The selected tab is the target state for AnimatedContent, so assigning a
                    // different MainTab to selectedTab.value starts the transition; the cast fails
                    // if the state holds another type.
                    val tab = selectedTab.value as MainScreen.MainTab
                    // The checks are joined with `or`, not `||`, so every changed and
                    // changedInstance call runs each time. Each such call reads the next composer
                    // slot, and short-circuiting would shift the slots. changedInstance compares
                    // tabs by identity, while changed compares the two states and the density by
                    // equality.
                    val invalid = composer.changedInstance(tabs) or composer.changed(state) or
                        composer.changed(secondState) or composer.changed(density)
                    var transitionSpec = composer.rememberedValue()
                    // The transition spec is rebuilt only when one of the four inputs changed or
                    // the slot is still empty. Otherwise AnimatedContent receives the same
                    // function object again.
                    if (invalid || transitionSpec === empty) {
                        transitionSpec = `MainScreen$$ExternalSyntheticLambda10`(tabs, density, state, secondState, 0)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    // The content lambda is wrapped with rememberComposableLambda under a fixed
                    // key, so the same lambda object is kept across recompositions; it receives
                    // the tabs list for rendering each tab.
                    CrossfadeKt.AnimatedContent(
                        tab, null, transitionSpec as Function1<*, *>, null, "tab_animation", null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1301306731,
                            MainScreenExternalSyntheticLambda11(0, tabs), composer
                        ), composer, 1597440, 42
                    )
                    // Closes the box node opened by startReusableNode, after AnimatedContent has
                    // emitted into it.
                    composer.end(true)
                } else {
                    // Leaves the existing box and its animated content in place without re-running
                    // any of the body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val repository = second as PlaylistRepository
                val context = third as Context
                val dialogState = fourth as MutableState<*>
                val nameState = fifth as MutableState<*>
                // The ColumnScopeInstance cast only checks the scope type; nothing below uses the
                // scope.
                scopeArg as ColumnScopeInstance
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The form is inset by 24 on every side, and the column below spaces its
                    // children 16 apart.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 24.0f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(
                            16.0f, true,
                            `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                        ),
                        Alignment.Start, composer, 6
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The theme local is read several times below, once for the heading typography
                    // and twice for the button shapes.
                    val theme = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(
                        "Create Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.consume(theme) as MaterialTheme.Values).typography.headlineSmall,
                        composer, 6, 0, 131070
                    )
                    // Reading nameState.value here makes this body depend on the state, so each
                    // keystroke stored by the change handler recomposes the field with the new
                    // text.
                    val name = nameState.value as String
                    val fieldModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The handler is remembered without inputs, so the one built around the first
                    // nameState stays in the slot for as long as this group exists.
                    var onNameChange = composer.rememberedValue()
                    if (onNameChange === empty) {
                        onNameChange = MpvHelpScreenExternalSyntheticLambda10(nameState, 21)
                        composer.updateRememberedValue(onNameChange)
                    }
                    CardKt.OutlinedTextField(
                        name, onNameChange as Function1<*, *>, fieldModifier, false, false, null,
                        lambda417181303, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464
                    )
                    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The End arrangement pushes Cancel and Create to the trailing edge of the
                    // full-width row. The row node reuses the constructor and setter references
                    // captured for the column.
                    val end = OffsetKt.End_2
                    val rowPolicy = RowKt.rowMeasurePolicy(end, Alignment.Top, composer, 6)
                    val rowHashCode = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocalMap, setLocals)
                    Updater.set_impl(composer, rowHashCode, setKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // Like onNameChange, the Cancel handler is kept from first composition; it
                    // captures dialogState.
                    var onCancel = composer.rememberedValue()
                    if (onCancel === empty) {
                        onCancel = `PlaylistScreen$$ExternalSyntheticLambda3`(dialogState, 22)
                        composer.updateRememberedValue(onCancel)
                    }
                    CardKt.TextButton(
                        onCancel as Function0<*>, null, false,
                        (composer.consume(theme) as MaterialTheme.Values).shapes.extraLarge, null, null,
                        _lambda_2112633776, composer, 805306374, 502
                    )
                    // Adds an 8-wide gap between Cancel and Create.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    // The create handler is rebuilt when the scope, repository or context instance
                    // changes. nameState and dialogState are captured as well but are not
                    // compared.
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(repository) or
                        composer.changedInstance(context)
                    var onCreate = composer.rememberedValue()
                    if (invalid || onCreate === empty) {
                        val lambda = `StyleOuterNode$$ExternalSyntheticLambda3`(
                            scope,
                            nameState, repository, context, dialogState, 6
                        )
                        composer.updateRememberedValue(lambda)
                        onCreate = lambda
                    }
                    // Create is enabled only for a name that is not blank: "" or "   " disables
                    // it, and " a " enables it, because isBlank treats whitespace-only text as
                    // blank.
                    CardKt.Button(
                        onCreate as Function0<*>, null, !(nameState.value as String).isBlank(),
                        (composer.consume(theme) as MaterialTheme.Values).shapes.extraLarge, null, null, null,
                        null, lambda241715965, composer, 805306368, 498
                    )
                    // The first end closes the button row and the second closes the column,
                    // matching the two startReusableNode calls in reverse order.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val viewModel = first as PlayerViewModel
                val samplesState = second as State<*>
                val spreadState = third as State<*>
                val intensityState = fourth as State<*>
                val curveState = fifth as State<*>
                // This branch has no shouldExecute check, so the column and all four sliders are
                // composed on every call; changedArg is cast and then ignored.
                scopeArg as AnimatedVisibilityScope
                val composer = composerArg as GapComposer
                changedArg as Int
                composer.consume(LocalSpacing) as Spacing
                // The column spaces the four sliders 12 apart, with children aligned to the start.
                val columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.SpacedAligned(
                        12.0f,
                        true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    ), Alignment.Start,
                    composer, 0
                )
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, companion)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                // The samples value is read through Number, so the state may hold any numeric
                // type. toInt truncates, so a 7.9 would show as 7.
                val samplesLabel = AmbientSheetlambda1(samplesState).toString()
                val samples = (samplesState.value as Number).toInt()
                // Each slider has its own remember slot, and its handler is rebuilt only when the
                // viewModel instance changes. The four remember calls must keep this order, or
                // they would read each other's cached handlers.
                val samplesChanged = composer.changedInstance(viewModel)
                var onSamplesChange = composer.rememberedValue()
                if (samplesChanged || onSamplesChange === empty) {
                    onSamplesChange = PlayerSheetsExternalSyntheticLambda3(viewModel, 13)
                    composer.updateRememberedValue(onSamplesChange)
                }
                SliderItem(
                    "Blur Samples", samples, samplesLabel, onSamplesChange as Function1<*, *>, 64, null, 5,
                    _lambda_2063297917, composer, 14180358, 32
                )
                // The two-decimal label turns 0.3 into "0.30". String.format uses the default
                // locale, so the decimal separator may be a comma.
                val spreadLabel = String.format("%.2f", (spreadState.value as Number).toFloat())
                val spread = (spreadState.value as Number).toFloat()
                val spreadChanged = composer.changedInstance(viewModel)
                var onSpreadChange = composer.rememberedValue()
                if (spreadChanged || onSpreadChange === empty) {
                    onSpreadChange = PlayerSheetsExternalSyntheticLambda3(viewModel, 14)
                    composer.updateRememberedValue(onSpreadChange)
                }
                SliderItem(
                    "Spread", spread, spreadLabel, onSpreadChange as Function1<*, *>, 0.8f, null, 75, 0.05f,
                    lambda773710411, composer, 114843654, 32
                )
                // The one-decimal label rounds half up, so 1.25 becomes "1.3" and 2.0 becomes
                // "2.0".
                val intensityLabel = String.format("%.1f", (intensityState.value as Number).toFloat())
                val intensity = (intensityState.value as Number).toFloat()
                val intensityChanged = composer.changedInstance(viewModel)
                var onIntensityChange = composer.rememberedValue()
                if (intensityChanged || onIntensityChange === empty) {
                    onIntensityChange = PlayerSheetsExternalSyntheticLambda3(viewModel, 15)
                    composer.updateRememberedValue(onIntensityChange)
                }
                SliderItem(
                    "Glow Intensity", intensity, intensityLabel, onIntensityChange as Function1<*, *>, 3.0f, null,
                    25, 0.5f, _lambda_1693757846, composer, 114843654, 32
                )
                // The Fade Curve label uses the same one-decimal formatting as Glow Intensity;
                // only the state and the handler differ.
                val curveLabel = String.format("%.1f", (curveState.value as Number).toFloat())
                val curve = (curveState.value as Number).toFloat()
                val curveChanged = composer.changedInstance(viewModel)
                var onCurveChange = composer.rememberedValue()
                if (curveChanged || onCurveChange === empty) {
                    onCurveChange = PlayerSheetsExternalSyntheticLambda3(viewModel, 16)
                    composer.updateRememberedValue(onCurveChange)
                }
                SliderItem(
                    "Fade Curve", curve, curveLabel, onCurveChange as Function1<*, *>, 3.0f, null, 25, 0.5f,
                    lambda133741193, composer, 114843654, 32
                )
                // Closes the slider column; with no skip path here, the close is reached every
                // time.
                composer.end(true)
                return Unit
            }
            3 -> {
                // The update view model is nullable; when it is null, the Updates header and card
                // below are left out.
                val updateViewModel = first as UpdateViewModel?
                val context = second as Context
                val text = third as String
                val backStack = fourth as NavBackStack<*>
                val extraText = fifth as String
                val padding = scopeArg as PaddingValues
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // When bits 1 and 2 are both zero, the caller has not said whether the padding
                // changed, so composer.changed(padding) decides: it ORs in 4 when the padding
                // differs from the last pass and 2 when it is equal.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The 0x13 mask keeps bits 0, 1 and 4, and the body may skip only when the result
                // is 18. For example, with incoming 16 and unchanged padding, 16 or 2 is 18, so it
                // may skip. With changed padding, 16 or 4 is 20, the masked value is 16, and the
                // body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val colorScheme = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    val primaryContainer = colorScheme.primaryContainer
                    val tertiaryContainer = colorScheme.tertiaryContainer
                    // An infinite transition animates a float from 0 to 1 with a 5000 ms tween in
                    // Reverse mode, so the value sweeps up and back down repeatedly. The state is
                    // handed to the first card.
                    val animationState = ArcSplineKt.animateFloat(
                        ArcSplineKt.rememberInfiniteTransition(null, composer, 1), 0.0f, 1.0f,
                        ArcSplineKt.`infiniteRepeatable_9IiC70o$default`(
                            ArcSplineKt.`tween$default`(5000, 6, null),
                            RepeatMode.Reverse, 0L, 4
                        ), null, composer, 4536, 8
                    )
                    // Padding is applied before verticalScroll, so the insets stay outside the
                    // scrolling content. The remembered scroll state keeps the position across
                    // recompositions.
                    val modifier = ImageKt.`verticalScroll$default`(
                        OffsetKt.padding(companion, padding),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The first card's content receives the animated value, both container colors,
                    // the context, the color scheme, the two strings and the back stack, and
                    // builds its content from them.
                    CardPreferencesKt.PreferenceCard(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1857358275,
                            AboutScreenExternalSyntheticLambda4(
                                animationState, primaryContainer, tertiaryContainer,
                                context, colorScheme, text, backStack, extraText
                            ), composer
                        ), composer, 48
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    CardPreferencesKt.PreferenceSectionHeader("Support", null, composer, 6)
                    // The Support card's content is built from the color scheme and the context
                    // only.
                    CardPreferencesKt.PreferenceCard(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -815005580,
                            `SearchBarKt$$ExternalSyntheticLambda2`(18, colorScheme, context), composer
                        ), composer, 48
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    // Each branch opens a replace group with its own key, so adding or removing
                    // the Updates section replaces just that group and does not misalign the slots
                    // for the System section that follows.
                    if (updateViewModel != null) {
                        composer.startReplaceGroup(440691168)
                        CardPreferencesKt.PreferenceSectionHeader("Updates", null, composer, 6)
                        CardPreferencesKt.PreferenceCard(
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                -1824301416,
                                `SearchBarKt$$ExternalSyntheticLambda2`(19, updateViewModel, colorScheme), composer
                            ), composer,
                            48
                        )
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                        composer.end(false)
                    } else {
                        // The empty group keeps the group structure balanced when there is no
                        // update view model.
                        composer.startReplaceGroup(443410798)
                        composer.end(false)
                    }
                    CardPreferencesKt.PreferenceSectionHeader("System", null, composer, 6)
                    // The list is remembered without inputs, so it is computed once, when this
                    // slot is first composed. Later recompositions reuse it even if the context
                    // changes.
                    var systemInfo = composer.rememberedValue()
                    if (systemInfo === empty) {
                        val libraries = AboutScreenKt.OPEN_SOURCE_LIBRARIES
                        val packageManager = context.packageManager
                        // "activity" is the ACTIVITY_SERVICE name, and getMemoryInfo fills
                        // memoryInfo in place before totalMem is read.
                        val manager = context.getSystemService("activity") as ActivityManager
                        val memoryInfo = ActivityManager.MemoryInfo()
                        manager.getMemoryInfo(memoryInfo)
                        // Integer division converts bytes to MiB; for example, 8,000,000,000 bytes
                        // gives 7629.
                        val totalMb = memoryInfo.totalMem / 1048576L
                        // Totals from 1024 MB up are shown in GB with one decimal, so 7629 becomes
                        // 7.45 and then "7.5 GB". Smaller totals stay in MB, so 768 becomes "768
                        // MB".
                        val ram = if (totalMb >= 1024L) {
                            String.format("%.1f", totalMb / 1024.0f) + " GB"
                        } else {
                            "$totalMb MB"
                        }
                        // A reqGlEsVersion of 0 is treated as no reported OpenGL ES version, so
                        // "Unknown" is shown instead of glEsVersion.
                        val configurationInfo = manager.deviceConfigurationInfo
                        val glVersion = if (configurationInfo.reqGlEsVersion != 0) {
                            configurationInfo.glEsVersion
                        } else {
                            "Unknown"
                        }
                        val vulkan: String
                        // hasSystemFeature with a version is true when the feature is declared at
                        // that version or higher, so Vulkan level 1 is tested before the level-0
                        // and compute fallbacks.
                        if (packageManager.hasSystemFeature("android.hardware.vulkan.level", 1)) {
                            val features = packageManager.systemAvailableFeatures
                            var versionFeature: FeatureInfo? = null
                            // The loop takes the first feature whose name starts with the Vulkan
                            // version prefix, in the order systemAvailableFeatures returns them,
                            // and stops there.
                            for (feature in features) {
                                val name = feature.name
                                if (name != null && name.startsWith("android.hardware.vulkan.version")) {
                                    versionFeature = feature
                                    break
                                }
                            }
                            if (versionFeature != null) {
                                // For example, a packed version of 4198400, which is (1 shl 22)
                                // plus (1 shl 12), yields "Vulkan 1.1 (Level 1)". The low 12 bits
                                // are not shown.
                                val version = versionFeature.version
                                // Major and minor parts of the packed Vulkan version
                                vulkan = "Vulkan " + (version shr 22 and 0x3ff) + "." +
                                    (version shr 12 and 0x3ff) + " (Level 1)"
                            } else {
                                // Level 1 is declared but no version feature was found, so a
                                // generic label is shown.
                                vulkan = "Vulkan 1.1+ (Level 1)"
                            }
                        } else {
                            // Without level 1, level 0 is checked next, then the compute feature,
                            // and "Not supported" is shown when none of them is declared.
                            vulkan = if (packageManager.hasSystemFeature("android.hardware.vulkan.level", 0)) {
                                "Vulkan 1.0 (Level 0)"
                            } else if (packageManager.hasSystemFeature("android.hardware.vulkan.compute")) {
                                "Vulkan (compute)"
                            } else {
                                "Not supported"
                            }
                        }
                        val abis = Build.SUPPORTED_ABIS
                        // At most the first two supported ABIs are shown: a device listing three
                        // keeps the first two, and an empty array gives an empty string after the
                        // join.
                        val abiList = if (2 >= abis.size) {
                            abis.toList()
                        } else {
                            abis.copyOfRange(0, 2).asList()
                        }
                        val abiText = abiList.joinToString(", ")
                        // The core count is what the runtime reports at the moment the list is
                        // first built.
                        val availableProcessors = Runtime.getRuntime().availableProcessors()
                        var manufacturer = Build.MANUFACTURER
                        // Only the first character is uppercased, using Locale.ROOT, so "samsung"
                        // becomes "Samsung". The length check leaves an empty manufacturer string
                        // unchanged.
                        if (manufacturer.length > 0) {
                            manufacturer = manufacturer[0].toString().uppercase(Locale.ROOT) + manufacturer.substring(1)
                        }
                        val hardware = Build.HARDWARE
                        // A blank HARDWARE value, including whitespace only, is shown as
                        // "Unknown".
                        val renderer = if (hardware.isBlank()) "Unknown" else hardware
                        // The eleven label and value pairs are shown in this order. The kernel
                        // entry falls back to "Unknown" when the os.version property is absent.
                        systemInfo = listOf(
                            Pair("Manufacturer", manufacturer),
                            Pair("Device", Build.MODEL + " (" + Build.DEVICE + ")"),
                            Pair("Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"),
                            Pair("CPU ABI", abiText),
                            Pair("CPU Cores", "$availableProcessors cores"),
                            Pair("RAM", ram),
                            Pair("OpenGL ES", glVersion),
                            Pair("Vulkan", vulkan),
                            Pair("GPU Renderer", renderer),
                            Pair("Board", Build.BOARD),
                            Pair("Kernel", System.getProperty("os.version", "Unknown"))
                        )
                        composer.updateRememberedValue(systemInfo)
                    }
                    // The cached list is cast back and passed to the System card's content lambda,
                    // which receives only this list.
                    val infoList = systemInfo as List<*>
                    CardPreferencesKt.PreferenceCard(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            348575605,
                            AboutScreenExternalSyntheticLambda7(infoList, 0), composer
                        ), composer, 48
                    )
                    // A trailing 12-high spacer ends the column before its node is closed.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val listState = first as LazyListState
                val reorderState = second as ReorderableLazyListState
                val launcher = third as ManagedActivityResultLauncher<*, *>
                val otherLauncher = fourth as ManagedActivityResultLauncher<*, *>
                val items = fifth as SnapshotStateList<*>
                val padding = scopeArg as PaddingValues
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // Resolves the padding's change bits the same way as the preference column above:
                // 4 for a changed padding, 2 for an unchanged one.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The list may skip only when the masked value equals 18, which needs unchanged
                // padding, bit 4 set and bit 0 clear.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The list fills the available size and is inset by 16 as the first padding
                    // argument.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxSize, 16.0f, 0.0f, 2)
                    val arrangement = Arrangement.SpacedAligned(
                        10.0f, true,
                        `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    )
                    // The item content is rebuilt when reorderState changes by equality or either
                    // launcher changes by identity. The items list is captured but not compared,
                    // which works because changes to a SnapshotStateList's contents are read
                    // inside the content.
                    val invalid = composer.changed(reorderState) or composer.changedInstance(launcher) or
                        composer.changedInstance(otherLauncher)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        content = `MainScreen$$ExternalSyntheticLambda10`(items, reorderState, launcher, otherLauncher, 16)
                        composer.updateRememberedValue(content)
                    }
                    // The padding is the third argument to LazyColumn. Shifting changed left by 6
                    // and masking with 0x380 moves its bits 1 to 3 into bits 7 to 9. For example,
                    // changed 20 becomes 1280, then 256 after the mask, and that 256 is ORed with
                    // the fixed bits.
                    Validate.LazyColumn(
                        modifier, listState, padding, arrangement, null, null, false, null, content as Function1<*, *>,
                        composer, ((changed shl 6) and 0x380) or 0x6006, 488
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val resultState = third as MutableState<*>
                val availableState = fourth as MutableState<*>
                val busyState = fifth as MutableState<*>
                scopeArg as ColumnScopeInstance
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The panel is inset by 16, and the column spaces the title, the description
                    // and the button row 12 apart.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(
                            12.0f,
                            true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                        ),
                        Alignment.Start, composer, 6
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The title uses bodyMedium in bold with the onSurface color, and the
                    // description below uses bodySmall with onSurfaceVariant.
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    val weight = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(
                        "Manage yt-dlp Environment", null,
                        MaterialTheme.getColorScheme(composer).onSurface, 0L, null, weight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, bodyMedium, composer, 1572870, 0, 131002
                    )
                    val bodySmall = MaterialTheme.getTypography(composer).bodySmall
                    TextKt.Text_Nvy7gAk(
                        "Download the latest wrapper modules and compile python-friendly native binaries inside local sandboxed folders.",
                        null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066
                    )
                    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The button row spans the full width and keeps a 12 gap between its two
                    // buttons.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(
                            12.0f, true,
                            `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                        ), Alignment.Top,
                        composer, 6
                    )
                    val rowHashCode = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocalMap, setLocals)
                    Updater.set_impl(composer, rowHashCode, setKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // The first button is enabled whenever busyState is false; the cast fails if
                    // the state holds a non-Boolean.
                    val installEnabled = !(busyState.value as Boolean)
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f)
                    // The weight check always passes for 1.0, and clamping to Float.MAX_VALUE
                    // leaves 1.0. Both buttons get weight 1 with fill, so they split the space
                    // left after the gap; a 300-wide row gives each button 144.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    var maxWeight = Float.MAX_VALUE
                    val weightElement = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true
                    )
                    val smallStartPadding = ButtonDefaults.smallStartPaddingField
                    val colors = ButtonDefaults.buttonColors_ro_MJ88(
                        MaterialTheme.getColorScheme(composer).primary,
                        MaterialTheme.getColorScheme(composer).onPrimary, 0L, 0L, composer, 12
                    )
                    // The install handler is rebuilt only when the scope or context instance
                    // changes. busyState and resultState are captured but not compared.
                    val installInvalid = composer.changedInstance(scope) or composer.changedInstance(context)
                    var onInstall = composer.rememberedValue()
                    if (installInvalid || onInstall === empty) {
                        // Both button handlers are built from the same scope, context, busyState
                        // and resultState and differ only in their final argument.
                        onInstall = YtdlpSettingsScreenExternalSyntheticLambda32(scope, context, busyState, resultState, 0)
                        composer.updateRememberedValue(onInstall)
                    }
                    CardKt.Button(
                        onInstall as Function0<*>, weightElement, installEnabled, shape, colors, null, null, null,
                        _lambda_1289441908, composer, 805306368, 480
                    )
                    // The second button needs both conditions: not busy and available. For
                    // example, busy false with available false leaves only the first button
                    // enabled, and busy true disables both.
                    val secondEnabled = !(busyState.value as Boolean) && (availableState.value as Boolean)
                    val secondShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The clamp leaves maxWeight at 1.0, so the second button's weight matches the
                    // first.
                    maxWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
                    val secondWeightElement = LayoutWeightElement(maxWeight, true)
                    val primary = MaterialTheme.getColorScheme(composer).primary
                    val unspecified = Color.Unspecified
                    // The default outlined colors are copied with only the second color set to
                    // primary; the Color.Unspecified arguments keep the defaults for the others.
                    val outlinedColors = ButtonDefaults.`getDefaultOutlinedButtonColors$material3`(
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    ).copy_jRlVdoo(unspecified, primary, unspecified, unspecified)
                    // The outlined button gets a 1-wide border in the outlineVariant color.
                    val border = ImageKt.BorderStroke_cXLIe8U(
                        1.0f,
                        MaterialTheme.getColorScheme(composer).outlineVariant
                    )
                    // The second handler uses the same inputs as the install handler, in its own
                    // remember slot after it.
                    val secondInvalid = composer.changedInstance(scope) or composer.changedInstance(context)
                    var onSecondClick = composer.rememberedValue()
                    if (secondInvalid || onSecondClick === empty) {
                        onSecondClick = YtdlpSettingsScreenExternalSyntheticLambda32(scope, context, busyState, resultState, 1)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    CardKt.OutlinedButton(
                        onSecondClick as Function0<*>, secondWeightElement, secondEnabled, secondShape,
                        outlinedColors, border, null,
                        _lambda_1648452662, composer, 805306368, 416
                    )
                    // The first end closes the button row and the second closes the column, in
                    // reverse order of opening.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Keeps the existing panel in place without re-reading busyState or
                    // availableState.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

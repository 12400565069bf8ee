/*
 * Renders one of nineteen Compose bodies from a single Function2 class: classId picks the body,
 * and the slots first, second and third hold that body's inputs. Some branches only pass the slots
 * on to a screen-level composable with fixed changed flags. The others build Row, Column and Box
 * nodes directly on the GapComposer and cache callbacks with rememberedValue and
 * updateRememberedValue. Each hand-built branch tests the changed bitmask through shouldExecute
 * first and calls skipToGroupEnd when it may skip. The slot casts must match what the creator
 * stored for that classId, or invoke throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package me.zhanghai.compose.preference

import android.content.Context
import android.content.res.Resources
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.PaddingValuesImpl
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import app.torvozo.mpvrx.compat.`LazyGridState$prefetchScope$1`
import app.torvozo.mpvrx.compat.LazyGridStateKt
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.BasicTextFieldKt
import app.torvozo.mpvrx.compat.AppBarKt
import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.material3.ColorScheme
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.ProgressIndicatorKt
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.compat.SurfaceKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.draw.`CacheDrawModifierNodeImpl$1`
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.focus.FocusRequester
import app.torvozo.mpvrx.compat.FocusTraversalKt
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.compat.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.repository.ai.AiModelInfo
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.wyzie.WyzieTmdbResult
import app.torvozo.mpvrx.ui.browser.dialogs.`SortDialogKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.browser.filesystem.`FileSystemBrowserViewModel$4$1`
import app.torvozo.mpvrx.ui.browser.sheets.`PlayLinkSheetKt$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda18`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$Content$1$1`
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetKt
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreen
import app.torvozo.mpvrx.ui.preferences.`AiIntegrationScreen$$ExternalSyntheticLambda46`
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.preferences.`CustomButtonScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.preferences.PlayerControlsPreferencesScreen
import app.torvozo.mpvrx.ui.preferences.`PreferencesScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.preferences.SearchablePreference
import app.torvozo.mpvrx.ui.preferences.SettingsSection
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsActions
import app.torvozo.mpvrx.ui.theme.EmphasizedTypography
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DimensionKt
import app.torvozo.mpvrx.ui.preferences.`CombinedContext$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.preferences.`StringsKt__StringsKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.UuidKt
import kotlinx.coroutines.android.`HandlerContext$$ExternalSyntheticLambda1`
import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.Validate
import sh.calvin.reorderable.AbsolutePixelPadding
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.ScrollMoveMode
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.topAppBarColors_5tl4gsc
import app.torvozo.mpvrx.compat.compareTo_0680j_4
import app.torvozo.mpvrx.compat.toPx_0680j_4
import app.torvozo.mpvrx.compat.`copy_p1EtxEg$default`
import app.torvozo.mpvrx.compat.SpacedAligned
import app.torvozo.mpvrx.compat.TextStyle
import app.torvozo.mpvrx.compat.ReorderableLazyGridState
import app.torvozo.mpvrx.compat.ContentPadding

/**
 * Composable lambdas of several preference screens sharing one class; [classId] selects the body.
 */
class `FooterPreferenceKt$$ExternalSyntheticLambda1`(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The modifier is stored in second and the function in third, which is the slot order the
     * branches expect. The leading Int is discarded. For example,
     * `FooterPreferenceKt$$ExternalSyntheticLambda1`(0, 3, m, x, f) yields first = x, second = m,
     * third = f and classId = 3.
     */
    constructor(ignored: Int, classId: Int, modifier: Modifier, first: Any?, function: Function<*>) :
        this(first, modifier, function, classId)

    /**
     * Takes first and second in order, then the function, then an Int that is dropped, and classId
     * last. For example, (x, m, f, 0, 14) gives first = x, second = m, third = f and classId = 14,
     * which branch 14 reads as section, modifier and callback.
     */
    constructor(first: Any?, second: Any?, function: Function<*>, ignored: Int, classId: Int) :
        this(first, second, function, classId)

    // Header row of the engine terminal: window dots, file name, progress and two actions.
    private fun engineTerminalHeader(p1: Any?, p2: Any?) {
        // For classId 17 the creator must store a Context in first, the running flag in second and
        // the log state in third. The header reads running as a Boolean and hands logState to the
        // first action.
        val context = first as Context
        val running = second as MutableState<*>
        val logState = third as MutableState<*>
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // p2 is the changed bitmask. shouldExecute gets its low bit and whether its low two bits
        // differ from the pattern 2. When it returns false, skipToGroupEnd leaves the previous
        // output in place and none of the nodes below are touched.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The outer row fills the width with 16 dp of horizontal and 8 dp of vertical padding.
            // SpaceBetween places the title group at the start and the action group at the end.
            val modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier, 1.0f), 16.0f, 8.0f)
            val vertical = Alignment.CenterVertically
            val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, vertical, composer, 54)
            // The key hash, the current composition locals and the materialized modifier are read
            // before the node group opens. The Updater calls right after createNode or useNode
            // then write them into that node.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Opens a reusable node group. While inserting (first composition at this position), a
            // new layout node is made from the constructor; otherwise the existing node is reused.
            // The matching composer.end(true) further down closes this node, so opens and ends
            // must stay paired.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Passes the row policy, the locals, the key hash and the modifier to the node through
            // the ComposeUiNode setters. The reconcile call sits between them in the same order
            // that every other hand-built node in this class uses.
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set_impl(composer, locals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Updater.set_impl(composer, hashCode, setKeyHash)
            val applyDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, applyDeactivated)
            val setModifier = ComposeUiNode.SetModifier
            Updater.set_impl(composer, materialized, setModifier)
            // Inner row holding the three dots, a spacer and the title, spaced 8 dp apart and
            // centred vertically like the outer row.
            val titlePolicy = RowKt.rowMeasurePolicy(
                Arrangement.SpacedAligned(8.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                vertical, composer, 54
            )
            val titleHash = composer.compositeKeyHashCode.hashCode()
            val titleLocals = composer.currentCompositionLocalScope()
            val titleModifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, titlePolicy, setMeasurePolicy)
            Updater.set_impl(composer, titleLocals, setLocals)
            Updater.set_impl(composer, titleHash, setKeyHash)
            Updater.reconcile_impl(composer, applyDeactivated)
            Updater.set_impl(composer, titleModifier, setModifier)
            // Each dot is an 8 dp box clipped to a 4 dp corner radius. That radius is half the
            // side, so the dot comes out as a circle. The three dot boxes differ only in their
            // colour value.
            val dot = ClipKt.clip(SizeKt.size_3ABfNKs(Modifier, 8.0f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f))
            val rectangle = BrushKt.RectangleShape
            BoxKt.Box(ImageKt.background_bw27NRU(dot, BrushKt.Color(4294926166L), rectangle), composer, 0)
            BoxKt.Box(
                ImageKt.background_bw27NRU(
                    ClipKt.clip(SizeKt.size_3ABfNKs(Modifier, 8.0f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f)),
                    BrushKt.Color(4294950190L), rectangle
                ), composer, 0
            )
            BoxKt.Box(
                ImageKt.background_bw27NRU(
                    ClipKt.clip(SizeKt.size_3ABfNKs(Modifier, 8.0f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f)),
                    BrushKt.Color(4280797503L), rectangle
                ), composer, 0
            )
            // Adds 4 dp on top of the row's 8 dp spacing before the title. The gap from the last
            // dot to the text is therefore 8 + 4 + 8 = 20 dp.
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 4.0f))
            val sp = DimensionKt.getSp(11)
            val weight = FontWeight.Bold
            val titleColor = BrushKt.Color(4293309520L)
            // Fixed title text at 11 sp and bold, in its own colour rather than a theme colour.
            TextKt.Text_Nvy7gAk(
                "engine-terminal.sh", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, TextStyle(titleColor, sp, weight, 0L, 0, 0L, 16777176), composer, 6, 0, 131070
            )
            // Closes the inner title row, so the actions row that follows becomes the outer row's
            // second child.
            composer.end(true)
            // Actions row, also spaced 8 dp and centred vertically. SpaceBetween on the outer row
            // pushes it to the end.
            val actionsPolicy = RowKt.rowMeasurePolicy(
                Arrangement.SpacedAligned(8.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                vertical, composer, 54
            )
            val actionsHash = composer.compositeKeyHashCode.hashCode()
            val actionsLocals = composer.currentCompositionLocalScope()
            val actionsModifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, actionsPolicy, setMeasurePolicy)
            Updater.set_impl(composer, actionsLocals, setLocals)
            Updater.set_impl(composer, actionsHash, setKeyHash)
            Updater.reconcile_impl(composer, applyDeactivated)
            Updater.set_impl(composer, actionsModifier, setModifier)
            // A 14 dp spinner appears only while running is true. The else branch opens and closes
            // an empty group under a different key, so the composer can tell on the next pass
            // which branch was emitted before.
            if (running.value as Boolean) {
                composer.startReplaceGroup(-528152900)
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                    SizeKt.size_3ABfNKs(Modifier, 14.0f),
                    BrushKt.Color(4278255513L), 2.0f, 0L, 0, 0.0f, composer, 438, 56
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-527847085)
                composer.end(false)
            }
            // The first action is built again whenever the Context instance changes, so it never
            // keeps an older Context. It also captures logState.
            val contextChanged = composer.changedInstance(context)
            var firstAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (contextChanged || firstAction === empty) {
                firstAction = YtdlpSettingsActions(context, logState as MutableState<Any?>, 0)
                composer.updateRememberedValue(firstAction)
            }
            // First 24 dp icon button, always enabled. Its icon comes from a prebuilt composable
            // lambda.
            CardKt.IconButton(
                firstAction as () -> Unit, SizeKt.size_3ABfNKs(Modifier, 24.0f), false, null, null,
                CardPreferencesKt.`_lambda$_1561414547`, composer, 1572912, 60
            )
            // The second action is remembered with no key. It is created on first composition and
            // keeps the logState captured then for as long as this slot lives.
            var secondAction = composer.rememberedValue()
            if (secondAction === empty) {
                secondAction = `ListPreferenceKt$$ExternalSyntheticLambda2`(logState, 24)
                composer.updateRememberedValue(secondAction)
            }
            // Enabled only while running is false, so it cannot be pressed during a run. Its
            // content lambda is built from running and remembered under its own key.
            CardKt.IconButton(
                secondAction as () -> Unit, SizeKt.size_3ABfNKs(Modifier, 24.0f), !(running.value as Boolean), null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    1810763620,
                    `ListPreferenceKt$$ExternalSyntheticLambda3`(running, 19), composer
                ), composer, 1572918, 56
            )
            // Closes the actions row and then the outer row, in the reverse of the order they were
            // opened.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * In every branch p1 is the composer. Branches that build their own UI read p2 as the changed
     * bitmask. Branches that forward to another composable ignore p2 and pass flags from
     * updateChangedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // branch compares against it to tell first composition apart from a recomposition.
        val empty = Composer.Empty
        // classId 0 to 17 select the numbered bodies. Any other value, including a negative one,
        // falls through to the final else body.
        when (classId) {
            0 -> {
                // Branch 0 expects a composable lambda in first, a modifier in second and a
                // two-argument function in third. FooterPreference receives them with changed
                // flags 7.
                val content = first as ComposableLambdaImpl
                val modifier = second as Modifier
                val function = third as Function2<*, *, *>
                val composer = p1 as GapComposer
                Icons.FooterPreference(Updater.updateChangedFlags(7), composer, content, modifier, function)
            }
            1 -> {
                // The subtitle comes from first, the modifier from second and the callback from
                // third. This matches the first constructor, which puts the modifier in second.
                val subtitle = first as OnlineSubtitle
                val function = third as Function1<*, *>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                AmbientSheetKt.OnlineSubtitleRow(subtitle, function, modifier, composer, Updater.updateChangedFlags(1))
            }
            2 -> {
                // Same slot layout as branch 1, but the callback takes no argument and is handed
                // to TmdbMediaCard together with the result.
                val result = first as WyzieTmdbResult
                val function = third as Function0<*>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                AmbientSheetKt.TmdbMediaCard(result, function, modifier, composer, Updater.updateChangedFlags(1))
            }
            3 -> {
                // Branch 3 renders the manage-scripts summary from three states: the scripts
                // directory path, the enabled flag and the set of scripts found.
                val scriptsDirectory = first as State<*>
                val scriptsEnabled = second as MutableState<*>
                val scripts = third as State<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The disabled summary shows when the directory is blank (empty or only
                    // whitespace) or scripts are switched off. Only a non-blank directory with
                    // scripts enabled reaches the count summaries.
                    if (!(scriptsDirectory.value as String).isBlank() && scriptsEnabled.value as Boolean) {
                        // An empty set picks the "none" string. Each of the four summary texts
                        // uses the theme's outline colour.
                        if ((scripts.value as Set<*>).isEmpty()) {
                            composer.startReplaceGroup(1268949001)
                            TextKt.Text_Nvy7gAk(
                                DecodeUtils.stringResource(R.string.pref_manage_scripts_summary_none, composer), null,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262138
                            )
                            composer.end(false)
                        } else if ((scripts.value as Set<*>).size == 1) {
                            composer.startReplaceGroup(1268956140)
                            TextKt.Text_Nvy7gAk(
                                DecodeUtils.stringResource(R.string.pref_manage_scripts_summary_singular, composer), null,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262138
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1268962720)
                            // Two or more scripts use the plural string with the set size as its
                            // format argument. For example, a set of 3 entries formats the plural
                            // summary with 3.
                            TextKt.Text_Nvy7gAk(
                                DecodeUtils.stringResource(
                                    R.string.pref_manage_scripts_summary_plural,
                                    arrayOf<Any?>((scripts.value as Set<*>).size), composer
                                ),
                                null,
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262138
                            )
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(1268941741)
                        TextKt.Text_Nvy7gAk(
                            DecodeUtils.stringResource(R.string.pref_manage_scripts_summary_disabled, composer), null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Branch 4 draws the model picker row. modelNames maps a model id to its display
                // name, selectedModel holds the chosen id, and models holds the loaded AiModelInfo
                // list.
                val modelNames = first as LinkedHashMap<String, String>
                val selectedModel = second as State<*>
                val models = third as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val vertical = Alignment.CenterVertically
                    // Row with 16 dp horizontal and 12 dp vertical padding, laid out from the
                    // start and centred vertically.
                    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 16.0f, 12.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setKeyHash)
                    val applyDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The weight of 1 lets the text column take all the width left over, which
                    // keeps the optional free tag and the arrow icon at the row's end.
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    Updater.set_impl(composer, columnHash, setKeyHash)
                    Updater.reconcile_impl(composer, applyDeactivated)
                    Updater.set_impl(composer, columnModifier, setModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    val labelLarge = (composer.consume(local) as MaterialTheme.Values).typography.labelLarge
                    // Bold "Model" label in the theme's labelLarge style.
                    TextKt.Text_Nvy7gAk(
                        "Model", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, labelLarge, composer, 1572870, 0, 131006
                    )
                    // A blank id shows the prompt. Otherwise the display name is looked up and the
                    // raw id is the fallback. For example, id "x/y" with modelNames {"x/y" to "Y"}
                    // shows "Y", and an id missing from the map shows "x/y".
                    val summary: String = if (!(selectedModel.value as String).isBlank()) {
                        modelNames[selectedModel.value as String] ?: selectedModel.value as String
                    } else {
                        "Tap to select a model"
                    }
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    TextKt.Text_Nvy7gAk(
                        summary, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outline, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                    )
                    composer.end(true)
                    // The free tag is considered only when a model is selected. Both the outer and
                    // inner else branches emit empty groups under distinct keys, so the group
                    // structure stays consistent between passes.
                    if (!(selectedModel.value as String).isBlank()) {
                        composer.startReplaceGroup(955983505)
                        // Looks up the selected id in the loaded list and takes the first match.
                        // An empty list or an id that is not in it gives null, and then no tag is
                        // drawn.
                        val info = (models.value as List<*>).firstOrNull {
                            (it as AiModelInfo).id == selectedModel.value as String
                        } as AiModelInfo?
                        if (info != null && info.isFree) {
                            composer.startReplaceGroup(956121982)
                            // FreeTag is followed by an 8 dp spacer, so the tag does not touch the
                            // dropdown arrow.
                            CardPreferencesKt.FreeTag(0, composer)
                            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 8.0f))
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(956257483)
                            composer.end(false)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(956285259)
                        composer.end(false)
                    }
                    // Dropdown arrow in the theme's outline colour, with no content description.
                    DecodeUtils.Icon_ww6aTOc(
                        app.torvozo.mpvrx.ui.icons.Icons.Default.ArrowDropDown, null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        composer, 54, 4
                    )
                    // Closes the row opened at the start of this branch. The text column was
                    // already closed after the summary text.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Branch 5 calls AutoTranslateLanguageConfig on the stored screen with the
                // language string and callback, passing fixed changed flags 385.
                val screen = first as AiIntegrationScreen
                val language = second as String
                val function = third as Function1<*, *>
                val composer = p1 as GapComposer
                screen.AutoTranslateLanguageConfig(language, function, composer, Updater.updateChangedFlags(385))
            }
            6 -> {
                // Branch 6 expects the scaffold padding in first, the audio preferences in second
                // and Resources in third.
                val padding = first as PaddingValues
                val preferences = second as AudioPreferences
                val resources = third as Resources
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The list fills the whole size and is inset by the scaffold padding, so its
                    // items sit clear of the bars.
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                    // `or` evaluates both checks every time, so each one records its current
                    // instance even when the first has already reported a change. The list content
                    // is rebuilt when either instance changes.
                    val invalid = composer.changedInstance(preferences) or composer.changedInstance(resources)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        content = `HandlerContext$$ExternalSyntheticLambda1`(2, preferences, resources)
                        composer.updateRememberedValue(content)
                    }
                    // LazyColumn with the remembered content lambda, which receives both
                    // preferences and resources; every other parameter keeps its default.
                    Validate.LazyColumn(
                        modifier, null, null, null, null, null, false, null, content as Function1<*, *>,
                        composer, 0, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Branch 7 builds a top app bar. The title lambda is built from the title string,
                // the navigation icon lambda from the back stack, and the actions lambda from the
                // state.
                val title = first as String
                val backStack = second as NavBackStack<androidx.navigation3.runtime.NavKey>
                val state = third as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each slot lambda is remembered under its own key. The lambdas capture the
                    // values given on this pass, and the elevation and colour parameters keep
                    // their defaults.
                    AppBarKt.TopAppBar_gNPyAyM(
                        Expect_jvmKt.rememberComposableLambda(
                            1881522239,
                            `SheetDefaultsKt$$ExternalSyntheticLambda7`(title, 25), composer
                        ), null,
                        Expect_jvmKt.rememberComposableLambda(
                            1065475009,
                            `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 14), composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -1833669846,
                            `MpvHelpScreen$$ExternalSyntheticLambda18`(state, 10), composer
                        ), 0.0f, null, null,
                        null, composer, 3462, 498
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // Branch 8 shows a reorderable grid. itemsState is the list being reordered, and
                // secondaryState is handed only to the grid content lambda.
                val padding = first as PaddingValues
                val itemsState = second as MutableState<*>
                val secondaryState = third as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Grid state starting at item 0 with offset 0, remembered across
                    // recompositions.
                    val gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 3)
                    // The move handler is created once with no key and captures itemsState. It is
                    // the callback the reorder state calls when two items swap.
                    var onMoveValue = composer.rememberedValue()
                    if (onMoveValue === empty) {
                        onMoveValue = `FileSystemBrowserViewModel$4$1`(itemsState, null, 1)
                        composer.updateRememberedValue(onMoveValue)
                    }
                    val onMove = onMoveValue as Function4<*, *, *, *, *>
                    composer.startReplaceGroup(1209098259)
                    // Zero content padding for the reorder state. The grid's visible 16 dp padding
                    // is set separately further down.
                    val contentPadding = PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)
                    composer.startReplaceGroup(-1246997158)
                    // The viewport lambda depends only on gridState and is built again when that
                    // state object changes.
                    val gridChanged = composer.changed(gridState)
                    var viewportValue = composer.rememberedValue()
                    if (gridChanged || viewportValue === empty) {
                        viewportValue = `CacheDrawModifierNodeImpl$1`(19, gridState)
                        composer.updateRememberedValue(viewportValue)
                    }
                    val viewport = viewportValue as Function0<*>
                    composer.end(false)
                    // The scroller is remembered from the grid state and the viewport lambda, and
                    // becomes one of the reorder state's keys.
                    val scroller = UuidKt.rememberScroller(gridState, viewport, composer, 0)
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    // The 48 dp threshold becomes pixels at the current density. For example,
                    // density 2.0 gives 96 px and density 3.0 gives 144 px.
                    val thresholdPx = density.toPx_0680j_4(48.0f)
                    // The coroutine scope is created once and kept inside a
                    // CompositionScopedCoroutineScopeCanceller, which cancels the scope when this
                    // slot leaves the composition.
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === empty) {
                        val scope = Updater.createCompositionCoroutineScope(composer)
                        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                        composer.updateRememberedValue(canceller)
                        scopeValue = canceller
                    }
                    val coroutineScope = (scopeValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // rememberUpdatedState hands the reorder state a State that always holds the
                    // latest move handler, so the handler can change without the reorder state
                    // being built again.
                    val updatedOnMove = Updater.rememberUpdatedState(onMove, composer)
                    val direction = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                    // Start and end padding are resolved for the current layout direction, so in
                    // right-to-left layouts start maps to the right edge. With zero padding all
                    // four pixel values are 0.
                    val startPx = density.toPx_0680j_4(OffsetKt.calculateStartPadding(contentPadding, direction))
                    val endPx = density.toPx_0680j_4(OffsetKt.calculateEndPadding(contentPadding, direction))
                    val topPx = density.toPx_0680j_4(0.0f)
                    val bottomPx = density.toPx_0680j_4(0.0f)
                    val pixelPadding = AbsolutePixelPadding(startPx, endPx, topPx, bottomPx)
                    composer.startReplaceGroup(-1246964004)
                    // Non-short-circuit `or` makes every changed call run and record its key each
                    // pass, so the slot order stays the same whatever the outcome.
                    val scopeChanged = composer.changed(coroutineScope) or composer.changed(gridState) or
                        composer.changed(48.0f)
                    val invalid = composer.changed(contentPadding) or scopeChanged or composer.changed(scroller)
                    var reorderValue = composer.rememberedValue()
                    // The reorder state is built again whenever the scope, the grid state, the
                    // threshold, the padding or the scroller changes; otherwise the remembered one
                    // is reused.
                    if (invalid || reorderValue === empty) {
                        val prefetchScope = `LazyGridState$prefetchScope$1`(gridState)
                        // SWAP is the ScrollMoveMode given to the reorder state, alongside the
                        // prefetch scope and layout direction.
                        val mode = ScrollMoveMode.SWAP
                        reorderValue = ReorderableLazyGridState(
                            prefetchScope, coroutineScope, updatedOnMove, thresholdPx, pixelPadding,
                            scroller, mode, direction, null, 768
                        )
                        composer.updateRememberedValue(reorderValue)
                    }
                    val reorderState = reorderValue as ReorderableLazyGridState
                    composer.end(false)
                    composer.end(false)
                    // Adaptive cells at least 72 dp wide. For example, 328 dp of usable width with
                    // 4 dp gaps fits four columns, because five would need 5 × 72 + 4 × 4 = 376
                    // dp.
                    val cells = GridCells.Adaptive(Dp(72.0f))
                    // Keeps the rule that the adaptive minimum size must be greater than zero and
                    // throws IllegalArgumentException if it is not.
                    if (Dp.compareTo_0680j_4(72.0f, 0.0f) <= 0) {
                        InlineClassHelperKt.throwIllegalArgumentException("Provided min size should be larger than zero.")
                    }
                    // Grid padding of 16 dp on every side, with 4 dp between rows and between
                    // columns.
                    val gridPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val verticalSpacing = `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    val verticalArrangement = Arrangement.SpacedAligned(4.0f, true, verticalSpacing)
                    val horizontalSpacing = `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    val horizontalArrangement = Arrangement.SpacedAligned(4.0f, true, horizontalSpacing)
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                    // The grid content is rebuilt when the reorder state changes. It captures
                    // itemsState, the reorder state and secondaryState.
                    val reorderChanged = composer.changed(reorderState)
                    var content = composer.rememberedValue()
                    if (reorderChanged || content === empty) {
                        content = `AiIntegrationScreen$$ExternalSyntheticLambda46`(itemsState, reorderState, secondaryState)
                        composer.updateRememberedValue(content)
                    }
                    // LazyVerticalGrid driven by the remembered grid state and filling the
                    // scaffold padding area, with the cells, padding and spacing set above.
                    DimensionKt.LazyVerticalGrid(
                        cells, modifier, gridState, gridPadding, verticalArrangement, horizontalArrangement, null, false,
                        null, content as Function1<*, *>, composer, 1772544, 912
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                // Branch 9 expects the navigation action in first, a set of items in second and a
                // trailing action in third.
                val navigationAction = first as Function0<*>
                val items = second as Set<*>
                val trailingAction = third as Function0<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title comes from a prebuilt composable lambda, so it does not depend on
                    // any slot.
                    val title = CardPreferencesKt.`_lambda$_1583027299`
                    val navigationIcon: Any = Expect_jvmKt.rememberComposableLambda(
                        987097759,
                        `SortDialogKt$$ExternalSyntheticLambda2`(navigationAction, 27, 0.toByte()), composer
                    )
                    // The actions lambda is built from the item set and the trailing action, and
                    // is remembered under its own key.
                    val actions: Any = Expect_jvmKt.rememberComposableLambda(
                        1829032392,
                        `SearchBarKt$$ExternalSyntheticLambda2`(20, items, trailingAction), composer
                    )
                    val contentPadding = TopAppBarDefaults.ContentPadding
                    // Top app bar whose container colour is the theme surface colour.
                    // Scrolled-container and title colours keep their defaults.
                    AppBarKt.TopAppBar_gNPyAyM(
                        title, null, navigationIcon, actions, 0.0f, null,
                        TopAppBarDefaults.topAppBarColors_5tl4gsc(
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.surface,
                            0L, composer, 62
                        ), null, composer, 3462, 434
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                // Branch 10 draws a text button. Its click lambda captures the gesture
                // preferences, the edited value and the dialog flag, and is rebuilt when the
                // preferences instance changes.
                val preferences = first as GesturePreferences
                val editedValue = second as MutableState<*>
                val showDialog = third as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val preferencesChanged = composer.changedInstance(preferences)
                    var onClick = composer.rememberedValue()
                    if (preferencesChanged || onClick === empty) {
                        onClick = `ConnectPlan$$ExternalSyntheticLambda0`(preferences, editedValue, showDialog, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button label comes from a prebuilt composable lambda. Every other
                    // parameter keeps its default.
                    CardKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        CardPreferencesKt.`_lambda$_1809029518`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                // Branch 11 is the script editor header. scriptName holds the name text,
                // unsavedChanges the dirty flag and extension the chosen extension string.
                val scriptName = first as MutableState<*>
                val unsavedChanges = second as MutableState<*>
                val extension = third as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column that stacks the name field, the chips row and the optional unsaved
                    // label, all aligned to the start.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, Modifier)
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
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setKeyHash)
                    val applyDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    val value = scriptName.value as String
                    // The change handler is remembered with no key and captures scriptName and
                    // unsavedChanges, so typing goes through those two state objects.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = `PlayLinkSheetKt$$ExternalSyntheticLambda5`(scriptName, unsavedChanges, 8)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val function = onValueChange as Function1<*, *>
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // Copies headlineSmall with the primary colour and ExtraBold weight and keeps
                    // the rest of the style.
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        headlineSmall,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, weight, null,
                        null, 0L, null, null, 0L, null, 16777210
                    )
                    val primary = (composer.consume(local) as MaterialTheme.Values).colorScheme.primary
                    // Single text field using that style. The cursor brush is a solid brush in the
                    // primary colour, and the decoration lambda is built from scriptName.
                    BasicTextFieldKt.BasicTextField(
                        value, function, null, false, false, style, null, null, false,
                        0, 0, null, null, null, SolidColor(primary),
                        Expect_jvmKt.rememberComposableLambda(
                            -1986841720,
                            `MpvHelpScreen$$ExternalSyntheticLambda18`(scriptName, 11), composer
                        ), composer, 48, 16348
                    )
                    val spacing = `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    val arrangement = Arrangement.SpacedAligned(8.0f, true, spacing)
                    val chipsModifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                    // Row of extension chips, 8 dp apart and aligned to the top.
                    val rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Top, composer, 6)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, chipsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, setLocals)
                    Updater.set_impl(composer, rowHash, setKeyHash)
                    Updater.reconcile_impl(composer, applyDeactivated)
                    Updater.set_impl(composer, rowModifier, setModifier)
                    // The match is exact and case sensitive, so a value such as "LUA" selects
                    // neither chip.
                    val isLua = extension.value as String == "lua"
                    var selectLua = composer.rememberedValue()
                    if (selectLua === empty) {
                        // Each chip has its own remembered selector built with a different Int tag
                        // (14 for Lua, 15 for JS). Both capture extension and unsavedChanges.
                        selectLua = `TooltipKt$$ExternalSyntheticLambda2`(extension, unsavedChanges, 14)
                        composer.updateRememberedValue(selectLua)
                    }
                    CardPreferencesKt.ScriptExtensionChip(390, composer, "Lua", selectLua as Function0<*>, isLua)
                    val isJs = extension.value as String == "js"
                    var selectJs = composer.rememberedValue()
                    if (selectJs === empty) {
                        selectJs = `TooltipKt$$ExternalSyntheticLambda2`(extension, unsavedChanges, 15)
                        composer.updateRememberedValue(selectJs)
                    }
                    CardPreferencesKt.ScriptExtensionChip(390, composer, "JS", selectJs as Function0<*>, isJs)
                    composer.end(true)
                    // A small "Unsaved changes" note in the secondary colour appears only while
                    // the flag is true. The else branch emits an empty group under another key.
                    if (unsavedChanges.value as Boolean) {
                        composer.startReplaceGroup(1263835423)
                        val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                        TextKt.Text_Nvy7gAk(
                            "Unsaved changes", null,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.secondary, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1264026135)
                        composer.end(false)
                    }
                    // Closes the column, after the chips row was closed above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                // Branch 12 calls PreferenceCategoryWithEditButton on the stored screen with the
                // title and edit callback, passing fixed flags 385.
                val screen = first as PlayerControlsPreferencesScreen
                val title = second as String
                val function = third as Function0<*>
                val composer = p1 as GapComposer
                screen.PreferenceCategoryWithEditButton(title, function, composer, Updater.updateChangedFlags(385))
            }
            13 -> {
                // Branch 13 builds the settings top app bar. The title lambda is built from the
                // typography, and the navigation lambda from the back stack and colour scheme.
                val typography = first as EmphasizedTypography
                val backStack = second as NavBackStack<*>
                val scheme = third as ColorScheme
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the title and navigation slots are filled; the actions slot is null.
                    AppBarKt.TopAppBar_gNPyAyM(
                        Expect_jvmKt.rememberComposableLambda(
                            992215991,
                            `PreferencesScreen$$ExternalSyntheticLambda5`(typography, 0), composer
                        ), null,
                        Expect_jvmKt.rememberComposableLambda(
                            1490772793,
                            `CombinedContext$$ExternalSyntheticLambda0`(4, backStack, scheme), composer
                        ), null, 0.0f,
                        null, null, null, composer, 390, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                // Branch 14 reads the section from first, the modifier from second and the
                // callback from third for SettingsDestinationGroup.
                val section = first as SettingsSection
                val function = third as Function1<*, *>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                CardPreferencesKt.SettingsDestinationGroup(
                    section, function, modifier, composer,
                    Updater.updateChangedFlags(385)
                )
            }
            15 -> {
                // Branch 15 draws one search result row. summary may be null, and preference feeds
                // the trailing tag.
                val title = first as String
                val summary = second as String?
                val preference = third as SearchablePreference
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Row filling the width with 16 dp horizontal and 14 dp vertical padding,
                    // centred vertically.
                    val modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier, 1.0f), 16.0f, 14.0f)
                    val vertical = Alignment.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setKeyHash)
                    val applyDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // Leading surface in the primary container colour with the medium shape. Its
                    // content is a prebuilt composable lambda.
                    SurfaceKt.Surface_T9BRK9s(
                        null, MaterialTheme.getShapes(composer).medium,
                        MaterialTheme.getColorScheme(composer).primaryContainer, 0L, 0.0f, 0.0f, null,
                        CardPreferencesKt.`lambda$680232765`, composer, 12582912, 121
                    )
                    // 14 dp gap between the leading surface and the text column.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 14.0f))
                    val weight = LayoutWeightElement(1.0f, true)
                    val spacing = `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    // Weighted column with 3 dp between title, summary and tag, so it takes the
                    // width left after the leading surface.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(3.0f, true, spacing), Alignment.Start, composer, 6
                    )
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    Updater.set_impl(composer, columnHash, setKeyHash)
                    Updater.reconcile_impl(composer, applyDeactivated)
                    Updater.set_impl(composer, columnModifier, setModifier)
                    val bodyLarge = MaterialTheme.getTypography(composer).bodyLarge
                    // Title in bodyLarge with medium weight.
                    TextKt.Text_Nvy7gAk(
                        title, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 2,
                        false, 1, 0, bodyLarge, composer, 1572864, 24960, 110526
                    )
                    // A null summary emits an empty group. Any non-null summary, even an empty
                    // string, is drawn in bodyMedium with the onSurfaceVariant colour.
                    if (summary == null) {
                        composer.startReplaceGroup(767764804)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(767764805)
                        val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                        TextKt.Text_Nvy7gAk(
                            summary, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 2, false, 2, 0, bodyMedium, composer, 0,
                            24960, 110586
                        )
                        composer.end(false)
                    }
                    // Trailing tag surface in the tertiary container colour with the extraSmall
                    // shape. Its content lambda is built from the preference.
                    SurfaceKt.Surface_T9BRK9s(
                        null, MaterialTheme.getShapes(composer).extraSmall,
                        MaterialTheme.getColorScheme(composer).tertiaryContainer, 0L, 0.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1693541383,
                            `StringsKt__StringsKt$$ExternalSyntheticLambda0`(17, preference), composer
                        ), composer,
                        12582912, 121
                    )
                    // Closes the text column and then the row.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                // Branch 16 reads the preference from first, the modifier from second and the
                // click callback from third for SearchResultItem.
                val preference = first as SearchablePreference
                val function = third as Function0<*>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                CardPreferencesKt.SearchResultItem(
                    preference, function, modifier, composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // classId 17 renders the engine terminal header through the helper above, which reads
            // the same three slots.
            17 -> engineTerminalHeader(p1, p2)
            else -> {
                // The final body covers every classId not matched above. It expects a composable
                // lambda, a TextFieldValue state and an action.
                val content = first as ComposableLambdaImpl
                val textState = second as MutableState<*>
                val action = third as Function0<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The focus requester is created once and kept in composition, so the modifier
                    // and the effect below always share the same instance.
                    var requesterValue = composer.rememberedValue()
                    if (requesterValue === empty) {
                        requesterValue = FocusRequester()
                        composer.updateRememberedValue(requesterValue)
                    }
                    val requester = requesterValue as FocusRequester
                    // Box filling the width with 24 dp of horizontal padding and the focus
                    // requester attached.
                    val modifier = FocusTraversalKt.focusRequester(
                        OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(Modifier, 1.0f), 24.0f, 0.0f, 2),
                        requester
                    )
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only while inserting or when it differs
                    // from the recorded one. Otherwise the apply is skipped.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, setKeyHash)
                    }
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The current text value is read here and passed to the content lambda as a
                    // plain value.
                    val value = textState.value as TextFieldValue
                    // The change handler is rebuilt when the textState object changes, so it
                    // always writes into the state that is shown.
                    val stateChanged = composer.changed(textState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = `CustomButtonScreen$$ExternalSyntheticLambda5`(textState, 19)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The content lambda receives the value, the change handler and the action,
                    // and renders inside the box.
                    content.invoke(value, onValueChange as Function1<*, *>, action, composer, 0)
                    composer.end(true)
                    // The effect body is created once and receives the requester.
                    var focusEffect = composer.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = `MpvHelpScreen$Content$1$1`(requester, null, 3)
                        composer.updateRememberedValue(focusEffect)
                    }
                    // The effect is keyed on the requester, which stays the same across
                    // recompositions, so it is launched once when this body enters the
                    // composition.
                    Updater.LaunchedEffect(composer, requester, focusEffect as Function2<*, *, *>)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

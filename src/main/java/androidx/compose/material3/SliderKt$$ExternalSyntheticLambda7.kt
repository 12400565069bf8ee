/*
 * Holds one of several UI behaviours in a single function object, chosen by `$r8$classId` and fed
 * by the three captured fields `f$0`, `f$1` and `f$2`. Each constructor fixes the id: 0 for the
 * slider thumb, 1 for a text field's scrollable modifier, 3 for the crash screen, and any id
 * through the four-argument constructor. `invoke` switches on that id and casts the captured
 * fields and its own three arguments to the types that branch expects. A branch given fields or
 * arguments of the wrong type fails with ClassCastException when it runs, not when the object is
 * built. Every branch except 2 needs a GapComposer as its second argument and keeps its start and
 * end calls balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.material3

import app.torvozo.mpvrx.compat.`IntIntPair$$ExternalSyntheticOutline0`
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda0`
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import app.torvozo.mpvrx.compat.ScrollableKt
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import app.torvozo.mpvrx.compat.`Arrangement$SpacedAligned` as SpacedAligned
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableIntState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.ClipKt
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.compat.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import app.torvozo.mpvrx.compat.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.presentation.crash.CrashActivity
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.SpacingKt

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DimensionKt
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.measure_BRTryo0
import app.torvozo.mpvrx.compat.`copy_p1EtxEg$default`
import app.torvozo.mpvrx.compat.getMinWidth_impl
import app.torvozo.mpvrx.compat.getMaxWidth_impl
import app.torvozo.mpvrx.compat.INSTANCE
import app.torvozo.mpvrx.compat.Thumb_9LiSoMs
import app.torvozo.mpvrx.compat.`orientation$delegate`
import app.torvozo.mpvrx.compat.`maximum$delegate`
import app.torvozo.mpvrx.compat.`copy_Zbe2FdA$default`
import app.torvozo.mpvrx.compat.calculateTopPadding_D9Ej5fM

/**
 * Several lambdas merged into one class; the class id picks which body [invoke] runs.
 */
class `SliderKt$$ExternalSyntheticLambda7` : (Any?, Any?, Any?) -> Any? {
    /**
     * Set once by a constructor and never changed. Ids 0 to 3 have their own branch, and every
     * other id runs the code-card branch.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * Untyped slot that each branch casts to its own type: the interaction source in 0 and 1, a
     * width state in 2, the activity in 3 and the title text otherwise.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Boolean

    /**
     * Builds the id-0 object: `f$0` is the interaction source, `f$1` the slider colours and `f$2`
     * the enabled flag.
     */
    constructor(interactionSource: MutableInteractionSourceImpl, colors: SliderColors, enabled: Boolean) {
        `$r8$classId` = 0
        `f$0` = interactionSource
        `f$1` = colors
        `f$2` = enabled
    }

    /**
     * The meaning of p1, p2 and p3 depends on the id. Branch 2 takes measure scope, measurable and
     * constraints. Branch 3 takes padding, composer and change flags. Branches 0, 1 and the code
     * card read only some of the three.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = Modifier.Companion
        // The shared Boolean means something different per branch: enabled in 0 and 1, fixed width
        // in 2, whether to show the database hint in 3, and in the code card whether the card has
        // code (primary-tinted icon and a preview) or shows the placeholder.
        val flag = `f$2`
        return when (`$r8$classId`) {
            0 -> {
                // Slider thumb
                val interactionSource = `f$0` as MutableInteractionSourceImpl
                val colors = `f$1` as SliderColors
                val composer = p2 as GapComposer
                // Forwards the captured source, colours and enabled flag. The modifier argument is
                // null and the Long argument is 0.
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(interactionSource, null, colors, flag, 0L, composer, 196608)
                Unit
            }
            1 -> {
                // Scrollable modifier driven by a text field's scroller position
                val position = `f$1` as TextFieldScrollerPosition
                val orientationState = position.`orientation$delegate`
                val interactionSource = `f$0` as MutableInteractionSourceImpl
                val composer = p2 as GapComposer
                // Opens a replaceable group that the end(false) after the modifier is built
                // closes. Any early exit added in between would unbalance the composer.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl
                // Horizontal in left-to-right gives true, vertical gives true in either direction,
                // and only horizontal in right-to-left gives false.
                val reverseDirection = orientationState.value as Orientation == Orientation.Vertical || !isRtl
                // The scroll callback is rebuilt only when the position object changes or on first
                // composition, when the slot holds Composer.Companion.Empty.
                val positionChanged = composer.changed(position)
                var scrollCallback = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (positionChanged || scrollCallback == empty) {
                    scrollCallback = `ScrollState$$ExternalSyntheticLambda0`(19, position)
                    composer.updateRememberedValue(scrollCallback)
                }
                // Wraps the callback in updated state so the ScrollableState made once below
                // always calls the newest callback without being recreated.
                val updatedCallback = Updater.rememberUpdatedState(scrollCallback as Function1<*, *>, composer)
                var scrollableState = composer.rememberedValue()
                // Created only when the slot is empty. It is not keyed on position and reaches a
                // changed callback only through the updated state.
                if (scrollableState == empty) {
                    val newState = ScrollableState(`TooltipKt$$ExternalSyntheticLambda7`(updatedCallback as androidx.compose.runtime.MutableState<Any?>, 1) as (Float) -> Float)
                    composer.updateRememberedValue(newState)
                    scrollableState = newState
                }
                val innerState = scrollableState as ScrollableState
                // Uses `or` rather than `||` so both changed calls run on every pass. Each one
                // reads a remembered slot, so short-circuiting would shift the slot sequence.
                val stateChanged = composer.changed(innerState) or composer.changed(position)
                var wrappedState = composer.rememberedValue()
                if (stateChanged || wrappedState == empty) {
                    // The wrapper pairs the inner scrollable state with the scroller position and
                    // is rebuilt whenever either of them changes.
                    wrappedState = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(innerState, position)
                    composer.updateRememberedValue(wrappedState)
                }
                // Scrolling is enabled only when the flag is true and the position's maximum is
                // non-zero. For example, a maximum of 0 disables it even when the flag is true.
                val scrollable = ScrollableKt.`scrollable$default`(
                    wrappedState as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`,
                    orientationState.value as Orientation,
                    flag && position.`maximum$delegate`.floatValue != 0.0f,
                    reverseDirection,
                    interactionSource
                )
                // Closes the group opened at the start of this branch before returning the
                // modifier.
                composer.end(false)
                scrollable
            }
            2 -> {
                // Measures the content within the remembered width and height
                val widthState = `f$0` as ParcelableSnapshotMutableIntState
                val heightState = `f$1` as ParcelableSnapshotMutableIntState
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Clamps the remembered size into the incoming bounds. For example, a width of 500
                // under a maximum of 300 becomes 300, and a width of 0 under a minimum of 40
                // becomes 40.
                val width = ConstraintsKt.constrainWidth_K40F9xA(widthState.intValue, constraints.value)
                val height = ConstraintsKt.constrainHeight_K40F9xA(heightState.intValue, constraints.value)
                // With the flag set, minimum and maximum width both equal the clamped width, so a
                // clamped 300 forces the child to exactly 300.
                val minWidth = if (flag) width else Constraints.getMinWidth_impl(constraints.value)
                // Without the flag, the child keeps the incoming width range, for example 0 to
                // 300, and only the height bound comes from the remembered state.
                val maxWidth = if (!flag) Constraints.getMaxWidth_impl(constraints.value) else width
                // The width bounds and the clamped height are passed to the constraints copy, so
                // the child is measured within them.
                val placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(constraints.value, minWidth, maxWidth, 0, height, 4)
                )
                // The layout takes the child's measured size and reports no alignment lines.
                // Placement is done by the lambda that holds the placeable.
                measureScope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `BadgeKt$$ExternalSyntheticLambda2`(placeable, 12)
                )
            }
            3 -> {
                // Crash screen content
                val activity = `f$0` as CrashActivity
                val logs = `f$1` as String
                val padding = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // If bits 1–2 hold no padding state yet, 4 marks the padding as changed and 2 as
                // unchanged. For example, 0 becomes 2 when the padding is unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // Skips only when the masked value is exactly 18 and bit 0 does not force
                // execution. For example, 2 and 0x13 gives 2, which is not 18, so the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val paddedModifier = OffsetKt.padding(companion, padding)
                    // The spacing values are resolved to constants below.
                    SpacingKt.getSpacing(composer)
                    // Adds 16 horizontal padding inside the scaffold padding, then makes the
                    // column scroll vertically with a remembered scroll state.
                    val scrollModifier = ImageKt.`verticalScroll$default`(
                        OffsetKt.`padding_VpY3zN4$default`(paddedModifier, 16.0f, 0.0f, 2),
                        ImageKt.rememberScrollState(composer),
                        false,
                        14
                    )
                    SpacingKt.getSpacing(composer)
                    // Children are spaced 16 apart and aligned to the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        SpacedAligned(16.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        Alignment.Companion.Start,
                        composer,
                        0
                    )
                    // The key hash, the locals and the materialized modifier are read before the
                    // node is opened and applied to it right after.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // Creates a layout node on first insertion and reuses the existing one on
                    // recomposition.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updates the node's measure policy, locals, key hash and modifier in that
                    // order. The matching end(true) comes after the last spacer.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Spacer as tall as the scaffold's top padding.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, padding.calculateTopPadding_D9Ej5fM()))
                    val bugIcon = Icons.Outlined.BugReport
                    val iconModifier = SizeKt.size_3ABfNKs(companion, 48.0f)
                    val primary = MaterialTheme.getColorScheme(composer).primary
                    // Bug icon at 48 square, tinted with the theme's primary colour.
                    DecodeUtils.Icon_ww6aTOc(bugIcon, null, iconModifier, primary, composer, 438, 0)
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.crash_screen_title, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        MaterialTheme.getTypography(composer).headlineLarge, composer, 0, 0, 131070
                    )
                    // The app name is supplied as the format argument of the subtitle string.
                    val formatArgs = arrayOf<Any?>(DecodeUtils.stringResource(R.string.app_name, composer))
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.crash_screen_subtitle, formatArgs, composer), null,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                    // With the flag cleared, an empty group is still opened and closed, so both
                    // paths leave one group at this spot.
                    if (flag) {
                        composer.startReplaceGroup(-318478279)
                        TextKt.Text_Nvy7gAk(
                            DecodeUtils.stringResource(R.string.crash_screen_database_hint, composer), null,
                            MaterialTheme.getColorScheme(composer).error, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, MaterialTheme.getTypography(composer).bodyMedium, composer, 0, 0, 131066
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-318272625)
                        composer.end(false)
                    }
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.crash_screen_logs_title, composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        MaterialTheme.getTypography(composer).headlineSmall, composer, 0, 0, 131070
                    )
                    // Shows the captured log text first and the activity's logcat under the
                    // "Logcat:" heading after it.
                    activity.LogsContainer(logs, null, composer, 0)
                    TextKt.Text_Nvy7gAk(
                        "Logcat:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        MaterialTheme.getTypography(composer).headlineSmall, composer, 6, 0, 131070
                    )
                    activity.LogsContainer(activity.logcat, null, composer, 0)
                    // Bottom spacer of 8 before the column node is closed.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    composer.end(true)
                } else {
                    // Reached when the flags show nothing changed. The previous content is kept as
                    // it is.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Code card: icon, title and a preview of the first lines of code
                val title = `f$0` as String
                val code = `f$1` as String
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Skips only when the masked value equals 16 and bit 0 is clear. For example, 0x10
                // gives 16 and skips, while 0x11 runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = OffsetKt.padding_3ABfNKs(companion, 14.0f)
                    // Row with 14 padding holds the icon box, a spacer, the text column and the
                    // trailing arrow, in that order.
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Companion.Top, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, compositeKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // A 36 square clipped to corners of radius 10, so the rectangular background
                    // drawn next shows rounded.
                    val clippedModifier = ClipKt.clip(
                        SizeKt.size_3ABfNKs(companion, 36.0f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10.0f)
                    )
                    val background: Color
                    // Background is the primary colour at 0.1 alpha when the flag is set, and
                    // surfaceVariant otherwise. Each choice sits in its own replaceable group.
                    if (flag) {
                        composer.startReplaceGroup(-1853285675)
                        background = Color.`copy_wmQWz5c$default`(
                            0.1f,
                            composer.consume(MaterialThemeKt._localMaterialTheme).colorScheme.primary
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1853283311)
                        background = composer.consume(MaterialThemeKt._localMaterialTheme).colorScheme.surfaceVariant
                        composer.end(false)
                    }
                    val boxModifier = ImageKt.background_bw27NRU(clippedModifier, background, BrushKt.RectangleShape)
                    // Box that centres its single icon child.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalScope()
                    val boxMaterialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, boxLocalMap, setLocals)
                    // Takes the same key hash and the same setter and assertion arguments that the
                    // row passes one by one above.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, boxMaterialized, setModifier)
                    val codeIcon = Icons.Default.Code
                    val iconModifier = SizeKt.size_3ABfNKs(companion, 20.0f)
                    val iconTint: Color
                    // The icon tint follows the same flag: primary when set, outline when cleared.
                    if (flag) {
                        composer.startReplaceGroup(1787772880)
                        iconTint = composer.consume(MaterialThemeKt._localMaterialTheme).colorScheme.primary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1787774768)
                        iconTint = composer.consume(MaterialThemeKt._localMaterialTheme).colorScheme.outline
                        composer.end(false)
                    }
                    DecodeUtils.Icon_ww6aTOc(codeIcon, null, iconModifier, iconTint, composer, 438, 0)
                    // Closes the icon box node opened above.
                    composer.end(true)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                    // Weight 1 with fill makes the text column take all the width the box, spacer
                    // and arrow leave free.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocalMap, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    val labelLarge = MaterialTheme.getTypography(composer).labelLarge
                    val weight = FontWeight.SemiBold
                    // The title is drawn in labelLarge with the SemiBold weight and the onSurface
                    // colour.
                    TextKt.Text_Nvy7gAk(
                        title, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, labelLarge, composer, 1572864, 0, 131002
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 4.0f))
                    if (flag) {
                        composer.startReplaceGroup(1548292643)
                        // Keeps at most the first three lines. For example, "a\nb\nc\nd" becomes
                        // "a\nb\nc", and an empty string yields an empty preview.
                        val preview = code.lines().take(3).joinToString("\n")
                        // The preview uses bodySmall with size 12 sp and a monospace font.
                        val style = TextStyle.`copy_p1EtxEg$default`(
                            MaterialTheme.getTypography(composer).bodySmall, 0L, DimensionKt.getSp(12), null, null,
                            FontFamily.Monospace, 0L, null, null, 0L, null, 16777181
                        )
                        TextKt.Text_Nvy7gAk(
                            preview, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 3, 0, style, composer, 0, 24576, 114682
                        )
                        composer.end(false)
                    } else {
                        // Placeholder branch shown when the flag is cleared, drawn in
                        // onSurfaceVariant at 0.6 alpha.
                        composer.startReplaceGroup(1548751412)
                        val bodySmall = MaterialTheme.getTypography(composer).bodySmall
                        TextKt.Text_Nvy7gAk(
                            "Tap to write code...", null,
                            Color.`copy_wmQWz5c$default`(0.6f, MaterialTheme.getColorScheme(composer).onSurfaceVariant),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066
                        )
                        composer.end(false)
                    }
                    // Closes the text column node.
                    composer.end(true)
                    // The down arrow is turned by −90 degrees so it points right, drawn in
                    // onSurfaceVariant at 0.5 alpha.
                    DecodeUtils.Icon_ww6aTOc(
                        Icons.Default.KeyboardArrowDown, null, ClipKt.rotate(companion, -90.0f),
                        Color.`copy_wmQWz5c$default`(0.5f, MaterialTheme.getColorScheme(composer).onSurfaceVariant),
                        composer, 54, 0
                    )
                    // Closes the row node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Builds the id-1 object. The argument order differs from the field order: the position goes
     * to `f$1` and the interaction source to `f$0`.
     */
    constructor(position: TextFieldScrollerPosition, enabled: Boolean, interactionSource: MutableInteractionSourceImpl) {
        `$r8$classId` = 1
        `f$1` = position
        `f$2` = enabled
        `f$0` = interactionSource
    }

    /**
     * Accepts any id. The caller must pass first and second values whose types match what that
     * branch casts them to, or invoke throws.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$2` = flag
        `f$0` = first
        `f$1` = second
    }

    /** The crash screen content (id 3). */
    constructor(activity: CrashActivity, logs: String, showDatabaseHint: Boolean) : this(showDatabaseHint, activity, logs, 3)
}

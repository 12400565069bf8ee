/*
 * Renders one of three Compose bodies from a single three-argument function object whose behaviour
 * is picked by classId, which is fixed by the chosen constructor: a Lua runtime status card, a
 * network file row with a thumbnail, or a video compression result screen. Each constructor stores
 * its inputs in the untyped first to fourth fields, and invoke casts them back in the same slots.
 * The composer arrives as the second argument and the changed-flags integer as the third. Layout
 * nodes are emitted directly: open a reusable node, apply measure policy, locals, key hash and
 * modifier, emit the children, then close the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import android.graphics.Bitmap
import app.torvozo.mpvrx.compat.`IntIntPair$$ExternalSyntheticOutline0`
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.InlineClassHelperKt
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.SurfaceKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.compat.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorCardContent
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorUiState
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.lua.LuaScriptsCatalogState
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiKt
import app.torvozo.mpvrx.ui.theme.AppShapeScale
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.matchParentSize
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * Composable content shared by several screens; [classId] selects which body [invoke] runs.
 */
class LuaScriptsScreenLambda9 private constructor(
    val classId: Int,
    val number: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Selects the compression result body (classId 2). Here number is shown as the saved
     * percentage, and the three callbacks drive the text button, the filled button and the tonal
     * button, stored in that order in second, third and fourth.
     */
    constructor(
        number: Int,
        state: VideoCompressorUiState,
        onTextButtonClick: () -> Unit,
        onButtonClick: () -> Unit,
        onTonalButtonClick: () -> Unit,
    ) : this(2, number, state, onTextButtonClick, onButtonClick, onTonalButtonClick)

    /**
     * Selects the Lua status card body (classId 0). flagState must hold a Boolean and textState a
     * String, because invoke casts their values to those types without a check.
     */
    constructor(
        number: Int,
        catalogState: LuaScriptsCatalogState,
        preferences: AdvancedPreferences,
        flagState: MutableState<*>,
        textState: MutableState<*>,
    ) : this(0, number, catalogState, preferences, flagState, textState)

    /**
     * Selects the file row body (classId 1). The argument order differs from the stored order:
     * file goes to second and thumbnailState to third, and invoke reads them back from those same
     * slots. thumbnailState must hold a Bitmap or null.
     */
    constructor(
        onThumbnailClick: () -> Unit,
        thumbnailState: MutableState<*>,
        file: NetworkFile,
        number: Int,
        detailsState: MutableState<*>,
    ) : this(1, number, onThumbnailClick, file, thumbnailState, detailsState)

    /**
     * p1 is read only by the compression body, as its PaddingValues. p2 must be a GapComposer and
     * p3 a boxed Int of changed flags; any other types throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any classId other than 0 or 1 falls to the compression body. The private constructor
        // plus the three public ones means that in practice this is only classId 2.
        when (classId) {
            0 -> {
                val catalogState = first as LuaScriptsCatalogState
                val preferences = second as AdvancedPreferences
                val flagState = third as MutableState<*>
                val textState = fourth as MutableState<*>
                val composer = p2 as GapComposer
                val dirty = p3 as Int
                // Bit 1 and the 0x11 bits of dirty are passed to shouldExecute, whose result
                // decides between emitting the card and skipToGroupEnd. For example, with dirty 16
                // the masked value equals 16, so the second argument is false.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val flag = flagState.value as Boolean
                    // hasText is true only for a string with at least one non-whitespace
                    // character, so an empty or all-space text counts as absent.
                    val hasText = !(textState.value as String).isBlank()
                    val size = catalogState.availableScripts.size
                    val enableLuaScripts = preferences.enableLuaScripts
                    // The setter reference is cached in the composition slot. It is rebuilt only
                    // when the enableLuaScripts preference object differs from the one seen last
                    // time, or when the slot is still Composer.Empty on first composition. This
                    // hands the card the same callback instance across recompositions.
                    val changedInstance = composer.changedInstance(enableLuaScripts)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = enableLuaScripts::set
                        composer.updateRememberedValue(remembered)
                    }
                    // The cached value is the bound set function of the preference, so toggling in
                    // the card writes straight to the Lua scripts setting.
                    val onToggle = remembered as Function1<Any?, Unit>
                    // number is passed through unchanged as the third argument, and size is the
                    // current count of catalogState.availableScripts, read again on every
                    // composition that is not skipped.
                    LuaScriptsUiKt.LuaRuntimeStatusCard(flag, hasText, number, size, onToggle, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Slots are read in the order the classId 1 constructor stored them. second holds
                // the NetworkFile and third holds the thumbnail state. Swapping these casts would
                // throw at runtime.
                val onThumbnailClick = first as () -> Unit
                val thumbnailState = third as MutableState<*>
                val file = second as NetworkFile
                // detailsState is only read here as a State, not written, and is handed to the
                // FlowRow content together with the file.
                val detailsState = fourth as State<*>
                val composer = p2 as GapComposer
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // The outer row fills the full width, gets a transparent rectangle background,
                    // and then 16 dp padding on all sides. Background comes before padding, so the
                    // background covers the padded area.
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    composer.startReplaceGroup(-2049757143)
                    composer.end(false)
                    val transparent = Color.Transparent
                    val rectangleShape = BrushKt.RectangleShape
                    val rowModifier = OffsetKt.padding_3ABfNKs(
                        ImageKt.background_bw27NRU(modifier, transparent, rectangleShape),
                        16.0f
                    )
                    val vertical = Alignment.CenterVertically
                    // The row starts its children at the start edge and centres them vertically,
                    // so the 64 dp thumbnail and the text column line up on their middles.
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // While inserting, the first composition of this spot, a new layout node is
                    // created. On later passes the existing node is reused. Either way the setters
                    // below then update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy, composition locals, key hash and modifier are written
                    // into the current node. Updater only reapplies a value when it differs from
                    // the one already stored.
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, rowHash, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    // This reconcile step is run after the key hash is set and before the modifier
                    // is applied, in the same order used for every node in this function.
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // The thumbnail is a 64 dp square clipped to the medium app shape. The clip is
                    // applied before the background and clickable, so both the fill and the touch
                    // ripple follow the rounded outline.
                    val thumbnailModifier = ClipKt.clip(SizeKt.size_3ABfNKs(Modifier, 64.0f), AppShapeScale.medium)
                    val localTheme = MaterialThemeKt._localMaterialTheme
                    // The thumbnail area is filled with the theme's surfaceContainerHigh colour
                    // and made clickable. Its click action is onThumbnailClick, and the null
                    // argument leaves the click label unset.
                    val boxModifier = ImageKt.`combinedClickable_hoGz1lA$default`(
                        ImageKt.background_bw27NRU(
                            thumbnailModifier,
                            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                            rectangleShape
                        ),
                        null,
                        onThumbnailClick
                    )
                    // The box centres its single child and does not propagate minimum constraints,
                    // so the 48 dp icon sits in the middle of the 64 dp square.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxMaterialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, boxLocals, setLocals)
                    // This helper is given the key hash, the setter and the reconcile action for
                    // the box node, which the outer row applied as two separate steps.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(boxHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, boxMaterialized, setModifier)
                    // A non-null bitmap in thumbnailState switches the box from the placeholder
                    // icon to the image. Each branch opens its own keyed replace group, so the
                    // change replaces the group's content instead of misaligning composition
                    // slots.
                    if ((thumbnailState.value as Bitmap?) != null) {
                        composer.startReplaceGroup(2042702297)
                        val bitmap = thumbnailState.value as Bitmap
                        // The bitmap is wrapped in an AndroidImageBitmap and sized to match the
                        // box, so it fills the clipped 64 dp square.
                        ImageKt.Image_5h_nEew(
                            AndroidImageBitmap(bitmap),
                            "Thumbnail",
                            BoxScopeInstance.matchParentSize(),
                            composer,
                            24624
                        )
                        composer.end(false)
                    } else {
                        // Until a thumbnail bitmap exists, a 48 dp Play icon in the theme's
                        // secondary colour is shown instead.
                        composer.startReplaceGroup(2042938889)
                        DecodeUtils.Icon_ww6aTOc(
                            Icons.Filled.PlayArrow,
                            "Play",
                            SizeKt.size_3ABfNKs(Modifier, 48.0f),
                            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.secondary,
                            composer,
                            438,
                            0
                        )
                        composer.end(false)
                    }
                    // end(true) closes the thumbnail box node, so the spacer and column that
                    // follow become siblings of the box inside the row.
                    composer.end(true)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 16.0f))
                    // Weight 1 with fill true makes the text column take all row width left after
                    // the 64 dp thumbnail and the 16 dp spacer.
                    val element = LayoutWeightElement(1.0f, true)
                    // Column children are stacked from the top and aligned to the start edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    val name = file.name
                    val titleSmall = (composer.consume(localTheme) as MaterialTheme.Values).typography.titleSmall
                    // The file name uses titleSmall in the onSurface colour. number is passed
                    // through among the text options supplied by the caller.
                    TextKt.Text_Nvy7gAk(
                        name, null,
                        (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSurface, 0L, null, null,
                        null, 0L, null, null, 0L, 2, false, number, 0, titleSmall, composer, 0, 384, 110586
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier, 4.0f))
                    // The details wrap with 4 dp gaps both horizontally and vertically. Their
                    // content is a remembered composable lambda built from the file and
                    // detailsState, so it recomposes when those values change.
                    OffsetKt.FlowRow(
                        null,
                        Arrangement.SpacedAligned(4.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        Arrangement.SpacedAligned(4.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        null, 0, 0,
                        Expect_jvmKt.rememberComposableLambda(
                            1418054731,
                            `SearchBarKt$$ExternalSyntheticLambda2`(9, file, detailsState),
                            composer
                        ),
                        composer,
                        1573296, 57
                    )
                    // The two ends close the column node and then the row node, in reverse order
                    // of opening, which balances the node stack for this body.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The callbacks are read back in the order the classId 2 constructor stored them:
                // text button, filled button, tonal button.
                val state = first as VideoCompressorUiState
                val onTextButtonClick = second as () -> Unit
                val onButtonClick = third as () -> Unit
                val onTonalButtonClick = fourth as () -> Unit
                val values = p1 as PaddingValues
                val composer = p2 as GapComposer
                var dirty = p3 as Int
                // When neither bit in 6 is set, the caller gave no change information for the
                // padding values, so the composer compares them itself. It marks 4 if they changed
                // or 2 if they did not. For example, dirty 0 with equal values becomes 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(values)) 4 else 2)
                }
                // The 0x13 bits are compared against 18. With dirty 18, meaning unchanged padding,
                // 0x13 gives 18 and the second argument is false. With dirty 20, padding changed,
                // it gives 16 and the argument is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // The outer box fills the whole available size inset by the supplied padding,
                    // and centres the content column inside it.
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, values)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxMaterialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, boxHash, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, boxMaterialized, setModifier)
                    // The column is capped at 640 dp wide with no minimum, then padded by 24 dp.
                    // On wide screens the content stays a readable width, centred by the box.
                    val columnModifier = OffsetKt.padding_3ABfNKs(
                        SizeKt.`widthIn_VpY3zN4$default`(Modifier, 0.0f, 640.0f, 1),
                        24.0f
                    )
                    val horizontal = Alignment.CenterHorizontally
                    // Children are spaced 16 dp apart and centred horizontally, so the badge,
                    // texts and buttons line up on the column's centre axis.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        horizontal,
                        composer,
                        54
                    )
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    val primaryContainer = MaterialTheme.getColorScheme(composer).primaryContainer
                    val onPrimaryContainer = MaterialTheme.getColorScheme(composer).onPrimaryContainer
                    // A fully rounded badge is drawn in primaryContainer with onPrimaryContainer
                    // as its content colour. Its content is a shared composable.
                    SurfaceKt.Surface_T9BRK9s(
                        null, AppShapeScale.full, primaryContainer, onPrimaryContainer, 0.0f,
                        0.0f, null, SortDialogKt.compressionBadgeContent, composer, 12582960, 113
                    )
                    // The heading changes only with state.isBatch. The same flag also chooses
                    // between the count line and the size line below.
                    val title = if (state.isBatch) "Batch Compression Complete!" else "Compression Complete!"
                    val headlineMedium = MaterialTheme.getTypography(composer).headlineMedium
                    TextKt.Text_Nvy7gAk(
                        title, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, headlineMedium, composer, 1572864, 0, 131006
                    )
                    if (state.isBatch) {
                        composer.startReplaceGroup(-1831315383)
                        // In batch mode the subtitle is built from state.completedCount and the
                        // suffix " videos saved", for example a count of 3 with that suffix.
                        val savedText = `ToNumberPolicy$EnumUnboxingLocalUtility`.m(state.completedCount, " videos saved")
                        val titleMedium = MaterialTheme.getTypography(composer).titleMedium
                        TextKt.Text_Nvy7gAk(
                            savedText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0,
                            131066
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1831103312)
                        // For a single file, the original and compressed sizes are each formatted
                        // and joined with " -> " between them.
                        val sizeText = `Key$$ExternalSyntheticOutline0`.m(
                            SortDialogKt.formatCompressionFileSize(state.originalSize),
                            " -> ",
                            SortDialogKt.formatCompressionFileSize(state.compressedSize)
                        )
                        val titleMedium = MaterialTheme.getTypography(composer).titleMedium
                        TextKt.Text_Nvy7gAk(
                            sizeText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0,
                            131066
                        )
                        val savedPercent = number
                        // The percentage line appears only for a positive number. For example, 35
                        // renders "-35%" in the primary colour, while 0 or a negative value emits
                        // an empty replace group and no text.
                        if (savedPercent > 0) {
                            composer.startReplaceGroup(-1830837797)
                            val percentText = "-$savedPercent%"
                            val percentStyle = MaterialTheme.getTypography(composer).titleMedium
                            TextKt.Text_Nvy7gAk(
                                percentText, null, MaterialTheme.getColorScheme(composer).primary, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, percentStyle, composer, 0, 0,
                                131066
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1830721144)
                            composer.end(false)
                        }
                        composer.end(false)
                    }
                    // The details card is always shown, full width on surfaceContainerLow. Its
                    // content comes from VideoCompressorCardContent variant 1 reading the same
                    // state.
                    CardKt.ElevatedCard(
                        SizeKt.fillMaxWidth(Modifier, 1.0f), null,
                        CardKt.elevatedCardColors_ro_MJ88(
                            MaterialTheme.getColorScheme(composer).surfaceContainerLow,
                            0L, composer, 14
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(288762463, VideoCompressorCardContent(1, state), composer),
                        composer,
                        24582, 10
                    )
                    // A second card on errorContainer appears only when state.warnings has
                    // entries, and variant 2 of VideoCompressorCardContent renders them. With no
                    // warnings, an empty keyed group is emitted instead.
                    if (!state.warnings.isEmpty()) {
                        composer.startReplaceGroup(-1829995155)
                        CardKt.ElevatedCard(
                            SizeKt.fillMaxWidth(Modifier, 1.0f), null,
                            CardKt.elevatedCardColors_ro_MJ88(
                                MaterialTheme.getColorScheme(composer).errorContainer,
                                0L, composer, 14
                            ),
                            null,
                            Expect_jvmKt.rememberComposableLambda(-1079482547, VideoCompressorCardContent(2, state), composer),
                            composer, 24582, 10
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1829384920)
                        composer.end(false)
                    }
                    // The pair of action buttons is shown only for a single-file result. Batch
                    // results skip straight to the text button.
                    if (!state.isBatch) {
                        composer.startReplaceGroup(-1829332902)
                        val rowModifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                        // The row spaces its two buttons 12 dp apart and aligns them to the top.
                        val rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.SpacedAligned(12.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                            Alignment.Top,
                            composer, 6
                        )
                        val rowHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalScope()
                        val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, rowLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(rowHash, composer, setKeyHash, composer, applyOnDeactivated)
                        Updater.set_impl(composer, rowMaterialized, setModifier)
                        if (!(1.0f > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Each button gets weight 1 with fill true, so the two buttons split the
                        // row width equally after the 12 dp gap.
                        val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        val largeIncreased = AppShapeScale.largeIncreased
                        // The filled button runs onButtonClick and the tonal button runs
                        // onTonalButtonClick. Both use the largeIncreased app shape and shared
                        // button content.
                        CardKt.Button(
                            onButtonClick, element, false, largeIncreased, null, null, null, null,
                            SortDialogKt.compressionButtonContent, composer, 805309440, 500
                        )
                        if (!(1.0f > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        CardKt.FilledTonalButton(
                            onTonalButtonClick,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            false, largeIncreased, null, null, null, SortDialogKt.compressionTonalButtonContent, composer,
                            805309440, 500
                        )
                        // end(true) closes the button row node and end(false) closes its replace
                        // group. Both are required for the group structure to match the start
                        // calls.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1828642904)
                        composer.end(false)
                    }
                    // The text button is emitted in both modes as the last column child, and
                    // onTextButtonClick is its only action.
                    CardKt.TextButton(
                        onTextButtonClick, null, false, null, null, null, SortDialogKt.compressionTextButtonContent,
                        composer, 805306368, 510
                    )
                    // These two ends close the content column and then the outer box, mirroring
                    // the order in which the nodes were opened.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // When shouldExecute declines, skipToGroupEnd keeps the previously composed
                    // compression screen as it is, without reading state or callbacks.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

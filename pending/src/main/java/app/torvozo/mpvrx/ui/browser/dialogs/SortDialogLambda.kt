/*
 * Emits one of many small Compose fragments (text buttons, icon buttons, centred top app bars, a
 * moving chevron, delay panel titles and header rows with a title and an icon button) behind a
 * single two-argument function object, so one class can stand in for many content lambdas. A
 * caller builds a SortDialogLambda with a click callback and a classId, then hands it to Compose
 * as slot content; invoke receives the composer and change flags, switches on classId and forwards
 * onClick into the chosen component. Cases 12 and 13 create nested SortDialogLambda instances
 * (classId 15 and 16) with the same onClick, so one callback reaches the nested action slot. The
 * composer state and group nesting are shared with the caller, so every start call in a branch is
 * paired with its matching end before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import app.torvozo.mpvrx.compat.AppBarKt
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBarKt
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreenKt
import app.torvozo.mpvrx.ui.mediainfo.`ComposableSingletons$MediaInfoActivityKt`
import app.torvozo.mpvrx.ui.player.controls.GestureHandlerKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.AudioDelayPanelKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.DraggablePanelKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleDelayPanelKt
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.SpacingKt
import app.torvozo.mpvrx.compat.DecodeUtils
import java.util.WeakHashMap
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.current

/**
 * Composable content lambdas that share one click callback; [classId] selects which content is emitted.
 */
class SortDialogLambda(
    private val onClick: (() -> Unit)?,
    private val classId: Int)
: Function2<Any?, Any?, Unit> {

    /** Variant that always emits the moving chevron. */
    constructor(ignored: Int, onClick: (() -> Unit)?) : this(onClick, 20)

    /**
     * Entry point Compose calls when it emits this lambda. p1 must be the GapComposer and p2 the
     * Int change flags, otherwise the casts throw ClassCastException. Nothing is returned: each
     * branch only writes groups and nodes into the composer.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        // classId is fixed at construction, so an instance always takes the same branch on every
        // recomposition. Values 0 through 28 have their own branch, and any other value, negative
        // ones included, falls through to else.
        when (classId) {
            0 -> {
                // Every branch reads the composer from p1, and all but branch 20 also read the
                // flags from p2.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The skip test passes bit 0 of changed and whether its low two bits differ from
                // 2. For example, changed = 2 gives (0, false) and changed = 3 gives (1, true).
                // When shouldExecute returns false, the branch emits nothing new and skips to the
                // end of its group instead.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Shows a text button that calls onClick. The second-to-last argument stays
                    // the same in every TextButton branch that passes null for the shape, and only
                    // the content lambda differs between those branches.
                    CardKt.TextButton(onClick, null, false, null, null, null, SortDialogKt.`_lambda$_1421430502`, composer, 805306368, 510)
                } else {
                    // Skipping keeps the content from the last composition. This is why the skip
                    // path has to cover exactly the group the execute path would have written.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 2 except that onClick is passed through even when it is null,
                    // with no separate group for the null case.
                    CardKt.IconButton(onClick, OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 2.0F, 0.0F, 2), false, null, null, BrowserTopBarKt.`_lambda$_584975483`, composer, 1572912, 60)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Copying onClick into a local gives the null check and the call below the
                    // same value.
                    val function = onClick
                    if (function != null) {
                        // Each outcome of the null check opens its own replace group with its own
                        // key. That lets the composer tell the two shapes apart when onClick
                        // switches between null and non-null, and each start is closed by
                        // end(false) in the same branch.
                        composer.startReplaceGroup(-634224532)
                        CardKt.IconButton(function, OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 2.0F, 0.0F, 2), false, null, null, BrowserTopBarKt.`lambda$481512682`, composer, 1572912, 60)
                        composer.end(false)
                    } else {
                        // With no callback, an empty group is still opened and closed. This keeps
                        // the group structure balanced while showing no button.
                        composer.startReplaceGroup(-633868001)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern as branch 0, with a different content lambda.
                    CardKt.TextButton(onClick, null, false, null, null, null, SortDialogKt.`_lambda$_1066053063`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reads the current MaterialTheme from its composition local and passes its
                    // extraLarge shape as the button shape. The branches that do this use a
                    // different final mask value (502) from the branches that pass null for the
                    // shape (510).
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`_lambda$_2023659203`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 4, with a different content lambda.
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`_lambda$_1231505257`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`_lambda$_1777893572`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 0, with a different content lambda.
                    CardKt.TextButton(onClick, null, false, null, null, null, SortDialogKt.`_lambda$_1685488949`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 4, with a different content lambda.
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`_lambda$_1810809804`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`lambda$483857003`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`lambda$226781908`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 0, with a different content lambda.
                    CardKt.TextButton(onClick, null, false, null, null, null, SortDialogKt.`lambda$109843542`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewMap: WeakHashMap<*, *> = WindowInsetsHolder.viewMap
                    // Builds a centred top app bar. Its modifier is padded by the system-bar
                    // insets read from the current composer. Its action slot is a remembered
                    // lambda that wraps a new SortDialogLambda with classId 15, so the same
                    // onClick drives the icon button emitted by branch 15.
                    AppBarKt.CenterAlignedTopAppBar_gNPyAyM(SortDialogKt.`lambda$412660176`, OffsetKt.windowInsetsPadding(Modifier.Companion, FlowRowOverflow.current(composer).systemBars), Expect_jvmKt.rememberComposableLambda(-776132398, SortDialogLambda(onClick, 15), composer), null, 0.0F, null, null, null, composer, 390, 504)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewMap: WeakHashMap<*, *> = WindowInsetsHolder.viewMap
                    // Same as branch 12, but with a different title lambda and remember key, and a
                    // nested instance with classId 16.
                    AppBarKt.CenterAlignedTopAppBar_gNPyAyM(SortDialogKt.`_lambda$_542388119`, OffsetKt.windowInsetsPadding(Modifier.Companion, FlowRowOverflow.current(composer).systemBars), Expect_jvmKt.rememberComposableLambda(-1892798229, SortDialogLambda(onClick, 16), composer), null, 0.0F, null, null, null, composer, 390, 504)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Shows an icon button with no modifier; the content lambda varies across
                    // branches 14, 15, 16, 19 and 27. These branches share the final mask value
                    // 62, whereas branches 1 and 2 pass a padded modifier and use 60.
                    CardKt.IconButton(onClick, null, false, null, null, SortDialogKt.`lambda$859938916`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reached through branch 12's action slot as well as directly.
                    CardKt.IconButton(onClick, null, false, null, null, SortDialogKt.`lambda$1784607344`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reached through branch 13's action slot as well as directly.
                    CardKt.IconButton(onClick, null, false, null, null, SortDialogKt.`_lambda$_1864955639`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same text-button pattern as branch 0, with content taken from
                    // PlaylistDetailScreenKt.
                    CardKt.TextButton(onClick, null, false, null, null, null, PlaylistDetailScreenKt.`lambda$1064876554`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same themed-shape pattern as branch 4, with content taken from
                    // PlaylistDetailScreenKt.
                    CardKt.TextButton(onClick, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, PlaylistDetailScreenKt.`_lambda$_1951877901`, composer, 805306368, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon button whose content lambda is taken from MediaInfoActivity's
                    // singletons.
                    CardKt.IconButton(onClick, null, false, null, null, `ComposableSingletons$MediaInfoActivityKt`.`lambda$1262907510`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p1 as GapComposer
                // This is the only branch with no skip check and no use of p2. It always calls
                // MovingChevron and passes the result of updateChangedFlags(1) as its flags, so
                // the caller's change flags are never forwarded.
                GestureHandlerKt.MovingChevron(onClick, composer, Updater.updateChangedFlags(1))
            }
            21 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Hands onClick straight to AudioDelayCardTitle, which builds its own layout.
                    AudioDelayPanelKt.AudioDelayCardTitle(onClick, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 22, 23, 25 and 26 build a Row layout node by hand. The steps run in
                    // this order: compute the modifier and measure policy, open a reusable node,
                    // create or reuse it, set its properties, emit the children, then close the
                    // node.
                    val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val horizontalArrangement: FlowRowOverflow = OffsetKt.SpaceBetween
                    // Padding is layered onto this full-width modifier. 16 is given as the first
                    // value of the two-value padding, and 12 as the second of the four-side
                    // padding.
                    val fillWidth: Modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)
                    val localSpacing: DynamicProvidableCompositionLocal = SpacingKt.LocalSpacing
                    composer.consume(localSpacing) as Spacing
                    val horizontalPadded: Modifier = OffsetKt.`padding_VpY3zN4$default`(fillWidth, 16.0F, 0.0F, 2)
                    composer.consume(localSpacing) as Spacing
                    val topPadded: Modifier = OffsetKt.`padding_qDBjuR0$default`(horizontalPadded, 0.0F, 12.0F, 0.0F, 0.0F, 13)
                    // The measure policy combines the SpaceBetween arrangement with vertical
                    // centring.
                    val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54)
                    // Converts the composer's composite key hash to an Int. It is stored on the
                    // node below.
                    val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    // Captures the composition locals in scope now. They are stored on the node
                    // below.
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    // Resolves the modifier against the composer before it is applied to the node.
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, topPadded)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opening the node must come before createNode or useNode. It is balanced by
                    // end(true) after the children.
                    composer.startReusableNode()
                    // On first composition a fresh layout node is created. On later passes the
                    // existing node is reused, and the set_impl calls below update only the values
                    // that changed.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These set_impl calls must follow createNode or useNode, because they apply
                    // to the node that was just opened or reused.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    // Runs the deactivated-node check before the modifier is set.
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Title text in the theme's titleLarge style. Here it is a literal string, and
                    // the Text flag argument is 6, whereas the resource-based titles in branches
                    // 25 and 26 pass 0.
                    TextKt.Text_Nvy7gAk("HDR Output", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleLarge, composer, 6, 0, 131070)
                    // A Spacer with weight 1 takes up the leftover row width, which pushes the
                    // icon button to the trailing edge.
                    OffsetKt.Spacer(composer, LayoutWeightElement(1.0F, true))
                    // The trailing icon button calls onClick. The content lambdas differ across
                    // branches 22, 23, 25 and 26.
                    CardKt.IconButton(onClick, null, false, null, null, DraggablePanelKt.`lambda$1186131287`, composer, 1572864, 62)
                    // Closes the node opened by startReusableNode. Leaving it out would throw off
                    // the nesting of the caller's groups.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same row-building sequence as branch 22, with a different literal title and
                    // icon content.
                    val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val horizontalArrangement: FlowRowOverflow = OffsetKt.SpaceBetween
                    val fillWidth: Modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)
                    val localSpacing: DynamicProvidableCompositionLocal = SpacingKt.LocalSpacing
                    composer.consume(localSpacing) as Spacing
                    val horizontalPadded: Modifier = OffsetKt.`padding_VpY3zN4$default`(fillWidth, 16.0F, 0.0F, 2)
                    composer.consume(localSpacing) as Spacing
                    val topPadded: Modifier = OffsetKt.`padding_qDBjuR0$default`(horizontalPadded, 0.0F, 12.0F, 0.0F, 0.0F, 13)
                    val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54)
                    val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, topPadded)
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
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Literal title, passed with the same flag value 6 as branch 22.
                    TextKt.Text_Nvy7gAk("Scripts (Lua / JS)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleLarge, composer, 6, 0, 131070)
                    OffsetKt.Spacer(composer, LayoutWeightElement(1.0F, true))
                    CardKt.IconButton(onClick, null, false, null, null, DraggablePanelKt.`_lambda$_1338943820`, composer, 1572864, 62)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Hands onClick straight to SubtitleDelayTitle, mirroring branch 21.
                    SubtitleDelayPanelKt.SubtitleDelayTitle(onClick, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same row-building sequence as branch 22, but the title is a string resource.
                    val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val horizontalArrangement: FlowRowOverflow = OffsetKt.SpaceBetween
                    val fillWidth: Modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)
                    val localSpacing: DynamicProvidableCompositionLocal = SpacingKt.LocalSpacing
                    composer.consume(localSpacing) as Spacing
                    val horizontalPadded: Modifier = OffsetKt.`padding_VpY3zN4$default`(fillWidth, 16.0F, 0.0F, 2)
                    composer.consume(localSpacing) as Spacing
                    val topPadded: Modifier = OffsetKt.`padding_qDBjuR0$default`(horizontalPadded, 0.0F, 12.0F, 0.0F, 0.0F, 13)
                    val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54)
                    val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, topPadded)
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
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The title is resolved from a string resource through the composer, so it
                    // follows the current locale configuration. Here the Text flag argument is 0.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_subtitles_settings_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleLarge, composer, 0, 0, 131070)
                    OffsetKt.Spacer(composer, LayoutWeightElement(1.0F, true))
                    CardKt.IconButton(onClick, null, false, null, null, DraggablePanelKt.`lambda$663125331`, composer, 1572864, 62)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val horizontalArrangement: FlowRowOverflow = OffsetKt.SpaceBetween
                    val fillWidth: Modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)
                    val localSpacing: DynamicProvidableCompositionLocal = SpacingKt.LocalSpacing
                    composer.consume(localSpacing) as Spacing
                    val horizontalPadded: Modifier = OffsetKt.`padding_VpY3zN4$default`(fillWidth, 16.0F, 0.0F, 2)
                    composer.consume(localSpacing) as Spacing
                    val topPadded: Modifier = OffsetKt.`padding_qDBjuR0$default`(horizontalPadded, 0.0F, 12.0F, 0.0F, 0.0F, 13)
                    val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54)
                    val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, topPadded)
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
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Same as branch 25, using the video settings title resource and a different
                    // icon content lambda.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_video_settings_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleLarge, composer, 0, 0, 131070)
                    OffsetKt.Spacer(composer, LayoutWeightElement(1.0F, true))
                    CardKt.IconButton(onClick, null, false, null, null, DraggablePanelKt.`_lambda$_1820636960`, composer, 1572864, 62)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon button whose content lambda is taken from CardPreferencesKt.
                    CardKt.IconButton(onClick, null, false, null, null, CardPreferencesKt.`lambda$1066773565`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Text button whose content lambda is taken from CardPreferencesKt.
                    CardKt.TextButton(onClick, null, false, null, null, null, CardPreferencesKt.`lambda$223222882`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Catch-all branch: any classId without its own case, such as 29 or -1, shows this
                // text button. A mistyped id therefore produces this content rather than an error.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same text-button pattern as branch 0, with CardPreferencesKt content.
                    CardKt.TextButton(onClick, null, false, null, null, null, CardPreferencesKt.`_lambda$_1039325285`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

/*
 * Renders several small pieces of dialog content as composable bodies, choosing one by classId
 * each time invoke runs with a composer and changed flags. Branches 0 and 2 pass noun on to
 * DialogSectionTitle or FileSystemBrowserScreen. Branch 1 builds a row with a delete icon and a
 * confirmation title. Branch 3 shows a remove-from-playlist title. Any other id builds a column
 * holding a Card whose content is PlaylistDetailScreenLambda18. count and noun are fixed at
 * construction and fill the titles, so showing different values takes a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt.columnMeasurePolicy
import app.torvozo.mpvrx.compat.RowKt.rowMeasurePolicy
import app.torvozo.mpvrx.compat.SizeKt.size_3ABfNKs
import app.torvozo.mpvrx.compat.CardKt.Card
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import app.torvozo.mpvrx.compat.MaterialThemeKt._localMaterialTheme
import app.torvozo.mpvrx.compat.CardKt.cardColors_ro_MJ88
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.compat.ZIndexModifierKt.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreenLambda18
import app.torvozo.mpvrx.ui.icons.Icons

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.SpacedAligned

/** Shared composable lambda holder; [classId] selects which body runs. */
class SortDialogLambda16(val count: Int, val noun: String, val classId: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Fills the same fields as the primary constructor with the first two arguments swapped; only
     * the argument order differs.
     */
    constructor(noun: String, count: Int, classId: Int) : this(count, noun, classId)

    /**
     * composerArg must be a GapComposer in every branch. changedArg is read as an Int only in
     * branches 1, 3 and the default, and those casts fail for any other type, including null.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val companion = Modifier.Companion
        when (this.classId) {
            0 -> {
                val composer = composerArg as GapComposer
                // In this branch count is passed on as the changed flags for DialogSectionTitle,
                // with bit 0 forced on before updateChangedFlags, so 4 becomes 5; changedArg is
                // not read.
                DialogSectionTitle(this.noun, composer, Updater.updateChangedFlags(this.count or 1))
            }
            1 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The condition passes bit 0 of changed and whether its low two bits differ from
                // 2; when shouldExecute returns false, skipToGroupEnd leaves the group's earlier
                // output in place.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val vertical = Alignment.CenterVertically
                    // Horizontal arrangement with 12.0f spacing between children, vertically
                    // centred; this policy measures the row node opened below.
                    val policy = rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        vertical, composer, 54
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the row's layout node. A new node is created while the composer is
                    // inserting, and the existing one is reused otherwise. The Updater calls then
                    // apply the policy, composition locals, key hash and modifier to it.
                    // composer.end(true) further down closes this node, so the two must stay
                    // paired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    val icon = Icons.Default.Delete
                    val local = _localMaterialTheme
                    // The error colour tints the 28.0f delete icon drawn next.
                    val error = (composer.consume(local) as MaterialTheme.Values).colorScheme.error
                    DecodeUtils.Icon_ww6aTOc(icon, null, size_3ABfNKs(companion, 28.0f), error, composer, 438, 0)
                    // For example, count 3 and noun "files" give "Delete 3 files?".
                    val title = "Delete " + this.count + " " + this.noun + "?"
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.Bold
                    // The title uses the theme's onSurface colour, bold weight and headlineSmall
                    // style.
                    Text_Nvy7gAk(
                        title, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
                        weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerArg as GapComposer
                FileSystemBrowserScreen(this.noun, composer, Updater.updateChangedFlags(this.count or 1))
            }
            3 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // For example, count 2 and noun "videos" give "Remove 2 videos from
                    // playlist?". Unlike branch 1, this title opens no layout node and passes no
                    // explicit colour.
                    val title = "Remove " + this.count + " " + this.noun + " from playlist?"
                    val headlineMedium = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
                    Text_Nvy7gAk(
                        title, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, headlineMedium, composer, 1572864, 0, 131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Vertical stack with 16.0f spacing and children aligned to the start edge;
                    // its node is built with the same create-or-reuse sequence as branch 1.
                    val policy = columnMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        Alignment.Start, composer, 6
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    val local = _localMaterialTheme
                    // The card's container colour is secondaryContainer copied with 0.5f.
                    val colors = cardColors_ro_MJ88(
                        Color.`copy_wmQWz5c$default`(
                            0.5f,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.secondaryContainer
                        ), 0L, 0L, 0L, composer, 0, 14
                    )
                    // The card uses the extraLarge shape. rememberComposableLambda keeps the card
                    // content under key 398344673 across recompositions, and that content receives
                    // noun then count, the reverse of this class's primary order.
                    Card(
                        null, (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge, colors, null, null,
                        rememberComposableLambda(398344673, PlaylistDetailScreenLambda18(this.noun, this.count), composer),
                        composer, 196608, 25
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

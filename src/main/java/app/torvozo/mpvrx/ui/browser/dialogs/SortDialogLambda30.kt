/*
 * Draws small composable pieces whose content depends on one Int, value, with classId choosing the
 * piece on each invoke. The pieces are a direction arrow, a track-type icon, a tracks or stats
 * label, minute and episode text, or a row with a download icon and a compact count. Both
 * arguments are cast before branching, so every id needs a GapComposer and Int flags. Each branch
 * skips through skipToGroupEnd when shouldExecute returns false, keeping its earlier output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.OffsetKt.`padding_VpY3zN4$default`
import app.torvozo.mpvrx.compat.RowKt.rowMeasurePolicy
import app.torvozo.mpvrx.compat.SizeKt.size_3ABfNKs
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import app.torvozo.mpvrx.compat.MaterialThemeKt._localMaterialTheme
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icons

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

/** Shared composable lambda holder; [classId] selects which body runs. */
class SortDialogLambda30(val value: Int, val classId: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val companion = Modifier.Companion
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        when (this.classId) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Value 0 shows the up arrow; any other value, including negatives, shows the
                    // down arrow.
                    DecodeUtils.Icon_ww6aTOc(
                        if (this.value == 0) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        null, size_3ABfNKs(companion, 16.0f), 0L, composer, 432, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Value 0 gives Settings, 1 gives Movie, and anything else, such as 2 or -1,
                    // gives Audiotrack.
                    if (this.value != 0) {
                        if (this.value != 1) {
                            // Each icon sits in its own replace group with a distinct key, so when
                            // value changes between recompositions the old group is replaced
                            // rather than matched against a different icon. Each startReplaceGroup
                            // is closed by the end(false) that follows it.
                            composer.startReplaceGroup(180100856)
                            DecodeUtils.Icon_ww6aTOc(Icons.Default.Audiotrack, null, null, 0L, composer, 54, 12)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(180098259)
                            DecodeUtils.Icon_ww6aTOc(Icons.Default.Movie, null, null, 0L, composer, 54, 12)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(180095701)
                        DecodeUtils.Icon_ww6aTOc(Icons.Filled.Settings, null, null, 0L, composer, 54, 12)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Value 0 picks the tracks-off string and any other value the stats-page chip
                    // string; value is supplied as a format argument in both cases.
                    Text_Nvy7gAk(
                        DecodeUtils.stringResource(
                            if (this.value == 0) R.string.player_sheets_tracks_off else R.string.player_sheets_stats_page_chip,
                            arrayOf<Any>(this.value), composer
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // For example, value 45 shows "45m"; nothing converts to hours, so 90 shows
                    // "90m".
                    Text_Nvy7gAk("${this.value}m", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // For example, value 3 shows "Episode 3".
                    Text_Nvy7gAk("Episode " + this.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The row's modifier is padded with 6.0f and 0.0f; children are spaced 3.0f
                    // apart and centred vertically.
                    val modifier = `padding_VpY3zN4$default`(companion, 6.0f, 0.0f, 2)
                    val vertical = Alignment.CenterVertically
                    val policy = rowMeasurePolicy(
                        Arrangement.SpacedAligned(3.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        vertical, composer, 54
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the row node, creating it when inserting and reusing it otherwise,
                    // then gives it the policy, composition locals, key hash and padded modifier;
                    // composer.end(true) at the end of the branch closes it.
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
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val icon = Icons.Default.Download
                    val iconModifier = size_3ABfNKs(companion, 12.0f)
                    val local = _localMaterialTheme
                    // A 12.0f download icon tinted with the theme's primary colour comes before
                    // the count.
                    DecodeUtils.Icon_ww6aTOc(
                        icon, null, iconModifier,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, composer, 438, 0
                    )
                    // Counts of a thousand or more are shown in whole thousands, e.g. "12k"
                    val text = if (this.value >= 1000) "${(this.value / 1000.0f).toInt()}k" else this.value.toString()
                    val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                    // Shows the count computed above in bold labelSmall and the primary colour.
                    // The division truncates, so 1999 gives 1.999f, then 1, shown as "1k", while
                    // 999 and negative values print unchanged.
                    Text_Nvy7gAk(
                        text, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null,
                        FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer,
                        1572864, 0, 131002
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

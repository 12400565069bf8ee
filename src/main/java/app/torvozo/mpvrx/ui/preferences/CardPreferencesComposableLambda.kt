/*
 * Draws small fixed pieces of preference-screen UI (headings, summaries, toolbar icons and three
 * small column layouts), with an integer choosing which piece runs. Every call casts its two
 * arguments to GapComposer and Int and passes bits of the Int to shouldExecute. Depending on the
 * answer, it either emits the chosen text, icon or column into the composer or calls
 * skipToGroupEnd so the content already there is kept. Colors and text styles are read from the
 * MaterialTheme values through composer.consume, so they follow whatever theme is provided where
 * the piece is invoked. The file-level suppressions and opt-in permit use of internal and
 * otherwise invisible members, such as the composer's node calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.IconKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DrawableUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`

/**
 * Holds the singleton composable bodies of the card preference screens; [classId] selects which one runs.
 */
class CardPreferencesComposableLambda(val classId: Int) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit on every path, so callers get nothing back and rely only on what was emitted.
     * Each branch, including the fallback, casts its arguments first, so a first argument that is
     * not a GapComposer or a second that is not an Int throws ClassCastException before anything
     * is emitted.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Read once per call so the column and sizing branches can start their modifier chains
        // from the empty Modifier; branches that build no modifier ignore it.
        val companion = Modifier.Companion
        // Each body is skipped when the composer reports it has nothing to recompose.
        when (classId) {
            // Body 0 emits no UI when execution is allowed; its only effect is the skip when
            // shouldExecute says no.
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The first argument is the lowest bit of changed and the second asks whether the
                // low two bits differ from 2. For changed = 2 this gives 0 and false, for changed
                // = 3 it gives 1 and true, and for changed = 0 it gives 0 and true. Every body
                // below uses this same test, only without the negation.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The heading is looked up by resource id through the composer, so the shown
                    // text comes from the app's string resources rather than a literal.
                    val text = DecodeUtils.stringResource(R.string.pref_audio, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The typography and the primary color both come from the same theme local, so
                    // the heading's style and color follow one MaterialTheme.
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // headlineSmall is passed as the style while ExtraBold is passed as the
                    // separate font weight, so the weight overrides whatever weight the style
                    // carries and the text is tinted primary.
                    TextKt.Text_Nvy7gAk(text, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Summary text is tinted with the theme's outline color and passes no style,
                    // so it keeps the default text style and differs visually from the titles only
                    // by color.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_volume_normalization_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Bodies 3, 4, 5, 7, 8 and 10 differ only in the string resource: none passes
                    // a color or style, so each title takes the ambient defaults.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.background_playback_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_channels, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_volume_boost_cap, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null content description makes this back arrow decorative for
                    // accessibility services; it is tinted with the theme's secondary color. The
                    // fallback branch at the end draws exactly this same icon.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_preferred_languages, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_pitch_correction_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Paired with the title in body 8: same outline-colored summary pattern as
                    // body 2, with a different resource.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_pitch_correction_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_volume_normalization_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same arrow and secondary tint as body 6, but labelled "Back" so
                    // accessibility services announce it.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, "Back", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // No tint is passed (0L), unlike the arrows tinted secondary, so this help
                    // icon uses whatever default tint Icon_ww6aTOc applies.
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.Info, "Help", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the vector icons, this one turns a drawable resource into a painter
                    // and draws it through IconKt rather than DecodeUtils.
                    IconKt.Icon_ww6aTOc(DrawableUtils.painterResource(R.drawable.ic_material_symbols_check, composer), "Save", null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Uses the outlined arrow, not the default arrow of bodies 6 and 11, and
                    // passes no tint; body 19 is identical.
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.ArrowBack, "Back", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Refresh icon labelled "Reset to default", untinted like the help and check
                    // icons.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Refresh, "Reset to default", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Filling the whole available size gives the column room to spread, so the
                    // Center arrangement places the icon and both texts in the middle vertically
                    // as well as horizontally.
                    val element = SizeKt.FillWholeMaxSize
                    val horizontal = Alignment.Companion.CenterHorizontally
                    // The measure policy is built before the node is started because it is one of
                    // the values pushed onto the node below.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Center, horizontal, composer, 54)
                    // The composite key hash is reduced to an Int with hashCode before being
                    // stored on the node.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    // Composition locals are captured at this position before the node exists, so
                    // the node resolves theme and other locals from where this body is invoked.
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    // The modifier is resolved against this composer before node creation so the
                    // already-materialized value can be set on the node.
                    val modifier = ZIndexModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // From here until end(true), everything emitted becomes a child of the layout
                    // node started here.
                    composer.startReusableNode()
                    // While inserting, a fresh layout node is built from the constructor;
                    // otherwise the node already in this slot is reused. The setters below act on
                    // that node, so they must follow this step.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each set_impl pushes one value onto the current node: measure policy,
                    // resolved locals, key hash and, after the reconcile step, the modifier.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    // Unlike the set calls, reconcile_impl passes no value, only the block to
                    // apply on the node.
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    val icon: AppIcon = Icons.Default.AddCircle
                    // The icon is sized to 32 and, of the four padding values, only the fourth, 8,
                    // is non-zero, giving a gap between the icon and the text below it.
                    val iconModifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.size_3ABfNKs(companion, 32.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The primary color is copied with alpha 0.5, so the icon is drawn at half
                    // opacity.
                    DecodeUtils.Icon_ww6aTOc(icon, null, iconModifier, Color.`copy_wmQWz5c$default`(0.5f, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary), composer, 438, 0)
                    val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    val weight = FontWeight.Medium
                    // The message is a literal string, not a resource, so it does not change with
                    // the app's string resources; Medium weight overrides the bodyMedium style's
                    // weight.
                    TextKt.Text_Nvy7gAk("Drop zone is empty", null, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 1572870, 0, 131002)
                    val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                    // The hint's color is onSurfaceVariant copied with alpha 0.7, fainter than the
                    // message above it but stronger than the half-opacity icon.
                    TextKt.Text_Nvy7gAk("Tap buttons from the 'Available Palette' below", null, Color.`copy_wmQWz5c$default`(0.7f, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 6, 0, 131066)
                    // Ends the column after its three children; it has to follow the last child so
                    // all three land inside the node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Top arrangement with Start alignment stacks the title above the hint, both
                    // left-aligned; with only the plain modifier, the column wraps its content.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // The title is literal text in headlineSmall with ExtraBold and the primary
                    // color, the same look as the resource headings of bodies 1 and 27.
                    TextKt.Text_Nvy7gAk("Custom Buttons", null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572870, 0, 131002)
                    val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                    // The hint is shown in labelSmall with full-opacity onSurfaceVariant, unlike
                    // the faded hint of body 16.
                    TextKt.Text_Nvy7gAk("Drag to reorder \u2022 Tap any slot to expand & edit", null, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 6, 0, 131066)
                    // Closes the column so both texts stay its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The delete icon is limited to size 18 by a modifier chain built from the
                    // empty Modifier, and it passes no tint.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Delete, "Delete", SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 438, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.ArrowBack, "Back", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same help icon as body 12.
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.Info, "Help", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Check icon from a drawable, as in body 13, but labelled "Done" and tinted
                    // with the primary color.
                    IconKt.Icon_ww6aTOc(DrawableUtils.painterResource(R.drawable.ic_material_symbols_check, composer), "Done", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, composer, 56, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Literal field label; the trailing asterisk is part of the text and is
                    // rendered as written.
                    TextKt.Text_Nvy7gAk("Button title *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same node setup as body 17; only the children's text, style and weight below
                    // differ.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleLarge = (composer.consume(local) as MaterialTheme.Values).typography.titleLarge
                    val weight = FontWeight.Bold
                    // The title uses titleLarge with Bold and the primary color, so it is lighter
                    // and differently sized than the ExtraBold headings of bodies 1, 17 and 27.
                    TextKt.Text_Nvy7gAk("Select Buttons to Import", null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, titleLarge, composer, 1572870, 0, 131002)
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    // The subtitle uses bodySmall in onSurfaceVariant at full opacity.
                    TextKt.Text_Nvy7gAk("Choose which buttons to import", null, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066)
                    // Closes the column after the title and subtitle.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Outlined arrow labelled "Cancel" rather than "Back", tinted secondary.
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.ArrowBack, "Cancel", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Untinted download icon labelled "Import".
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.FileDownload, "Import", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as body 24 but labelled "Back".
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.ArrowBack, "Back", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same heading pattern as body 1, showing the decoder string instead of the
                    // audio one.
                    val text = DecodeUtils.stringResource(R.string.pref_decoder, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    TextKt.Text_Nvy7gAk(text, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Another outline-colored summary, built like bodies 2 and 9.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_anime4k_darken_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any classId outside 0 to 28, including negative values, reaches this branch and
                // draws the same untitled back arrow as body 6.
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The function result carries nothing, so this constant is returned whichever branch ran
        // or skipped.
        return Unit
    }
}

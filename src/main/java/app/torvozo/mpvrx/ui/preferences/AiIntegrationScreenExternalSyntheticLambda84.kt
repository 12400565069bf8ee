/*
 * Draws one of two rows for a set of selected strings, chosen by which constructor built the
 * object. Id 0 is a compact row showing text in the theme's onPrimary color beside a small icon
 * button whose click action is built from the selection, secondaryText and the change callback. Id
 * 1 is a checkbox row: the box is checked when selection contains text, and both the secondaryText
 * label and the uppercased text at the row's end change color with that state. In both rows the
 * callback is wrapped in a remembered lambda that is rebuilt only when one of its inputs changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode

import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`

/**
 * The two constructors differ only in parameter order, (text, selection, secondaryText, callback)
 * for id 0 and (selection, text, callback, secondaryText) for id 1, so swapping the argument order
 * selects the other layout.
 */
class AiIntegrationScreenExternalSyntheticLambda84 : Function2<GapComposer, Int, Any> {
    val classId: Int
    val text: String
    val selection: Set<String>
    val secondaryText: String
    val onSelectionChange: (Set<String>) -> Unit

    constructor(
        text: String,
        selection: Set<String>,
        secondaryText: String,
        onSelectionChange: (Set<String>) -> Unit
    ) {
        this.classId = 0
        this.text = text
        this.selection = selection
        this.secondaryText = secondaryText
        this.onSelectionChange = onSelectionChange
    }

    constructor(
        selection: Set<String>,
        text: String,
        onSelectionChange: (Set<String>) -> Unit,
        secondaryText: String
    ) {
        this.classId = 1
        this.text = text
        this.selection = selection
        this.secondaryText = secondaryText
        this.onSelectionChange = onSelectionChange
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: GapComposer, changed: Int): Any {
        val unit = Unit
        val emptyMarker = Composer.Companion.Empty
        val companion = Modifier.Companion
        when (this.classId) {
            0 -> {
                // The second argument is false only when changed masked with 3 equals 2, for
                // example changed = 2 or 6; any other value lets the body run.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val vertical = Alignment.Companion.CenterVertically
                    val modifier = OffsetKt.padding_qDBjuR0(companion, 10.0f, 4.0f, 4.0f, 4.0f)
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // Creates the row node on first composition and reuses the existing one
                    // afterwards, before the setters below refresh its measure policy, locals, key
                    // hash and modifier.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier2, ComposeUiNode.Companion.SetModifier)
                    // The theme local is consumed twice, once for the labelSmall style and once
                    // for the onPrimary color used for text.
                    val local = MaterialThemeKt._localMaterialTheme
                    val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                    val onPrimary = (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimary
                    TextKt.Text_Nvy7gAk(
                        this.text,
                        null,
                        onPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        labelSmall,
                        composer,
                        0,
                        24576,
                        114682
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                    // Uses the non-short-circuit or so every changed call runs; each call records
                    // its key in the composer's slots, and skipping one with || would misalign
                    // those slots on later runs.
                    val shouldUpdate = composer.changedInstance(this.selection) or
                        composer.changed(this.secondaryText) or
                        composer.changed(this.onSelectionChange)
                    var remembered = composer.rememberedValue()
                    // On the first composition the remembered slot holds the Empty marker, so the
                    // click lambda is built even when no key reports a change; later it is rebuilt
                    // only when selection, secondaryText or the callback differ.
                    if (shouldUpdate || remembered === emptyMarker) {
                        remembered = `ConnectPlan$$ExternalSyntheticLambda0`(
                            this.selection, this.secondaryText, this.onSelectionChange, 5
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    // The icon content is a remembered lambda that captures text, so it is built
                    // from the same string shown beside it.
                    CardKt.IconButton(
                        remembered as Function0<Unit>,
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        false,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1926296024,
                            `SheetDefaultsKt$$ExternalSyntheticLambda7`(this.text, 24),
                            composer
                        ),
                        composer, 1572912, 60
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val vertical = Alignment.Companion.CenterVertically
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 8.0f)
                    val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier2, ComposeUiNode.Companion.SetModifier)
                    // Membership is computed on each run and also used as a remember key, so
                    // adding or removing text from the selection rebuilds the checkbox callback;
                    // for selection {"en"} and text "en" it is true.
                    val contains = this.selection.contains(this.text)
                    val changedInstance = composer.changed(contains) or
                        composer.changedInstance(this.selection) or
                        composer.changed(this.text)
                    val z = changedInstance or composer.changed(this.onSelectionChange)
                    var rememberedValue = composer.rememberedValue()
                    if (z || rememberedValue === emptyMarker) {
                        // Captures contains alongside the selection, text and callback, which is
                        // why contains is one of the keys above; otherwise the stored lambda would
                        // keep an old contains.
                        rememberedValue = AiIntegrationScreenExternalSyntheticLambda97(
                            contains, this.selection, this.text, this.onSelectionChange, 0
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    CardKt.Checkbox(
                        contains, rememberedValue as Function1<Boolean, Unit>, null, false, null, composer, 0, 60
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    val color: Any
                    if (contains) {
                        // Each branch opens a replace group with its own key before reading a
                        // color, so the composer keeps the two branches' slots apart; the single
                        // end(false) after the if closes whichever group was opened.
                        composer.startReplaceGroup(637132942)
                        color = MaterialTheme.getColorScheme(composer).onPrimary
                    } else {
                        composer.startReplaceGroup(637134254)
                        color = MaterialTheme.getColorScheme(composer).onSurface
                    }
                    composer.end(false)
                    // secondaryText uses bodyMedium, in onPrimary when checked and onSurface
                    // otherwise.
                    TextKt.Text_Nvy7gAk(
                        this.secondaryText,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // A weight of 1 with fill true takes the width left over, pushing the
                    // uppercase label to the row's end.
                    OffsetKt.Spacer(composer, LayoutWeightElement(1.0f, true))
                    // Kotlin's uppercase() does not depend on the device locale, so "en" becomes
                    // "EN" whatever the device language.
                    val upperCase = this.text.uppercase()
                    val labelSmall2 = MaterialTheme.getTypography(composer).labelSmall
                    val color2: Any
                    // Checked rows show the label in onPrimary copied with 0.8f and unchecked rows
                    // in the outline color, using the same group pattern as the first color.
                    if (contains) {
                        composer.startReplaceGroup(637143159)
                        color2 = Color.`copy_wmQWz5c$default`(0.8f, MaterialTheme.getColorScheme(composer).onPrimary)
                    } else {
                        composer.startReplaceGroup(637144748)
                        color2 = MaterialTheme.getColorScheme(composer).outline
                    }
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        upperCase, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, labelSmall2, composer, 0, 0, 131066
                    )
                    // Closes the row node opened by startReusableNode; the else branch instead
                    // skips to the group's end.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return unit
    }
}

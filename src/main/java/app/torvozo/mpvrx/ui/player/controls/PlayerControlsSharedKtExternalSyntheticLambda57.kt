/*
 * Emits a horizontal row of three circular surfaces, each sized buttonSize minus 4, spaced 2 apart
 * and vertically centered. The composer calls invoke with itself and a flags int. The row's layout
 * node is created or reused, and its measure policy, locals, key hash and modifier are pushed in.
 * The outer two surfaces are transparent and clickable. The middle surface switches between a
 * bordered, non-interactive form and a bordered form with two click handlers, depending on
 * isActive. Every click handler is cached in the composer's remembered slots and is rebuilt only
 * when the view model, context or onLongClick changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.player.controls

import android.content.Context
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import androidx.compose.material3.`ExposedDropdownMenuKt$$ExternalSyntheticLambda4`
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import app.torvozo.mpvrx.compat.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.PlayerViewModelExternalSyntheticLambda0
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * Captured values read on each invocation; isActive is read through State, so a change to it
 * triggers recomposition of this body.
 */
class PlayerControlsSharedKtExternalSyntheticLambda57(
    @JvmField val buttonSize: Float,
    @JvmField val model: PlayerViewModel,
    @JvmField val onLongClick: Function1<Any?, Any?>,
    @JvmField val context: Context,
    @JvmField val contentFlag: Boolean,
    @JvmField val isActive: State<Boolean>,
) : Function2<Any?, Any?, Any?> {

    /**
     * obj must be the composer and obj2 a boxed Int of change flags; any other types make the
     * casts throw ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as GapComposer
        val changedFlags = obj2 as Int
        // The flag bits decide between emitting the row and skipping. When the low two bits equal
        // 2, meaning no input changed, the composer may skip and keep the previous output.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val spacedAligned = Arrangement.SpacedAligned(
                2.0f, true,
                `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
            )
            val centerVertically = Alignment.Companion.CenterVertically
            val companion = Modifier.Companion
            val rowModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 4.0f, 0.0f, 2)
            // The row policy combines the spacing from the previous line with vertical centering
            // of every child.
            val measurePolicy = RowKt.rowMeasurePolicy(spacedAligned, centerVertically, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            val factory = ComposeUiNode.Companion.Constructor
            // Inserting is true on first composition, so the node is created then; on later passes
            // the existing node is reused instead.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters update the node only when the value differs from what it last held.
            // They sit between startReusableNode and the closing end(true), and every child below
            // attaches to this node.
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)

            val shape: RoundedCornerShape = RoundedCornerShapeKt.CircleShape
            val transparent = Color.Transparent
            // Inner buttons are 4 smaller than the given button size
            val innerSize = buttonSize - 4.0f
            // rememberedValue returns this sentinel when a slot holds nothing yet, so each handler
            // is built on first composition. With buttonSize 48, every surface below is 44 wide.
            val empty = Composer.Companion.Empty

            // Leading button
            val leadingModifier = ClipKt.clip(SizeKt.`size_3ABfNKs`(companion, innerSize), shape)
            // changedInstance compares by identity, so a new PlayerViewModel instance rebuilds the
            // leading handler.
            val leadingChanged = composer.changedInstance(model)
            // Remembered slots are read in call order. Adding, removing or reordering any
            // rememberedValue or changed call in this body shifts every slot after it.
            var leadingClick = composer.rememberedValue()
            if (leadingChanged || leadingClick === empty) {
                leadingClick = PlayerViewModelExternalSyntheticLambda0(model, 8)
                composer.updateRememberedValue(leadingClick)
            }
            // No container color and no border are passed here, so only the icon content, keyed by
            // contentFlag, is visible inside the clipped circle.
            SurfaceKt.`Surface_T9BRK9s`(
                ImageKt.`clickable_oSLSa3U$default`(leadingModifier, false, null, leadingClick as Function0<*>, 15),
                shape, transparent, 0L, 0.0f, 0.0f, null,
                Expect_jvmKt.rememberComposableLambda(
                    -1764183616,
                    `SegmentedButtonKt$$ExternalSyntheticLambda1`(contentFlag, 8, 0.toByte()), composer
                ), composer,
                12583296, 120
            )

            // Center button: bordered and not clickable while active, clickable otherwise
            if (isActive.value) {
                // Each branch has its own group key, so switching isActive replaces that branch's
                // slots instead of misreading the other branch's remembered values; each group is
                // closed by end(false).
                composer.startReplaceGroup(-1933425812)
                val local = MaterialThemeKt._localMaterialTheme
                // Both branches use the same translucent container: the theme's surfaceContainer
                // copied with 0.55f.
                val containerColor = Color.`copy_wmQWz5c$default`(
                    0.55f,
                    (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainer
                )
                // A 1-wide border in outlineVariant copied with 0.4f.
                val stroke = ImageKt.`BorderStroke_cXLIe8U`(
                    1.0f,
                    Color.`copy_wmQWz5c$default`(
                        0.4f,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outlineVariant
                    )
                )
                // No clickable modifier is applied, so this surface does not respond to input.
                SurfaceKt.`Surface_T9BRK9s`(
                    SizeKt.`size_3ABfNKs`(companion, innerSize), shape, containerColor, 0L, 0.0f, 0.0f, stroke,
                    Expect_jvmKt.rememberComposableLambda(
                        705662213,
                        `SegmentedButtonKt$$ExternalSyntheticLambda1`(contentFlag, 9, 0.toByte()), composer
                    ), composer, 12582912,
                    56
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1932591726)
                val local = MaterialThemeKt._localMaterialTheme
                val containerColor = Color.`copy_wmQWz5c$default`(
                    0.55f,
                    (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainer
                )
                val stroke = ImageKt.`BorderStroke_cXLIe8U`(
                    1.0f,
                    Color.`copy_wmQWz5c$default`(
                        0.4f,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outlineVariant
                    )
                )
                val centerModifier = ClipKt.clip(SizeKt.`size_3ABfNKs`(companion, innerSize), shape)
                // changed compares onLongClick by equality, unlike the identity checks used for
                // model and context.
                val callbackChanged = composer.changed(onLongClick)
                var centerClick = composer.rememberedValue()
                if (callbackChanged || centerClick === empty) {
                    // onLongClick is wrapped into the handler that is passed first to
                    // combinedClickable.
                    centerClick = `ExposedDropdownMenuKt$$ExternalSyntheticLambda4`(onLongClick, 26)
                    composer.updateRememberedValue(centerClick)
                }
                val centerClickAction = centerClick as Function0<*>
                val modelChanged = composer.changedInstance(model)
                // The non-short-circuit or makes both changedInstance calls run on every pass,
                // which keeps the slot sequence stable even when model has already changed.
                val inputsChanged = modelChanged or composer.changedInstance(context)
                var centerSecondary = composer.rememberedValue()
                if (inputsChanged || centerSecondary === empty) {
                    // The second handler depends on both model and context and is rebuilt when
                    // either one changes.
                    centerSecondary = MainScreenAction(15, model, context)
                    composer.updateRememberedValue(centerSecondary)
                }
                // The two remembered handlers are passed to combinedClickable in that order, on
                // the clipped modifier.
                SurfaceKt.`Surface_T9BRK9s`(
                    ImageKt.`combinedClickable_hoGz1lA$default`(
                        centerModifier, centerClickAction,
                        centerSecondary as Function0<*>
                    ), shape, containerColor, 0L, 0.0f, 0.0f, stroke,
                    Expect_jvmKt.rememberComposableLambda(
                        473705116,
                        `SegmentedButtonKt$$ExternalSyntheticLambda1`(contentFlag, 6, 0.toByte()), composer
                    ), composer, 12582912,
                    56
                )
                composer.end(false)
            }

            // Trailing button
            val trailingModifier = ClipKt.clip(SizeKt.`size_3ABfNKs`(companion, innerSize), shape)
            // Same caching pattern as the leading button, but built with argument 3 instead of 8.
            val trailingChanged = composer.changedInstance(model)
            var trailingClick = composer.rememberedValue()
            if (trailingChanged || trailingClick === empty) {
                trailingClick = PlayerViewModelExternalSyntheticLambda0(model, 3)
                composer.updateRememberedValue(trailingClick)
            }
            SurfaceKt.`Surface_T9BRK9s`(
                ImageKt.`clickable_oSLSa3U$default`(trailingModifier, false, null, trailingClick as Function0<*>, 15),
                shape, transparent, 0L, 0.0f, 0.0f, null,
                Expect_jvmKt.rememberComposableLambda(
                    -693901399,
                    `SegmentedButtonKt$$ExternalSyntheticLambda1`(contentFlag, 7, 0.toByte()), composer
                ), composer, 12583296, 120
            )
            // Closes the row node started at startReusableNode; it must match that start, or the
            // composer's group structure is corrupted.
            composer.end(true)
        } else {
            // Reuses everything emitted last time for this group without running the body.
            composer.skipToGroupEnd()
        }
        // Unit is returned because the Function2 signature requires a value.
        return Unit
    }
}

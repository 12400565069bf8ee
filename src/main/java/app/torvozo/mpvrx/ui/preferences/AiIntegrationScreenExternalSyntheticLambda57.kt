/*
 * Draws a column holding a "Paste your" label followed by the key's title, above a full-width text
 * field, and hands the caller's value and change callback straight to that field. The showKey
 * state picks between showing the characters and masking them with a password transformation. That
 * state is read during composition, so flipping it recomposes this block with the other
 * transformation. The change bits computed first decide whether the body runs or the group is
 * skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.ScrimKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope

/**
 * Holds the key info, whose title feeds both the prompt text and the field's label lambda, and the
 * showKey flag supplied by the caller.
 */
class AiIntegrationScreenExternalSyntheticLambda57(
    val info: AiIntegrationScreen.ApiKeyInfo,
    val showKey: MutableState<Boolean>,
) : Function5<TextFieldValue, Function1<TextFieldValue, Unit>, Function0<Unit>, GapComposer, Int, Any> {
    override fun invoke(
        value: TextFieldValue,
        onValueChange: Function1<TextFieldValue, Unit>,
        onAction: Function0<Unit>,
        composer: GapComposer,
        changed: Int,
    ): Any {
        // Compose change flags for the text field value and its change callback
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(value)) 4 else 2) or changed
        } else {
            // When the caller already set bits in mask 6, its flags are kept as given; otherwise
            // the value is compared and 4 or 2 is ORed in, so changed = 0 with a new value gives
            // 4.
            changed
        }
        if ((changed and 48) == 0) {
            // The callback is compared by instance, not equality; with changed = 0 and a new
            // lambda, dirty becomes 4 or 32 = 36.
            dirty = dirty or if (composer.changedInstance(onValueChange)) 32 else 16
        }
        // The second argument is false only when dirty masked with 1043 is exactly 1042, for
        // example changed = 1024 with an unchanged value and callback gives 1024 or 2 or 16 =
        // 1042; the 36 case gives 0 and runs the body.
        if (composer.shouldExecute(dirty and 1, (dirty and 1043) != 1042)) {
            val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalScope()
            val companion = Modifier.Companion
            val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            // A first composition creates the column node; later runs reuse the node already in
            // place, so the setters below update it rather than build a new one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            TextKt.Text_Nvy7gAk(
                "Paste your " + info.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
            val fillModifier = SizeKt.fillMaxWidth(companion, 1.0f)
            // Read on every run so a change to showKey recomposes this block; a new
            // PasswordVisualTransformation is made each time the key is hidden.
            val transformation = if (showKey.value) {
                VisualTransformation.Companion.None
            } else {
                PasswordVisualTransformation()
            }
            // The value and callback bits of dirty, masks 14 and 112, are forwarded into the
            // field's own change flags.
            ScrimKt.TextField(
                value,
                onValueChange,
                fillModifier,
                false,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -2020870086, `AiIntegrationScreen$$ExternalSyntheticLambda54`(info, 2), composer
                ),
                transformation,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                composer,
                (dirty and 14) or 12583296 or (dirty and 112),
                12582912,
                8241016
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

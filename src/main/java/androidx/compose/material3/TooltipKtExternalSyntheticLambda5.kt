/*
 * Draws the plain tooltip container. When the composer says the group must run, it emits one
 * layout node with a top-start box measure policy and a padded, size-limited modifier. It then
 * runs content with the content color and the text style read from ScrimTokens.SupportingTextFont
 * provided; otherwise the group is skipped. The node steps follow a fixed order: start the
 * reusable node, create or reuse it, apply the policy, locals, key hash and modifier, provide the
 * locals and compose content, then close with end(true).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.material3

import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.ScrimTokens
import app.torvozo.mpvrx.compat.TypographyKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidedValue
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.TooltipKt
import app.torvozo.mpvrx.compat.TextKt
import app.torvozo.mpvrx.compat.ContentColorKt
import app.torvozo.mpvrx.compat.`defaultProvidedValue$runtime`

/**
 * Plain tooltip container: a size-limited, padded box that provides the content color and text style to [content].
 */
class TooltipKtExternalSyntheticLambda5(
    @JvmField val maxWidth: Float,
    @JvmField val contentColor: Long,
    @JvmField val content: ComposableLambdaImpl?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        val intValue = changedArg as Int
        // Bit 0 of the incoming mask, and whether its low two bits differ from 2, decide this. For
        // example, 3 gives 1 and true, while 2 gives 0 and false.
        if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            // Min width 40 and min height 24, with the max width from maxWidth. Under Kotlin's
            // $default convention, mask 8 sends the fourth size argument to its default, so the
            // 0.0f there is not used; the content padding then applies inside.
            val modifier = OffsetKt.padding(SizeKt.`sizeIn_qDBjuR0$default`(Modifier.Companion, 40.0f,
                    24.0f, maxWidth, 0.0f, 8), TooltipKt.PlainTooltipContentPadding)
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is
            // reused, so its state is kept.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // These setters act on the node opened just above, so they must stay after createNode
            // or useNode.
            Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
            // Content color goes first, then the text style; both are visible only inside content.
            val values = arrayOfNulls<ProvidedValue<*>>(2)
            val value = TypographyKt.getValue(ScrimTokens.SupportingTextFont, composer)
            val local = ContentColorKt.LocalContentColor
            values[0] = `Key$$ExternalSyntheticOutline0`.m(contentColor, local)
            values[1] = TextKt.LocalTextStyle.`defaultProvidedValue$runtime`(value)
            Updater.CompositionLocalProvider(values, content, composer, 8)
            // Closes the node opened by startReusableNode, keeping the group structure balanced.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

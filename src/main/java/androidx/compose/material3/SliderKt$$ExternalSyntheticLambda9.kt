/*
 * Stores every argument of one Slider call along with two changed-flag words. When invoked, it
 * runs SliderKt.Slider again with those same inputs. Only the first invoke argument is used, as
 * the composer, and the second is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.ranges.ClosedFloatRange
import app.torvozo.mpvrx.compat.SliderKt

class `SliderKt$$ExternalSyntheticLambda9`(
    @JvmField val value: Float,
    @JvmField val onValueChange: Function1<Float, Unit>,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val valueRange: ClosedFloatRange,
    @JvmField val steps: Int,
    @JvmField val onValueChangeFinished: Function0<Unit>?,
    @JvmField val colors: SliderColors,
    @JvmField val interactionSource: MutableInteractionSourceImpl,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        // The lowest bit of changedFlags is forced on before updateChangedFlags adjusts the value,
        // while changedFlags2 is passed through unchanged.
        SliderKt.Slider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            steps,
            onValueChangeFinished,
            colors,
            interactionSource,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
        return Unit
    }
}

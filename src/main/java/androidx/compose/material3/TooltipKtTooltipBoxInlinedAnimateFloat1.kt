/*
 * Reads one value from a Transition each time it is called: depending on classId, either the value
 * behind the target-state delegate or the transition's current segment. The transition is assumed
 * non-null, so invoking with a null one throws NullPointerException. Nothing is cached, so each
 * call sees the transition as it is at that moment.
 */
package androidx.compose.material3

import androidx.compose.animation.core.Transition
import app.torvozo.mpvrx.compat.`targetState$delegate`

/**
 * Returns either the target state or the current segment of [transition], depending on [classId].
 */
class TooltipKtTooltipBoxInlinedAnimateFloat1(
    @JvmField val transition: Transition<*>?,
    @JvmField val classId: Int,
) : Function0<Any?> {

    /**
     * The id chooses only between the two reads. For example, 2 returns the segment and 3 the
     * target state, and any id past 28 returns the target state.
     */
    override fun invoke(): Any? {
        val id = classId
        val transition = this.transition!!
        when (id) {
            0 -> return transition.`targetState$delegate`.value
            1 -> return transition.`targetState$delegate`.value
            2 -> return transition.segment
            3 -> return transition.`targetState$delegate`.value
            4 -> return transition.segment
            5 -> return transition.`targetState$delegate`.value
            6 -> return transition.segment
            7 -> return transition.`targetState$delegate`.value
            8 -> return transition.segment
            9 -> return transition.`targetState$delegate`.value
            10 -> return transition.segment
            11 -> return transition.`targetState$delegate`.value
            12 -> return transition.segment
            13 -> return transition.segment
            14 -> return transition.`targetState$delegate`.value
            15 -> return transition.segment
            16 -> return transition.`targetState$delegate`.value
            17 -> return transition.segment
            18 -> return transition.`targetState$delegate`.value
            19 -> return transition.segment
            20 -> return transition.`targetState$delegate`.value
            21 -> return transition.segment
            22 -> return transition.`targetState$delegate`.value
            23 -> return transition.segment
            24 -> return transition.`targetState$delegate`.value
            25 -> return transition.segment
            26 -> return transition.segment
            27 -> return transition.`targetState$delegate`.value
            28 -> return transition.segment
            else -> return transition.`targetState$delegate`.value
        }
    }
}

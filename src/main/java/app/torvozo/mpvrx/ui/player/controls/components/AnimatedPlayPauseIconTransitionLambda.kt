/*
 * Returns one value from the held Compose Transition per call: classId 0, 2, 4 and 6 give its
 * current segment, while 1, 3, 5 and every other classId give its target state.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Transition
import app.torvozo.mpvrx.compat.`targetState$delegate`

class AnimatedPlayPauseIconTransitionLambda(
    val transition: Transition<*>,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> transition.segment
            1 -> transition.`targetState$delegate`.value
            2 -> transition.segment
            3 -> transition.`targetState$delegate`.value
            4 -> transition.segment
            5 -> transition.`targetState$delegate`.value
            6 -> transition.segment
            else -> transition.`targetState$delegate`.value
        }
    }
}

/*
 * Puts several single-argument callbacks in one class, chosen by classId, and all of them read one
 * Boolean state. Ids 0 and 2 negate an Int when the state is true, while ids 3 and up negate it
 * when the state is false. Id 1 applies centred top constraints to a ConstrainScope, where the
 * Boolean's meaning depends on the slot.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Sign and layout callbacks for the player controls, selected by classId.
class PlayerControlsSlotLambda(
    private val swapVolumeAndBrightness: State<Boolean>,
    private val classId: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (classId) {
            0 -> {
                // For example, 5 with the state true yields -5, and with the state false it yields
                // 5.
                val value = (p1 as Number).toInt()
                if (swapVolumeAndBrightness.value) -value else value
            }
            1 -> {
                // For this slot the state tells whether the layout is portrait
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                scope.start.linkTo(parent.start, margin = 0.dp)
                scope.end.linkTo(parent.end, margin = 0.dp)
                scope.horizontalBias = 0.5f
                // A true state gives a 104.dp top margin and a false one gives 64.dp.
                scope.top.linkTo(parent.top, margin = if (swapVolumeAndBrightness.value) 104.dp else 64.dp)
            }
            2 -> {
                val value = (p1 as Number).toInt()
                if (swapVolumeAndBrightness.value) -value else value
            }
            3 -> {
                val value = (p1 as Number).toInt()
                // This is the inverse of ids 0 and 2, so 5 yields -5 when the state is false.
                if (!swapVolumeAndBrightness.value) -value else value
            }
            else -> {
                val value = (p1 as Number).toInt()
                if (!swapVolumeAndBrightness.value) -value else value
            }
        }
    }
}

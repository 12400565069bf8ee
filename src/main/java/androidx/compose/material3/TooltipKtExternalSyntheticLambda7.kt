/*
 * Stores what a callback receives into one MutableState, with classId choosing how the argument is
 * cast or turned into the stored value. Most ids copy the argument in as a LayoutCoordinates,
 * Selection, TextFieldValue, String or Boolean. Some derive the value first, such as a screen
 * offset, window bounds or substitution text, and id 12 toggles a Boolean. Ids 1 and 4 write
 * nothing; they call the function held in the state. Every id but 3 needs a non-null state, and an
 * argument of the wrong type throws ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.view.MotionEvent

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.torvozo.mpvrx.compat.RulerKt
import app.torvozo.mpvrx.compat.localToScreen_MK_Hz9U
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Callback writing its argument (or a value derived from it) into [state]; [classId] selects the variant.
 */
class `TooltipKt$$ExternalSyntheticLambda7`(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val id = classId
        // Starting value for id 13; only the up, cancel and unlisted actions replace it.
        var z = true
        val unit = Unit
        val state = this.state
        when (id) {
            0 -> {
                state!!.value = o as LayoutCoordinates?
                return unit
            }
            1 -> {
                // Treats the state as a holder of a Float mapping: 2f goes in, and the function's
                // numeric result comes back as a Float without any state write.
                val f = o as Float
                return ((state!!.value as Function1<Any?, *>).invoke(f) as Number).toFloat()
            }
            2 -> {
                val value = o as TextSubstitutionValue
                // Stores the substitution text while it is shown, else the original text.
                state!!.value = if (value.isShowingSubstitution) value.substitution else value.original
                return unit
            }
            // The only id that tolerates a null state; the list is then dropped.
            3 -> {
                val list = o as List<*>?
                if (state != null) {
                    state.value = list
                }
                return unit
            }
            4 -> {
                // Forwards the offset to the function kept in state and returns Unit; the state
                // itself is unchanged.
                val offset = o as Offset?
                (state!!.value as Function1<Any?, *>).invoke(offset)
                return unit
            }
            5 -> {
                state!!.value = o as LayoutCoordinates?
                return unit
            }
            6 -> {
                state!!.value = o as LayoutCoordinates?
                return unit
            }
            7 -> {
                state!!.value = o as LayoutCoordinates?
                return unit
            }
            8 -> {
                state!!.value = o as Selection?
                return unit
            }
            9 -> {
                state!!.value = o as TextFieldValue?
                return unit
            }
            10 -> {
                state!!.value = o as TextFieldValue?
                return unit
            }
            11 -> {
                // 0L packs the zero offset, so this stores the screen position of the element's
                // local origin.
                val localToScreen_MK_Hz9U = (o as LayoutCoordinates).localToScreen_MK_Hz9U(0L)
                state!!.value = Offset(localToScreen_MK_Hz9U)
                return unit
            }
            12 -> {
                // Ignores the argument and flips the stored Boolean; a stored value that is not a
                // Boolean throws.
                state!!.value = !(state.value as Boolean)
                return unit
            }
            13 -> {
                val event = o as MotionEvent
                val action = event.action
                // down and move press, up and cancel release, other actions keep the current value
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action != 3) {
                                z = state!!.value as Boolean
                            } else {
                                z = false
                            }
                        }
                    } else {
                        z = false
                    }
                }
                state!!.value = z
                // Returns true for every event rather than Unit, unlike the other ids.
                return true
            }
            14 -> {
                val coordinates = o as LayoutCoordinates
                // Stores the window-space rectangle computed from the coordinates, replacing any
                // earlier one.
                state!!.value = RulerKt.boundsInWindow(coordinates, true)
                return unit
            }
            15 -> {
                // Ids 15 to 28 only store the argument cast to String or Boolean; passing another
                // type fails at the cast.
                state!!.value = o as String
                return unit
            }
            16 -> {
                state!!.value = o as String
                return unit
            }
            17 -> {
                state!!.value = o as String
                return unit
            }
            18 -> {
                state!!.value = o as Boolean
                return unit
            }
            19 -> {
                state!!.value = o as String
                return unit
            }
            20 -> {
                state!!.value = o as String
                return unit
            }
            21 -> {
                state!!.value = o as String
                return unit
            }
            22 -> {
                state!!.value = o as Boolean
                return unit
            }
            23 -> {
                state!!.value = o as String
                return unit
            }
            24 -> {
                state!!.value = o as String
                return unit
            }
            25 -> {
                state!!.value = o as String
                return unit
            }
            26 -> {
                state!!.value = o as Boolean
                return unit
            }
            27 -> {
                state!!.value = o as String
                return unit
            }
            28 -> {
                state!!.value = o as String
                return unit
            }
            else -> {
                // Every id not matched above, including negative ones, lands here and expects a
                // String.
                state!!.value = o as String
                return unit
            }
        }
    }
}

/*
 * Applies one fixed write to a shared state, chosen by classId: most ids store true or false, ids
 * 0, 3, 14, 17, 21 and 22 flip the current Boolean, 16 stores null, and 26 and 27 store a
 * SelectionState built from an empty set and null.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.ui.browser.selection.SelectionState

@Suppress("UNCHECKED_CAST")
class AiIntegrationScreenExternalSyntheticLambda58(
    state: MutableState<*>,
    val classId: Int,
) : Function0<Any> {
    /**
     * The unchecked cast never fails here; a state that does not hold a Boolean fails only later,
     * with ClassCastException, when a flipping id casts its value.
     */
    val state = state as MutableState<Any?>

    override fun invoke(): Any {
        val unit = Unit
        // Any id not listed, such as 29 or -1, falls to the else branch and stores false.
        when (classId) {
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = !(state.value as Boolean)
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = true
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = false
            14 -> state.value = !(state.value as Boolean)
            15 -> state.value = false
            16 -> state.value = null
            17 -> state.value = !(state.value as Boolean)
            18 -> state.value = true
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = !(state.value as Boolean)
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = SelectionState(emptySet(), null)
            27 -> state.value = SelectionState(emptySet(), null)
            28 -> state.value = true
            else -> state.value = false
        }
        return unit
    }
}

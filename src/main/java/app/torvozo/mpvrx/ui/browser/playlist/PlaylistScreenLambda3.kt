/*
 * Puts a fixed value into one MutableState each time it is invoked, and classId chooses the value:
 * false, true, null or an empty string. Ids 19 and 20 read the state instead of writing it, and
 * any id outside 0 to 28 writes false.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.MutableState

/** State updates shared by several screens; [classId] selects the update. */
@Suppress("UNCHECKED_CAST")
class `PlaylistScreen$$ExternalSyntheticLambda3`(
  state: MutableState<*>,
  private val classId: Int,
) : Function0<Any?> {
  /**
   * The unchecked cast lets every branch store values of any type. A value of the wrong type only
   * fails later, when a reader casts it.
   */
  private val state = state as MutableState<Any?>

  override fun invoke(): Any? {
    when (this.classId) {
        0 -> this.state.value = false
        1 -> this.state.value = null
        2 -> this.state.value = true
        3 -> this.state.value = ""
        4 -> this.state.value = true
        5 -> this.state.value = false
        6 -> this.state.value = false
        7 -> this.state.value = false
        8 -> this.state.value = true
        9 -> this.state.value = true
        10 -> this.state.value = true
        11 -> this.state.value = false
        12 -> this.state.value = true
        13 -> this.state.value = true
        14 -> this.state.value = true
        15 -> this.state.value = false
        16 -> this.state.value = false
        17 -> this.state.value = false
        18 -> this.state.value = true
        // Id 19 alone returns the stored list instead of Unit, and it throws if the value is null
        // or not a List.
        19 -> return this.state.value as List<*>
        // Id 20 treats the stored value as a no-argument function and calls it. The result is
        // dropped, and invoke still returns Unit.
        20 -> (this.state.value as Function0<*>).invoke()
        21 -> this.state.value = false
        22 -> this.state.value = false
        23 -> this.state.value = false
        24 -> this.state.value = true
        25 -> this.state.value = true
        26 -> this.state.value = false
        27 -> this.state.value = false
        28 -> this.state.value = true
        else -> this.state.value = false
    }
    return Unit
  }
}

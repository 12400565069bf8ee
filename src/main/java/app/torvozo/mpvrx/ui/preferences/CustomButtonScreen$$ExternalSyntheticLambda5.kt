package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

/**
 * One-argument lambdas over one captured state that R8 merged under this name; `$r8$classId`
 * selects the body. 6 is the item key of the player button grid (the button at the index of the
 * list the state holds); every other id writes its argument into the state, as the change
 * callback of a text field (11, 12 and 13 of the player settings dialogs, 15 the folder search
 * query, 19 a text field value).
 */
class `CustomButtonScreen$$ExternalSyntheticLambda5`(
  @JvmField val `f$0`: MutableState<*>,
  @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    when (`$r8$classId`) {
      6 -> return (`f$0`.value as List<*>)[p1 as Int]!!
      else -> (`f$0` as MutableState<Any?>).value = p1
    }
    return Unit
  }
}

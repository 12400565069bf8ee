@file:Suppress("UNCHECKED_CAST")

package androidx.room

import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.player.NotificationStyle
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound references to a preference's set, R8 merged under this name; classId tells the value
 * type: 21 and 22 a switch's Boolean (Lua scripts, recently played), 23 the notification style,
 * 25 a text field's String (the Hugging Face token).
 */
class `InvalidationTracker$implementation$1`(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  @JvmField val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val preference = receiver as AndroidPreference<Any>
    when (classId) {
      23 -> preference.set(p1 as NotificationStyle)
      25 -> preference.set(p1 as String)
      else -> preference.set(p1 as Boolean)
    }
    return Unit
  }
}

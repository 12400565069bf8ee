/*
 * Forwards one argument to AndroidPreference.set on the bound receiver after casting it to the
 * type picked by classId: IntroSegmentProvider for 1, String for 4 or 6, ScreenshotFormat for 20,
 * and Boolean for every other id.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotFormat
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AndroidPreference.set; classId tells which value type is expected
class PlayerPreferencesScreenContentLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Unit {
        val unit = Unit
        // Each branch casts before calling set, so an argument of the wrong type throws
        // ClassCastException and nothing is stored.
        when (classId) {
            1 -> {
                val provider = p1 as IntroSegmentProvider
                (receiver as AndroidPreference<Any>).set(provider)
            }
            4, 6 -> {
                val text = p1 as String
                (receiver as AndroidPreference<Any>).set(text)
            }
            20 -> {
                val format = p1 as ScreenshotFormat
                (receiver as AndroidPreference<Any>).set(format)
            }
            else -> {
                // Ids 21 and 22, which the screenshot card uses for its switches, land in this
                // branch.
                val enabled = p1 as Boolean
                (receiver as AndroidPreference<Any>).set(enabled)
            }
        }
        return unit
    }
}

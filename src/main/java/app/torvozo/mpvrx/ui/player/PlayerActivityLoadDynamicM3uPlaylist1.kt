/*
 * On resumption, stores the result, sets the top bit of label and calls loadDynamicM3uPlaylist
 * again with a null path and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.player

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlayerActivityLoadDynamicM3uPlaylist1(
    val activity: PlayerActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var path: String? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in 0x80000000 keeps the low bits: a label of 1 becomes 0x80000001.
        label = label or 0x80000000.toInt()
        return activity.loadDynamicM3uPlaylist(null, this)
    }
}

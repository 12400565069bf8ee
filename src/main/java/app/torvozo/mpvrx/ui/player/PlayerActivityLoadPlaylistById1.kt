/*
 * On resumption, stores the result, sets the top bit of label and calls loadPlaylistById again
 * with 0, null, null and false, passing this object as its continuation. invokeSuspend never reads
 * the saved fields; they are public vars held on this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.player

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlayerActivityLoadPlaylistById1(
    val activity: PlayerActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var savedName: String? = null
    var savedIntent: Intent? = null
    var savedIndex: Int = 0
    var savedFlag: Boolean = false
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or 0x80000000.toInt()
        return activity.loadPlaylistById(0, null, null, false, this)
    }
}

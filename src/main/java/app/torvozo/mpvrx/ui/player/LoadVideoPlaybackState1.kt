@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the activity's loadVideoPlaybackState; the fields hold its saved locals and resume point. */
class `PlayerActivity$loadVideoPlaybackState$1`(
    val activity: PlayerActivity,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var `I$0`: Int = 0

    @JvmField
    var `L$1`: PlayerActivity? = null

    @JvmField
    var `L$2`: PlaybackStateEntity? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * Stores the resumed value and re-enters loadVideoPlaybackState with this continuation. The
     * function then reads label and the saved fields to continue where it stopped.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the function goes on from its saved label.
        this.label = this.label or Int.MIN_VALUE
        return PlayerActivity.`_access$loadVideoPlaybackState`(activity, this)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.torvozo.mpvrx

import android.net.Uri
import app.torvozo.mpvrx.ui.player.PlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of the player's automatic folder playlist: the folder's videos become the
 * playlist, positioned on the file that is playing.
 */
class AppOnCreate3(
  @JvmField val activity: PlayerActivity,
  @JvmField val uris: ArrayList<Uri>,
  @JvmField val index: Int,
  continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> = AppOnCreate3(activity, uris, index, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as AppOnCreate3).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    activity.playlist = uris
    activity.playlistIndex = index
    activity.playlistTotalCount = uris.size
    // A new list is shuffled afresh when shuffle is on, as a loaded playlist is (LoadPlaylistById2); this refreshes the items.
    activity.onShuffleToggled(activity.viewModel.shuffleEnabled.value)
    return Unit
  }
}

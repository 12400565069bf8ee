/*
 * Keeps two unrelated coroutine bodies in one class, where classId decides which constructor
 * filled the shared fields and how each field is read. The playlist body copies a list of URIs and
 * items into the activity, picks the index, optionally reshuffles and refreshes the view model,
 * all without suspending. The visibility body either shows a state at once or waits, then hides it
 * unless a list or grid is scrolling, using derivedIndex to know where to resume. invoke builds a
 * fresh copy through create and runs invokeSuspend on it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.player

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.net.Uri
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Two coroutine bodies selected by [classId]:
 * 0 applies the synthetic all-videos playlist to the activity;
 * 1 sets a state to true right away, or after [updatedAt] milliseconds sets it to false
 * when neither the list nor the grid is scrolling.
 */
class `PlayerActivity$loadPlaylistById$2` :
    SuspendLambda,
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set by each constructor: 0 for the playlist one, 1 for the scroll one; invokeSuspend, create
     * and invoke all branch on it.
     */
    val classId: Int
    /**
     * Body 0 holds the PlayerActivity here; body 1 holds a LazyListState, which may be null.
     */
    val activity: Any?
    val updatedAt: Long
    /**
     * Body 0 holds the PlaylistItemEntity list; body 1 holds a LazyGridState or null.
     */
    val syntheticItems: Any?
    val playlistUris: Any?

    // For body 1 this is the resume point of the coroutine.
    var derivedIndex: Int
    /**
     * Body 0 holds the log prefix String; body 1 holds the MutableState it writes.
     */
    val logPrefix: Any?
    val reapplyShuffle: Boolean

    /**
     * A negative derivedIndex means keep the activity's current index, clamped into range.
     */
    constructor(
        activity: PlayerActivity,
        updatedAt: Long,
        syntheticItems: ArrayList<*>,
        playlistUris: ArrayList<*>,
        derivedIndex: Int,
        logPrefix: String,
        reapplyShuffle: Boolean,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        classId = 0
        this.activity = activity
        this.updatedAt = updatedAt
        this.syntheticItems = syntheticItems
        this.playlistUris = playlistUris
        this.derivedIndex = derivedIndex
        this.logPrefix = logPrefix
        this.reapplyShuffle = reapplyShuffle
    }

    /**
     * Fields are reused: scrolling goes to reapplyShuffle, delayMillis to updatedAt, alwaysShown
     * to playlistUris, shown to logPrefix; derivedIndex starts at 0 so the first run takes the
     * start branch.
     */
    constructor(
        scrolling: Boolean,
        delayMillis: Long,
        listState: LazyListState?,
        gridState: LazyGridState?,
        alwaysShown: State<Boolean>,
        shown: MutableState<Boolean>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        classId = 1
        reapplyShuffle = scrolling
        updatedAt = delayMillis
        activity = listState
        syntheticItems = gridState
        playlistUris = alwaysShown
        logPrefix = shown
        derivedIndex = 0
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                // Rethrows any failure passed in before touching the activity.
                result.getOrThrow()
                with(activity as PlayerActivity) {
                    playlistEntity = PlaylistEntity(name = "All Videos", createdAt = 0L, updatedAt = updatedAt, m3uSourceUrl = null)
                    playlistItems = syntheticItems as ArrayList<PlaylistItemEntity>
                    isM3uPlaylist = false
                    playlist = playlistUris as ArrayList<Uri>
                    playlistTotalCount = playlistUris.size
                    val explicitIndex = derivedIndex.takeIf { it >= 0 }
                    // Example: derivedIndex -1, current index 7, 5 URIs gives coerceIn(0, 4) = 4;
                    // with no URIs the upper bound is raised to 0, so coerceIn gets a valid range
                    // and yields 0.
                    playlistIndex = explicitIndex ?: playlistIndex.coerceIn(0, (playlistUris.size - 1).coerceAtLeast(0))
                    Log.d(
                        "mpvrx",
                        "$logPrefix ${playlistUris.size} items from all-videos playlist",
                    )
                    // Reshuffles only when the caller asked and shuffle is on in the view model,
                    // so the new list gets a shuffled order.
                    if (reapplyShuffle && viewModel.shuffleEnabled.value) {
                        onShuffleToggled(true)
                    }
                    // Runs last, after every playlist field above is set.
                    viewModel.refreshPlaylistItems()
                }
                return Unit
            }

            else -> {
                val shown = logPrefix as MutableState<Boolean>
                when (derivedIndex) {
                    0 -> {
                        result.getOrThrow()
                        // If alwaysShown is true or scrolling was passed as true, the state is
                        // shown and the body ends without delaying.
                        if ((playlistUris as State<Boolean>).value || reapplyShuffle) {
                            shown.value = true
                            return Unit
                        }
                        // The resume point is stored before delaying so that the resumed call
                        // enters branch 1.
                        derivedIndex = 1
                        // If the delay suspended, the marker goes up to the caller; if not,
                        // execution falls through to the hide check.
                        if (callSuspending { delay(updatedAt) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after the delay; a failed or cancelled delay is rethrown here.
                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null list or grid state counts as not scrolling; the state is hidden only if
                // neither reports a scroll in progress.
                if (!reapplyShuffle) {
                    val listState = activity as LazyListState?
                    if (listState == null || !listState.isScrollInProgress) {
                        val gridState = syntheticItems as LazyGridState?
                        if (gridState == null || !gridState.isScrollInProgress) {
                            shown.value = false
                        }
                    }
                }
                return Unit
            }
        }
    }

    // Runs a suspending call with this coroutine as its continuation, so it is resumed afterwards.
    private fun <T> callSuspending(block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

    /**
     * Builds a new instance with the same fields and the given completion through the constructor
     * matching classId; body 0 keeps derivedIndex, body 1 starts again at 0.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (classId) {
            0 ->
                `PlayerActivity$loadPlaylistById$2`(
                    activity as PlayerActivity,
                    updatedAt,
                    syntheticItems as ArrayList<*>,
                    playlistUris as ArrayList<*>,
                    derivedIndex,
                    logPrefix as String,
                    reapplyShuffle,
                    completion as Continuation<Any?>,
                )

            else ->
                `PlayerActivity$loadPlaylistById$2`(
                    reapplyShuffle,
                    updatedAt,
                    activity as LazyListState?,
                    syntheticItems as LazyGridState?,
                    playlistUris as State<Boolean>,
                    logPrefix as MutableState<Boolean>,
                    completion as Continuation<Any?>,
                )
        } as Continuation<Unit>

    /**
     * Body 0 never suspends, so it returns Unit; body 1 passes on whatever invokeSuspend returns,
     * COROUTINE_SUSPENDED included.
     */
    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>,
    ): Any? =
        when (classId) {
            0 -> {
                (create(scope, completion) as `PlayerActivity$loadPlaylistById$2`).invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> (create(scope, completion) as `PlayerActivity$loadPlaylistById$2`).invokeSuspend(Result.success(Unit))
        }
}

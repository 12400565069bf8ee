/*
 * Keeps two coroutine bodies in one class, chosen by classId, with fields whose meaning depends on
 * the constructor used. The playlist body copies a loaded playlist, its items, URIs and count into
 * the activity, logs, optionally reshuffles and refreshes the view model. The saving body is a
 * resumable sequence keyed by pid: an optional 250 ms delay, a lookup of the stored record by
 * mediaIdentifier, building and upserting a new entity, then emitting the identifier on
 * PlaybackStateEvents._changes. Any throwable raised inside that sequence is logged instead of
 * being passed on. invoke creates a fresh copy through create and starts it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.player

import android.util.Log
import app.torvozo.mpvrx.database.entities.PlaybackStateEntity
import android.net.Uri
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import app.torvozo.mpvrx.utils.media.PlaybackStateEvents
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Two coroutine bodies selected by [classId]:
 * 0 applies a loaded playlist to the activity;
 * 1 saves the playback state of a snapshot and reports errors to the log.
 */
class `PlayerActivity$loadPlaylistById$3` :
    SuspendLambda,
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 for the playlist constructor, 1 for the snapshot one.
     */
    val classId: Int
    val activity: PlayerActivity
    /**
     * Used only by body 0; body 1 sets it to null.
     */
    val loadedPlaylist: Any?
    val loadedItems: Any?
    var items: Any?
    val totalCount: Int
    /**
     * Body 0 holds the log prefix String; body 1 holds the PlaybackStateSnapshot.
     */
    val logPrefix: Any?

    // For body 1 this is the resume point: 0 start, 1 after the delay, 2 after loading, 3 after saving.
    var pid: Int
    /**
     * Body 0: reapply shuffle after loading; body 1: when true, skip the initial 250 ms delay.
     */
    val reapplyShuffle: Boolean

    /**
     * Here pid is the playlist id and appears only in the log line.
     */
    constructor(
        activity: PlayerActivity,
        loadedPlaylist: PlaylistEntity?,
        loadedItems: List<*>?,
        items: ArrayList<*>,
        totalCount: Int,
        logPrefix: String,
        pid: Int,
        reapplyShuffle: Boolean,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        classId = 0
        this.activity = activity
        this.loadedPlaylist = loadedPlaylist
        this.loadedItems = loadedItems
        this.items = items
        this.totalCount = totalCount
        this.logPrefix = logPrefix
        this.pid = pid
        this.reapplyShuffle = reapplyShuffle
    }

    /**
     * Fields body 1 never reads are nulled or zeroed; pid 0 marks a fresh start.
     */
    constructor(
        reapplyShuffle: Boolean,
        activity: PlayerActivity,
        snapshot: PlaybackStateSnapshot,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        classId = 1
        this.reapplyShuffle = reapplyShuffle
        this.activity = activity
        logPrefix = snapshot
        loadedPlaylist = null
        loadedItems = null
        items = null
        totalCount = 0
        pid = 0
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                result.getOrThrow()
                with(activity) {
                    // The playlist may be null; its items are cast to the entity list as they are.
                    this.playlistEntity = loadedPlaylist as PlaylistEntity?
                    playlistItems = loadedItems as List<PlaylistItemEntity>?
                    isM3uPlaylist = loadedPlaylist?.isM3uPlaylist == true
                    playlist = items as ArrayList<Uri>
                    // The count comes from the caller rather than from the size of items.
                    playlistTotalCount = totalCount
                    Log.d(
                        "mpvrx",
                        "$logPrefix all $totalCount items from playlist $pid (isM3U: $isM3uPlaylist)",
                    )
                    // Reshuffles only when requested and shuffle is enabled in the view model.
                    if (reapplyShuffle && viewModel.shuffleEnabled.value) {
                        onShuffleToggled(true)
                    }
                    viewModel.refreshPlaylistItems()
                }
                return Unit
            }

            else -> {
                val snapshot = logPrefix as PlaybackStateSnapshot
                when (pid) {
                    // Only a fresh start rethrows outside the try; on resume the result is read
                    // inside it, so a failed step is logged rather than thrown.
                    0 -> result.getOrThrow()
                    1, 2, 3 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure: Throwable? =
                    try {
                        var value: Any? = null
                        if (pid != 0) {
                            // On resume at pid 2 this is the looked-up record; at pid 1 and 3 it
                            // is the delay or upsert result and is not used.
                            value = result.getOrThrow()
                        }
                        // Example: flag false, pid 0 becomes 1 and the delay suspends; the resume
                        // finds pid 1, runs the lookup as pid 2, then the upsert as pid 3, then
                        // emits.
                        if (pid == 0 && !reapplyShuffle) {
                            pid = 1
                            if (callSuspending { delay(250L) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Reached from a fresh start with the flag true (pid 0) or after the delay
                        // (pid 1).
                        if (pid <= 1) {
                            pid = 2
                            value =
                                callSuspending {
                                    activity.playbackStateRepository.getVideoDataByTitle(snapshot.mediaIdentifier)
                                }
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Skipped at pid 3, when the upsert has already run, so the save happens
                        // once.
                        if (pid == 2) {
                            Log.d(
                                "mpvrx",
                                "Saving playback state for: ${snapshot.mediaTitle} (identifier: ${snapshot.mediaIdentifier})",
                            )
                            // Combines the stored record, or null if none, with the snapshot and
                            // the two preference values read now.
                            val entity =
                                buildEntity(
                                    value as PlaybackStateEntity?,
                                    snapshot,
                                    activity.playerPreferences.savePositionOnQuit.get(),
                                    activity.browserPreferences.watchedThreshold.get(),
                                )
                            // Set before the upsert so the resumed call goes straight to the emit.
                            pid = 3
                            if (callSuspending { activity.playbackStateRepository.upsert(entity) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Reached only when every step before it succeeded, so listeners hear of
                        // the identifier after it has been saved.
                        PlaybackStateEvents._changes.tryEmit(snapshot.mediaIdentifier)
                        null
                    } catch (e: Throwable) {
                        // Any failure in the delay, lookup, build, upsert or emit ends here, and
                        // the body still returns Unit.
                        e
                    }
                if (failure != null) {
                    Log.e("mpvrx", "Error saving playback state", failure)
                }
                return Unit
            }
        }
    }

    // Runs a suspending call with this coroutine as its continuation, so it is resumed afterwards.
    private fun <T> callSuspending(block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

    /**
     * Body 1 also puts the passed value into items, which its body does not read.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (classId) {
            0 ->
                `PlayerActivity$loadPlaylistById$3`(
                    activity,
                    loadedPlaylist as PlaylistEntity?,
                    loadedItems as List<*>?,
                    items as ArrayList<*>,
                    totalCount,
                    logPrefix as String,
                    pid,
                    reapplyShuffle,
                    completion as Continuation<Any?>,
                )

            else ->
                `PlayerActivity$loadPlaylistById$3`(
                    reapplyShuffle,
                    activity,
                    logPrefix as PlaybackStateSnapshot,
                    completion as Continuation<Any?>,
                ).also { it.items = value }
        } as Continuation<Unit>

    /**
     * Body 0 always returns Unit; body 1 may return COROUTINE_SUSPENDED.
     */
    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>,
    ): Any? =
        when (classId) {
            0 -> {
                (create(scope, completion) as `PlayerActivity$loadPlaylistById$3`).invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> (create(scope, completion) as `PlayerActivity$loadPlaylistById$3`).invokeSuspend(Result.success(Unit))
        }
}
